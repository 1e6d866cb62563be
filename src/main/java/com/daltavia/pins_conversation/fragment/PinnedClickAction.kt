package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.bean.ConversationBean

/**
 * Simple action used when the pinned status of an item has been clicked.
 */
internal class PinnedClickAction(
    private val fragment: ConversationFragment,
    private val item: ConversationBean.Item
) : () -> Unit {
    /**
     * Holds the item captured when the action was built, not the item at that position when the
     * click happens.
     */
    override fun invoke() {
        fragment.pinnedClick(item)
    }
}
