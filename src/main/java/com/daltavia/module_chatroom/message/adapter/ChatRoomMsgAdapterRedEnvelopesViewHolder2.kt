/*
 * Zero-argument singleton factory returning a new ChatMsgRedEnvelopesViewHolder on every call,
 * never a shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRedEnvelopesViewHolder

object ChatRoomMsgAdapterRedEnvelopesViewHolder2 : () -> ChatMsgRedEnvelopesViewHolder {
    override fun invoke(): ChatMsgRedEnvelopesViewHolder =
        ChatMsgRedEnvelopesViewHolder()
}
