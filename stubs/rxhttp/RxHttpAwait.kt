// Stand-in for RxHttp 2.6 (rxhttp.toClass / rxhttp.toParser): runs the request with OkHttp on
// Dispatchers.IO and parses the reply; a non-2xx status throws.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import java.io.IOException

fun <T> RxHttp<*>.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
            parser.onParse(response)
        }
    }
}

/** Parses the body with Gson into T, generic arguments included. */
inline fun <reified T> RxHttp<*>.toClass(): IAwait<T> = toParser(object : SimpleParser<T>() {})
