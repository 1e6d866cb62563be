/*
 * Exposes the generated ThreexdjyChatroomItemChatMsgKickOutBinding inflate call as a singleton
 * function value, invoked like any three-argument function.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgKickOutBinding

/**
 * @description 踢出房间消息视图
 */
internal object KickOutBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgKickOutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgKickOutBinding {
        // The arguments are forwarded unchanged and nothing is cached, so every invocation
        // inflates and binds a fresh view tree.
        return ThreexdjyChatroomItemChatMsgKickOutBinding.inflate(inflater, parent, attachToParent)
    }

}
