/*
 * Singleton factory that inflates the invite-follow chat message layout into its generated view
 * binding.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgInviteFollowBinding

object ChatRoomMsgAdapterCreateViewBindingHolder17 : (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgInviteFollowBinding {
    /**
     * Forwards all three arguments unchanged to the generated inflate; with attachToRoot false the
     * view is not added to root.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ThreexdjyChatroomItemChatMsgInviteFollowBinding =
        ThreexdjyChatroomItemChatMsgInviteFollowBinding.inflate(inflater, root, attachToRoot)
}
