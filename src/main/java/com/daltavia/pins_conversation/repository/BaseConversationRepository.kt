/*
 * Turns cached conversation rows into display items, and deletes rows for the signed-in user.
 * toConversationItems parses each entity's two JSON columns off the main thread and passes both
 * results to buildConversationItem. buildConversationItem picks one branch to set the preview
 * text, icon, colors and tips line. Branches that show ordinary text go through loadNormalContent,
 * which may add a read-state prefix for VIP users and picks the unread highlight color. The parse
 * helper, tag list and default color are created lazily and shared by every call.
 */
package com.daltavia.pins_conversation.repository

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.utils.CacheData
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.formatAsDisplayTime
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.MessageCustomInfoBean
import com.daltavia.pins_conversation.bean.MessageFateAngelBean
import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_conversation.helper.ConversationParseHelper
import com.daltavia.pins_conversation.utils.applyConversationIconScale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class BaseConversationRepository : BaseRepository() {

    /**
     * Created once per repository and reused for parsing previews, building tips text and
     * detecting failed sends.
     */
    private val parseHelper: ConversationParseHelper by lazy {
        ConversationParseHelper()
    }

    /**
     * Preview strings that get the highlight color in loadNormalContent when the conversation has
     * unread messages; matching is exact equality, so a string with a read-state prefix added does
     * not match.
     */
    private val updateTagList: List<String> by lazy {
        listOf("[图片]", "[语音]", "[视频]", "[语音通话]", "[视频通话]", "[恭喜解锁]")
    }

    /**
     * Resolved on first use, so the resource lookup happens on whichever thread first builds an
     * item.
     */
    private val lastMsgDefaultColor by lazy {
        ArmsUtils.getColor(R.color.main_color_default)
    }

    /**
     * 将 DB 里读出来的 entity 列表转成 ConversationBean.Item，
     * 解析 extra JSON 与 extraIM JSON，须在子线程调用。
     */
    protected fun List<ConversationEntity>.toConversationItems(): List<ConversationBean.Item> {
        // check throws IllegalStateException on the main looper, so Gson parsing of every row
        // stays off the UI thread.
        check(Looper.myLooper() != Looper.getMainLooper()) { "请在子线程调用" }
        // A row with either JSON column empty, or with JSON that fails to parse, is dropped
        // instead of failing the whole list, so the result can be shorter than the input.
        return mapNotNull { entity ->
            val existItem = entity.extra?.takeIf { it.isNotEmpty() }?.let { extra ->
                try {
                    GsonFactory.getSingletonGson().fromJson<ConversationBean.Item>(
                        extra,
                        object : TypeToken<ConversationBean.Item>() {}.type
                    )
                } catch (_: Exception) {
                    null
                }
            }
            val conversationBean = entity.extraIM?.takeIf { it.isNotEmpty() }?.let { extraIM ->
                try {
                    GsonFactory.getSingletonGson().fromJson<IMConversationBean>(
                        extraIM,
                        object : TypeToken<IMConversationBean>() {}.type
                    )
                } catch (_: Exception) {
                    null
                }
            }?.conversation
            // The unread count passed on comes from the entity column, not from the IM
            // conversation.
            if (existItem != null && conversationBean != null) {
                buildConversationItem(existItem, conversationBean, entity.unreadCount)
            } else null
        }
    }

    /**
     * Branches are tested in order and only the first match runs: reply-timeout marker, other
     * FateAngel content, recalled message, message with cloud custom data, then plain content. The
     * local values start from the stored item's icon and the default color, and the chosen branch
     * overwrites them.
     */
    private fun buildConversationItem(
        item: ConversationBean.Item,
        conversation: IMConversationBean.Conversation,
        unreadCount: Int
    ): ConversationBean.Item {
        val lastMessage = conversation.lastMessage
        var content = parseHelper.parseConversation(conversation)
        var lastMsgIcon: Any? = item.adapterData?.lastMsgIcon
        var lastMsgDefaultColor = this.lastMsgDefaultColor
        var tipsBody: CharSequence? = null
        var lastMsgTextColor = 0
        var timeLimitExpireTime = 0L
        var timeLimitContent: String? = null
        when {
            // This test must come before the next one, because this marker also contains
            // "FateAngel".
            content?.contains("#FateAngelReplyTimeout") == true -> {
                lastMsgIcon = R.mipmap.threexdjy_conversation_ic_bag2
                lastMsgDefaultColor = this.lastMsgDefaultColor
                content = "回复消息得钻石奖励"
            }

            // The preview text itself is parsed as JSON; if parsing fails or body is null, content
            // keeps the raw text and nothing else changes.
            content?.contains("FateAngel") == true -> {
                var fateAngelBean: MessageFateAngelBean? = null
                if (content.isNotEmpty()) {
                    try {
                        fateAngelBean = GsonFactory.getSingletonGson().fromJson(content, object : TypeToken<MessageFateAngelBean>() {}.type)
                    } catch (_: Exception) {
                    }
                }
                val extension = fateAngelBean?.body
                if (extension != null) {
                    val shortTips = extension.shortTips
                    when {
                        // Type 2 shows only the short tips, with no icon, timer or tips color.
                        extension.type == 2 -> {
                            loadNormalContent(conversation, shortTips, lastMessage, lastMsgDefaultColor).also {
                                content = it.first
                                lastMsgDefaultColor = it.second
                            }
                        }

                        (System.currentTimeMillis() - extension.startTime) / 1000 < extension.expireTime -> {
                            timeLimitExpireTime = extension.fateAngelTimeLimitExpireTime
                            timeLimitContent = extension.fateAngelTimeLimitContent
                            lastMsgTextColor = Color.parseColor("#FF525B")
                            lastMsgIcon = extension.icon
                            loadNormalContent(conversation, shortTips, lastMessage, lastMsgDefaultColor).also {
                                content = it.first
                                lastMsgDefaultColor = it.second
                            }
                            // Replaces the color loadNormalContent chose whenever the conversation
                            // has unread messages.
                            if (conversation.unreadCount() > 0) {
                                lastMsgDefaultColor = Color.parseColor("#ff0000")
                            }
                        }

                        else -> {
                            timeLimitExpireTime = extension.fateAngelTimeLimitExpireTime
                            timeLimitContent = extension.fateAngelTimeLimitContent
                            lastMsgTextColor = Color.parseColor("#FF525B")
                            lastMsgIcon = extension.ttlIcon
                            loadNormalContent(conversation, shortTips, lastMessage, lastMsgDefaultColor).also {
                                content = it.first
                                lastMsgDefaultColor = it.second
                            }
                        }
                    }
                }
            }

            // Only the sender side decides the text here; icon and colors keep their starting
            // values.
            lastMessage?.status() == 6 -> {
                // 撤回消息检查
                content = if (lastMessage.isSelf) {
                    "您撤回了一条消息"
                } else {
                    "对方撤回了一条消息"
                }
            }

            // If the custom data fails to parse, content, color and icon keep their starting
            // values.
            lastMessage != null && !lastMessage.cloudCustomData().isNullOrEmpty() -> {
                val cloudCustomData = lastMessage.cloudCustomData()
                var messageCustomInfoBean: MessageCustomInfoBean? = null
                if (!cloudCustomData.isNullOrEmpty()) {
                    try {
                        messageCustomInfoBean = GsonFactory.getSingletonGson().fromJson(cloudCustomData, object : TypeToken<MessageCustomInfoBean>() {}.type)
                    } catch (_: Exception) {
                    }
                }
                val bean = messageCustomInfoBean
                if (bean != null) {
                    // The sender and the receiver see different prefix and text fields, chosen by
                    // isSelf.
                    val selfShortPrefix = if (lastMessage.isSelf) {
                        bean.senderShortPrefix
                    } else {
                        bean.receiverShortPrefix
                    }
                    val selfShortText = if (lastMessage.isSelf) {
                        bean.senderShortText
                    } else {
                        bean.receiverShortText
                    }
                    // With neither field set, this behaves like the plain branch.
                    if ((selfShortPrefix.isNullOrEmpty()) && (selfShortText.isNullOrEmpty())) {
                        loadNormalContent(conversation, content, lastMessage, lastMsgDefaultColor).also {
                            content = it.first
                            lastMsgDefaultColor = it.second
                        }
                    } else {
                        // A non-empty short text replaces the parsed preview; otherwise the parsed
                        // preview is kept.
                        loadNormalContent(
                            conversation,
                            if (selfShortText != null && selfShortText.isNotEmpty()) selfShortText else content,
                            lastMessage,
                            lastMsgDefaultColor
                        ).also {
                            content = it.first
                            lastMsgDefaultColor = it.second
                        }
                        val expireTime = bean.expireTime
                        // A null or non-positive expireTime never counts as expired; otherwise it
                        // is compared with the current epoch milliseconds.
                        val isExpired = expireTime != null &&
                            expireTime > 0 &&
                            System.currentTimeMillis() > expireTime
                        // The tips line and its color are set only when a prefix exists; with only
                        // short text, tipsBody stays null and the tips color stays 0.
                        if (selfShortPrefix != null && selfShortPrefix.isNotEmpty()) {
                            // Icons default to 16dp. Types 3 and 4 are rescaled by
                            // applyConversationIconScale, and type 3 starts from 13dp. Any other
                            // type gives resource 0 and no drawable.
                            var iconSize = ArmsUtils.dp2px(16f)
                            val iconResId = when (bean.iconType) {
                                1 -> if (isExpired) {
                                    R.mipmap.threexdjy_conversation_ic_diamond2
                                } else {
                                    R.mipmap.threexdjy_conversation_ic_diamond
                                }
                                2 -> if (isExpired) {
                                    R.mipmap.threexdjy_conversation_ic_time2
                                } else {
                                    R.mipmap.threexdjy_conversation_ic_time
                                }
                                3 -> {
                                    iconSize = applyConversationIconScale(ArmsUtils.dp2px(13f))
                                    if (isExpired) {
                                        R.mipmap.threexdjy_conversation_ic_gift2
                                    } else {
                                        R.mipmap.threexdjy_conversation_ic_gift
                                    }
                                }
                                4 -> {
                                    iconSize = applyConversationIconScale(iconSize)
                                    if (isExpired) {
                                        R.mipmap.threexdjy_conversation_ic_bag2
                                    } else {
                                        R.mipmap.threexdjy_conversation_ic_bag
                                    }
                                }
                                else -> 0
                            }
                            // A missing resource gives a tips line without an icon instead of an
                            // exception.
                            val iconDrawable: Drawable? = if (iconResId != 0) {
                                try {
                                    ContextCompat.getDrawable(ArmsUtils.getContext(), iconResId)
                                } catch (_: Resources.NotFoundException) {
                                    null
                                }
                            } else {
                                null
                            }
                            tipsBody = parseHelper.buildTipsText(
                                selfShortPrefix,
                                icon = iconDrawable,
                                iconSize = iconSize
                            )
                            // Grey once expired, the highlight color while still valid.
                            lastMsgTextColor = if (isExpired) {
                                Color.parseColor("#8E8E93")
                            } else {
                                Color.parseColor("#FF525B")
                            }
                        }
                    }
                }
            }

            else -> {
                loadNormalContent(conversation, content, lastMessage, lastMsgDefaultColor).also {
                    content = it.first
                    lastMsgDefaultColor = it.second
                }
            }
        }

        // copy keeps every other field of the stored item and replaces adapterData as a whole.
        return item.copy(
            adapterData = ConversationBean.AdapterData(
                conversationID = conversation.conversationID(),
                name = conversation.showName()?.replace(NAME_BLANK_REGEX, "") ?: "",
                unreadCount = unreadCount,
                isPinned = conversation.isPinned,
                lastMsg = content,
                lastMsgColor = lastMsgDefaultColor,
                lastMsgTime = lastMessage?.timestamp()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds?.formatAsDisplayTime(),
                lastMsgTimeLong = lastMessage?.timestamp() ?: 0L,
                msgSendFailed = parseHelper.isSendFailedMsg(lastMessage),
                lastMsgIcon = lastMsgIcon,
                tipsMsg = tipsBody,
                tipsMsgColor = lastMsgTextColor,
                fateAngelTimeLimitExpireTime = timeLimitExpireTime,
                fateAngelTimeLimitContent = timeLimitContent
            )
        )
    }

    /**
     * 删除当前用户的指定会话
     */
    suspend fun deleteConversation(dataList: List<ConversationEntity>?) {
        // A null or empty list returns without touching the DAO.
        if (dataList.isNullOrEmpty()) return
        // The delete is scoped to the current user's id.
        ConversationDaoRepository.getInstance().delete(dataList, AppAccountHelper.getUserId())
    }

    companion object {
        // 会话名称去掉常见空白字符（含 non-breaking space \u00A0、全角空格 \u3000）
        private val NAME_BLANK_REGEX = Regex("[\\s\\u00A0\\u3000]+")
    }

    /**
     * Returns the text and the color as a pair, and every caller writes both back into its locals.
     */
    private fun loadNormalContent(
        conversation: IMConversationBean.Conversation,
        content: String?,
        lastMessage: IMConversationBean.Conversation.LastMessage?,
        lastMsgTextColor: Int
    ): Pair<String?, Int> {
        var normalMessage = content
        // The read-state prefix is added only to the user's own messages that are elemType 1 or
        // one of three tag strings, and only for VIP or SVIP. For example, an own "[图片]" the peer
        // has read becomes "[已读][图片]". Otherwise the text is unchanged.
        val selfMsgStatusText = if ((lastMessage?.isSelf == true) && (lastMessage.elemType() == 1 || normalMessage == "[动画表情]" || normalMessage == "[语音]" || normalMessage == "[图片]")) {
            if (CacheData.isVip || CacheData.isSVip) {
                "${if (lastMessage.isPeerRead) "[已读]" else "[已送达]"}$normalMessage"
            } else {
                normalMessage
            }
        } else {
            normalMessage
        }
        // The highlight needs unread messages plus either a tag-list match on the possibly
        // prefixed text or a flag from the helper; otherwise the caller's color is returned.
        val finalLastMsgTextColor = if (
            (selfMsgStatusText in updateTagList || parseHelper.specialTextColor(lastMessage)) &&
            conversation.unreadCount() > 0
        ) {
            Color.parseColor("#FF525B")
        } else {
            lastMsgTextColor
        }

        normalMessage = selfMsgStatusText
        return Pair<String?, Int>(normalMessage, finalLastMsgTextColor)
    }
}
