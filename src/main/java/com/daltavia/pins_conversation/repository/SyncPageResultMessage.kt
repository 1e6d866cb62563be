/*
 * Formats a per-page log line with the sync id, the cursor, whether the page succeeded and the
 * page time.
 */
package com.daltavia.pins_conversation.repository

import android.os.SystemClock
import com.daltavia.pins_conversation.result.ConversationResult
import kotlin.jvm.internal.Ref

/**
 * 分页结果文案生成器。
 */
internal class SyncPageResultMessage(
    private val syncId: String,
    private val nextSeq: Ref.LongRef,
    private val result: ConversationResult,
    private val pageStarted: Long,
) : () -> String {
    /**
     * 分页结果日志文案。
     */
    override fun invoke(): String {
        // pageStarted must come from elapsedRealtime; cost is taken when the message is invoked,
        // not when it is built.
        val cost = SystemClock.elapsedRealtime() - pageStarted
        // Only the ConversationResult.Success subtype counts; any other result logs false.
        return "同步链路=$syncId | 游标=${nextSeq.element} | 成功=${result is ConversationResult.Success} | 耗时毫秒=$cost"
    }
}
