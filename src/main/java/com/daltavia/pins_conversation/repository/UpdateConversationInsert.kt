/*
 * Splits conversations by kind and stores them: those with a userID go to the C2C insert, those
 * with a groupID go to the group insert, and the rest are dropped.
 */
package com.daltavia.pins_conversation.repository

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 按会话类型分组后分别落库，先单聊后群聊，其他类型不落库。
 */
internal suspend fun ConversationRepository.insertConversationsByType(
    list: List<V2TIMConversation>,
    traceId: String,
) {
    // LinkedHashMap keeps each group in input order. A conversation with both IDs counts as c2c
    // because userID is checked first.
    val grouped = LinkedHashMap<String, MutableList<V2TIMConversation>>()
    list.forEach { v2Info ->
        val type = when {
            v2Info.userID != null -> "c2c"
            v2Info.groupID != null -> "group"
            else -> "other"
        }
        grouped.getOrPut(type) { ArrayList() }.add(v2Info)
    }
    // The C2C insert is called before the group insert. With empty input, neither is called.
    grouped["c2c"]?.takeIf { it.isNotEmpty() }?.let { insertC2CConversation(it, traceId) }
    grouped["group"]?.takeIf { it.isNotEmpty() }?.let { insertGroupConversation(it, traceId) }
}
