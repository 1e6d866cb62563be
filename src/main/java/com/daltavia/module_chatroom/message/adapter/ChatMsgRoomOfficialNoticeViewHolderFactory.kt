/*
 * A singleton function object that returns a new ChatMsgRoomOfficialNoticeViewHolder, built with
 * no arguments, each time it is invoked.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRoomOfficialNoticeViewHolder

/**
 * @description  官方通知
 */
internal object ChatMsgRoomOfficialNoticeViewHolderFactory : () -> ChatMsgRoomOfficialNoticeViewHolder {
    override fun invoke(): ChatMsgRoomOfficialNoticeViewHolder {
        return ChatMsgRoomOfficialNoticeViewHolder()
    }

}
