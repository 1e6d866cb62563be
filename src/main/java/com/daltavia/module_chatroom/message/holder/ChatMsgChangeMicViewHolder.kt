/*
 * Shows a mic-change message by writing its ChatMsgChangeMicBean content into the item's text
 * view.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeMicBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgChangeMicBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

/**
 * @description:  绑定重连麦消息
 */
class ChatMsgChangeMicViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgChangeMicBinding, item: ChatRoomMsgBean) {
            // A wrong or null payload yields null here, which blanks the text.
            val data = item.data as? ChatMsgChangeMicBean
            viewBinding.tvContent.text = data?.content

    }
}
