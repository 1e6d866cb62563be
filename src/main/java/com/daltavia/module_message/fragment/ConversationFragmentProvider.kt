/*
 * Calls ConversationFragment.newInstance on every invocation and returns its result.
 */
package com.daltavia.module_message.fragment

import com.daltavia.pins_conversation.fragment.ConversationFragment

private object ConversationFragmentProvider : () -> ConversationFragment {
  override fun invoke(): ConversationFragment = ConversationFragment.newInstance()
}
