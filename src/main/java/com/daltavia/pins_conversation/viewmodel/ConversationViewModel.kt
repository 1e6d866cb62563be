package com.daltavia.pins_conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.AppInitResult
import com.callenia.baselibrary.utils.CacheData3
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.repsitory.request.CommonRepository
import com.daltavia.pins_common.router.service.IConversationService
import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.ConversationGroupUnreadCountBean
import com.daltavia.pins_conversation.bean.GetSettingInfoBean
import com.daltavia.pins_conversation.bean.OfficialInfoBean
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.bean.TriggerEventWhoSeeMeExtraBean
import com.daltavia.pins_conversation.bean.UserFamilyInfoBean
import com.daltavia.pins_conversation.bean.UserPackageBean
import com.daltavia.pins_conversation.db.ConversationDatabase
import com.daltavia.pins_conversation.kv.ConversationKV
import com.daltavia.pins_conversation.repository.ConversationApiRepository
import com.daltavia.pins_conversation.repository.ConversationFamilyRepository
import com.daltavia.pins_conversation.repository.ConversationIMRepository
import com.daltavia.pins_conversation.repository.ConversationRepository
import com.daltavia.pins_conversation.repository.ConversationSystemRepository
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import com.daltavia.pins_conversation.repository.request.GetSettingInfoReq
import com.daltavia.pins_conversation.repository.request.InitVisitorReq
import com.daltavia.pins_imbase.ConversationUnreadTrace
import com.daltavia.pins_imbase.QimConversationClient
import com.daltavia.pins_imbase.QimGroupClient
import com.daltavia.pins_imbase.bean.CommonIMTriggerBean
import com.daltavia.pins_imbase.helper.IMManager
import com.daltavia.pins_imbase.listener.IMConversationListener
import com.daltavia.pins_imbase.listener.IMGroupListener
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.therouter.TheRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 会话列表（消息页）的视图模型，应用级共享（appViewModels）：IM 会话变化落库后从本地会话表分页读出，
 * 另有分组、排序、未读数、访客、家族与官方会话等数据流。
 */
class ConversationViewModel : ViewModel() {

    /**
     * Created on first access of value, then reused for every later access.
     */
    internal val apiRepository by lazy { ConversationApiRepository() }

    /**
     * Built once, lazily, the first time value is read.
     */
    private val commonRepository by lazy { CommonRepository() }

    /**
     * Resolved on first use, not when the file is loaded.
     */
    internal val conversationRouter by lazy { TheRouter.get(IConversationService::class.java) }

    /**
     * Instance created lazily and shared after first access.
     */
    internal val familyRepository by lazy { ConversationFamilyRepository() }

    // Lazy initializer for the view model's IM repository
    internal val imRepository by lazy(ImRepository)

    private val systemRepository by lazy { ConversationSystemRepository() }

    internal val _conversationRepository = ConversationRepository()
    val conversationRepository get() = _conversationRepository

    /**
     * tryEmit never fails here; when a value is still buffered, the older one is dropped so only the
     * latest is kept.
     */
    private val _initLoadFlow = MutableSharedFlow<List<ConversationBean.Item>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val initLoadFlow = _initLoadFlow.asSharedFlow()

    /**
     * No buffer, so emit suspends until every subscriber receives it, and tryEmit returns false
     * whenever any subscriber is active.
     */
    private val _loadMoreFlow = MutableSharedFlow<List<ConversationBean.Item>>()
    val loadMoreFlow = _loadMoreFlow.asSharedFlow()

    /**
     * With one buffered slot and DROP_OLDEST, a fresh completion replaces one not yet collected.
     */
    private val _loadMoreCompleteFlow = MutableSharedFlow<Any?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val loadMoreCompleteFlow = _loadMoreCompleteFlow.asSharedFlow()

    /**
     * Starts null; collectors always get the latest value, and equal values are not re-emitted.
     */
    private val _recommendRoomFlow = MutableStateFlow<Any?>(null)

    /**
     * Holds only the latest value, starting null; setting an equal value notifies no one.
     */
    internal val _userPackageFlow = MutableStateFlow<Any?>(null)

    /** 看过我的访客：未读访客数与访客头像。 */
    val whoHasSeenMeFlow: Flow<Pair<Int, List<String>>> = _userPackageFlow.map {
        val bean = it as? UserPackageBean
        Pair(bean?.visitorUnreadCount ?: 0, bean?.whoHasSeenMe.orEmpty())
    }
    val visitorFlow get() = whoHasSeenMeFlow

    val missedCallCountFlow: Flow<Int> = _userPackageFlow.map { (it as? UserPackageBean)?.missedCallCount ?: 0 }

    internal var visitorReadJob: Job? = null

    private val _groupTypeFlow = MutableStateFlow(0)
    val groupTypeFlow: StateFlow<Int> = _groupTypeFlow.asStateFlow()
    private var sortType = 0

    /** 会话列表的未读总数。 */
    val unreadCountFlow: Flow<Int> = _conversationRepository.unreadCountFlow().map { it ?: 0 }
    val c2cUnreadCountFlow: StateFlow<Int> = unreadCountFlow.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val groupUnreadCountFlow: Flow<ConversationGroupUnreadCountBean> =
        _conversationRepository.waitMyReplyUnreadCountFlow().map { ConversationGroupUnreadCountBean(it) }

    val unrepliedUnreadCountFlow: Flow<Int> =
        ConversationUnrepliedRepository.getInstance().observeUnrepliedUnreadCountFlow().map { it ?: 0 }
    val unrepliedCountFlow get() = unrepliedUnreadCountFlow

    val familyFlow: Flow<UserFamilyInfoBean> = flow { queryFamilyConversation().collect { emit(it) } }

    val officialFlow: Flow<OfficialInfoBean> get() = queryOfficialConversation()

    /** 已加入的群会话 ID（group_ 前缀）。 */
    private val joinedGroupConversationIds = MutableStateFlow<Set<String>>(emptySet())

    /** 已读出的会话条目与列表当前显示的条数。 */
    private var conversationList: List<ConversationBean.Item> = emptyList()
    private var hasMore = false
    private var adapterListSize = 0
    private val loadMutex = Mutex()

    init {
        QimConversationClient.register(TAG, this, object : IMConversationListener {
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) =
                onConversationUpdate(conversationList, "新会话")

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation?>?) =
                onConversationUpdate(conversationList, "会话变化")

            override fun onConversationDeleted(conversationIdList: MutableList<String?>?) {
                viewModelScope.launch { handleConversationDeleted(conversationIdList.orEmpty()) }
            }

            override fun onSyncServerFinish() {
                viewModelScope.launch { handleSyncServerFinish() }
            }
        })
        QimGroupClient.register(TAG, this, object : IMGroupListener {
            override fun onMemberEnter(groupId: String, memberList: MutableList<V2TIMGroupMemberInfo>?) =
                onSwitchIMTabChanged(groupId)

            override fun onMemberInvited(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) =
                onSwitchIMTabChanged(groupId)

            override fun onMemberKicked(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) =
                onSwitchIMTabChanged(groupId)

            override fun onApplicationProcessed(groupId: String?, opUser: V2TIMGroupMemberInfo?, isAgreed: Boolean, opReason: String?) {
                viewModelScope.launch { groupListenerOnApplicationProcessed() }
            }

            override fun onQuitFromGroup(groupId: String?) {
                viewModelScope.launch { groupListenerOnQuitFromGroup() }
            }

            override fun onGroupCreated(groupId: String?) {
                viewModelScope.launch { groupListenerOnGroupCreated() }
            }

            override fun onGroupDismissed(groupId: String?, opUser: V2TIMGroupMemberInfo?) {
                viewModelScope.launch {
                    groupListenerOnGroupDismissed()
                    groupListenerOnGroupDismissedSwitch(groupId.orEmpty())
                }
            }

            override fun onGroupRecycled(groupId: String?, opUser: V2TIMGroupMemberInfo?) {
                viewModelScope.launch { groupListenerOnGroupRecycled() }
            }
        })
    }

    private fun onConversationUpdate(list: MutableList<V2TIMConversation?>?, source: String) {
        val conversationList = list.orEmpty().filterNotNull()
        if (conversationList.isEmpty()) return
        parseSex(conversationList)
        val traceId = ConversationUnreadTrace.newId("conversation")
        ConversationUnreadTrace.log("会话更新", traceId, ConversationViewModelUpdateConversationLog(source, conversationList))
        viewModelScope.launch { handleUpdateConversation(conversationList, source, traceId) }
    }

    private fun onSwitchIMTabChanged(groupId: String?) {
        viewModelScope.launch {
            groupListenerUpdateSwitchIMTab()
            groupListenerUpdateSwitchIMTabSwitch(groupId.orEmpty())
        }
    }

    // ---------------- 会话列表 ----------------

    /** 从头读出第一页，发给 initLoadFlow。 */
    fun initConversationList() {
        viewModelScope.launch {
            loadMutex.withLock {
                val page = _conversationRepository.queryConversationPage(0, PAGE_SIZE, sortType, _groupTypeFlow.value)
                conversationList = page.list
                hasMore = page.hasMore
            }
            _initLoadFlow.emit(conversationList)
        }
    }

    /** 在已显示的条目后读下一页，把整个列表发给 loadMoreFlow。 */
    fun loadMoreConversationList() {
        viewModelScope.launch {
            val list = loadMutex.withLock {
                if (!hasMore) return@withLock null
                val page = _conversationRepository.queryConversationPage(adapterListSize, PAGE_SIZE, sortType, _groupTypeFlow.value)
                hasMore = page.hasMore
                (conversationList.take(adapterListSize) + page.list).also { conversationList = it }
            }
            list?.let { _loadMoreFlow.emit(it) }
            // Whether pages remain: with none the list ends its load-more, else it asks again at once.
            _loadMoreCompleteFlow.emit(hasMore)
        }
    }

    /** 按列表当前的条数（至少一页）重读，把整个列表发给 loadMoreFlow。 */
    private suspend fun refreshCurrentConversationList() {
        val list = loadMutex.withLock {
            val page = _conversationRepository.queryConversationPage(0, adapterListSize.coerceAtLeast(PAGE_SIZE), sortType, _groupTypeFlow.value)
            hasMore = page.hasMore
            page.list.also { conversationList = it }
        }
        _loadMoreFlow.emit(list)
    }

    fun updateAdapterListSize(size: Int) {
        adapterListSize = size
    }

    fun updateSort(sortType: Int) {
        this.sortType = sortType
    }

    /** 切换分组；force 为 false 时分组不变就不重读。 */
    fun updateGroup(groupType: Int, force: Boolean = true) {
        if (!force && _groupTypeFlow.value == groupType) return
        _groupTypeFlow.value = groupType
        initConversationList()
    }

    /** 最近聊天的 [count] 个会话。 */
    fun recentChatFlow(count: Int): Flow<List<ConversationBean.Item>> =
        _conversationRepository.recentConversationFlow(count)

    // ---------------- IM 操作 ----------------

    fun pinIMConversation(conversationID: String, isPinned: Boolean) {
        imRepository.pinConversation(conversationID, isPinned)
    }

    fun deleteIMConversation(conversationID: String?) {
        conversationID?.let { imRepository.deleteConversation(it) }
    }

    /**
     * An empty list makes no calls; the last chunk may hold fewer than 100 ids.
     */
    fun deleteIMConversation(conversationIDs: List<String?>) {
        // Deleted in batches of 100 ids
        conversationIDs.chunked(100).forEach { chunk ->
            imRepository.deleteConversationList(chunk)
        }
    }

    /** 全部标记已读：IM 里逐个清零，本地表的未读数一并清零。 */
    fun clearIMAllUnreadMessage() {
        viewModelScope.launch {
            // Every row of the list, whatever sort or group is shown, as the local clear below covers them all.
            val list = mutableListOf<ConversationBean.Item>()
            var offset = 0
            do {
                val page = _conversationRepository.queryConversationPage(offset, PAGE_SIZE, 0, 0)
                offset += PAGE_SIZE
                list += page.list
            } while (page.hasMore)
            list.forEach { imRepository.clearUnreadMessage(it.adapterData?.conversationID, "全部已读", it.adapterData?.name) }
            _conversationRepository.clearUnread()
            refreshCurrentConversationList()
        }
    }

    /**
     * 按启动配置清理无效会话：距上次清理超过 y 秒时，删除最后消息早于 z 秒前、亲密度为 0 的未置顶单聊。
     */
    fun clearConversation() {
        val config = CacheData3.appInitData.takeIf { it.isNotEmpty() }?.let {
            runCatching { GsonFactory.getSingletonGson().fromJson<AppInitResult>(it, ConversationViewModelClearConversationType().type) }.getOrNull()
        } ?: return
        val now = System.currentTimeMillis()
        if (config.y <= 0 || config.z <= 0 || now - ConversationKV.cleanConversationTime <= config.y * 1000) return
        ConversationKV.cleanConversationTime = now
        viewModelScope.launch {
            val expired = ConversationDatabase.instance.conversationQueryClearDao()
                .queryConversationsByZeroDensity(AppAccountHelper.getUserId(), -1, 0)
                .filter { it.lastMessageTimestamp < now / 1000 - config.z }
            deleteIMConversation(expired.map { it.conversationId })
        }
    }

    // ---------------- 访客、礼包、家族、官方 ----------------

    fun userPackage() {
        viewModelScope.launch { UserPackageFetcher(this@ConversationViewModel).run() }
    }

    /** 访客已读：上报后重取礼包（访客未读数随之更新）。 */
    fun initVisitor() {
        visitorReadJob = viewModelScope.launch {
            apiRepository.initVisitor(InitVisitorReq(AppAccountHelper.getUserId()))
        }
        userPackage()
    }

    fun clearMissedCallCount() {
        (_userPackageFlow.value as? UserPackageBean)?.let { _userPackageFlow.value = it.copy(missedCallCount = 0) }
    }

    fun switchImTab(): Flow<SwitchImTabBean?> = flow {
        emit((apiRepository.switchImTab() as? HttpResult.Success<*>)?.data as? SwitchImTabBean)
    }

    suspend fun queryFamilyConversation(): Flow<UserFamilyInfoBean> = familyRepository.queryFamilyConversation()

    fun queryOfficialConversation(): Flow<OfficialInfoBean> =
        combine(_conversationRepository.officialSwitchFlow, systemRepository.queryOfficialConversation(0)) { switch, conversation ->
            conversation?.copy(officialSwitch = switch)
        }.filterNotNull()

    /**
     * Fetches the setting for the current user and stores its official switch; any non-success result
     * or null data leaves the stored switch unchanged.
     */
    fun getSettingInfo() {
        viewModelScope.launch {
            val res = apiRepository
                .getSettingInfo(GetSettingInfoReq(AppAccountHelper.getUserId()))
            if (res is HttpResult.Success<*>) {
                // A success with no body is treated as no update rather than resetting the switch.
                (res.data as? GetSettingInfoBean)?.let {
                    _conversationRepository.updateOfficialSwitch(
                        OfficialSwitchValue(it.officialSwitch)
                    )
                }
            }
        }
    }

    // ---------------- IM 回调的处理 ----------------

    private suspend fun refreshJoinedGroupConversationIds() {
        IMManager.getJoinedGroupIds().getOrNull()?.let { ids ->
            joinedGroupConversationIds.value = ids.map { "group_$it" }.toSet()
        }
    }

    /**
     * Any processed application may change membership, so the joined group id set is reloaded.
     */
    internal suspend fun groupListenerOnApplicationProcessed() =
        refreshJoinedGroupConversationIds()

    /**
     * A newly created group must appear in the joined group conversation ids.
     */
    internal suspend fun groupListenerOnGroupCreated() =
        refreshJoinedGroupConversationIds()

    /**
     * A dismissed group must drop out of the joined group conversation ids.
     */
    internal suspend fun groupListenerOnGroupDismissed() =
        refreshJoinedGroupConversationIds()

    /**
     * Groups whose id lacks the "family_" prefix are ignored here; the prefix check is case-sensitive.
     */
    internal suspend fun groupListenerOnGroupDismissedSwitch(groupID: String) {
        // Only family groups affect the IM tab switch
        if (groupID.startsWith("family_")) {
            familyRepository.updateSwitchIMTab()
        }
    }

    /**
     * A recycled group must drop out of the joined group conversation ids.
     */
    internal suspend fun groupListenerOnGroupRecycled() =
        refreshJoinedGroupConversationIds()

    /**
     * Quitting a group changes membership, so the joined id set is reloaded.
     */
    internal suspend fun groupListenerOnQuitFromGroup() =
        refreshJoinedGroupConversationIds()

    /**
     * Rebuilds the joined group conversation ids whenever the IM tab switch changes.
     */
    internal suspend fun groupListenerUpdateSwitchIMTab() =
        refreshJoinedGroupConversationIds()

    /**
     * Groups whose id lacks the "family_" prefix never trigger the IM tab update.
     */
    internal suspend fun groupListenerUpdateSwitchIMTabSwitch(groupID: String) {
        // Only family groups affect the IM tab switch
        if (groupID.startsWith("family_")) {
            familyRepository.updateSwitchIMTab()
        }
    }

    /**
     * Local rows are deleted before any reload, so the list rebuilt below no longer holds them.
     */
    private suspend fun handleConversationDeleted(conversationIDList: List<String?>) {
        _conversationRepository.deleteConversation(conversationIDList)
        // Several deletions reload from scratch; a single deletion refreshes only the current list.
        if (conversationIDList.size > 1) {
            initConversationList()
        } else {
            refreshCurrentConversationList()
        }
    }

    /**
     * Order matters: server data is synced first, then group ids, so the reload sees both.
     */
    private suspend fun handleSyncServerFinish() {
        _conversationRepository.syncImConversationToLocal()
        refreshJoinedGroupConversationIds()
        initConversationList()
    }

    private suspend fun handleUpdateConversation(
        conversationList: List<V2TIMConversation>,
        source: String,
        traceId: String
    ) {
        _conversationRepository.updateConversation(conversationList, source, traceId)
        // Refreshes only when at least one userID parses as a Long; if no userID does, only the
        // repository is updated.
        if (conversationList.any { it.userID?.toLongOrNull() != null }) {
            refreshCurrentConversationList()
        }
    }

    /**
     * Does nothing when conversationRouter is null.
     */
    private fun parseSex(conversationList: List<V2TIMConversation>) {
        conversationRouter?.parseSex(conversationList)
    }

    companion object {
        private const val TAG = "ConversationViewModel"
        private const val PAGE_SIZE = 50
    }
}

// Lazy initializer for the view model's IM repository
internal val ImRepository: () -> ConversationIMRepository = { ConversationIMRepository() }

/**
 * Subclassed so the generic type AppInitResult survives erasure for Gson parsing.
 */
class ConversationViewModelClearConversationType : TypeToken<AppInitResult>()

/**
 * Subclassing keeps the generic type at runtime so Gson can deserialize CommonIMTriggerBean.
 */
class Token1 : TypeToken<CommonIMTriggerBean>()

/**
 * Subclassing keeps the generic type at runtime so Gson can deserialize
 * TriggerEventWhoSeeMeExtraBean.
 */
class Token2 : TypeToken<TriggerEventWhoSeeMeExtraBean>()

/**
 * Built as a lambda so the string is only formatted when the message is actually requested.
 */
private class ConversationViewModelUpdateConversationLog(
    private val source: String,
    private val conversationList: List<*>,
) : () -> String {

    override fun invoke(): String {
        // The identity hash tells list instances apart, even when two lists share a size.
        return "来源=$source | 列表标识=${System.identityHashCode(conversationList)} | 数量=${conversationList.size}"
    }
}
