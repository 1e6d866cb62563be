/*
 * Builds log text for exceeding the retry limit, reading the shared retry counter each time it is
 * invoked.
 */
package com.daltavia.pins_conversation.repository

import kotlin.jvm.internal.Ref

/**
 * 重试上限文案生成器。
 */
internal class RetryLimitMessage(
    private val retryCount: Ref.IntRef,
) : () -> String {
    /**
     * 重试上限日志文案。
     */
    override fun invoke(): String {
        return "原因=超过最大重试次数 | 重试次数=${retryCount.element}"
    }
}
