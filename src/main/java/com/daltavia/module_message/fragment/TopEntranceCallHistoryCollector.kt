/*
 * Passes each count emitted by the flow to the top entrance manager as its call history tag.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.TopEntranceManager
import kotlinx.coroutines.flow.FlowCollector

private class TopEntranceCallHistoryCollector(private val manager: TopEntranceManager) :
  FlowCollector<Int> {
  override suspend fun emit(value: Int) = manager.updateCallHistoryTag(value)
}
