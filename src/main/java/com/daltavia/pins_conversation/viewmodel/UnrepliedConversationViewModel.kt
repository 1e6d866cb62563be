/*
 * Keeps a paged list of unreplied conversations and publishes results through three shared flows:
 * pull-to-refresh, load-more and change notifications. Every query is assigned to the single
 * queryJob. refresh cancels any running query, loadMore is skipped while one is active, and a
 * repository change waits for the current query to finish before reloading. previousPage holds the
 * accumulated list, so a change reload fetches as many items as are already shown, and each new
 * collector of the change flow receives that list at once.
 */
package com.daltavia.pins_conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.bean.PageResult
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * 未回复会话的视图模型
 */
class UnrepliedConversationViewModel : ViewModel() {

    private val repository = ConversationUnrepliedRepository.getInstance()

    // 内部保存的分页结果
    private var previousPage: PageResult<ConversationBean.Item>? = null

    fun refresh() {
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            // Always restarts at offset 0 with 50 items, so any pages appended by loadMore are
            // dropped from previousPage.
            val page = repository.queryUnrepliedPage(0, 50)
            previousPage = page
            _refreshFlow.emit(page)
        }
    }

    fun loadMore() {
        if (queryJob?.isActive == true) {
            return
        }
        // With no finished page yet there is no offset to continue from, so nothing is loaded.
        val prePage = previousPage ?: return
        if (!prePage.hasMore) {
            return
        }
        queryJob = viewModelScope.launch {
            // The offset is the number of items already accumulated; for example, after two full
            // pages it is 100.
            val page = repository.queryUnrepliedPage(prePage.list.size, 50)
            // 拼接前端缓存的所有数据
            previousPage = page.copy(list = prePage.list + page.list)
            // Collectors receive only the new page, while previousPage keeps the joined list.
            _loadMoreFlow.emit(page)
        }
    }

    // 数据查询 Job
    private var queryJob: Job? = null

    private fun refreshConversations() {
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            val page =
                repository.queryUnrepliedPage(0, previousPage?.list?.size?.coerceAtLeast(50) ?: 50)
            previousPage = page
            _conversationChangeFlow.emit(page)
        }
    }

    /**
     * 下拉刷新的 flow
     */
    private val _refreshFlow = MutableSharedFlow<PageResult<ConversationBean.Item>>()
    val refreshFlow = _refreshFlow.asSharedFlow()


    /**
     * 上滑加载更多的 flow
     */
    private val _loadMoreFlow = MutableSharedFlow<PageResult<ConversationBean.Item>>()
    val loadMoreFlow = _loadMoreFlow.asSharedFlow()

    /**
     * 数据变化通知的 flow
     */
    private val _conversationChangeFlow = MutableSharedFlow<PageResult<ConversationBean.Item>>()
    val conversationChangeFlow = _conversationChangeFlow.onSubscription {
        // 有监听者时，直接将前端缓存发给单个监听者
        val curPrePage = previousPage
        if (curPrePage != null) {
            emit(curPrePage)
        }
    }

    init {

        // 监听数据变化通知
        viewModelScope.launch {
            repository.conversationChangeVersion.collectLatest {
                // Waits until no query is running so the reload does not cancel one midway; it
                // re-checks because queryJob may be replaced during the join, and collectLatest
                // abandons the wait when a newer version arrives.
                while (true) {
                    val curJob = queryJob
                    if (curJob == null || !curJob.isActive) {
                        break
                    }
                    val tempJob = queryJob
                    tempJob?.join()
                }
                refreshConversations()
            }
        }
    }

    fun deleteConversation(conversationID: String) {
        repository.deleteConversation(conversationID)
    }

    fun markConversationRead(conversationID: String) {
        repository.markConversationRead(conversationID)
    }

    fun markAllUnreadConversationsRead() {
        viewModelScope.launch {
            repository.markAllUnreadConversationsRead()
        }
    }
}
