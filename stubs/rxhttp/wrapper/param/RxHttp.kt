// Stand-in for RxHttp 2.6 (rxhttp.wrapper.param.RxHttp, normally generated): builds a GET with
// query parameters or a multipart form POST, sent through one shared OkHttpClient.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

abstract class RxHttp<R : RxHttp<R>> internal constructor(protected val url: String) {
    protected val params = ArrayList<Pair<String, String?>>()

    fun add(key: String, value: Any?): R {
        params += key to value?.toString()
        @Suppress("UNCHECKED_CAST")
        return this as R
    }

    internal abstract fun buildRequest(): Request

    /** Blocking; callers run it off the main thread. */
    internal fun execute(): Response = client.newCall(buildRequest()).execute()

    companion object {
        private val client = OkHttpClient()

        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(url)

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(url)
    }
}

/** GET: the parameters are appended to the query the URL may already hold. */
class RxHttpNoBodyParam internal constructor(url: String) : RxHttp<RxHttpNoBodyParam>(url) {
    override fun buildRequest(): Request {
        val builder = url.toHttpUrl().newBuilder()
        params.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        return Request.Builder().url(builder.build()).build()
    }
}

/** Multipart POST: text parameters plus file parts read through the ContentResolver. */
class RxHttpFormParam internal constructor(url: String) : RxHttp<RxHttpFormParam>(url) {
    private val parts = ArrayList<Triple<Context, String, Uri>>()

    fun addPart(context: Context, key: String, uri: Uri): RxHttpFormParam {
        parts += Triple(context, key, uri)
        return this
    }

    override fun buildRequest(): Request {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (key, value) -> if (value != null) body.addFormDataPart(key, value) }
        parts.forEach { (context, key, uri) ->
            val resolver = context.contentResolver
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot read $uri")
            val type = resolver.getType(uri)?.toMediaTypeOrNull()
            body.addFormDataPart(key, uri.lastPathSegment ?: key, bytes.toRequestBody(type))
        }
        return Request.Builder().url(url).post(body.build()).build()
    }
}
