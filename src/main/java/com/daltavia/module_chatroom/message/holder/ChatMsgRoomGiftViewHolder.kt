/*
 * Binds a gift-sending chat message. The sender prefix, the receiver suffix, the gift icon and a
 * name-and-count label are read from the message data, but only when that data is a
 * ChatMsgGiftBean.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgGiftSendBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgGiftBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatMsgRoomGiftViewHolder {

    fun convertItem(binding: ThreexdjyChatroomItemChatMsgGiftSendBinding, bean: ChatRoomMsgBean) {

        val bean = bean.data as? ChatMsgGiftBean
        binding.giftSender.text = bean?.prefix
        binding.giftReceiver.text = bean?.suffix
        // The icon is loaded only when a URL is present; otherwise the image view is left as it
        // is.
        bean?.giftIconURL?.let { ImageLoaderUtils.loadIconNoBg(binding.giftIcon, it) }
        // For example, giftName "Rose" and giftNum 3 give the label "Rosex3".
        binding.giftName.text = "${bean?.giftName}x${bean?.giftNum}"

    }
}
