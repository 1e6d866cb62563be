/*
 * Wraps ThreexdjyChatroomItemChatMsgChangeMicBinding.inflate in a singleton function value, so the
 * binding can be created through an ordinary three-argument call.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeMicBinding

internal object ChangeMicBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgChangeMicBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgChangeMicBinding {
        // With attachToParent true the inflated root is added to parent, and a null parent skips
        // parent-derived layout params.
        return ThreexdjyChatroomItemChatMsgChangeMicBinding.inflate(inflater, parent, attachToParent)
    }

}
