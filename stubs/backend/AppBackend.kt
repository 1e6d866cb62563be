// Stand-in for the app's backend: an HTTP server on port 80 of a loopback address that speaks the app's wire format.
package backend

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.EncryptUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.RetrofitHelperCheckIos
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMManager
import fi.iki.elonen.NanoHTTPD

/**
 * Every path is a POST whose body is `{"data": <the JSON encrypted by EncryptUtil>}` (RequestEncryptInterceptor);
 * the answer is the envelope `{code, msg, msgCode, data}` encrypted for ResponseDecryptInterceptor.
 * The statistic paths travel plain both ways. Start it with [begin], point the app at it with [pointAppHere].
 * [extraApis]: Retrofit interfaces to read answer shapes from before the app's own (see [Shapes]).
 * It listens on port 80, as a server does, of a loopback address of its own (127.x.y.z, so that starts side by side don't
 * meet): its URL has no port, as RequestEncryptInterceptor expects of the app's domain (it compares the domain with
 * scheme and host and path of each request; on a mismatch it sends the request unencrypted and drops the Retrofit client).
 */
class AppBackend(extraApis: List<Class<*>> = emptyList()) : NanoHTTPD(loopback(), 80) {

    private val shapes = Shapes(extraApis)
    private val served = Served { url }
    private val accounts = Accounts({ url }, served)

    val url: String get() = "http://$hostname/"

    /** The paths asked, in order. */
    val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The last request JSON (decrypted) by path. */
    val bodies = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** Fixed answers by path (the values of `data`, as for [Reply]), before the accounts' own and the configuration's ([Served]). */
    val answers = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    fun begin(): AppBackend = apply { start(SOCKET_READ_TIMEOUT, true) }

    /** The last SMS code issued to [phone], as its SMS would say (it is also printed). */
    fun smsCode(phone: String): String? = accounts.smsCode(phone)

    /** The user ID of the account of [phone], if it has one. */
    fun userId(phone: String): Long? = accounts.userId(phone)

    /**
     * Stores this server as the app's domain where the app reads it: the saved request domain and the
     * server check's domain (CacheData3), the coroutine stack's base URL; the Retrofit clients are rebuilt. Its file
     * store is the IM SDK's file server too (a voice message's sound).
     */
    fun pointAppHere() {
        CacheData3.requestDomain = url
        CacheData3.changeNetDomain = url
        Constants.SERVER_INFO = ""
        RetrofitHelper.reset()
        RetrofitHelperCheckIos.reset()
        GlobalAppConfigManager.updateBaseHttpUrl(url)
        V2TIMManager.setFileServer("$url${Records.BUCKET}/", url + Records.BUCKET_PATH)
    }

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri.trimStart('/')
        accounts.records.file(session, path)?.let { asked += path; return it }
        val plain = path.startsWith("statistic/")
        val length = session.headers["content-length"]?.toIntOrNull() ?: 0
        val sent = String(session.inputStream.readNBytes(length), Charsets.UTF_8)
        // Listed as asked once its body is kept, so that a test that waits for the path reads the body.
        val body = decode(sent).also { bodies[path] = it; asked += path }
        val reply = answers[path]?.let { Reply(it) } ?: accounts.answer(path, body, session.headers["token"])
            .let { Reply(served.values(path, body) + it.values, it.users, it.code, it.msg) }
        println("[backend] $path" + (reply.code?.let { " -> error $it ${reply.msg}" } ?: ""))
        val success = runCatching { GlobalAppConfigManager.appConfig.apiSuccessCode }.getOrDefault(0)
        val json = Gson().toJson(mapOf(
            "code" to (reply.code ?: success), "msg" to (reply.code?.let { reply.msg } ?: if (path in UNSAID) "" else "success"), "msgCode" to 0,
            "data" to shapes.answer(path, reply.values, reply.users)
        ))
        val answer = if (plain) json else String(EncryptUtil.encrypt(json.toByteArray(), RESPONSE_KEY))
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", answer)
    }

    /** The request's JSON: decrypted from its "data", or as it came (plain paths); {} for anything else. */
    private fun decode(sent: String): JsonObject = runCatching {
        val obj = JsonParser.parseString(sent).asJsonObject
        val data = obj.get("data")?.takeIf { it.isJsonPrimitive && obj.size() == 1 }?.asString ?: return obj
        JsonParser.parseString(String(EncryptUtil.decrypt(data.toByteArray(), REQUEST_KEY), Charsets.UTF_8)).asJsonObject
    }.getOrDefault(JsonObject())

    companion object {
        // The keys that RequestEncryptInterceptor and ResponseDecryptInterceptor hand to EncryptUtil (and Peer, which posts as the app).
        const val REQUEST_KEY = "YOUR_DES_KEY"
        const val RESPONSE_KEY = "zyxdFish..."
        // Successes with no msg: their callers (RequestManager.follow, cancelFollow, updateStealth) toast any code's non-empty msg.
        private val UNSAID = setOf("core/follow", "core/unFollow", "im/updateStealth")

        private fun loopback() = "127.${kotlin.random.Random.nextInt(1, 255)}.${kotlin.random.Random.nextInt(256)}.${kotlin.random.Random.nextInt(1, 255)}"
    }
}
