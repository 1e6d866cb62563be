/*
 * A singleton function object that returns a new ChatMsgClearCountViewHolder, built with no
 * arguments, on each call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgClearCountViewHolder

/**
 * @description  清屏线提示
 */
internal object ClearCountViewHolderFactory : () -> ChatMsgClearCountViewHolder {
    override fun invoke(): ChatMsgClearCountViewHolder {
        return ChatMsgClearCountViewHolder()
    }
}
