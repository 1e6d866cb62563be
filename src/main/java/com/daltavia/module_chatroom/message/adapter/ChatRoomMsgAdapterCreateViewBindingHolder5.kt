/*
 * Singleton factory that inflates the reward chat message layout into its generated view binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRewardBinding

object ChatRoomMsgAdapterCreateViewBindingHolder5 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRewardBinding {
    /**
     * Passing attachToRoot true would add the inflated view to root immediately, which a list item
     * must not do.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRewardBinding =
        ThreexdjyChatroomItemChatMsgRewardBinding.inflate(inflater, root, attachToRoot)
}
