/*
 * Supplies a fixed log text saying a page result was empty.
 */
package com.daltavia.pins_conversation.repository

/**
 * 空分页文案生成器。
 */
internal object EmptyPageMessage : () -> String {
    /**
     * 空分页日志文案。
     */
    override fun invoke(): String {
        return "原因=分页结果为空"
    }
}
