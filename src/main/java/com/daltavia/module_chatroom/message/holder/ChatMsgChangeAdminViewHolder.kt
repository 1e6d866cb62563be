/*
 * Shows an admin-change message by writing its ChatMsgChangeAdminBean content into the item's text
 * view.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeAdminBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeAdminBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

/**
 * @description:   更新管理员消息viewHolder
 */
class ChatMsgChangeAdminViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgChangeAdminBinding, item: ChatRoomMsgBean) {
            // Safe cast: a payload of another type clears the text rather than throwing.
            val data = item.data as? ChatMsgChangeAdminBean
            viewBinding.tvContent.text = data?.content

    }
}
