/*
 * Exposes the generated ThreexdjyChatroomItemChatMsgRichTextBinding inflate call as a singleton
 * function value, invoked like any three-argument function.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRichTextBinding

/**
 * 富文本消息视图
 */
internal object RichTextBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ThreexdjyChatroomItemChatMsgRichTextBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ThreexdjyChatroomItemChatMsgRichTextBinding {
        // With attachToParent true the inflated root is added to parent, and a null parent skips
        // parent-derived layout params.
        return ThreexdjyChatroomItemChatMsgRichTextBinding.inflate(inflater, parent, attachToParent)
    }

}
