/*
 * Loads and saves a chat room's notice through ChatRoomRoomNoticeRepository, with each request
 * launched in viewModelScope. A fetch reports through mLiveData4HttpResult plus the page status
 * and error results inherited from BaseViewModel. A save signals success through
 * mLiveDataNoticeSymbol and an EventBus event, and shows a toast on failure.
 */
package com.daltavia.module_chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.event.ChatRoomUpdateNoticeEvent
import com.daltavia.module_chatroom.repository.ChatRoomRoomNoticeRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomFixRoomInfoReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

/**
 *  房间公告VM
 */
class ChatRoomRoomNoticeViewModel : BaseViewModel() {

    // 网络请求 Repository
    private val mRepository: ChatRoomRoomNoticeRepository by lazy { ChatRoomRoomNoticeRepository() }
    /**
     * Holds the notice data from requestRoomNoticeData; a failed fetch sets it to null instead of
     * keeping the previous value.
     */
    val mLiveData4HttpResult = MutableResult<Any?>()

    /**
     * 修改房间公告接口请求结果 LiveData
     */
    val mLiveDataNoticeSymbol = MutableResult<Boolean>()

    /**
     * 接口请求:提交房间公告
     */
    fun postRoomNotice(mRoomId: Long, noticeContent: String) {
        viewModelScope.launch {
            val paramCache = ChatRoomFixRoomInfoReq(
                userId = AppAccountHelper.getUserId(),
                roomId = mRoomId,
                roomNotice = noticeContent
            )

            // Only a success posts to mLiveDataNoticeSymbol, and it only ever posts true; a
            // failure shows the server message as a toast and posts nothing there.
            when (val httpResult = mRepository.saveRoomNotice(paramCache)) {
                is HttpResult.Success -> {
                    mLiveDataNoticeSymbol.postValue(true)
                    // This event also reaches EventBus subscribers outside this ViewModel.
                    EventBusUtils.postEvent(ChatRoomUpdateNoticeEvent(""))
                }

                is HttpResult.Failure -> {
                    ToastUtil.showToast(httpResult.errorMsg)
                }
            }
        }
    }

    /**
     * 接口请求:获取房间公告数据
     */
    fun requestRoomNoticeData(roomId: Long) {
        viewModelScope.launch {
            val paramCache = ChatRoomDetailsReq(
                userId = AppAccountHelper.getUserId(),
                roomId = roomId
            )
            // Success posts the data before the SUCCESS status; failure posts null, then the
            // errorCode and errorMsg pair, then the ERROR status.
            when (val httpResult = mRepository.requestHttpData(paramCache)) {
                is HttpResult.Success -> {
                    mLiveData4HttpResult.postValue(httpResult.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }

                is HttpResult.Failure -> {
                    mLiveData4HttpResult.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(Pair(httpResult.errorCode, httpResult.errorMsg))
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                }
            }
        }
    }
}
