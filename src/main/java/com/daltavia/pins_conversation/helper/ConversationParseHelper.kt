// Stand-in for the conversation list's message parser: the last message's preview text, its send state and the tips text with an icon.
package com.daltavia.pins_conversation.helper

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.router.service.IConversationService
import com.therouter.TheRouter
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

class ConversationParseHelper {

    /** The preview of the last message: its text, a placeholder per media kind, or a custom message's as the app's conversation service reads it. */
    fun parseConversation(conversation: IMConversationBean.Conversation?): String? {
        val msg = conversation?.lastMessage ?: return ""
        return when (msg.elemType()) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem().orEmpty()
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
            8 -> "[动画表情]"
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> TheRouter.get(IConversationService::class.java)?.getLastMessage(conversation)
                ?: msg.customElem()?.data()?.toString(Charsets.UTF_8).orEmpty()
            else -> ""
        }
    }

    fun isSendFailedMsg(lastMessage: IMConversationBean.Conversation.LastMessage?): Boolean =
        lastMessage?.status() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL

    /** A confession card (businessID "chatConfession", action 12) is shown in red. */
    fun specialTextColor(lastMessage: IMConversationBean.Conversation.LastMessage?): Boolean {
        if (lastMessage?.elemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val content = lastMessage.customElem()?.data()?.toString(Charsets.UTF_8) ?: return false
        if (!content.contains("businessID") || !content.contains("action")) return false
        return try {
            val json = JSONObject(content)
            "${json.optString("businessID")}_${json.optInt("action")}" == "chatConfession_12"
        } catch (_: Exception) {
            false
        }
    }

    /** The tips text, led by [icon] drawn at [iconSize] px when given. */
    fun buildTipsText(text: String?, icon: Drawable? = null, iconSize: Int = 0): CharSequence {
        val sb = SpannableStringBuilder()
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize)
            sb.append(" ", ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
        }
        return sb.append(text.orEmpty())
    }
}
