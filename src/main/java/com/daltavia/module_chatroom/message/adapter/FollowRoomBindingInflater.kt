/*
 * Exposes the generated ThreexdjyChatroomItemChatMsgFollowRoomBinding inflate call as a singleton
 * function value, invoked like any three-argument function.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgFollowRoomBinding

/**
 * 关注直播间消息视图
 */
internal object FollowRoomBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgFollowRoomBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgFollowRoomBinding {
        // The arguments are forwarded unchanged and nothing is cached, so every invocation
        // inflates and binds a fresh view tree.
        return ThreexdjyChatroomItemChatMsgFollowRoomBinding.inflate(inflater, parent, attachToParent)
    }

}
