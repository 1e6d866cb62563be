/*
 * A click action that opens the unreplied conversations screen through ConversationRouter.
 */
package com.daltavia.module_message.fragment

import com.daltavia.pins_conversation.router.ConversationRouter

private object TopEntranceUnrepliedClick : () -> Unit {
  override fun invoke() = ConversationRouter.launchUnrepliedConversationActivity()
}
