// Stand-in for the conversation list's DiffUtil callback: rows are the same conversation by ID, unchanged when equal.
package com.daltavia.pins_conversation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.daltavia.pins_conversation.bean.ConversationBean

class ConversationAdapterDiffCallback(
    private val oldData: List<ConversationBean.Item>,
    private val newData: List<ConversationBean.Item>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldData.size
    override fun getNewListSize() = newData.size

    /**
     * Rows match when the old item's conversationID equals the new one's, and userId decides only
     * when the old item has no ID. For example, an old ID of null with userId 7 on both sides
     * counts as the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldData[oldItemPosition]
        val n = newData[newItemPosition]
        val id = o.adapterData?.conversationID
        return if (id != null) id == n.adapterData?.conversationID else o.userId == n.userId
    }

    /**
     * Any difference found by the items' equals makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldData[oldItemPosition] == newData[newItemPosition]
}
