package com.daltavia.module_message.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Skipped while the recent chats binding or its root is null, so emissions then are lost.
 */
private class MessageFragmentRecentChatsCollector(private val fragment: MessageFragment) :
  FlowCollector<List<ConversationRecentChat>> {
  override suspend fun emit(value: List<ConversationRecentChat>) {
    fragment.recentChatsBinding?.root?.setList(value)
  }
}
