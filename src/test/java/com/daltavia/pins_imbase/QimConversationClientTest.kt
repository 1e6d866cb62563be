/*
 * Registers an IMConversationListener on QimConversationClient under the key test. It then logs in
 * as 1001 and sends a text to 3003, pumping the main looper after each IM call. onNewConversation
 * appends every conversation it is handed. The test expects exactly one conversation, whose userID
 * is 3003 and whose last message text is hello.
 */
package com.daltavia.pins_imbase

import android.os.Looper
import com.daltavia.pins_imbase.listener.IMConversationListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Private chat: a text message sent reaches the app's conversation listeners, with its conversation. */
@RunWith(RobolectricTestRunner::class)
class QimConversationClientTest {

    @Test
    fun sentTextMessageReachesTheConversationList() {
        val seen = mutableListOf<V2TIMConversation?>()
        // The listener is registered before login and send, so it is in place when the
        // conversation events fire.
        QimConversationClient.register("test", object : IMConversationListener {
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) {
                // orEmpty makes a null list add nothing.
                seen += conversationList.orEmpty()
            }

            override fun onConversationDeleted(conversationIdList: MutableList<String?>?) {}
        })
        V2TIMManager.getInstance().login("1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        val manager = V2TIMManager.getMessageManager()
        // A peer that no other test writes to: the IM stand-in keeps its conversations for the whole run.
        manager.sendMessage(manager.createTextMessage("hello"), "3003", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        // single() throws if zero conversations arrived or more than one did.
        assertEquals("3003", seen.single()!!.userID)
        assertEquals("hello", seen.single()!!.lastMessage.textElem.text)
    }
}
