/*
 * Shows a kick-out message by writing its ChatMsgKickOutBean content into the item's tvContent
 * view.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgKickOutBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgKickOutBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

class ChatMsgKickOutViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgKickOutBinding, item: ChatRoomMsgBean) {
        // Safe cast: a payload of another type leaves the text null instead of throwing.
        val data = item.data as? ChatMsgKickOutBean
        viewBinding.tvContent.text = data?.content
    }
}
