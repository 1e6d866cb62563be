/*
 * Shows a room-close message by writing its ChatMsgCloseRoomBean content into tvContent.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgCloseRoomBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgCloseRoomBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

class ChatMsgCloseRoomViewHolder {

    fun convertItem(binding: ThreexdjyChatroomItemChatMsgCloseRoomBinding, item: ChatRoomMsgBean) {
        // A non-matching payload gives null, so the view shows no text.
        val data = item.data as? ChatMsgCloseRoomBean
        binding.tvContent.text = data?.content
    }
}
