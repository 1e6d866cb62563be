/*
 * Tracks whether the current user follows a room, reports follow changes to the server and
 * publishes the user picked for an @ mention. followStateResult is the shared state:
 * updateFollowState sets it locally, reportFollowState sends the opposite action and flips it on
 * success, and reportFollowRoom forces it to followed. Requests run in viewModelScope with the
 * account's user id, and failures only show a toast.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.AtUserInfoBean
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.repository.ChatRoomFollowRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomFollowReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomFollowViewModel : BaseViewModel() {

    private val repository: ChatRoomFollowRepository by lazy {
        ChatRoomFollowRepository()
    }

    val followStateResult: MutableResult<Boolean> by lazy {
        MutableResult()
    }
    val atUserResult: MutableResult<AtUserInfoBean> by lazy {
        MutableResult()
    }

    fun updateFollowState(followState: Boolean) {
        followStateResult.value = followState
    }

    fun reportFollowState(roomId: Long, callback: (() -> Unit)? = null) {
        // The state is read before launching, so the toggle uses the value at call time; an unset
        // value counts as not followed.
        val state = followStateResult.value ?: false
        // A followed state sends 2 and any other state sends 1; for example, true sends 2 and a
        // successful request then posts false.
        val followState = if (state) 2 else 1
        viewModelScope.launch {
            val req = ChatRoomFollowReq(roomId, AppAccountHelper.getUserId(), followState)
            val reqResult = repository.reportFollowState(req)
            if (reqResult is HttpResult.Success) {
                followStateResult.postValue(!state)
                // The callback runs only after a successful request, never on failure.
                callback?.invoke()
            } else if (reqResult is HttpResult.Failure) {
                ToastUtil.showToast(reqResult.errorMsg)
            }
        }
    }

    fun reportFollowRoom(roomId: Long) {
        viewModelScope.launch {
            // Always sends 1 whatever the current state is, and sets the state to followed on
            // success.
            val req = ChatRoomFollowReq(roomId, AppAccountHelper.getUserId(), 1)
            val reqResult = repository.reportFollowState(req)
            if (reqResult is HttpResult.Success) {
                followStateResult.postValue(true)
            } else if (reqResult is HttpResult.Failure) {
                ToastUtil.showToast(reqResult.errorMsg)
            }
        }
    }

    /**
     * 增加@用户信息
     */
    fun addAtUserInfo(userId: Long, userName: String, isFollow: Boolean) {
        // The numeric id is stored as its decimal string.
        val atUser =
            AtUserInfoBean("$userId", userName, isFollow)
        atUserResult.value = atUser
    }
}
