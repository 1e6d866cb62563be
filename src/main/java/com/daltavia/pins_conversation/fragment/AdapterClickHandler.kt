package com.daltavia.pins_conversation.fragment

import kotlinx.coroutines.sync.withLock

/**
 * Handler for item clicks within the conversation list.
 *
 * This handler resolves the clicked item from the adapter under the adapter mutex and
 * forwards to [ConversationFragment.startChatActivity] only if the item exists.
 */
internal class AdapterClickHandler(
    private val fragment: ConversationFragment,
    private val position: Int
) {
    /**
     * The item is read under the adapter mutex so the list cannot change between the position
     * lookup and the read.
     */
    suspend fun handle() {
        val item = with(fragment.adapterMutex) {
            withLock {
                fragment.adapter.getItemOrNull(position)
            }
        }
        // A position outside the current list yields null, and the click is ignored.
        if (item == null) {
            return
        }
        fragment.startChatActivity(item)
    }
}
