/*
 * Singleton factory that inflates the room-text chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTextBinding

object ChatRoomMsgAdapterCreateViewBindingHolder7 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRoomTextBinding {
    /**
     * Arguments pass through untouched; any layout error surfaces as an exception from the
     * generated inflate.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRoomTextBinding =
        ThreexdjyChatroomItemChatMsgRoomTextBinding.inflate(inflater, root, attachToRoot)
}
