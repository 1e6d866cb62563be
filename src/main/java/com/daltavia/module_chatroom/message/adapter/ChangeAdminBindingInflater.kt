/*
 * Exposes the generated ThreexdjyChatroomItemChatMsgChangeAdminBinding inflate call as a singleton
 * function value that can be passed and invoked like any three-argument function.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeAdminBinding

/**
 * @description 管理员变更消息视图
 */
internal object ChangeAdminBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgChangeAdminBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgChangeAdminBinding {
        // The arguments pass through unchanged and in order, and nothing is cached, so each call
        // inflates a new view tree.
        return ThreexdjyChatroomItemChatMsgChangeAdminBinding.inflate(inflater, parent, attachToParent)
    }

}
