/*
 * Zero-argument singleton factory returning a new ChatMsgRichTextViewHolder on every call, never a
 * shared instance.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgRichTextViewHolder

object ChatRoomMsgAdapterRichTextViewHolder2 : () -> ChatMsgRichTextViewHolder {
    override fun invoke(): ChatMsgRichTextViewHolder =
        ChatMsgRichTextViewHolder()
}
