package com.daltavia.pins_conversation.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.http.TestBackend
import com.daltavia.pins_conversation.bean.ConversationBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation list: a private message that arrives over IM shows up as a row with its text and unread count. */
@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        ArmsUtils.init(app, store)
    }

    @Test
    fun receivedMessageShowsUpAsARow() {
        AppAccountHelper.accountInfoBean.userId = 5101
        // The backend answers the user info of a new conversation's peer.
        TestBackend.install { path ->
            if (path.endsWith("core/batchUserInfoV2")) """{"code":0,"msg":"ok","data":{"a":[{"a":5102,"b1":"peer.png"}]}}""" else """{"code":1}"""
        }

        // 5102 writes to 5101 while 5101 is away.
        V2TIMManager.getInstance().login("5102", "sig", null)
        idle()
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessage(manager.createTextMessage("hello"), "5101", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        idle()

        val viewModel = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
        val rows = mutableListOf<List<ConversationBean.Item>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.initLoadFlow.collect { rows += it } }
        idle()
        // 5101 logs in: the IM syncs, the list is stored and read back.
        V2TIMManager.getInstance().login("5101", "sig", null)
        idleUntil(10_000) { rows.isNotEmpty() }
        scope.cancel()
        store.clear()

        val row = rows.last().single()
        assertEquals(5102L, row.userId)
        assertEquals("c2c_5102", row.adapterData!!.conversationID)
        assertEquals("hello", row.adapterData!!.lastMsg)
        assertEquals(1, row.adapterData!!.unreadCount)
    }

    /** Two texts from one user arriving together make one row with unread 2 (each IM event stores the conversation in turn). */
    @Test
    fun twoTextsArrivingTogetherMakeOneRow() {
        AppAccountHelper.accountInfoBean.userId = 5201
        TestBackend.install { path ->
            if (path.endsWith("core/batchUserInfoV2")) """{"code":0,"msg":"ok","data":{"a":[{"a":5202}]}}""" else """{"code":1}"""
        }
        V2TIMManager.getInstance().login("5201", "sig", null)
        val viewModel = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
        val rows = mutableListOf<List<ConversationBean.Item>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.loadMoreFlow.collect { rows += it } }
        idle()
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessageAs("5202", manager.createTextMessage("hi"), "5201", null)
        manager.sendMessageAs("5202", manager.createTextMessage("there"), "5201", null)
        idleUntil(10_000) { rows.lastOrNull()?.any { it.adapterData?.unreadCount == 2 } == true }
        idleUntil(500) { false } // and a late second row, if any
        scope.cancel()
        store.clear()

        val peer = rows.last().filter { it.userId == 5202L }
        assertEquals(1, peer.size)
        assertEquals(2, peer.single().adapterData!!.unreadCount)
    }

    /** With no page left, a load-more ends the list's load-more (asked to load again, it never stopped). */
    @Test
    fun loadMoreWithNoPageLeftEndsLoading() {
        val viewModel = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
        val done = mutableListOf<Any?>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.loadMoreCompleteFlow.collect { done += it } }
        idle()
        viewModel.loadMoreConversationList()
        idleUntil(5_000) { done.isNotEmpty() }
        scope.cancel()
        store.clear()

        assertEquals(listOf(false), done)
    }

    /** 一键已读 clears the unread of every row in the IM, also of those past the list's first page (50 rows). */
    @Test
    fun markingAllReadClearsRowsPastTheFirstPage() {
        AppAccountHelper.accountInfoBean.userId = 5301
        val peers = (5400..5450).joinToString(",") { """{"a":$it}""" }
        TestBackend.install { path ->
            if (path.endsWith("core/batchUserInfoV2")) """{"code":0,"msg":"ok","data":{"a":[$peers]}}""" else """{"code":1}"""
        }
        val manager = V2TIMManager.getMessageManager()
        for (peer in 5400..5450) manager.sendMessageAs("$peer", manager.createTextMessage("hi"), "5301", null)
        val viewModel = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
        val rows = mutableListOf<List<ConversationBean.Item>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.initLoadFlow.collect { rows += it } }
        idle()
        V2TIMManager.getInstance().login("5301", "sig", null)
        idleUntil(10_000) { rows.lastOrNull()?.size == 50 }

        viewModel.clearIMAllUnreadMessage()
        idleUntil(10_000) { imUnread() == 0L }
        scope.cancel()
        store.clear()

        assertEquals(0L, imUnread())
    }

    private fun imUnread(): Long {
        var total = -1L
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) { total = result.conversationList.sumOf { it.unreadCount.toLong() } }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        return total
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] or [millis] of real time (the IM and the database answer on other threads). */
    private fun idleUntil(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }
}
