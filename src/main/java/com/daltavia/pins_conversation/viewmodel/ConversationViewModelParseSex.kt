package com.daltavia.pins_conversation.viewmodel

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Does nothing when conversationRouter is null.
 */
private fun ConversationViewModel.parseSex(conversationList: List<V2TIMConversation>) {
    conversationRouter?.parseSex(conversationList)
}
