/*
 * Formats a sync-completion log line with the processed count, the retry count and the elapsed
 * milliseconds.
 */
package com.daltavia.pins_conversation.repository

import android.os.SystemClock
import kotlin.jvm.internal.Ref

/**
 * 同步完成文案生成器。
 */
internal class SyncDoneMessage(
    private val totalCount: Ref.IntRef,
    private val retryCount: Ref.IntRef,
    private val started: Long,
) : () -> String {
    /**
     * 同步完成日志文案。
     */
    override fun invoke(): String {
        // started must be an elapsedRealtime reading; for example, 1000 at start and 1750 now
        // gives 750.
        val cost = SystemClock.elapsedRealtime() - started
        return "已处理数量=${totalCount.element} | 重试次数=${retryCount.element} | 耗时毫秒=$cost"
    }
}
