/*
 * Wraps ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding.inflate in a singleton function value,
 * so the binding can be created through an ordinary three-argument call.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding

internal object ForbiddenSpeechBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding {
        // With attachToParent true the inflated root is added to parent, and a null parent skips
        // parent-derived layout params.
        return ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding.inflate(inflater, parent, attachToParent)
    }

}
