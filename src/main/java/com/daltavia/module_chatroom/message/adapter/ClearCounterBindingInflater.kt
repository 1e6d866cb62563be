/*
 * Wraps ThreexdjyChatroomItemChatMsgClearCounterBinding.inflate in a singleton function value, so
 * the binding can be created through an ordinary three-argument call.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgClearCounterBinding

internal object ClearCounterBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgClearCounterBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgClearCounterBinding {
        // The arguments are forwarded unchanged and nothing is cached, so every invocation
        // inflates and binds a fresh view tree.
        return ThreexdjyChatroomItemChatMsgClearCounterBinding.inflate(inflater, parent, attachToParent)
    }
}
