/*
 * Applies a tab-switch event to the fragment: it stores the guide dialog info, then sets recommend
 * visibility and handles the recommend dialog from the same showRecommend flag. Null events are
 * ignored.
 */
package com.daltavia.module_message.fragment

import com.daltavia.pins_conversation.bean.SwitchImTabBean
import kotlinx.coroutines.flow.FlowCollector

private class MessageFragmentSwitchTabCollector(private val fragment: MessageFragment) :
  FlowCollector<SwitchImTabBean?> {
  override suspend fun emit(value: SwitchImTabBean?) {
    if (value == null) return

    fragment.mGuideDialogInfo = value.guideInfo
    fragment.recommendVisibility(isShow = value.showRecommend)
    fragment.handleRecommendDialog(value.showRecommend)
  }
}
