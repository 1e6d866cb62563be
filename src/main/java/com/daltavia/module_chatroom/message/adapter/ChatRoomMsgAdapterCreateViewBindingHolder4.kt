/*
 * Singleton factory that inflates the gift-send chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgGiftSendBinding

object ChatRoomMsgAdapterCreateViewBindingHolder4 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgGiftSendBinding {
    /**
     * Delegates to the generated inflate, which builds the view tree and binds its views to the
     * returned binding.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgGiftSendBinding =
        ThreexdjyChatroomItemChatMsgGiftSendBinding.inflate(inflater, root, attachToRoot)
}
