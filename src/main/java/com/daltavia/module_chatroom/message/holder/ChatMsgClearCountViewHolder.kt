/*
 * Shows a counter-clear message by writing its ChatMsgClearCounterBean content into the item's
 * text view.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgClearCounterBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgClearCounterBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

/**
 * @description:    绑定清除计数器消息数据
 */
class ChatMsgClearCountViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgClearCounterBinding, item: ChatRoomMsgBean) {
            // Safe cast, so any other payload type leaves tvContent with null text.
            val data = item.data as? ChatMsgClearCounterBean
            viewBinding.tvContent.text = data?.content
    }

}
