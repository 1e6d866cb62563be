package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.manager.UnrepliedHeaderManagerImpl

/**
 * Loader that subscribes to unread count updates and delegates the update of the
 * unreplied header view to [UnrepliedHeaderCollector].
 */
internal class UnrepliedHeaderLoader(
    private val fragment: ConversationFragment,
    private val manager: UnrepliedHeaderManagerImpl
) {
    /**
     * Suspends while the unread count flow is active; only cancelling the calling coroutine stops
     * the updates.
     */
    suspend fun load() {
        fragment.viewModel.unrepliedUnreadCountFlow
            .collect(UnrepliedHeaderCollector(manager))
    }
}
