/*
 * Loads the current user's mic face list for a category and sends a chosen mic face, both through
 * ChatRoomGiftRepository in viewModelScope coroutines. The list result goes to
 * mLiveData4MicFaceList, where null means either a failure or a payload that is not a
 * ChatRoomMicFaceListBean. Sending changes no state and only reports its outcome with a toast.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceBean
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceListBean
import com.daltavia.module_chatroom.repository.ChatRoomGiftRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomMicFaceListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSendMicFaceReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomMicFaceViewModel : BaseViewModel() {

    private val mRepository by lazy { ChatRoomGiftRepository() }
    val mLiveData4MicFaceList = MutableResult<List<ChatRoomMicFaceBean>?>()

    fun getMicFaceList(type: Int) {
        viewModelScope.launch {
            val req = ChatRoomMicFaceListReq().apply {
                // The user id is read from AppAccountHelper each time a request is built, not
                // cached in this view model.
                userId = AppAccountHelper.getUserId()
                categorize = type
            }
            val response = mRepository.requestMicFaceList(req)
            // A response that is neither Success nor Failure leaves the current value unchanged.
            if (response is HttpResult.Success) {
                // The safe cast gives null instead of throwing when the data has another type, so
                // observers see the same null as on failure.
                val list = response.data as? ChatRoomMicFaceListBean
                mLiveData4MicFaceList.value = list?.dataList
            } else if (response is HttpResult.Failure) {
                mLiveData4MicFaceList.value = null
            }
        }
    }

    fun sendMicFace(micFaceBean: ChatRoomMicFaceBean) {
        viewModelScope.launch {
            val req = ChatRoomSendMicFaceReq().apply {
                userId = AppAccountHelper.getUserId()
                emojisId = micFaceBean.emojisId
                scene = 1
            }
            val response = mRepository.requestSendMicFace(req)
            if (response is HttpResult.Success) {
                ToastUtil.showToast("使用成功")
            } else if (response is HttpResult.Failure) {
                ToastUtil.showToast(response.errorMsg)
            }
        }
    }
}
