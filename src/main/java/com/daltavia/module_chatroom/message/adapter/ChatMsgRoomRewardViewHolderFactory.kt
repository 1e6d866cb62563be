/*
 * A singleton function object that returns a new ChatMsgRoomRewardViewHolder, built with no
 * arguments, per call.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRoomRewardViewHolder

internal object ChatMsgRoomRewardViewHolderFactory : () -> ChatMsgRoomRewardViewHolder {
    override fun invoke(): ChatMsgRoomRewardViewHolder {
        return ChatMsgRoomRewardViewHolder()
    }
}
