/*
 * Shows a mute message by writing its ChatMsgMuteUserBean content into the item's text view.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgMuteUserBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

/**
 * @description:  绑定禁言消息
 */
class ChatMsgForbiddenSpeechViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding, item: ChatRoomMsgBean) {
            // Safe cast: a payload of another type sets null text rather than throwing.
            val data = item.data as? ChatMsgMuteUserBean
            viewBinding.tvContent.text = data?.content
    }
}
