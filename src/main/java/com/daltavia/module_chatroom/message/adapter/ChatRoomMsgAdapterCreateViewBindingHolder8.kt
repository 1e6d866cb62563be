/*
 * Singleton factory that inflates the modify-room chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgModifyRoomBinding

object ChatRoomMsgAdapterCreateViewBindingHolder8 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgModifyRoomBinding {
    /**
     * The returned binding's root view is the inflated item; root only lends layout params unless
     * attachToRoot is true.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgModifyRoomBinding =
        ThreexdjyChatroomItemChatMsgModifyRoomBinding.inflate(inflater, root, attachToRoot)
}
