/*
 * Zero-argument singleton factory returning a new ChatMsgKickOutViewHolder on every call, never a
 * shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgKickOutViewHolder

object ChatRoomMsgAdapterKickOutViewHolder2 : () -> ChatMsgKickOutViewHolder {
    override fun invoke(): ChatMsgKickOutViewHolder =
        ChatMsgKickOutViewHolder()
}
