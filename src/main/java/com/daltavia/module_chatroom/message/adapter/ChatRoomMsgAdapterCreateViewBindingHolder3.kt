/*
 * Singleton factory that inflates the room-notice chat message layout, the same binding
 * ChatRoomMsgAdapterCreateViewBindingHolder2 produces.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomNoticeBinding

object ChatRoomMsgAdapterCreateViewBindingHolder3 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRoomNoticeBinding {
    /**
     * Because it matches the three-argument function type, the object itself can be passed
     * wherever that inflate factory is expected.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRoomNoticeBinding =
        ThreexdjyChatroomItemChatMsgRoomNoticeBinding.inflate(inflater, root, attachToRoot)
}
