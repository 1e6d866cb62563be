/*
 * Singleton factory that inflates the room-notice chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomNoticeBinding

object ChatRoomMsgAdapterCreateViewBindingHolder2 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRoomNoticeBinding {
    /**
     * A null root gives the inflated view no parent layout params; a non-null root supplies them
     * even when not attaching.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRoomNoticeBinding =
        ThreexdjyChatroomItemChatMsgRoomNoticeBinding.inflate(inflater, root, attachToRoot)
}
