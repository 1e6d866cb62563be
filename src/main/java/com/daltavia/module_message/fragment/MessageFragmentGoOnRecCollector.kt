/*
 * Reacts to FlowGoOnRecBean events from a flow by hiding the fragment's recommend section; null
 * values are skipped and leave visibility as it was.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.bean.FlowGoOnRecBean
import kotlinx.coroutines.flow.FlowCollector

private class MessageFragmentGoOnRecCollector(private val fragment: MessageFragment) :
  FlowCollector<FlowGoOnRecBean?> {
  override suspend fun emit(value: FlowGoOnRecBean?) {
    if (value == null) return

    fragment.recommendVisibility(isShow = false)
  }
}
