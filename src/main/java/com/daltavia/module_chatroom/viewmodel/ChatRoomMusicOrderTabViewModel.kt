/*
 * Loads the list for one music sub-tab of a chat room, either from locally stored song history or
 * by paging the server. roomId and subTabId come from the SavedStateHandle. refresh and loadMore
 * both go through getMusicInfoList, which emits results on two separate shared flows so collectors
 * can tell a replacement from an append. The page counter only advances after a successful server
 * load.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.module_chatroom.bean.ChatRoomMusicBean
import com.daltavia.module_chatroom.constant.MMKVRoomConstant
import com.daltavia.module_chatroom.repository.ChatRoomMusicRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomMusicReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChatRoomMusicOrderTabViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val repository = ChatRoomMusicRepository()

    /**
     * Missing arguments fall back to 0 and an empty tab id. An empty tab id makes every load
     * return without emitting anything.
     */
    val roomId: Long = savedStateHandle.get<Long>("roomId") ?: 0
    val subTabId: String = savedStateHandle.get<String>("subTabId") ?: ""

    /**
     * Page number of the last successful server load, updated only in the success branch.
     */
    private var page = 1

    /**
     * Shared flows with no replay, so a value emitted while nothing is collecting is lost. A null
     * value marks a failed load.
     */
    private val _refreshFlow = MutableSharedFlow<ChatRoomMusicBean?>()
    val refreshFlow: SharedFlow<ChatRoomMusicBean?> = _refreshFlow.asSharedFlow()
    private val _loadMoreFlow = MutableSharedFlow<ChatRoomMusicBean?>()
    val loadMoreFlow: SharedFlow<ChatRoomMusicBean?> = _loadMoreFlow.asSharedFlow()

    fun refresh() {
        getMusicInfoList(true)
    }

    /**
     * 同一房间且为房间历史时刷新
     */
    fun refreshSongHistory(roomId: Long) {
        // Calls for other rooms or non-history tabs are ignored, so the call can be sent to every
        // tab instance.
        if (this@ChatRoomMusicOrderTabViewModel.roomId == roomId && subTabId == "HISTORY") {
            refresh()
        }
    }


    fun loadMore() {
        getMusicInfoList(false)
    }

    private fun getMusicInfoList(isRefresh: Boolean) {
        if (subTabId.isEmpty()) return
        //如果是房间历史
        if (subTabId == "HISTORY") {
            viewModelScope.launch {
                val list = MMKVRoomConstant.getSongHistory(AppAccountHelper.getUserId()) ?: listOf()
                _refreshFlow.emit(
                    ChatRoomMusicBean(
                        hasMore = false,
                        list = list
                    )
                )
            }
        } else {
            // This local page shadows the field. For example, with page 2 stored, loadMore
            // requests page 3 and refresh requests page 1.
            val page = if (isRefresh) 1 else page + 1
            val model = ChatRoomMusicReq(
                pageNo = page,
                pageSize = 20,
                userId = AppAccountHelper.getUserId(),
                roomId = roomId,
                tabType = 1,
                subTabId = subTabId,
                musicName = null
            )
            viewModelScope.launch {
                val emitFlow = if (isRefresh) _refreshFlow else _loadMoreFlow
                when (val httpResult = repository.getMusicInfoList(model)) {
                    is HttpResult.Success -> {
                        // The page is committed only on success, so after a failed loadMore from
                        // page 2, the next loadMore asks for page 3 again.
                        this@ChatRoomMusicOrderTabViewModel.page = page
                        emitFlow.emit(httpResult.data)
                    }

                    is HttpResult.Failure -> {
                        // Null is emitted so the collector still receives a result for the failed
                        // load, and the server's message is shown as a toast.
                        emitFlow.emit(null)
                        TUIToastUtil.toastShortCenterMessage(httpResult.errorMsg)
                    }
                }
            }
        }
    }

}
