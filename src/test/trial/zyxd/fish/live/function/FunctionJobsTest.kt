package zyxd.fish.live.function

import android.os.Looper
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.function.signIn.SignInRepository
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel

/** The function jobs against an HTTP answer: daily sign-in, and joining the speed-dating pool. */
@RunWith(RobolectricTestRunner::class)
class FunctionJobsTest {

    companion object {
        private val paths = CopyOnWriteArrayList<String>()
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                paths += ex.requestURI.path
                val body = when (ex.requestURI.path) {
                    "/core/getUserSignData" -> """{"code":0,"msg":"ok","data":{"todaySign":false,"signedDay":2,"signDayInfoList":[{"id":1,"status":3},{"id":2,"status":3},{"id":3,"status":2}]}}"""
                    "/core/userSign" -> """{"code":0,"msg":"ok","data":[{"name":"金币","num":20}]}"""
                    "/core/speedDatingJoinPool" -> """{"code":0,"msg":"ok","data":{}}"""
                    else -> """{"code":1,"msg":"no"}"""
                }.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
            GlobalAppConfigManager.updateBaseHttpUrl("http://127.0.0.1:${server.address.port}/")
            GlobalAppConfigManager.appConfig = GlobalAppConfigBean(false, 0, 10, 10, 10, null, null, null)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(0)
    }

    @Test
    fun dailySignInFindsTheDayToSignAndSigns() = runBlocking {
        val repository = SignInRepository()

        val page = (repository.getUserSignData() as HttpResult.Success).data
        assertEquals(2, page.signedDay)
        assertEquals(2, page.getSignPosition())

        val rewards = (repository.userSign() as HttpResult.Success).data
        assertEquals("金币x20", rewards.single().getRewardNum())
    }

    @Test
    fun joiningTheSpeedDatingPoolReportsJoined() {
        val viewModel = SpeedDatingViewModel()
        viewModel.requestSpeedDatingJoinPool(1)
        repeat(100) {
            if (viewModel.mLiveData4JoinPool.value == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue("asked the pool: $paths", "/core/speedDatingJoinPool" in paths)
        assertEquals(0, viewModel.mLiveData4JoinPool.value)
    }
}
