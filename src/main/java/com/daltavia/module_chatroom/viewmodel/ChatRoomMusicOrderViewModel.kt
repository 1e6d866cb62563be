/*
 * Loads the music sub-tab list for one chat room and exposes it to observers through a read-only
 * state flow. The flow stays null until getMusicSubTabList is called and gets a successful,
 * non-empty response. A failed response shows a toast instead.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.module_chatroom.bean.MusicSubTabListBean
import com.daltavia.module_chatroom.repository.ChatRoomMusicRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatRoomMusicOrderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val repository = ChatRoomMusicRepository()
    /**
     * A missing room id falls back to 0L, and that value is still sent to the repository.
     */
    val roomId = savedStateHandle.get<Long>("intent_room_id") ?: 0L
    private val _tabListFlow: MutableStateFlow<MutableList<MusicSubTabListBean.SubTab>?> =
        MutableStateFlow(null)
    val tabListFlow: StateFlow<MutableList<MusicSubTabListBean.SubTab>?> = _tabListFlow.asStateFlow()

    fun getMusicSubTabList() {
        viewModelScope.launch {
            val orderMusicTabList: HttpResult<MusicSubTabListBean?> = repository.getMusicSubTabList(roomId)
            if (orderMusicTabList is HttpResult.Success) {
                // toMutableList builds a new list, so the history tab can be inserted without
                // changing the response's own list.
                orderMusicTabList.data?.subTabList?.toMutableList()?.also { subTabList ->
                    // Only publish a non-empty list, with the history tab prepended
                    if (subTabList.isNotEmpty()) {
                        subTabList.add(
                            0,
                            MusicSubTabListBean.SubTab("HISTORY", "历史")
                        )
                        // For example, a response with 3 tabs publishes 4, with history at index
                        // 0. An empty or null list leaves the earlier value in place.
                        _tabListFlow.value = subTabList
                    }
                }
            }
            // Only a Failure shows its error message. Any other result that is not Success is
            // ignored.
            if (orderMusicTabList is HttpResult.Failure) {
                TUIToastUtil.toastShortCenterMessage(orderMusicTabList.errorMsg)
            }
        }
    }
}
