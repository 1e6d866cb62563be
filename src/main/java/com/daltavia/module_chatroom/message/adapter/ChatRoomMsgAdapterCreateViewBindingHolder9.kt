/*
 * Singleton factory that inflates the close-room chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgCloseRoomBinding

object ChatRoomMsgAdapterCreateViewBindingHolder9 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgCloseRoomBinding {
    /**
     * Stateless forwarding call; the same inflater, root and flag always yield an equivalent
     * freshly inflated binding.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgCloseRoomBinding =
        ThreexdjyChatroomItemChatMsgCloseRoomBinding.inflate(inflater, root, attachToRoot)
}
