/*
 * Updates the seen-me unread count from the pair's first value; the second value, a String, is
 * ignored.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.TopEntranceManager
import kotlinx.coroutines.flow.FlowCollector

private class TopEntranceSeenMeCollector(private val manager: TopEntranceManager) :
  FlowCollector<Pair<Int, String>> {
  override suspend fun emit(value: Pair<Int, String>) =
    manager.updateSeenMeUnreadCount(value.first)
}
