package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.bean.ConversationBean

/**
 * Simple action invoked when the delete button of an item has been clicked.
 */
internal class DeleteClickAction(
    private val fragment: ConversationFragment,
    private val item: ConversationBean.Item
) : () -> Unit {
    /**
     * The item is bound when the action is created, so a later list refresh does not change which
     * item is deleted.
     */
    override fun invoke() {
        fragment.deleteClick(item)
    }
}
