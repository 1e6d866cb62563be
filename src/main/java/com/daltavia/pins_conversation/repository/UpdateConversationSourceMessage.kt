/*
 * Formats a log line naming the update source, the current account id, the list identity hash and
 * the size. The list may be null.
 */
package com.daltavia.pins_conversation.repository

import com.tencent.imsdk.v2.V2TIMConversation
import com.daltavia.pins_account.helper.AppAccountHelper

/**
 * 会话更新来源文案生成器。
 *
 * 特殊说明：输入数据允许为空。
 */
internal class UpdateConversationSourceMessage(
    private val source: String,
    private val list: List<V2TIMConversation>?,
) : () -> String {
    /**
     * 会话更新来源日志文案。
     */
    override fun invoke(): String {
        // identityHashCode tells list instances apart and gives 0 for null; a null list also logs
        // a count of 0.
        return "来源=$source | 账号=${AppAccountHelper.getUserId()} | 列表标识=${System.identityHashCode(list)} | 数量=${list?.size ?: 0}"
    }
}
