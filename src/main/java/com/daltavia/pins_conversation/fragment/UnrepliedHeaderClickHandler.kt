package com.daltavia.pins_conversation.fragment

import android.view.View

import com.daltavia.pins_conversation.router.ConversationRouter

/**
 * Handler used when clicking on the unreplied header view. This object delegates
 * launching the appropriate activity to [ConversationRouter].
 */
internal object UnrepliedHeaderClickHandler : (View) -> Unit {
    /**
     * The clicked view is not used, so every click opens the unreplied conversation list.
     */
    override fun invoke(it: View) {
        ConversationRouter.launchUnrepliedConversationActivity()
    }
}
