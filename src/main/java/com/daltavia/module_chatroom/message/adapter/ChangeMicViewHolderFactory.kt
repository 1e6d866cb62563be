/*
 * A singleton function object that returns a new ChatMsgChangeMicViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgChangeMicViewHolder

/**
 * @description  麦序消息内容
 */
internal object ChangeMicViewHolderFactory : () -> ChatMsgChangeMicViewHolder {
    override fun invoke(): ChatMsgChangeMicViewHolder {
        return ChatMsgChangeMicViewHolder()
    }
}
