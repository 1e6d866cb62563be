/*
 * Binds a server-wide reward message. The GlobalRewardsMsgBean's HTML is parsed into styled text
 * and an optional font color is applied. Tapping the text runs RichTextUtil.doClickLogic with the
 * bean's jump config.
 */
package com.daltavia.module_chatroom.message.holder

import android.graphics.Color
import android.text.Html
import com.callenia.baselibrary.utils.RichTextUtil
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRewardBinding
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_appconfig.bean.GlobalRewardsMsgBean

class ChatMsgRoomRewardViewHolder() {


    fun convertItem(binding: ThreexdjyChatroomItemChatMsgRewardBinding, bean: ChatRoomMsgBean) {

        val roomNoticeBean = bean.data as? GlobalRewardsMsgBean

        val html = roomNoticeBean?.html

        // For a missing bean or empty html the text and click handler are cleared, so a recycled
        // view shows nothing from its previous item.
        if (roomNoticeBean == null || html.isNullOrEmpty()) {
            binding.chatRoomRewardContent.text = ""
            binding.chatRoomRewardContent.setOnClickListener(null)
            return
        }

        // An absent or empty fontColor leaves the current text color unchanged. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        roomNoticeBean.fontColor?.let {
            if (it.isNotEmpty())
                binding.chatRoomRewardContent.setTextColor(Color.parseColor(it))
        }

        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, which separates block-level elements with blank
        // lines. This overload requires API 24.
        val result = Html.fromHtml(html, 0)

        binding.chatRoomRewardContent.text = result

        binding.chatRoomRewardContent.click {
            RichTextUtil.doClickLogic(roomNoticeBean.globalJumpConfig, 9, "语聊房内全服消息，如抽奖")
        }
    }
}
