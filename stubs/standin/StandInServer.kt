// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on this machine
// (127.0.0.1, a free port) serving the endpoints of Api and TransferApi as the app calls them. Its
// state lives in memory, seeded from seed.json beside this file; answers are computed from it.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The stand-in server. [start] binds it and returns the base URL that the app's `api.base.url`
 * setting is pointed at.
 */
class StandInServer(seed: String = defaultSeed()) {
    /** One call: the path below the base URL split into segments, the query, the body and the caller. */
    class Call(val method: String, val path: List<String>, val query: Map<String, String>, val body: ByteArray,
               val contentType: String, val user: JsonObject?) {
        val json: JsonObject by lazy {
            val text = String(body, Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        }
    }

    /** An answer: a status code and a JSON body, or raw bytes for files. */
    class Reply(val status: Int, val body: JsonElement?, val bytes: ByteArray? = null, val type: String = "application/json")

    private class Route(val method: String, val pattern: List<String>, val handler: (Call, Map<String, String>) -> Reply)

    val state: JsonObject = JsonParser.parseString(seed).asJsonObject
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = ArrayList<Route>()
    private val ids = AtomicInteger(10_000)
    private val gson = Gson()

    /** Every call served, as "METHOD path", in order (what a test reads back). */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** How many calls are being served now. */
    val inFlight = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/api/v1/"

    init {
        Routes.install(this)
    }

    fun start(): String {
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.start()
        // Seeded URLs name the server as {base}; they are made absolute once the port is known.
        val text = state.toString().replace("{base}", baseUrl)
        val fresh = JsonParser.parseString(text).asJsonObject
        fresh.entrySet().forEach { state.add(it.key, it.value) }
        return baseUrl
    }

    fun stop() = http.stop(0)

    fun route(method: String, path: String, handler: (Call, Map<String, String>) -> Reply) {
        routes += Route(method, path.split('/'), handler)
    }

    fun nextId(): Int = ids.incrementAndGet()

    fun ok(body: Any?): Reply = Reply(200, if (body is JsonElement) body else gson.toJsonTree(body))

    fun fail(status: Int, message: String): Reply = Reply(status, JsonObject().apply {
        addProperty("success", false)
        addProperty("message", message)
    })

    fun list(name: String): JsonArray = state.getAsJsonArray(name) ?: JsonArray().also { state.add(name, it) }

    fun find(name: String, id: Any?): JsonObject? =
        list(name).map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == id?.toString() }

    private fun serve(exchange: HttpExchange) {
        inFlight.incrementAndGet()
        try {
            val raw = exchange.requestURI.rawPath
            val marker = "/api/v1/"
            val below = if (raw.startsWith(marker)) raw.substring(marker.length) else raw.trimStart('/')
            val path = below.trim('/').split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            // A repeated parameter (an array) reads as its values joined by commas.
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.groupBy(
                { URLDecoder.decode(it.substringBefore('='), "UTF-8") }, { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            ).mapValues { it.value.joinToString(",") }
            val body = ByteArrayOutputStream().also { exchange.requestBody.copyTo(it) }.toByteArray()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
            val user = token?.takeIf { it.isNotEmpty() }?.let { t ->
                synchronized(state) { list("users").map { it.asJsonObject }.firstOrNull { it.get("api_token")?.asString == t } }
            }
            val call = Call(exchange.requestMethod, path, query, body, exchange.requestHeaders.getFirst("Content-Type") ?: "", user)
            calls += "${call.method} ${path.joinToString("/")}"
            val reply = synchronized(state) { dispatch(call) }
            val bytes = reply.bytes ?: gson.toJson(reply.body ?: JsonNull.INSTANCE).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", reply.type)
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            val bytes = gson.toJson(fail(500, e.toString()).body).toByteArray()
            exchange.sendResponseHeaders(500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
            inFlight.decrementAndGet()
        }
    }

    private fun dispatch(call: Call): Reply {
        for (route in routes) {
            if (route.method != call.method || route.pattern.size != call.path.size) continue
            val params = HashMap<String, String>()
            val matches = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = call.path[i]; true } else part == call.path[i]
            }
            if (matches) return route.handler(call, params)
        }
        return fail(404, "No such endpoint: ${call.method} ${call.path.joinToString("/")}")
    }

    companion object {
        /** The seed data file shipped beside this class. */
        fun defaultSeed(): String =
            StandInServer::class.java.getResourceAsStream("/standin/seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: java.io.File("stubs/standin/seed.json").readText()
    }
}
