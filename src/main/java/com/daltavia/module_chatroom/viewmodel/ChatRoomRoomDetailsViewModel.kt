/*
 * Loads a room's details and a user's info card, and follows or unfollows that user, each in a
 * coroutine on viewModelScope. The details and card requests report progress through the inherited
 * page status, posting LOADING and then SUCCESS or ERROR. follow and cancelFollow change the
 * follow flag of the card already held in mLiveData4UserInfo and post it again, so they only
 * affect the UI after requestUserInfoCard has succeeded. Failures are reported in two ways: the
 * details request posts an error code and message pair, while the other calls show a toast.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.pins_chatroom.bean.ChatRoomRoomDetailsList
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomInfoCardReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

/**
 * @description : 房间详情 view model
 **/
class ChatRoomRoomDetailsViewModel : BaseViewModel() {

    internal val mRepository: ChatRoomRepository by lazy { ChatRoomRepository() }

    /**
     * Null is posted on failure, so observers must handle a missing value.
     */
    val mLiveData4RoomDetails: MutableResult<ChatRoomRoomDetailsList?> = MutableResult()
    val mLiveData4UserInfo: MutableResult<ChatRoomUserInfoBean?> = MutableResult()

    fun requestRoomDetails(mRoomId: Long) {
        mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)
        viewModelScope.launch {
            // The request carries the current account's user id along with the room id.
            val result = mRepository.requestRoomDetails(ChatRoomDetailsReq(AppAccountHelper.getUserId(), mRoomId))
            when (result) {
                is HttpResult.Success -> {
                    mLiveData4RoomDetails.postValue(result.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }
                is HttpResult.Failure -> {
                    mLiveData4RoomDetails.postValue(null)
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                    // Code and message are posted as a pair for the error or empty view, in
                    // addition to the ERROR status.
                    mLiveData4DataErrorOrEmpty.postValue(result.errorCode to result.errorMsg)
                }
            }
        }
    }

    fun cancelFollow(mTargetUserId: Long) {
        viewModelScope.launch {
            // The request holds the current user id and the target user id.
            val result = mRepository.cancelFollow(CancelFollow(AppAccountHelper.getUserId(), mTargetUserId))
            when (result) {
                is HttpResult.Success -> {
                    // Sets the flag to false. Nothing is posted if no card has been loaded.
                    mLiveData4UserInfo.value?.let {
                        it.follow = false
                        // The same card object was changed in place and is posted again, so
                        // observers receive the updated follow state.
                        mLiveData4UserInfo.postValue(it)
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    fun follow(mTargetUserId: Long) {
        viewModelScope.launch {
            // The follow request takes a list of targets; here it always has exactly one element.
            val result = mRepository.follow(Follow(AppAccountHelper.getUserId(), arrayListOf(mTargetUserId)))
            when (result) {
                is HttpResult.Success -> {
                    // Sets the flag to true, as cancelFollow sets it to false.
                    mLiveData4UserInfo.value?.let {
                        it.follow = true
                        mLiveData4UserInfo.postValue(it)
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    fun requestUserInfoCard(mRoomId: Long, mTargetUserId: Long) {
        // This posts LOADING; each branch below then posts SUCCESS or ERROR.
        mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)
        viewModelScope.launch {
            // The card is requested in the context of a room, so the room id is sent with the
            // target user id.
            val result = mRepository.requestUserInfoCard(ChatRoomInfoCardReq(AppAccountHelper.getUserId(), mRoomId, mTargetUserId))
            when (result) {
                is HttpResult.Success -> {
                    mLiveData4UserInfo.postValue(result.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }
                is HttpResult.Failure -> {
                    // Posting null clears any earlier card, so a later follow or cancelFollow
                    // success posts nothing until a card loads again.
                    mLiveData4UserInfo.postValue(null)
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                    // Unlike requestRoomDetails, the message is shown as a toast and
                    // mLiveData4DataErrorOrEmpty is not posted.
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }
}
