/*
 * A singleton function object that returns a new ChatMsgTextViewHolder, built with no arguments,
 * per call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgTextViewHolder

/**
 * @description  普通文本消息类型
 */
internal object ChatMsgTextViewHolderFactory : () -> ChatMsgTextViewHolder {
    override fun invoke(): ChatMsgTextViewHolder {
        return ChatMsgTextViewHolder()
    }
}
