// Stand-in for RxHttp 2.6 (rxhttp.wrapper.parse.Parser / SimpleParser): turns an OkHttp response
// into a value; SimpleParser reads the body as JSON with Gson.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/** Parses into the type argument of the subclass's generic superclass (`: SimpleParser<X>()`). */
abstract class SimpleParser<T> protected constructor() : Parser<T> {
    private val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    override fun onParse(response: Response): T {
        val body = response.body?.string() ?: throw IOException("empty body")
        return gson.fromJson<T>(body, type) ?: throw IOException("empty body")
    }

    private companion object {
        val gson = Gson()
    }
}
