/*
 * Formats a log line with the sync id, the next cursor, this page's conversation count and the
 * SDK's finished flag.
 */
package com.daltavia.pins_conversation.repository

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import kotlin.jvm.internal.Ref

/**
 * 同步分页大小文案。
 */
internal class SyncPageSizeMessage(
    private val syncId: String,
    private val nextSeq: Ref.LongRef,
    private val list: List<V2TIMConversation>,
    private val data: V2TIMConversationResult,
) : () -> String {
    /**
     * 同步分页大小日志文案。
     */
    override fun invoke(): String {
        // list and data are held by reference, so size and isFinished are read when the message is
        // invoked.
        return "同步链路=$syncId | 下一游标=${nextSeq.element} | 本页数量=${list.size} | 已完成=${data.isFinished}"
    }
}
