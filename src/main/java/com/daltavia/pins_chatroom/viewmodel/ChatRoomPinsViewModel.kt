/*
 * Handles chat room creation, cover upload, the pre-create check and room password checks. Each
 * one runs as a coroutine in viewModelScope, calls ChatRoomPinsRepository and branches on
 * HttpResult. Results go out through the public MutableResult fields or a callback, and most
 * failures also post an error code and message pair to mLiveData4DataErrorOrEmpty. The cover field
 * is shared state: setDefRoomCover or uploadRoomCover fill it, and createChatRoom later reads its
 * current value, so the cover should be set before creation is requested.
 */
package com.daltavia.pins_chatroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomCheckCreateBean
import com.daltavia.pins_chatroom.bean.CreateRoomResultBean
import com.daltavia.pins_chatroom.repository.ChatRoomPinsRepository
import com.daltavia.pins_chatroom.repository.request.ChatRoomCreateRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomUploadCoverReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomVerifyRoomPswReq
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.request.ChatRoomCheckCreateReq
import kotlinx.coroutines.launch

class ChatRoomPinsViewModel : BaseViewModel() {

    /**
     * Built on first use, so no repository is created until a request is made.
     */
    private val mRepository: ChatRoomPinsRepository by lazy {
        ChatRoomPinsRepository()
    }

    val mLiveData4CheckCreateResult = MutableResult<ChatRoomCheckCreateBean?>()
    /**
     * Holds the cover path that createChatRoom sends, and is emptied after a failed upload.
     */
    val mLiveData4tUploadCover = MutableResult<String>()
    val mLiveData4CreateRoomResult = MutableResult<CreateRoomResultBean>()
    val mLiveData4VerifyRoomPasswordResult = MutableResult<Boolean>()

    /**
     * Uses the user's avatar as the cover, so a room can be created without uploading one.
     */
    fun setDefRoomCover() {
        mLiveData4tUploadCover.postValue(AppAccountHelper.getUserAvatar())
    }

    /**
     * Sends the same request as requestRoomCreateData but answers through callBack instead of live
     * data. On failure callBack gets null before the toast is shown, so callers must handle null.
     */
    fun checkRoomCreate(callBack: (ChatRoomCheckCreateBean?) -> Unit) {
        viewModelScope.launch {
            val req = ChatRoomCheckCreateReq(userId = AppAccountHelper.getUserId())
            when (val result = mRepository.requestRoomCreateData(req)) {
                is HttpResult.Success -> {
                    callBack(result.data)
                }

                is HttpResult.Failure -> {
                    callBack(null)
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    /**
     * 创建房间
     */
    fun createChatRoom(userId: Long, roomTitle: String, labelMain: String, labelSub: String) {
        viewModelScope.launch {
            // If no cover was ever set, the empty string is sent as the cover.
            val req = ChatRoomCreateRoomReq(
                    userId,
                    roomTitle,
                    mLiveData4tUploadCover.value ?: "",
                    labelMain,
                    labelSub
            )
            when (val result = mRepository.requestChatRoom(req)) {
                is HttpResult.Success -> {
                    // A success with null data posts nothing, so observers of
                    // mLiveData4CreateRoomResult see no change.
                    result.data?.let { data ->
                        mLiveData4CreateRoomResult.postValue(data)
                    }
                }

                is HttpResult.Failure -> {
                    // The toast is shown only when there is a message, but the error pair and the
                    // tracking event are sent either way.
                    if (!TextUtils.isEmpty(result.errorMsg)) {
                        TUIToastUtil.toastShortCenterMessage(result.errorMsg)
                    }
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                    trackCreateRoomFailedEvent(result.errorCode)
                }
            }
        }
    }

    /**
     * 检查数据
     */
    fun requestRoomCreateData() {
        viewModelScope.launch {
            val req = ChatRoomCheckCreateReq(userId = AppAccountHelper.getUserId())
            when (val result = mRepository.requestRoomCreateData(req)) {
                is HttpResult.Success -> {
                    mLiveData4CheckCreateResult.postValue(result.data)
                }

                is HttpResult.Failure -> {
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    /**
     * 上传封面
     */
    fun uploadRoomCover(userId: Long, filePath: String) {
        viewModelScope.launch {
            val req = ChatRoomUploadCoverReq(userId, filePath)
            when (val result = mRepository.requestUploadCover(req)) {
                is HttpResult.Success -> {
                    // Posts the completed form of the local path, not a value returned by the
                    // server, and shows the server's tips message as a toast.
                    mLiveData4tUploadCover.postValue(AppUtils.getCompletePath(filePath))
                    ToastUtil.showToast(result.tipsMsg)
                }

                is HttpResult.Failure -> {
                    // Resets the cover to empty, and createChatRoom would then send that empty
                    // value.
                    mLiveData4tUploadCover.postValue("")
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                }
            }
        }
    }

    /**
     * 校验房间密码
     */
    fun verifyRoomPassword(roomId: Long, verifyCode: String) {
        viewModelScope.launch {
            val req = ChatRoomVerifyRoomPswReq(roomId, verifyCode)
            when (val result = mRepository.requestVerifyRoomPassword(req)) {
                is HttpResult.Success -> {
                    // Any success counts as a correct password, and the response body is not read.
                    mLiveData4VerifyRoomPasswordResult.postValue(true)
                }

                is HttpResult.Failure -> {
                    mLiveData4VerifyRoomPasswordResult.postValue(false)
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode, result.errorMsg))
                }
            }
        }
    }

    private fun trackCreateRoomFailedEvent(errorCode: Int) {
        // Error codes 1 and 1004 get their own reason text; every other code, including 0, gets
        // the generic one.
        val reason = when (errorCode) {
            1 -> "该房间已被封禁"
            1004 -> "网络异常"
            else -> "其他"
        }

        ChatRoomTrackUtils.trackCreateRoomFailedEvent(reason)
    }
}
