package com.daltavia.pins_conversation.viewmodel

/**
 * Built as a lambda so the string is only formatted when the message is actually requested.
 */
private class ConversationViewModelUpdateConversationLog(
    private val source: String,
    private val conversationList: List<*>,
) : () -> String {

    override fun invoke(): String {
        // The identity hash tells list instances apart, even when two lists share a size.
        return "来源=$source | 列表标识=${System.identityHashCode(conversationList)} | 数量=${conversationList.size}"
    }
}
