/*
 * Renders a rich-text chat message by passing the bean's content and jump map to
 * RichTextUtil.loadRichText, along with a 20dp size converted to pixels and fixed flag, number and
 * label arguments.
 */
package com.daltavia.module_chatroom.message.holder

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RichTextUtil
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRichTextBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgRichTextBean

class ChatMsgRichTextViewHolder {

    fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatMsgRichTextBinding,
        itemData: ChatMsgRichTextBean,
    ) {
        RichTextUtil.loadRichText(
            viewBinding.tvContent,
            itemData.content,
            itemData.jumpMap,
            AppUtils.dip2px(20f),
            false,
            0,
            "语聊房"
        )
    }
}
