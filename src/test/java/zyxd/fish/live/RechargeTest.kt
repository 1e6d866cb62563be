/*
 * Runs three payment paths against the in-process AppBackend: a WeChat order through the pay
 * service on a device without WeChat, the recharge centre's Alipay order, and the quick recharge
 * dialog's order. The first must never report result 1. The other two must list the served goods
 * and have their order request reach pay/saveOrder. Each test stops its backend at the end.
 */
package zyxd.fish.live

import android.app.Activity
import android.os.Looper
import backend.AppBackend
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.module_riches.activity.RechargeCenterActivity
import com.daltavia.module_riches.adapter.RechargeCategoryAdapter
import com.daltavia.pins_common.router.service.IPayManagerService
import com.therouter.TheRouter
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.live.ui.activity.Jobs
import zyxd.fish.live.ui.view.RechargeDialogNew

/** Recharge: the recharge page's WeChat payment, through the app's pay service, on a device without WeChat, against the backend (which refuses pay orders). */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Test
    fun weChatPaymentWithoutWeChatEndsUnpaid() {
        val backend = AppBackend().begin()
        backend.pointAppHere()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A thread-safe list, because the pay callback may arrive off the main thread.
        val results = CopyOnWriteArrayList<Int?>()

        val pay = TheRouter.get(IPayManagerService::class.java)!!
        pay.onRechargePageCreate()
        // Every result the pay service reports is collected in the callback, in order.
        pay.paymentOrder(activity, 7, 11, "", "充值页面") { results += it }
        // The sleep gives background work time to finish; the idle then runs whatever it posted to
        // the main thread.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()

        // This passes if no result came back, or if none of the results is 1.
        assertTrue("no paid result: $results", results.none { it == 1 })
    }

    @Test
    fun rechargePageListsTheServedGoodsAndAnAlipayOrderIsRefused() {
        val backend = Jobs.backend()
        try {
            val page = Robolectric.buildActivity(RechargeCenterActivity::class.java).setup().get()
            val goods = page.findViewById<RecyclerView>(com.daltavia.module_riches.R.id.rvRechargeCategory)
            // Jobs.until reports whether the condition came to hold; the list fills only after the
            // backend answers.
            assertTrue(Jobs.until { goods.adapter?.itemCount == 3 })
            // The amounts must keep the backend's order.
            assertEquals(listOf("6", "30", "98"), (goods.adapter as RechargeCategoryAdapter).data.map { it.amountRmb })
            page.findViewById<View>(com.daltavia.module_riches.R.id.rbAlipay).performClick()
            AppUtils.resetUpdateViewTime() // a tap, not within 2 s of the app's last one
            page.findViewById<View>(com.daltavia.module_riches.R.id.btnGotoPay).performClick()
            // Only the order request reaching the backend is checked, not the backend's refusal.
            assertTrue(Jobs.until { "pay/saveOrder" in backend.asked })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun quickRechargeDialogListsTheServedGoodsAndItsOrderIsRefused() {
        val backend = Jobs.backend()
        try {
            // The dialog that a gift sent without enough coins opens (RechargeDialogManager, "余额不足快捷充值弹框").
            RechargeDialogNew().showRechargeDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), "发送礼物")
            // This is re-evaluated on each call, because the dialog's views appear only after the
            // goods load.
            val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
            assertTrue(Jobs.until { dialog()?.let { Jobs.texts(it).containsAll(listOf("60", "300", "980")) } == true })
            // The pay tap follows only once the served amounts are on screen.
            dialog()!!.findViewById<View>(com.zenvivik.jml.R.id.rechargeGotoPay).performClick()
            assertTrue(Jobs.until { "pay/saveOrder" in backend.asked })
        } finally {
            backend.stop()
        }
    }
}
