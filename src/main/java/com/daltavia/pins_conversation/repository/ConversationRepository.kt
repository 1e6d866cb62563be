package com.daltavia.pins_conversation.repository

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.bean.message.CustomElemBaseMessageBean
import com.daltavia.pins_conversation.db.ConversationEntity
import com.daltavia.pins_imbase.ConversationUnreadTrace
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 会话列表的数据仓库：把 IM 会话落到本地会话表（新会话向服务端取用户资料），再从表里分页读出会话条目。
 */
class ConversationRepository : BaseConversationRepository() {

    private val apiRepository by lazy { ConversationApiRepository() }
    private val daoRepository get() = ConversationDaoRepository.getInstance()
    private val insertMutex = Mutex()

    private val _officialSwitchFlow = MutableStateFlow(OfficialSwitchValue.CLOSE)
    val officialSwitchFlow = _officialSwitchFlow.asStateFlow()

    fun updateOfficialSwitch(value: OfficialSwitchValue) {
        _officialSwitchFlow.value = value
    }

    /** 一页会话条目：groupType 为 0 时按 sortType 排序，否则按分组筛选。 */
    suspend fun queryConversationPage(offset: Int, limit: Int, sortType: Int, groupType: Int) = withContext(Dispatchers.Default) {
        val list = daoRepository.queryConversations(AppAccountHelper.getUserId(), sortType, groupType, limit + 1, offset)
        PageResult(list.take(limit).toConversationItems(), list.size > limit)
    }

    fun recentConversationFlow(count: Int) = daoRepository.queryRecentConversations(AppAccountHelper.getUserId(), count)
        .map { it.toConversationItems() }
        .flowOn(Dispatchers.Default)

    /** Counts of the user signed in: read again for the user of the moment at each change of the conversations. */
    fun unreadCountFlow() = ConversationUnrepliedRepository.getInstance().conversationChangeVersion
        .flatMapLatest { daoRepository.queryUnreadCount(AppAccountHelper.getUserId()) }

    fun waitMyReplyUnreadCountFlow() = ConversationUnrepliedRepository.getInstance().conversationChangeVersion
        .flatMapLatest { daoRepository.queryWaitMyReplyUnreadCount(AppAccountHelper.getUserId()) }

    @JvmName("deleteConversationByIds")
    suspend fun deleteConversation(conversationIDList: List<String?>) {
        daoRepository.deleteByIds(conversationIDList.filterNotNull(), AppAccountHelper.getUserId())
        ConversationUnrepliedRepository.getInstance().notifyConversationChanged()
    }

    suspend fun clearUnread() {
        daoRepository.clearUnread(AppAccountHelper.getUserId())
        ConversationUnrepliedRepository.getInstance().notifyConversationChanged()
    }

    suspend fun updateConversation(conversationList: List<V2TIMConversation>, source: String, traceId: String) {
        ConversationUnreadTrace.log("会话落库", traceId) { "来源=$source | 数量=${conversationList.size}" }
        insertConversationsByType(conversationList, traceId)
        ConversationUnrepliedRepository.getInstance().notifyConversationChanged()
    }

    /** 把 IM 里的全部会话（分页拉取）落库。 */
    suspend fun syncImConversationToLocal() {
        val all = ArrayList<V2TIMConversation>()
        var nextSeq = 0L
        while (true) {
            val result = suspendCancellableCoroutine<V2TIMConversationResult?> { cont ->
                V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(t: V2TIMConversationResult?) = cont.resume(t)
                    override fun onError(code: Int, desc: String?) = cont.resume(null)
                })
            } ?: break
            all.addAll(result.conversationList.orEmpty())
            if (result.isFinished) break
            nextSeq = result.nextSeq
        }
        updateConversation(all, "同步", ConversationUnreadTrace.newId("sync"))
    }

    /**
     * 单聊会话落库：已有的行沿用其 id 与用户资料；没有资料的会话向服务端批量取资料（extra）。
     */
    internal suspend fun insertC2CConversation(list: List<V2TIMConversation>, traceId: String) = insertMutex.withLock {
        val loginUserId = AppAccountHelper.getUserId()
        val existing = daoRepository.queryConversationsByIds(loginUserId, list.map { it.conversationID })
            .associateBy { it.conversationId }
        val missing = list.filter { existing[it.conversationID]?.extra.isNullOrEmpty() }.map { it.userID }
        val users = if (missing.isEmpty()) emptyMap() else {
            val result = apiRepository.batchUserInfoV2(missing, loginUserId)
            ((result as? HttpResult.Success<*>)?.data as? ConversationBean)?.list.orEmpty().associateBy { it.userId.toString() }
        }
        daoRepository.insert(list.map { conversation ->
            val old = existing[conversation.conversationID] ?: ConversationEntity(loginUserId = loginUserId)
            val user = users[conversation.userID]
            conversation.toEntity(
                if (user == null) old else old.copy(
                    avatar = user.oppositeAvatar,
                    age = user.age,
                    online = user.online,
                    hidden = user.hidden,
                    hiddenByTarget = user.hiddenByTarget,
                    blacklistOfUser = user.blacklistOfUser,
                    blacklistOfTarget = user.blacklistOfTarget,
                    intimacy = user.intimacyValue,
                    extra = GsonFactory.getSingletonGson().toJson(user)
                )
            )
        })
        ConversationUnreadTrace.log("单聊会话落库", traceId) { "数量=${list.size} | 取资料=${users.size}" }
    }

    internal suspend fun insertGroupConversation(list: List<V2TIMConversation>, traceId: String) {
        val loginUserId = AppAccountHelper.getUserId()
        val existing = daoRepository.queryConversationsByIds(loginUserId, list.map { it.conversationID })
            .associateBy { it.conversationId }
        daoRepository.insert(list.map {
            it.toEntity(existing[it.conversationID] ?: ConversationEntity(loginUserId = loginUserId))
        })
        ConversationUnreadTrace.log("群会话落库", traceId) { "数量=${list.size}" }
    }

    /** IM 会话的字段写进 [row]；extraIM 是会话的 JSON（[IMConversationBean] 读回）。 */
    private fun V2TIMConversation.toEntity(row: ConversationEntity): ConversationEntity {
        val message = lastMessage
        return row.copy(
            conversationId = conversationID,
            type = type,
            name = showName,
            isPinned = isPinned,
            lastMessageTimestamp = message?.timestamp ?: 0L,
            isSelfMessage = message?.isSelf == true,
            lastMsgType = message?.customType(),
            unreadCount = unreadCount,
            extraIM = GsonFactory.getSingletonGson().toJson(
                IMConversationBean(
                    IMConversationBean.Conversation(
                        conversationID = conversationID,
                        userID = userID,
                        showName = showName,
                        faceUrl = faceUrl,
                        unreadCount = unreadCount,
                        isPinned = isPinned,
                        lastMessage = message?.let {
                            IMConversationBean.Conversation.LastMessage(
                                elemType = it.elemType,
                                textElem = it.textElem?.text,
                                customElem = it.customElem?.let { elem -> IMConversationBean.Conversation.LastMessage.MessageBaseElement(elem.data) },
                                cloudCustomData = it.cloudCustomData,
                                timestamp = it.timestamp,
                                isSelf = it.isSelf,
                                isPeerRead = it.isPeerRead,
                                status = it.status
                            )
                        }
                    )
                )
            )
        )
    }

    /** 自定义消息的类型（消息体 JSON 的 type），其他消息为 null。 */
    private fun V2TIMMessage.customType(): String? = customElem?.data?.let {
        runCatching { GsonFactory.getSingletonGson().fromJson(String(it), CustomElemBaseMessageBean::class.java)?.type }.getOrNull()
    }
}
