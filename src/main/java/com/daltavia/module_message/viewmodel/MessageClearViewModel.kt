/*
 * Loads local conversations page by page for the clear screen, filtered by clear type and source.
 * The first page goes out on one flow and later pages on another, each followed by a has-more
 * flag. loadedCount holds the offset for the next page. clearTypeVersion lets a load-more that
 * finishes after the clear type changed throw its page away. Each item is copied with isSelect
 * taken from the select-all state at load time. IM conversation deletions come from a listener
 * registered at construction.
 */
package com.daltavia.module_message.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.module_message.repository.MessageClearRepository
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import com.daltavia.pins_conversation.router.ConversationRouterPath.Unreplied.Source
import com.daltavia.pins_imbase.QimConversationClient
import com.daltavia.pins_imbase.listener.IMConversationListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 清理消息页：按清理类型分页读本地会话（来源为会话列表或未回复列表），全选状态，IM 删除的会话 ID。
 */
class MessageClearViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val repository by lazy { MessageClearRepository() }

    /**
     * When the argument is missing, the source defaults to the conversation list.
     */
    val source: Source = savedStateHandle.get<Source>("clear_source") ?: Source.CONVERSATION

    /**
     * A getter, so the title is read from the repository on each access.
     */
    val title: String get() = ConversationUnrepliedRepository.getInstance().title()

    private val adapterList = mutableListOf<ConversationBean.Item>()
    fun getAdapterList() = adapterList

    /**
     * Only affects pages loaded after the change. Items already emitted keep the isSelect they
     * were copied with.
     */
    var isSelectAll = false
        private set
    private var clearType = "全部对话"
    private var loadedCount = 0
    /**
     * Bumped on each clear type change. loadMoreConversationList compares it before and after its
     * query.
     */
    private var clearTypeVersion = 0

    /**
     * No replay and no buffer: emit suspends until current collectors take the list, and a list
     * emitted with no collector is lost.
     */
    private val _initLoadFlow = MutableSharedFlow<List<ConversationBean.Item>>()
    val initLoadFlow = _initLoadFlow.asSharedFlow()

    private val _loadMoreFlow = MutableSharedFlow<List<ConversationBean.Item>?>()
    val loadMoreFlow = _loadMoreFlow.asSharedFlow()

    /** 每次读完一页：是否还有下一页。 */
    private val _loadMoreCompleteFlow = MutableSharedFlow<Boolean>()
    val loadMoreCompleteFlow = _loadMoreCompleteFlow.asSharedFlow()

    /**
     * The buffer lets the IM callback tryEmit without suspending. If eight lists are waiting on a
     * slow collector, further ones are dropped.
     */
    private val _conversationDeletedFlow = MutableSharedFlow<List<String?>>(extraBufferCapacity = 8)
    val conversationDeletedFlow = _conversationDeletedFlow.asSharedFlow()

    init {
        QimConversationClient.register(TAG, this, object : IMConversationListener {
            override fun onConversationDeleted(conversationIdList: MutableList<String?>?) {
                // A null id list is forwarded as an empty list.
                _conversationDeletedFlow.tryEmit(conversationIdList.orEmpty())
            }
        })
    }

    fun updateSelectAll(selectAll: Boolean) {
        isSelectAll = selectAll
    }

    fun updateClearType(clearType: String) {
        this.clearType = clearType
        // Bumped before the reload so that any load-more still running sees the mismatch and drops
        // its page.
        clearTypeVersion++
        initConversationList()
    }

    fun initConversationList() {
        viewModelScope.launch {
            val page = repository.queryPage(0, PAGE_SIZE, clearType, source)
            val list = page.list.map { it.copy(isSelect = isSelectAll) }
            // Resets the offset to the size of the first page: 50 rows means the next page starts
            // at 50.
            loadedCount = list.size
            _initLoadFlow.emit(list)
            _loadMoreCompleteFlow.emit(page.hasMore)
        }
    }

    fun loadMoreConversationList() {
        viewModelScope.launch {
            val version = clearTypeVersion
            val page = repository.queryPage(loadedCount, PAGE_SIZE, clearType, source)
            // The clear type changed during the query, so this page belongs to the old filter and
            // must not be added or counted.
            if (version != clearTypeVersion) return@launch
            val list = page.list.map { it.copy(isSelect = isSelectAll) }
            // For example, 50 loaded plus a page of 37 gives 87 as the next offset.
            loadedCount += list.size
            _loadMoreFlow.emit(list)
            _loadMoreCompleteFlow.emit(page.hasMore)
        }
    }

    companion object {
        private const val TAG = "MessageClearViewModel"
        private const val PAGE_SIZE = 50
    }
}
