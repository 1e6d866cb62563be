/*
 * Builds the notice history in the IM. The system account sends two custom online_notify messages
 * to 5201, then the test logs in as 5201. messageListFlow is collected on the main dispatcher
 * before clearUnread and loadMessageList are called. The main looper is pumped until a first list
 * arrives or ten seconds of real time pass. The last list collected must hold users 7 and 8 in the
 * order they were sent.
 */
package com.daltavia.module_message.viewmodel

import android.os.Looper
import com.daltavia.pins_imbase.bean.OnlineNotifyBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The online-notice page: the notices that the system account sent over IM are its rows, oldest first. */
@RunWith(RobolectricTestRunner::class)
class MessageOnlineNotifyViewModelTest {

    @Test
    fun noticesSentOverImAreTheRows() {
        // The system account tells 5201 that two users came online.
        V2TIMManager.getInstance().login("system_online_notify", "sig", null)
        // Idling after each IM call lets its callbacks run before the next step starts.
        idle()
        val manager = V2TIMManager.getMessageManager()
        for ((id, name) in listOf(7 to "Lin", 8 to "Mei")) {
            // Only $id and $name are interpolated here; the %s in pushContent stays literal text.
            val notice = """{"businessID":"online_notify","body":{"userId":$id,"name":"$name","pushContent":"%s 上线了"}}"""
            manager.sendMessage(manager.createCustomMessage(notice.toByteArray()), "5201", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
            idle()
        }
        // Logging in as 5201 makes the following loads read the notices that were sent to that
        // account.
        V2TIMManager.getInstance().login("5201", "sig", null)
        idle()

        val viewModel = MessageOnlineNotifyViewModel()
        val rows = mutableListOf<List<OnlineNotifyBean.Body>>()
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector starts before the load calls, so it is already listening when the list is
        // emitted.
        scope.launch { viewModel.messageListFlow.collect { rows += it } }
        viewModel.clearUnread()
        viewModel.loadMessageList()
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // Cancelling the scope stops the collector, so it does not outlive the test.
        scope.cancel()

        assertEquals(listOf(7L to "Lin", 8L to "Mei"), rows.last().map { it.userId to it.name })
    }

    /**
     * idle runs every task that is due now on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
