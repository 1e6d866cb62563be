/*
 * Turns system and official conversation rows from the local conversation store into display
 * beans, exposed as coroutine Flows. Each query resolves the current user id, subscribes to a DAO
 * flow, and maps each entity through one of three extension converters on Dispatchers.Default.
 * Every converter parses the JSON kept in extraIM, decodes the latest message's custom payload
 * into a type-specific model, and stamps it with a formatted time. The official query also
 * re-subscribes to the DAO whenever the C2C online-push switch flow emits. It then dispatches on
 * conversationId.
 */
package com.daltavia.pins_conversation.repository

import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.ktx.formatAsDisplayTime
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_conversation.bean.OfficialInfoBean
import com.daltavia.pins_conversation.db.ConversationEntity
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * 【系统】Tab 的会话数据仓库。
 *
 * 统一为各类官方/系统会话提供 Flow 查询和展示模型转换：
 *
 * 普通会话：
 * - queryActivityHelperConversation()          : 活动助手
 * - querySystemConversationNew()               : 系统（新）
 * - querySystemSecretaryConversation()         : 系统小秘书
 * - queryOnlineNotifyConversation()            : 上线通知
 *
 * 官方会话：
 * - queryOfficialConversation()                : 观察上线推送开关，按会话 id 转换
 *
 * 核心设计：
 * 1. 使用 mapLatest：新数据到来时自动取消旧的 mapping 协程。
 * 2. 使用 distinctUntilChanged：结果不变时不触发多余 emit。
 * 3. queryOfficialConversation 内部观察全局开关，开关状态变化时自动重新查询。
 */
class ConversationSystemRepository : BaseRepository() {

    /**
     * Log tag passed to every reportConversionLog call in the query flows.
     */
    private val TAG = "ConversationSystemRepository"

    // ================================================================
    //  私有映射方法：Entity → Bean
    // ================================================================

    /**
     * 活动助手 / 通用【系统】消息会话。
     *
     * 处理：
     * - 从 [ConversationEntity.extraIM] 还原 [IMConversationBean.Conversation]，取最新一条消息的 timestamp 转换为展示时间
     * - 优先取 body.desc / body.content / body.title 作为消息预览，清洗文案后写回 body
     */
    private fun ConversationEntity.asSystemMessageBean(): OfficialInfoBean {
        // Malformed or mismatched JSON in extraIM yields a null conversation instead of throwing.
        // All later fields then collapse to null, while unreadCount is still carried over.
        val conversation = extraIM?.let {
            runCatching {
                GsonFactory.getSingletonGson()
                    .fromJson<IMConversationBean>(it, object : TypeToken<IMConversationBean>() {}.type)
            }.getOrNull()?.conversation
        }
        val lastMessage = conversation?.lastMessage
        // The message timestamp is in seconds and is widened to milliseconds before formatting.
        // For example, 1700000000 s becomes 1700000000000 ms.
        val timestamp = lastMessage?.timestamp()?.seconds?.inWholeMilliseconds?.formatAsDisplayTime()
        // The custom element's raw bytes are decoded as UTF-8. An empty payload is treated like a
        // missing one, so no parse is attempted.
        val systemMessage =
            lastMessage?.customElem()?.data()?.toString(Charsets.UTF_8)?.takeIf { it.isNotEmpty() }
                ?.let {
                    runCatching {
                        GsonFactory.getSingletonGson().fromJson<OfficialInfoBean.SystemMessage>(
                            it,
                            object : TypeToken<OfficialInfoBean.SystemMessage>() {}.type
                        )
                    }.getOrNull()
                }
                ?.let { msg ->
                    // 优先 desc → content → title，空串也算"没填"，逐级降级
                    val previewText = msg.body?.desc?.takeIf { it.isNotEmpty() }
                        ?: msg.body?.content?.takeIf { it.isNotEmpty() }
                        ?: msg.body?.title
                    // When no preview text is found, the parsed message is returned as is. This
                    // means its body time is not filled in on this path.
                    if (!previewText.isNullOrEmpty()) {
                        // The preview is cleaned by calling cleanContent with body as the
                        // receiver. The result replaces desc, so a message whose preview came from
                        // content or title still ends up showing it through desc.
                        msg.copy(body = msg.body?.let { body ->
                            body.copy(desc = with(body) { previewText.cleanContent() }, time = timestamp)
                        })
                    } else {
                        msg
                    }
                }
        // unreadCount comes straight from the entity, so a row whose payload failed to parse still
        // reports its unread badge.
        return OfficialInfoBean(
            systemMessage = systemMessage,
            unreadCount = unreadCount
        )
    }

    /**
     * 系统小秘书会话。
     *
     * 处理：
     * - 从 [ConversationEntity.extraIM] 还原 [IMConversationBean.Conversation]，提取最新消息时间
     * - 从消息体中取标题作为消息预览写入 body
     * - 标题优先级：body.title → body.msgTitle → body.content
     */
    private fun ConversationEntity.asSystemSecretaryBean(): OfficialInfoBean {
        val conversation = extraIM?.let {
            runCatching {
                GsonFactory.getSingletonGson()
                    .fromJson<IMConversationBean>(it, object : TypeToken<IMConversationBean>() {}.type)
            }.getOrNull()?.conversation
        }
        val lastMessage = conversation?.lastMessage
        val timestamp = lastMessage?.timestamp()?.seconds?.inWholeMilliseconds?.formatAsDisplayTime()
        // This follows the same decode path as the system message converter but targets the
        // SystemSecretary model.
        val secretary = lastMessage?.customElem()?.data()?.toString(Charsets.UTF_8)?.takeIf { it.isNotEmpty() }
            ?.let {
                runCatching {
                    GsonFactory.getSingletonGson().fromJson<OfficialInfoBean.SystemSecretary>(
                        it,
                        object : TypeToken<OfficialInfoBean.SystemSecretary>() {}.type
                    )
                }.getOrNull()
            }
            ?.let { secretary ->
                // 优先 title → msgTitle → content
                // title 是空串时也算"没填"，必须显式跳过
                val title = secretary.body?.title?.takeIf { it.isNotEmpty() }
                // An empty title or msgTitle falls through to the next candidate. For example,
                // title "" and msgTitle "Hi" give "Hi". The last fallback, content, is used even
                // if empty.
                val previewTitle =
                    title ?: secretary.body?.msgTitle?.takeIf { it.isNotEmpty() }
                    ?: secretary.body?.content
                // Unlike the system message path, the copy always runs here. The time is therefore
                // written whenever body is non-null, even if previewTitle ends up null; a null
                // body stays null.
                secretary.copy(
                    body = secretary.body?.copy(
                        title = previewTitle,
                        time = timestamp
                    )
                )
            }
        return OfficialInfoBean(
            systemSecretary = secretary,
            unreadCount = unreadCount
        )
    }

    /**
     * 上线通知会话。
     * 从 extraIM 中还原 IMConversationBean.Conversation，取最新消息时间，并生成带昵称高亮的通知文案。
     */
    private fun ConversationEntity.asOnlineNotifyBean(): OfficialInfoBean {
        val conversation = extraIM?.let {
            runCatching {
                GsonFactory.getSingletonGson().fromJson<IMConversationBean>(it, object : TypeToken<IMConversationBean>() {}.type)
            }.getOrNull()?.conversation
        }
        val lastMessage = conversation?.lastMessage
        val timestamp = lastMessage?.timestamp()?.seconds?.inWholeMilliseconds?.formatAsDisplayTime()
        // This follows the same decode path again, here into the OnlineNotify model, whose body
        // supplies pushContent, name and nameColor.
        val onlineNotify = lastMessage?.customElem()?.data()?.toString(Charsets.UTF_8)?.takeIf { it.isNotEmpty() }
            ?.let {
                runCatching {
                    GsonFactory.getSingletonGson().fromJson<OfficialInfoBean.OnlineNotify>(
                        it,
                        object : TypeToken<OfficialInfoBean.OnlineNotify>() {}.type
                    )
                }.getOrNull()
            }
            ?.let { onlineNotify ->
                val contentText = onlineNotify.body?.buildContentText()
                // content is replaced by the built CharSequence, which may carry a colour span.
                // The formatted time is written alongside it.
                onlineNotify.copy(
                    body = onlineNotify.body?.copy(
                        content = contentText,
                        time = timestamp
                    )
                )
            }
        return OfficialInfoBean(
            onlineNotify = onlineNotify,
            unreadCount = unreadCount
        )
    }

    // ================================================================
    //  普通会话 Flow 查询（mapLatest + distinctUntilChanged）
    // ================================================================

    /**
     * 订阅【活动助手】会话。
     * userId 由内部从 [AppAccountHelper] 获取，调用方无需传入。
     * 使用 mapLatest：新数据到来时自动取消旧 mapping。
     */
    fun queryActivityHelperConversation(): Flow<OfficialInfoBean?> {
        // The user id is read once, when the flow is built. A flow built before an account change
        // keeps querying the earlier id.
        val userId = AppAccountHelper.getUserId()
        // mapLatest cancels a conversion still running when a newer row arrives. A null entity (no
        // such conversation) is emitted as null.
        return ConversationDaoRepository.getInstance()
            .queryActivityHelperConversation(userId)
            .mapLatest { entity ->
                LogUtil.reportConversionLog(TAG, "查询【活动助手】会话：unreadCount=${entity?.unreadCount}")
                entity?.asSystemMessageBean()
            }
            .distinctUntilChanged() // 过滤内容相同的重复值
            .flowOn(Dispatchers.Default)
    }

    /**
     * 订阅【系统】会话（新）。
     * 返回 [OfficialInfoBean]，systemMessage 字段。
     */
    fun querySystemConversationNew(): Flow<OfficialInfoBean?> {
        // Same pipeline as the activity helper query, using the DAO's querySystemConversationNew
        // and the system message converter.
        val userId = AppAccountHelper.getUserId()
        return ConversationDaoRepository.getInstance()
            .querySystemConversationNew(userId)
            .mapLatest { entity ->
                LogUtil.reportConversionLog(TAG, "查询【系统】会话（新）：unreadCount=${entity?.unreadCount}")
                entity?.asSystemMessageBean()
            }
            .distinctUntilChanged() // 过滤内容相同的重复值
            .flowOn(Dispatchers.Default)
    }

    /**
     * 订阅【系统小秘书】会话。
     * 返回 [OfficialInfoBean]，systemSecretary 字段。
     */
    fun querySystemSecretaryConversation(): Flow<OfficialInfoBean?> {
        // Same pipeline, mapped through the secretary converter, so only systemSecretary is
        // populated.
        val userId = AppAccountHelper.getUserId()
        return ConversationDaoRepository.getInstance()
            .querySystemSecretaryConversation(userId)
            .mapLatest { entity ->
                LogUtil.reportConversionLog(TAG, "查询【系统小秘书】会话：unreadCount=${entity?.unreadCount}")
                entity?.asSystemSecretaryBean()
            }
            .distinctUntilChanged() // 过滤内容相同的重复值
            .flowOn(Dispatchers.Default)
    }

    /**
     * 订阅【上线通知】会话。
     * 返回 [OfficialInfoBean]，onlineNotify 字段。
     */
    fun queryOnlineNotifyConversation(): Flow<OfficialInfoBean?> {
        // Same pipeline, mapped through the online-notify converter, so content may be a styled
        // CharSequence.
        val userId = AppAccountHelper.getUserId()
        return ConversationDaoRepository.getInstance()
            .queryOnlineNotifyConversation(userId)
            .mapLatest { entity ->
                LogUtil.reportConversionLog(TAG, "查询【上线通知】会话：unreadCount=${entity?.unreadCount}")
                entity?.asOnlineNotifyBean()
            }
            .distinctUntilChanged() // 过滤内容相同的重复值
            .flowOn(Dispatchers.Default)
    }

    // ================================================================
    //  官方会话 Flow 查询（内部观察全局开关）
    // ================================================================

    /**
     * 订阅官方会话。
     *
     * 内部观察 [GlobalSwitchHelper.observeC2COnlinePushSwitch]，开关状态变化时自动以新状态重新查询 DB，
     * 再按会话 id 转换为对应的 [OfficialInfoBean]，调用方无需额外处理。
     *
     * [officialSwitchState] 官方会话开关状态由调用方传入，写入返回结果。
     */
    fun queryOfficialConversation(officialSwitchState: Int): Flow<OfficialInfoBean?> {
        // Each switch emission cancels the previous DAO subscription and starts one with the new
        // switch value. Unlike the other queries, the user id is re-read at that moment.
        return with(GlobalSwitchHelper) { switchConfigFlow.observeC2COnlinePushSwitch() }
            .transformLatest { onlinePushEnabled ->
                emitAll(
                    ConversationDaoRepository.getInstance()
                        .queryOfficialConversation(AppAccountHelper.getUserId(), onlinePushEnabled)
                )
            }
            .mapLatest { entity ->
                if (entity == null) return@mapLatest null
                // Three ids share the system message converter. An unrecognised id maps to null,
                // and the officialSwitch value is only attached to non-null results.
                when (entity.conversationId) {
                    "c2c_system_online_notify" -> entity.asOnlineNotifyBean()
                    "c2c_system_secretary" -> entity.asSystemSecretaryBean()
                    "c2c_system_activity" -> entity.asSystemMessageBean()
                    "c2c_nights_service" -> entity.asSystemMessageBean()
                    "c2c_system_notice" -> entity.asSystemMessageBean()
                    else -> null
                }?.copy(officialSwitch = OfficialSwitchValue(officialSwitchState))
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
    }

    /**
     * 生成上线通知文案：用昵称替换 pushContent 中的第一个 %s，
     * 昵称按 nameColor 高亮；颜色缺失或无法解析时返回纯文本。
     */
    private fun OfficialInfoBean.OnlineNotify.Body.buildContentText(): CharSequence {
        // A missing name becomes an empty string. For example, pushContent "%s is online" with
        // name "Ann" gives "Ann is online". With no name, "%s" is simply removed, leaving " is
        // online".
        val userName = name ?: ""
        // Only the first "%s" is substituted; any further ones stay literal.
        val text = (pushContent ?: "").replaceFirst("%s", userName)
        // An empty name has nothing to highlight, so plain text is returned.
        if (userName.isEmpty()) return text
        // A blank colour, or one Color.parseColor rejects, is caught by runCatching and falls back
        // to unstyled text.
        val color = nameColor?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: return text
        // indexOf locates the first occurrence of the name anywhere in the final text. It is -1
        // when pushContent had no "%s" and did not otherwise contain the name.
        val start = text.indexOf(userName)
        if (start < 0) return text
        return SpannableString(text).apply {
            // The span covers exactly the name's characters. For example, "Ann" at index 0 spans 0
            // to 3. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
            setSpan(ForegroundColorSpan(color), start, start + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
