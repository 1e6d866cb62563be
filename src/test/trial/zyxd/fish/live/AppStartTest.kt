package zyxd.fish.live

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.EncryptUtil
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.pins_common.router.service.IAppService
import com.sun.net.httpserver.HttpServer
import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import zyxd.fish.live.router.AppModuleService
import zyxd.fish.live.utils.AppInit

/** Start-up: App.onCreate as the manifest's application, then the server check and the config download. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val url = "http://127.0.0.1:${server.address.port}/"
    private val seen = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun onCreateRegistersTheAppAndItsRoutes() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals(app, KBaseAgent.application)
        assertTrue(TheRouter.get(IAppService::class.java) is AppModuleService)
        assertNotNull(matchRouteMap("/riches/RechargeCenterActivity"))
        TheRouter.build("/riches/RechargeCenterActivity").navigation()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.daltavia.module_riches.activity.RechargeCenterActivity", shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The backend answers login/checkServer with this server and login/initApp with a config, encrypted as the app's are. */
    @Test
    fun serverCheckThenInitConfigAreStored() {
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val query = ex.requestURI.rawQuery?.substringAfter("data=")?.let { URLDecoder.decode(it, "UTF-8") }
            val data = query ?: JSONObject(body).getString("data")
            seen += ex.requestURI.path + " " + String(EncryptUtil.decrypt(data.toByteArray(), "YOUR_DES_KEY"))
            val answer = when {
                ex.requestURI.path.endsWith("login/checkServer") -> """{"a":0,"b":"$url","i":"","j":"","k":""}"""
                ex.requestURI.path.endsWith("login/initApp") -> """{"w":"https://diamond.example/","o":true}"""
                else -> "null"
            }
            val reply = EncryptUtil.encrypt("""{"code":0,"msg":"ok","msgCode":0,"data":$answer}""".toByteArray(), "zyxdFish...")
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        ConfigValue.setCHANNEL("jml_huawei")
        CacheData3.changeNetDomain = url
        CacheData3.requestDomain = "http://before.example/"
        CacheData3.appInitData = ""
        RetrofitHelper.reset()

        AppInit.isInit = false
        AppInit.init()
        val deadline = System.currentTimeMillis() + 15_000
        while (CacheData3.appInitData.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(seen.toString(), seen.first().startsWith("/login/checkServer"))
        assertTrue(seen.toString(), seen.any { it.startsWith("/login/initApp") && it.contains("jml_huawei") })
        assertEquals(url, CacheData3.requestDomain)
        assertEquals("https://diamond.example/", AppInit.getInitInfo().w)
        assertEquals("https://diamond.example/", CacheData3.diamondUrl)
        assertTrue(AppInit.isInit)
    }
}
