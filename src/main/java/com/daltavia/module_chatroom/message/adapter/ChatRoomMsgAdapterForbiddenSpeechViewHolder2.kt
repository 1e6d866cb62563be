/*
 * Zero-argument singleton factory returning a new ChatMsgForbiddenSpeechViewHolder on every call,
 * never a shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgForbiddenSpeechViewHolder

object ChatRoomMsgAdapterForbiddenSpeechViewHolder2 : () -> ChatMsgForbiddenSpeechViewHolder {
    override fun invoke(): ChatMsgForbiddenSpeechViewHolder =
        ChatMsgForbiddenSpeechViewHolder()
}
