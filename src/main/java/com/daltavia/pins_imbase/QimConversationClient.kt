/*
 * Fans out IM SDK conversation callbacks to every IMConversationListener held in listenerList. The
 * init block adds one SDK listener, and it runs on first access to the object, so no events are
 * forwarded until some code touches it, for example a register call. Each callback calls super
 * first, then writes a trace entry through ConversationUnreadTrace, then invokes the same method
 * on each registered listener in insertion order. Listeners leave the list through unregister,
 * through a ViewModel closeable, or through QimConversationClientRegisterObserver.
 */
package com.daltavia.pins_imbase

import androidx.lifecycle.ViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.daltavia.pins_imbase.listener.IMConversationListener

/**
 * 会话监听客户端单例
 */
object QimConversationClient {

    /** 会话接口回调监听集合 **/
    internal val listenerList = mutableListOf<IMConversationListener>()

    /** 会话接口回调 **/
    private val conversationListener = object : V2TIMConversationListener() {

        override fun onSyncServerStart() {
            super.onSyncServerStart()
            ConversationUnreadTrace.log("同步服务器会话开始", metadata = {
                "监听器数量=${listenerList.size}"
            })
            for (listener in listenerList) {
                listener.onSyncServerStart()
            }
        }

        override fun onSyncServerFinish() {
            super.onSyncServerFinish()
            ConversationUnreadTrace.log("同步服务器会话完成", metadata = {
                "监听器数量=${listenerList.size}"
            })
            for (listener in listenerList) {
                listener.onSyncServerFinish()
            }
        }

        override fun onSyncServerFailed() {
            super.onSyncServerFailed()
            ConversationUnreadTrace.log("同步服务器会话失败", metadata = {
                "监听器数量=${listenerList.size}"
            })
            for (listener in listenerList) {
                listener.onSyncServerFailed()
            }
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) {
            super.onNewConversation(conversationList)
            ConversationUnreadTrace.conversations("IM新增回调", conversationList)
            for (listener in listenerList) {
                listener.onNewConversation(conversationList)
            }
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation?>?) {
            super.onConversationChanged(conversationList)
            ConversationUnreadTrace.conversations("IM变更回调", conversationList)
            for (listener in listenerList) {
                listener.onConversationChanged(conversationList)
            }
        }

        override fun onConversationDeleted(conversationIDList: MutableList<String?>?) {
            super.onConversationDeleted(conversationIDList)
            // Each ID in a deleted list gets its own trace entry. A null list logs nothing, but
            // listeners are still called with null.
            ConversationUnreadTrace.capture {
                conversationIDList?.forEach { conversationId ->
                    ConversationUnreadTrace.log("IM删除回调", metadata = {
                        "会话ID=$conversationId"
                    })
                }
            }
            for (listener in listenerList) {
                listener.onConversationDeleted(conversationIDList)
            }
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount)
            ConversationUnreadTrace.log("IM总未读变更", metadata = {
                "未读总数=$totalUnreadCount"
            })
            for (listener in listenerList) {
                listener.onTotalUnreadMessageCountChanged(totalUnreadCount)
            }
        }

        // The filter may be null, and the trace then shows null for its type, mark and group
        // fields.
        override fun onUnreadMessageCountChangedByFilter(filter: V2TIMConversationListFilter?, totalUnreadCount: Long) {
            super.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount)
            ConversationUnreadTrace.log("IM筛选未读变更", metadata = {
                "未读总数=$totalUnreadCount | 会话类型=${filter?.conversationType} | 标记=${filter?.markType} | 分组=${filter?.conversationGroup}"
            })
            for (listener in listenerList) {
                listener.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount)
            }
        }
    }

    /**
     * Runs once, on first access to the object; nothing in this object removes the SDK listener
     * again.
     */
    init {
        // 会话监听
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    fun register(event: String, listener: IMConversationListener) {
        if (listenerList.contains(listener)) return
        listenerList.add(listener)
    }

    /**
     * Removes the first equal entry; a listener that is not in the list leaves it unchanged.
     */
    fun unregister(event: String, listener: IMConversationListener) {
        listenerList.remove(listener)
    }

    /**
     * Ties removal to the ViewModel, whose closeable runs when it is cleared. If the listener is
     * already held, this returns before addCloseable. So when ViewModels A and then B register the
     * same listener, its removal follows A's lifetime only, and clearing B does not detach it.
     */
    fun register(event: String, viewModel: ViewModel, listener: IMConversationListener) {
        if (listenerList.contains(listener)) return
        listenerList.add(listener)
        viewModel.addCloseable { listenerList.remove(listener) }
    }
}
