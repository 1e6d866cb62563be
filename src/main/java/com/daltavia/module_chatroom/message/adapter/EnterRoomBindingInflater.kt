/*
 * Exposes the generated ThreexdjyChatroomItemChatMsgEnterRoomBinding inflate call as a singleton
 * function value, invoked like any three-argument function.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgEnterRoomBinding

/**
 * @description  进场消息视图
 */
internal object EnterRoomBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgEnterRoomBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgEnterRoomBinding {
        // With attachToParent true the inflated root is added to parent, and a null parent skips
        // parent-derived layout params.
        return ThreexdjyChatroomItemChatMsgEnterRoomBinding.inflate(inflater, parent, attachToParent)
    }

}
