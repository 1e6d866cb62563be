/*
 * Passes each unread-count update from a flow to the message group indicator, setting one group's
 * badge to the waiting-for-reply count.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.widget.MessageGroupIndicatorView
import com.daltavia.pins_conversation.bean.ConversationGroupUnreadCountBean
import kotlinx.coroutines.flow.FlowCollector

internal class AddMessageGroupIndicatorBadgeCollector(
  private val indicatorView: MessageGroupIndicatorView,
) : FlowCollector<ConversationGroupUnreadCountBean> {
  /**
   * Other fields of the bean are not read here.
   */
  override suspend fun emit(value: ConversationGroupUnreadCountBean) {
    // Group 3 holds the conversations waiting for my reply
    indicatorView.updateGroupBadge(3, value.waitMyReplyCount)
  }
}
