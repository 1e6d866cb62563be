/*
 * Collects group indices from a flow and passes each one to the indicator view so that it selects
 * that group.
 */
package com.daltavia.module_message.fragment

import com.daltavia.module_message.widget.MessageGroupIndicatorView
import kotlinx.coroutines.flow.FlowCollector

internal class AddMessageGroupIndicatorSelectCollector(
  private val indicatorView: MessageGroupIndicatorView,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) = indicatorView.selectGroup(value)
}
