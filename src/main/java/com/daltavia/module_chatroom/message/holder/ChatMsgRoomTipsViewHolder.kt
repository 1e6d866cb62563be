/*
 * Binds a room tips item by copying msgContent into the content view. This holder takes the
 * concrete tips bean, so it needs no cast.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTipsBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgRoomTipsBean

class ChatMsgRoomTipsViewHolder {

    fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatMsgRoomTipsBinding,
        itemBean: ChatMsgRoomTipsBean
    ) {
        viewBinding.tvContent.text = itemBean.msgContent
    }

}
