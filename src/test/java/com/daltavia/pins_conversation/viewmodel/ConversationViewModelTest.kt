package com.daltavia.pins_conversation.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.http.TestBackend
import com.daltavia.pins_conversation.bean.ConversationBean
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation list: a private message that arrives over IM shows up as a row with its text and unread count. */
@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {

    @Test
    fun receivedMessageShowsUpAsARow() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        ArmsUtils.init(app, ViewModelStore())
        AppAccountHelper.accountInfoBean.userId = 1001
        // The backend answers the user info of a new conversation's peer.
        TestBackend.install { path ->
            if (path.endsWith("core/batchUserInfoV2")) """{"code":0,"msg":"ok","data":{"a":[{"a":2002,"b1":"peer.png"}]}}""" else """{"code":1}"""
        }

        // 2002 writes to 1001 while 1001 is away.
        V2TIMManager.getInstance().login("2002", "sig", null)
        idle()
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessage(manager.createTextMessage("hello"), "1001", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        idle()

        val viewModel = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
        val rows = mutableListOf<List<ConversationBean.Item>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.initLoadFlow.collect { rows += it } }
        idle()
        // 1001 logs in: the IM syncs, the list is stored and read back.
        V2TIMManager.getInstance().login("1001", "sig", null)
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        scope.cancel()

        val row = rows.last().single()
        assertEquals(2002L, row.userId)
        assertEquals("c2c_2002", row.adapterData!!.conversationID)
        assertEquals("hello", row.adapterData!!.lastMsg)
        assertEquals(1, row.adapterData!!.unreadCount)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
