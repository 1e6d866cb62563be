/*
 * Turns the current user's family group chat into one summary item for a conversation list.
 * updateSwitchIMTab fetches tab data from the API into a state flow and into a shared red-packet
 * flag. queryFamilyConversation watches that state and fetches family details when the user has a
 * family. It also subscribes to the IM SDK conversation for that family's group and maps each
 * snapshot through asFamilyConversationInfo. That step builds the subtitle text, tip spannables,
 * icons, time text and mute flag. The red-packet flag is shared state: it is written by API
 * refreshes and by message parsing, and read whenever a summary is built.
 */
package com.daltavia.pins_conversation.repository

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.formatAsDisplayTime
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.bean.UserFamilyInfoBean
import com.daltavia.pins_conversation.bean.UserFamilyInfoBean.FamilyConversationInfoBean
import com.daltavia.pins_conversation.bean.message.CustomElemBaseMessageBean
import com.daltavia.pins_conversation.bean.message.LocalCustomMessageBean
import com.daltavia.pins_conversation.helper.ConversationParseHelper
import com.daltavia.pins_imbase.QimConversationClient
import com.daltavia.pins_imbase.helper.IMManager
import com.daltavia.pins_imbase.listener.IMConversationListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * A single instance keeps the last tab data and red-packet state, so every collector of
 * queryFamilyConversation on this instance sees the same values.
 */
class ConversationFamilyRepository : BaseRepository() {

    private val TAG = "ConversationFamilyRepository"

    /**
     * Stays null until the first successful updateSwitchIMTab; queryFamilyConversation filters out
     * nulls, so nothing is emitted before real tab data arrives.
     */
    private val switchIMTabFlow: MutableStateFlow<SwitchImTabBean?> by lazy { MutableStateFlow(null) }
    /**
     * Set from the API in updateSwitchIMTab and set to true when a red-package message is parsed.
     * Summaries read it to choose the bag3 icon or 0, and parsing runs on other dispatchers than
     * the API call, hence the atomic.
     */
    private val hasUnclaimedRedPacket: AtomicBoolean = AtomicBoolean(false)

    private val parseHelper: ConversationParseHelper by lazy { ConversationParseHelper() }
    private val apiRepository: ConversationApiRepository by lazy { ConversationApiRepository() }

    /**
     * Grey marks expired tips; red marks active tips and receiver-only prefixes.
     */
    private val color8E8E93: Int by lazy { Color.parseColor("#8E8E93") }
    private val colorFF3B30: Int by lazy { Color.parseColor("#FF3B30") }

    /**
     * Loaded once on first use. A missing resource gives null, so the tip is drawn without an icon
     * instead of throwing; each icon's "2" variant is the expired form chosen in
     * getTipsIconDrawable.
     */
    private val diamondIcon: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_diamond)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
    private val diamondIcon2: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_diamond2)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val timeIcon: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_time)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val timeIcon2: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_time2)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val giftIcon: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_gift)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val giftIcon2: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_gift2)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val bagIcon: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_bag)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private val bagIcon2: Drawable? by lazy {
        try {
            ContextCompat.getDrawable(ArmsUtils.getContext(), R.mipmap.threexdjy_conversation_ic_bag2)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * Returns null only when there is no last message and the user has no family. With no last
     * message but a family, the item carries just the @-text, the red-packet icon and the mute
     * state. Otherwise the item is derived from the last message's element type.
     */
    private fun asFamilyConversationInfo(
        conversation: V2TIMConversation?,
        switchIMTabBean: SwitchImTabBean?
    ): FamilyConversationInfoBean? {
        val lastMessage = conversation?.lastMessage
        if (lastMessage == null) {
            val family = switchIMTabBean?.family
            return if (family?.haveFamily == true) {
                FamilyConversationInfoBean(
                    conversation,
                    greenHandleSubtitle = this.toAitMessage(conversation?.groupAtInfoList),
                    hasUnclaimedRedPacket = if (hasUnclaimedRedPacket.get()) R.mipmap.threexdjy_conversation_ic_bag3 else 0,
                    disturb = family.disturb
                )
            } else null
        }

        // These locals are written by the lambdas below and the last write wins, so a later step
        // can replace an earlier tip.
        var subtitle: String? = null
        var subTitleSpannable: CharSequence? = null
        var greenHandRightIcon: Int = 0
        var subTitleSpannableColor: Int = 0
        var bearFlag: Boolean = false

        // 设置Tips
        val setTips = { data: MsgCustomInfoBean, tips: String? ->
            if (!tips.isNullOrEmpty()) {
                // A null or zero expireTime never expires; with expire 1000 and a current time of
                // 2000 the tip counts as expired and turns grey with the "2" icon.
                val isExpired = (data.expireTime ?: 0L).let { expire ->
                    expire > 0L && System.currentTimeMillis() > expire
                }
                subTitleSpannable = parseHelper.buildTipsText(
                    tips,
                    getTipsIconDrawable(data, isExpired),
                    ArmsUtils.dp2px(16f)
                )
                subTitleSpannableColor = getTipsColor(isExpired)
            }
        }

        // 设置右ICON
        val applyEndIcon: (V2TIMMessage, String?) -> Unit = { message, type ->
            when (type) {
                "Family:Biz:Gift" -> {
                    if (!message.isRead) {
                        greenHandRightIcon = R.mipmap.threexdjy_conversation_ic_gift3
                    }
                }

                "Family:Biz:RedPackage" -> {
                    updateHasUnclaimedRedPacket(true)
                }
            }
        }

        // 解析本地自定义消息
        val applyLocalCustomData: (V2TIMMessage) -> Unit = { message ->
            message.localCustomData?.takeIf { it.isNotEmpty() && it != "已领取" }?.let { localCustomData ->
                val localCustomBean = try {
                    GsonFactory.getSingletonGson().fromJson<LocalCustomMessageBean?>(
                        localCustomData,
                        object : TypeToken<LocalCustomMessageBean?>() {}.type
                    )
                } catch (error: Exception) {
                    null
                }
                localCustomBean?.takeIf {
                    it.msgType == 37
                }?.let {
                    bearFlag = true
                }
            }
        }

        // 解析自定义消息
        val applyCloudCustomData: (V2TIMMessage, String?) -> Unit = { message, type ->
            message.cloudCustomData?.takeIf { it.isNotEmpty() }?.let { cloudCustomData ->
                // 解析CustomData
                val customDataBean = try {
                    GsonFactory.getSingletonGson().fromJson<Map<String, Any?>?>(
                        cloudCustomData,
                        object : TypeToken<Map<String, Any?>>() {}.type
                    )
                } catch (error: Exception) {
                    null
                }
                customDataBean?.get("CustomData")
                    ?.let { GsonFactory.getSingletonGson().toJson(it) }
                    ?.let { customDataStr ->
                        customDataStr.takeIf { it.isNotEmpty() }?.let {
                            try {
                                GsonFactory.getSingletonGson().fromJson<MsgCustomInfoBean?>(
                                    it,
                                    object : TypeToken<MsgCustomInfoBean?>() {}.type
                                )
                            } catch (error: Exception) {
                                null
                            }
                        }?.let {
                            // Own messages use the sender text and prefix, and others' messages
                            // use the "other" fields. Tip and introduction types show the text
                            // without the sender's nickname.
                            if (message.isSelf) {
                                // 自己的消息
                                it.senderShortText?.takeIf { it.isNotEmpty() }?.let { info ->
                                    subtitle =
                                        if (type == "Family:Biz:Tip" || type == "Family:Biz:IntroduceOneself") {
                                            info
                                        } else {
                                            if (message.nickName.isNullOrEmpty()) {
                                                info
                                            } else {
                                                message.nickName + "：" + info
                                            }
                                        }
                                }
                                setTips(it, it.senderShortPrefix)
                            } else {
                                // 别人的消息
                                it.otherShortText?.takeIf { it.isNotEmpty() }?.let { info ->
                                    subtitle =
                                        if (type == "Family:Biz:Tip" || type == "Family:Biz:IntroduceOneself") {
                                            info
                                        } else {
                                            if (message.nickName.isNullOrEmpty()) {
                                                info
                                            } else {
                                                message.nickName + "：" + info
                                            }
                                        }
                                }
                                // For an unread message addressed to the current user, the
                                // receiver prefix is shown in red with no icon instead of the
                                // usual tip.
                                if (it.receiverId == AppAccountHelper.getUserId()
                                        .toString() && !message.isRead
                                ) {
                                    it.receiverShortPrefix?.takeIf { it.isNotEmpty() }?.let {
                                        // 仅接收人可见
                                        subTitleSpannable =
                                            parseHelper.buildTipsText(it)
                                        subTitleSpannableColor = colorFF3B30
                                    }
                                } else {
                                    setTips(it, it.otherShortPrefix)
                                }
                            }
                        }
                    }
            }
        }

        // A locally revoked text becomes a revoke notice naming the sender; other texts get the
        // nickname prefix through withNickName.
        if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) { // 文本
            subtitle = if (lastMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                if (lastMessage.isSelf) "你撤回了一条消息" else lastMessage.nickName + "撤回了一条消息"
            } else {
                withNickName(lastMessage.nickName, lastMessage.textElem?.text.toString())
            }
        } else if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) { // 图片
            subtitle = withNickName(lastMessage.nickName, "[图片]")
        } else if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) { // 语音
            subtitle = withNickName(lastMessage.nickName, "[语音]")
        } else if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) { // 自定义
            // The custom payload bytes are decoded as UTF-8 JSON, and its type feeds the three
            // helpers in order. Cloud data sets the subtitle and tips, so without it a custom
            // message leaves the subtitle null.
            val customElemBean = lastMessage.customElem?.data?.takeIf { it.isNotEmpty() }?.toString(Charsets.UTF_8)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonFactory.getSingletonGson()
                            .fromJson<CustomElemBaseMessageBean<Any>?>(
                                it,
                                object : TypeToken<CustomElemBaseMessageBean<Any>>() {}.type
                            )
                    } catch (error: Exception) {
                        null
                    }
                }
            applyEndIcon(lastMessage, customElemBean?.type)
            applyCloudCustomData(lastMessage, customElemBean?.type)
            applyLocalCustomData(lastMessage)
        }

        // A subtitle that still holds a raw JSON body fragment is replaced with the "unsupported
        // message type" text.
        if (subtitle?.contains("{\"body\":") == true) {
            subtitle = "暂不支持此类型消息"
        }

        // 服务器@优先级最高
        (this.toAitMessage(conversation?.groupAtInfoList))?.takeIf { it.isNotEmpty() }
            ?.let { subTitleSpannable = it }

        // The SDK timestamp is in seconds and is converted to milliseconds before formatting, for
        // example 90 becomes 90000.
        return FamilyConversationInfoBean(
            conversation,
            subtitle,
            lastMessage.timestamp.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.formatAsDisplayTime(),
            subTitleSpannable,
            greenHandleSubtitleColor = subTitleSpannableColor,
            hasUnclaimedRedPacket = if (hasUnclaimedRedPacket.get()) R.mipmap.threexdjy_conversation_ic_bag3 else 0,
            greenHandRightIcon = greenHandRightIcon,
            bearFlag = bearFlag,
            disturb = switchIMTabBean?.family?.disturb == true
        )
    }

    /**
     * Without a family no request is made. A failed request also falls back to an empty
     * UserFamilyInfoBean, so the flow keeps emitting.
     */
    private suspend fun queryUserFamilyInfo(hasFamily: Boolean): UserFamilyInfoBean = if (hasFamily) {
        (apiRepository.getUserFamilyInfo() as? HttpResult.Success<UserFamilyInfoBean>)?.data
            ?: UserFamilyInfoBean()
    } else {
        UserFamilyInfoBean()
    }

    /**
     * Only a Success result changes state; failures keep the previous tab data and flag. A Success
     * with null data clears the flag and stores null, which the downstream filter drops.
     */
    suspend fun updateSwitchIMTab() {
        (apiRepository.switchImTab() as? HttpResult.Success<SwitchImTabBean>)?.let {
            val data = it.data
            updateHasUnclaimedRedPacket(data?.family?.hasUnclaimedRedPacket ?: false)
            switchIMTabFlow.value = data
        }
    }

    /**
     * iconType values 1 to 4 pick an icon pair, choosing its second member when expired; any other
     * value gives no icon.
     */
    private fun getTipsIconDrawable(data: MsgCustomInfoBean, expire: Boolean): Drawable? {
        return when (data.iconType) {
            1 ->
                if (expire) diamondIcon2 else diamondIcon

            2 ->
                if (expire) timeIcon2 else timeIcon

            3 ->
                if (expire) giftIcon2 else giftIcon

            4 ->
                if (expire) bagIcon2 else bagIcon

            else -> null
        }
    }

    private fun getTipsColor(expire: Boolean): Int = if (expire) color8E8E93 else colorFF3B30

    private fun withNickName(nickName: String?, info: String): String =
        if (nickName.isNullOrEmpty()) info else nickName + "：" + info

    fun updateHasUnclaimedRedPacket(hasUnclaimed: Boolean) = hasUnclaimedRedPacket.set(hasUnclaimed)

    /**
     * Refreshes tab data first so the state flow has a value to start from. Each new tab value
     * re-fetches family info, and transformLatest cancels the previous conversation subscription.
     * The mapping to summary items runs on Dispatchers.Default, while the family request runs on
     * IO.
     */
    suspend fun queryFamilyConversation(): Flow<UserFamilyInfoBean> {
        updateSwitchIMTab()
        return switchIMTabFlow.filterNotNull().map { info ->
            Pair(info, queryUserFamilyInfo(info.family?.haveFamily ?: false))
        }.transformLatest { pair ->
            val (switchIMTabBean, familyInfo) = pair
            // Having a family with an empty familyId takes the else branch and emits a single null
            // conversation. asFamilyConversationInfo then returns the bare family item.
            val familyId = switchIMTabBean.family?.familyId ?: ""
            emitAll(
                when {
                    switchIMTabBean.family?.haveFamily == true && familyId.isNotEmpty() -> {
                        observeFamilyConversation(familyId)
                    }

                    else -> flowOf(null)
                }.map { Triple(it, familyInfo, switchIMTabBean) })
        }.flowOn(Dispatchers.IO).map { trip ->
            trip.let { (conversation, familyInfo, switchIMTabBean) ->
                return@map familyInfo.copy(
                    familyConversationInfoBean = asFamilyConversationInfo(
                        conversation,
                        switchIMTabBean
                    ), family = switchIMTabBean.family
                )
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Builds the SDK conversation ID by adding "group_" unless the ID already starts with it, in
     * any case: "123" becomes "group_123" and "GROUP_123" stays as it is.
     */
    private fun observeFamilyConversation(conversationFamilyId: String): Flow<V2TIMConversation?> {
        val currentConversationId =
            if (conversationFamilyId.startsWith("group_", ignoreCase = true)) {
                conversationFamilyId
            } else {
                "group_$conversationFamilyId"
            }
        // The callback only sends Unit as a trigger to re-read the conversation. The conflated
        // buffer collapses bursts into one, mapLatest cancels a lookup still running when a newer
        // trigger arrives, and the lookup runs on the main dispatcher.
        return callbackFlow<Unit> {
            val listener = object : IMConversationListener {
                // New, changed and deleted events trigger only when they mention this conversation
                // ID; other conversations are ignored.
                override fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) {
                    conversationList?.takeIf { list -> list.any { it?.conversationID == currentConversationId } }
                        ?.let {
                            trySend(Unit)
                        }
                }

                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation?>?) {
                    conversationList?.takeIf { list -> list.any { it?.conversationID == currentConversationId } }
                        ?.let {
                            trySend(Unit)
                        }
                }

                override fun onConversationDeleted(conversationIDList: MutableList<String?>?) {
                    conversationIDList?.takeIf { list -> list.any { it == currentConversationId } }
                        ?.let {
                            trySend(Unit)
                        }
                }

                // Sync completion always triggers a re-read, whichever conversations it touched.
                override fun onSyncServerFinish() {
                    trySend(Unit)
                }
            }

            QimConversationClient.register(TAG, listener)
            // Emits one trigger right away so collectors get the current conversation without
            // waiting for a change.
            trySend(Unit)

            // Unregisters when collection stops, for example when transformLatest switches to a
            // new tab value.
            awaitClose { QimConversationClient.unregister(TAG, listener) }
        }.buffer(Channel.CONFLATED).mapLatest {
            // A failed lookup becomes null, which asFamilyConversationInfo handles like a missing
            // conversation.
            IMManager.getConversation(currentConversationId).getOrNull()
        }.flowOn(Dispatchers.Main.immediate)
    }

    /**
     * Scans entries in order and the first non-null entry with atType 1 or 2 decides the text. A
     * null list, an empty list, or one with no such entry returns null.
     */
    private fun toAitMessage(groupAtInfoList: MutableList<V2TIMGroupAtInfo?>?): String? =
        groupAtInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
            var atStr: String? = null
            list.forEach { info ->
                if (info == null) return@forEach
                when (info.atType) {
                    1 ->
                        return "[有人@我]"

                    2 ->
                        return "[@所有成员]"
                }
            }
            return atStr
        }
}
