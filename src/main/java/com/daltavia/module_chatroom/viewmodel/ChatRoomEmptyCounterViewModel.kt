/*
 * Sends an empty-counter request for a room, an operating user and an optional target user, then
 * signals the outcome to the UI. Each call launches a coroutine in viewModelScope that calls the
 * repository. On success it posts true and toasts the tip message; on failure it only toasts the
 * error message.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.repository.ChatRoomEmptyCounterRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomEmptyCounterReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomEmptyCounterViewModel : BaseViewModel() {

    private val repository: ChatRoomEmptyCounterRepository by lazy {
        ChatRoomEmptyCounterRepository()
    }

    /**
     * Only true is ever posted, so observers should treat each emission as a completion signal,
     * not as a state.
     */
    val emptyCounterLiveData: MutableResult<Boolean> by lazy {
        MutableResult()
    }

    fun requestEmptyCounter(roomId: Long, optUserId: Long, targetUserId: Long?) {
        viewModelScope.launch {
            val req = ChatRoomEmptyCounterReq(roomId, optUserId, targetUserId)
            val reqResult = repository.EmptyCounter(req)
            if (reqResult is HttpResult.Success) {
                emptyCounterLiveData.postValue(true)
                ToastUtil.showToast(reqResult.tipsMsg)
            } else if (reqResult is HttpResult.Failure) {
                ToastUtil.showToast(reqResult.errorMsg)
            }
        }
    }
}
