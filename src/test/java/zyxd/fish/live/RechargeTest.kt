package zyxd.fish.live

import android.app.Activity
import android.os.Looper
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.pins_common.router.service.IPayManagerService
import com.sun.net.httpserver.HttpServer
import com.therouter.TheRouter
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recharge: the recharge page's WeChat payment, through the app's pay service, on a device without WeChat. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Test
    fun weChatPaymentWithoutWeChatEndsUnpaid() {
        val orders = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> orders += ex.requestURI.path; ex.sendResponseHeaders(500, -1); ex.close() }
        server.start()
        CacheData3.requestDomain = "http://127.0.0.1:${server.address.port}/"
        RetrofitHelper.reset()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = CopyOnWriteArrayList<Int?>()

        val pay = TheRouter.get(IPayManagerService::class.java)!!
        pay.onRechargePageCreate()
        pay.paymentOrder(activity, 7, 11, "", "充值页面") { results += it }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop(0)

        assertTrue("no order is placed: $orders", orders.none { it.startsWith("/pay/") })
        assertTrue("no paid result: $results", results.none { it == 1 })
    }
}
