/*
 * Formats a cursor-retry log line from the sync id and two shared mutable counters.
 */
package com.daltavia.pins_conversation.repository

import kotlin.jvm.internal.Ref

/**
 * 游标重试消息生成器。
 */
internal class SyncChainCursorRetryMessage(
    private val syncId: String,
    private val nextSeq: Ref.LongRef,
    private val retryCount: Ref.IntRef,
) : () -> String {
    /**
     * 游标重试日志文案。
     */
    override fun invoke(): String {
        // The refs are read here, so the text shows their values at call time, not at
        // construction.
        return "同步链路=$syncId | 游标=${nextSeq.element} | 重试次数=${retryCount.element}"
    }
}
