/*
 * Pushes each emitted list of conversation items into the recent-chats view through setList; when
 * the binding is null, the update is dropped.
 */
package com.daltavia.module_message.fragment

import com.daltavia.pins_conversation.bean.ConversationBean
import kotlinx.coroutines.flow.FlowCollector

private class MessageFragmentRecentChatsCollector(private val fragment: MessageFragment) :
  FlowCollector<List<ConversationBean.Item>> {
  override suspend fun emit(value: List<ConversationBean.Item>) {
    fragment.recentChatsBinding?.root?.setList(value)
  }
}
