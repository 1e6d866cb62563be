// Written from its callers (the class is not in the tree): the trace log of the unread-count chain
// (IM conversation callbacks, the chat page, the next-unread query), written through LogUtil.
package com.daltavia.pins_imbase

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMConversation
import java.util.concurrent.atomic.AtomicLong

object ConversationUnreadTrace {

    private const val TAG = "ConversationUnreadTrace"
    private val counter = AtomicLong()

    /** A new trace id for one chain, e.g. "聊天页-3". */
    fun newId(scene: String): String = "$scene-${counter.incrementAndGet()}"

    /** A name fit for the log: empty names show as "-". */
    fun name(name: String?): String = if (name.isNullOrEmpty()) "-" else name

    fun log(event: String, traceId: String? = null, metadata: () -> String = { "" }) {
        capture { LogUtil.d(TAG, "[$event]" + (traceId?.let { " [$it]" } ?: "") + " " + metadata()) }
    }

    /** One line per conversation of an IM callback; a null list logs nothing. */
    fun conversations(event: String, list: List<V2TIMConversation?>?) {
        capture {
            list?.forEach { c ->
                log(event) { "会话ID=${c?.conversationID} | 名称=${name(c?.showName)} | 未读=${c?.unreadCount}" }
            }
        }
    }

    /** Runs a tracing block; a failure in it never reaches the caller. */
    inline fun capture(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LogUtil.e("ConversationUnreadTrace", e.toString())
        }
    }
}
