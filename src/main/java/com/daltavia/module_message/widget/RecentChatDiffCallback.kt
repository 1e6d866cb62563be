/*
 * Tells DiffUtil how the recent chat list changed between two snapshots, matching rows by
 * conversation id and comparing them with equals.
 */
package com.daltavia.module_message.widget

import androidx.recyclerview.widget.DiffUtil
import com.daltavia.pins_conversation.bean.ConversationBean

/**
 * 最近聊天列表的差异：同一会话（会话 ID）为同一条，内容整体相等才算未变。
 */
class RecentChatDiffCallback(
    private val oldData: List<ConversationBean.Item>,
    private val newData: List<ConversationBean.Item>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldData.size
    override fun getNewListSize() = newData.size

    /**
     * Two items that both have null adapterData count as the same item, because null equals null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldData[oldItemPosition].adapterData?.conversationID == newData[newItemPosition].adapterData?.conversationID

    /**
     * Uses ConversationBean.Item's equals, so any field that equals compares causes a rebind when
     * it differs.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldData[oldItemPosition] == newData[newItemPosition]
}
