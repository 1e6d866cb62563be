/*
 * Singleton factory that inflates the red-envelope chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRedEnvelopesBinding

object ChatRoomMsgAdapterCreateViewBindingHolder18 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRedEnvelopesBinding {
    /**
     * Holds no state, so this one object can serve every view creation; each call inflates a fresh
     * view tree.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgRedEnvelopesBinding =
        ThreexdjyChatroomItemChatMsgRedEnvelopesBinding.inflate(inflater, root, attachToRoot)
}
