package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.bean.ConversationBean

/**
 * Simple action invoked when the mark-all-read button of an item has been clicked.
 */
internal class MarksAllReadClickAction(
    private val fragment: ConversationFragment,
    private val item: ConversationBean.Item
) : () -> Unit {
    /**
     * Acts on the item captured at construction, even if the list has changed since.
     */
    override fun invoke() {
        fragment.marksAllReadClick(item)
    }
}
