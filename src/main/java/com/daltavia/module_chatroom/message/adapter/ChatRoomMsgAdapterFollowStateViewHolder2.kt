/*
 * Zero-argument singleton factory returning a new ChatMsgFollowRoomViewHolder on every call, never
 * a shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgFollowRoomViewHolder

object ChatRoomMsgAdapterFollowStateViewHolder2 : () -> ChatMsgFollowRoomViewHolder {
    override fun invoke(): ChatMsgFollowRoomViewHolder =
        ChatMsgFollowRoomViewHolder()
}
