// Stand-in for the app's backend: a local HTTP server (JDK com.sun.net.httpserver) that answers
// each request by its `ac` parameter from one JSON data file, pages lists, checks signs, counts
// likes and stores uploads.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer private constructor(private val data: JsonObject) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val log = CopyOnWriteArrayList<Map<String, String>>()
    private val uploads = CopyOnWriteArrayList<ByteArray>()

    /** The base URL, without a trailing slash: the app adds "/?ct=…" to it as often as "?ct=…". */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The query (and form text) parameters of every request, in order. */
    val requests: List<Map<String, String>> get() = log

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val params = LinkedHashMap(parseQuery(exchange.requestURI.rawQuery))
        val body = exchange.requestBody.readBytes()
        val files = ArrayList<ByteArray>()
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (!boundary.isNullOrEmpty()) parseMultipart(body, boundary.trim('"'), params, files)
        log += params

        val upload = Regex("/uploads/(\\d+)$").find(exchange.requestURI.path)
        if (upload != null && exchange.requestMethod == "GET") {
            val bytes = uploads.getOrNull(upload.groupValues[1].toInt() - 1)
            return send(exchange, if (bytes == null) 404 else 200, bytes ?: ByteArray(0), "application/octet-stream")
        }
        val sign = params["sign"]
        val reply = when {
            sign != null && sign != md5(params["uid"].orEmpty()) -> reply(0, "sign error", JsonNull.INSTANCE)
            files.isNotEmpty() -> {
                uploads += files[0]
                reply(1, "ok", gson.toJsonTree("$url/uploads/${uploads.size}"))
            }
            params["ac"] == "zan" || params["ac"] == "unzan" -> like(params)
            else -> answer(params)
        }
        send(exchange, 200, gson.toJson(reply).toByteArray(), "application/json; charset=utf-8")
    }

    private fun answer(params: Map<String, String>): JsonObject {
        val ac = params["ac"].orEmpty()
        val type = params["type"]
        val value = (if (type != null) data.get("$ac/$type") else null) ?: data.get(ac)
            ?: return reply(0, "unknown action: $ac", JsonNull.INSTANCE)
        val p = params["p"]?.toIntOrNull() ?: 1
        val list = when {
            value.isJsonArray -> value.asJsonArray
            value.isJsonObject && value.asJsonObject.get("list")?.isJsonArray == true -> value.asJsonObject.getAsJsonArray("list")
            else -> return reply(1, "ok", value, 1, 1)
        }
        val maxP = maxOf(1, (list.size() + PAGE - 1) / PAGE)
        val page = JsonArray().apply { (((p - 1) * PAGE).coerceAtLeast(0) until minOf(p * PAGE, list.size())).forEach { add(list[it]) } }
        if (value.isJsonArray) return reply(1, "ok", page, p, maxP)
        val obj = value.asJsonObject.deepCopy().apply {
            add("list", page)
            addProperty("p", p)
            addProperty("max_p", maxP)
        }
        return reply(1, "ok", obj, p, maxP)
    }

    /** Likes or unlikes a post of `dynamic`: its count, kept in the data, goes one up or down, and its `is_zan` follows. */
    private fun like(params: Map<String, String>): JsonObject {
        val post = data.getAsJsonArray("dynamic").map { it.asJsonObject }.find { it.get("id").asString == params["id"] }
            ?: return reply(0, "no such post", JsonNull.INSTANCE)
        val liked = params["ac"] == "zan"
        val counts = post.get("zan").asInt + if (liked) 1 else -1
        post.addProperty("zan", counts)
        post.addProperty("is_zan", if (liked) 1 else 0)
        return reply(1, "ok", JsonObject().apply { addProperty("counts", counts) })
    }

    private fun reply(code: Int, message: String, data: JsonElement, p: Int = 1, maxP: Int = 1) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", data)
        addProperty("p", p)
        addProperty("max_p", maxP)
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, contentType: String) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private const val PAGE = 10
        private val gson = Gson()

        @JvmStatic
        @JvmOverloads
        fun start(data: File = File("stubs/backend-data.json")): BackendServer {
            val backend = BackendServer(JsonParser.parseString(data.readText()).asJsonObject)
            backend.server.createContext("/") { exchange ->
                try {
                    backend.handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            backend.server.start()
            return backend
        }

        private fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun parseQuery(query: String?): Map<String, String> =
            query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        /** Splits a multipart/form-data body: text parts go to [params], file parts to [files]. */
        private fun parseMultipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableList<ByteArray>) {
            val text = String(body, Charsets.ISO_8859_1) // one char per byte, so indexes match
            val delimiter = "--$boundary"
            var start = text.indexOf(delimiter)
            while (start >= 0 && !text.startsWith("--", start + delimiter.length)) {
                val headersStart = start + delimiter.length + 2
                val end = text.indexOf("\r\n$delimiter", headersStart)
                val headersEnd = text.indexOf("\r\n\r\n", headersStart)
                if (end < 0 || headersEnd < 0 || headersEnd > end) break
                val headers = text.substring(headersStart, headersEnd)
                val content = body.copyOfRange(headersEnd + 4, end)
                val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (headers.contains("filename=")) files += content
                else if (name != null) params[name] = String(content, Charsets.UTF_8)
                start = end + 2
            }
        }
    }
}
