/*
 * Zero-argument singleton factory returning a new ChatMsgInviteFollowViewHolder on every call,
 * never a shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgInviteFollowViewHolder

object ChatRoomMsgAdapterInviteFollowViewHolder2 : () -> ChatMsgInviteFollowViewHolder {
    override fun invoke(): ChatMsgInviteFollowViewHolder =
        ChatMsgInviteFollowViewHolder()
}
