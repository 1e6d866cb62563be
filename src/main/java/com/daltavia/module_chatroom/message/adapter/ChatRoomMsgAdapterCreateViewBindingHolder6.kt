/*
 * Singleton factory that inflates the room-tips chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTipsBinding

object ChatRoomMsgAdapterCreateViewBindingHolder6 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRoomTipsBinding {
    /**
     * Each call returns a new binding, so callers own it and may keep it for the view's lifetime.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRoomTipsBinding =
        ThreexdjyChatroomItemChatMsgRoomTipsBinding.inflate(inflater, root, attachToRoot)
}
