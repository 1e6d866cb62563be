/*
 * Zero-argument singleton factory returning a new ChatMsgModifyRoomViewHolder on every call, never
 * a shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgModifyRoomViewHolder

object ChatRoomMsgAdapterModifyRoomViewHolder2 : () -> ChatMsgModifyRoomViewHolder {
    override fun invoke(): ChatMsgModifyRoomViewHolder =
        ChatMsgModifyRoomViewHolder()
}
