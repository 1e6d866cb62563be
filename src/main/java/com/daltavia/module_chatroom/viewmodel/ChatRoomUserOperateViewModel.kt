/*
 * Runs chat-room moderation requests for one screen: it loads the alt labels that can be chosen
 * for a user, changes a user's admin or mute state, and assigns an alt label. Each public method
 * launches a coroutine in viewModelScope and calls the lazily created repository. It then turns
 * the HttpResult into a value posted on one of four MutableResult streams, and usually shows a
 * toast as well. The operate requests also send the current account's id from AppAccountHelper,
 * but the label-list fetch does not.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.module_chatroom.bean.ChatRoomOperateVestListBean
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.repository.ChatRoomUserOperateRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateUserReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomUserOperateViewModel : BaseViewModel() {

    /**
     * 房间仓库
     */
    private val mRepository by lazy { ChatRoomUserOperateRepository() }

    /**
     * 设置/取消管理员的结果
     * first :位置，
     * second :  true 成功，false 失败
     */
    val mLiveDataOperateAdminResult by lazy { MutableResult<Pair<Int, Boolean>>() }

    /**
     * Holds the mute outcome, in the same shape as the admin result: the list position the caller
     * passed in, paired with true on success or false on failure.
     */
    val mLiveDataOperateMuteResult by lazy { MutableResult<Pair<Int, Boolean>>() }

    /**
     * 马甲标签列表
     */
    val mLiveDataAltLabelList by lazy { MutableResult<List<ChatRoomOperateVestListBean>>() }

    //设置马甲标签相关
    val mLiveDataSetAltLabelResult by lazy { MutableResult<Boolean>() }

    /**
     *  获取马甲标签列表
     */
    fun getVoiceAltLabelList(roomId: Long, userId: Long) {
        viewModelScope.launch {
            // The posted value is never null: a successful response with null data still posts an
            // empty list.
            mRepository.getVoiceAltLabelList(ChatRoomOperateVestListReq(roomId, userId)).let {
                when (it) {
                    is HttpResult.Success -> {
                        mLiveDataAltLabelList.postValue(it.data ?: emptyList())
                    }

                    is HttpResult.Failure -> {
                        // On failure an empty list is posted, so observers get an empty list
                        // instead of waiting with no value. The server's error message is then
                        // shown in a toast.
                        mLiveDataAltLabelList.postValue(emptyList())
                        ToastUtil.showToast(it.errorMsg)
                    }
                }
            }


        }
    }

    /**
     *   操作用户相关
     */
    fun operateAdminRequest(position: Int, targetUserId: Long, optType: Int, roomId: Long) {
        viewModelScope.launch {
            // The position is not sent to the server. It is only echoed back in the result, so the
            // caller knows which row the outcome belongs to.
            mRepository.requestOperateAdmin(
                ChatRoomOperateUserReq(
                    AppAccountHelper.getUserId(),
                    targetUserId, roomId, optType
                )
            ).let {
                when (it) {
                    is HttpResult.Success -> {
                        mLiveDataOperateAdminResult.postValue(Pair(position, true))
                        // Only optType 1 and 2 have a success toast. Any other value still posts
                        // success but shows no toast.
                        when (optType) {
                            1 -> ToastUtil.showToast("已设置成管理员")

                            2 -> ToastUtil.showToast("已取消管理")
                        }
                    }

                    is HttpResult.Failure -> {
                        mLiveDataOperateAdminResult.postValue(Pair(position, false))
                        ToastUtil.showToast(it.errorMsg)
                    }
                }
            }


        }

    }

    fun operateMuteRequest(position: Int, targetUserId: Long, optType: Int, roomId: Long) {
        viewModelScope.launch {
            mRepository.requestOperateMute(
                ChatRoomOperateUserReq(
                    AppAccountHelper.getUserId(),
                    targetUserId, roomId, optType
                )
            ).let {
                when (it) {
                    is HttpResult.Success -> {
                        mLiveDataOperateMuteResult.postValue(Pair(position, true))

                        // As with the admin request, an optType other than 1 or 2 posts success
                        // silently.
                        when (optType) {
                            1 -> ToastUtil.showToast("已禁言该用户")

                            2 -> ToastUtil.showToast("已取消禁言")
                        }
                    }

                    is HttpResult.Failure -> {
                        mLiveDataOperateMuteResult.postValue(Pair(position, false))
                        ToastUtil.showToast(it.errorMsg)
                    }
                }
            }

        }
    }

    /**
     * This result carries no position, only true or false, so observers cannot tell which user a
     * label result belongs to.
     */
    fun setAltLabelRequest(roomId: Long, userId: Long, labelId: Int) {
        viewModelScope.launch {
            mRepository.setAltLabel(
                ChatRoomOperateVestReq(
                    AppAccountHelper.getUserId(),
                    roomId, userId, labelId
                )
            ).let {
                when (it) {
                    is HttpResult.Success -> {
                        mLiveDataSetAltLabelResult.postValue(true)
                        // If the server's tipsMsg is blank, the fixed success text is shown
                        // instead.
                        ToastUtil.showToast(
                            if (it.tipsMsg.isBlank()) "设置成功" else it.tipsMsg
                        )
                    }

                    is HttpResult.Failure -> {
                        mLiveDataSetAltLabelResult.postValue(false)
                        ToastUtil.showToast(it.errorMsg)
                    }
                }
            }
        }
    }


}
