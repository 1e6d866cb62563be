/*
 * Forwards each count to the manager as unreplied, always passing hasUnreplied as true, even when
 * the count is zero.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.TopEntranceManager
import kotlinx.coroutines.flow.FlowCollector

private class TopEntranceUnrepliedCollector(private val manager: TopEntranceManager) :
  FlowCollector<Int> {
  override suspend fun emit(value: Int) = manager.updateUnreplied(hasUnreplied = true, count = value)
}
