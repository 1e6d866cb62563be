/*
 * Each call fetches ConversationViewModel from ArmsUtils.appViewModelProvider, so callers get the
 * instance held by that provider rather than one tied to a fragment.
 */
package com.daltavia.module_message.fragment

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel

/*
 * Provides the application-scoped ConversationViewModel.
 */
private object ConversationViewModelProvider : () -> ConversationViewModel {
  override fun invoke() = ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
}
