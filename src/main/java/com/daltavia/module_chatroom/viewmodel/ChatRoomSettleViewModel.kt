/*
 * Fetches a chat room's settlement data and publishes it through LiveData. requestSettleData
 * builds a request from the signed-in user id, the room id and the room tag, and calls the
 * repository inside viewModelScope. It then posts the result with a page status;
 * mLiveData4PageStatus and mLiveData4DataErrorOrEmpty are inherited from BaseViewModel.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.module_chatroom.bean.ChatRoomSettleBean
import androidx.lifecycle.viewModelScope
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

class ChatRoomSettleViewModel : BaseViewModel() {
    private val mRepository by lazy {
        ChatRoomRepository()
    }

    /**
     * Holds the settle bean on success and null on failure, so observers must treat null as the
     * failure case.
     */
    val mLiveData4HttpResult = MutableResult<ChatRoomSettleBean?>()

    fun requestSettleData(roomId: Long, roomTag: String) {
        viewModelScope.launch {
            val request = ChatRoomBaseReq().also {
                it.userId = AppAccountHelper.getUserId()
                it.roomId = roomId
                it.roomLogTag = roomTag
            }
            mRepository.requestRoomSettleData(request).apply {
                when (this) {
                    is HttpResult.Success -> {
                        mLiveData4HttpResult.postValue(this.data)
                        mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                    }

                    is HttpResult.Failure -> {
                        // Null is posted so a result shown earlier is replaced, not left on
                        // screen, after a failed request; the error code and message go out
                        // separately with the ERROR status.
                        mLiveData4HttpResult.postValue(null)
                        mLiveData4DataErrorOrEmpty.postValue(Pair(this.errorCode, this.errorMsg))
                        mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                    }
                }
            }
        }
    }
}
