/*
 * Manages the current user's mic seat in a voice chat room. Each action sends one repository
 * request in viewModelScope and publishes the result through MutableResult fields:
 * mLiveData4MicStatus for whether the user is on a mic, mMySelfMicInfoResult for their own seat
 * bean, and mLiveData4MicUserInfo for the profile shown on each seat. micSessionGuard ties
 * requests to a session: a request stores currentSession before it starts and drops its result
 * once isCurrent rejects that value. initSelfMicInfo calls onRoomEntered, so results that arrive
 * after it are checked against the state it sets. Kick, lock, mute and invite requests skip this
 * check and only show toasts.
 */
package com.daltavia.pins_chatroom.viewmodel

import androidx.lifecycle.viewModelScope

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoResultBean
import com.daltavia.pins_chatroom.repository.ChatRoomPinsMicRepository
import com.daltavia.pins_chatroom.repository.request.ChatRoomKickUserReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicDownReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicInfoReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMuteMicReq
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_common.base.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalChatRoomMicManageViewModel : BaseViewModel() {

    /**
     * Starts at 0 and is set by initSelfMicInfo. The next call compares against it to tell a
     * re-entry into the same room from a switch to a new one.
     */
    private var mRoomId: Long = 0L // 房间id
    private val micSessionGuard = RoomSessionGuard()

    private val mRepository by lazy {
        ChatRoomPinsMicRepository()
    }

    /**
     * Goes through postValue, unlike the setValue calls elsewhere. source is used only in the
     * debug log.
     */
    fun updateSelfMicInfoResult(bean: ChatRoomMicInfoBean?, source: String) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "当前的麦克风状态啊 分发刷新麦位信息：" + source)
        }
        mMySelfMicInfoResult.postValue(bean)
    }

    /**
     * Changes the held bean in place without publishing it again, so observers only see the change
     * the next time the value is delivered.
     */
    fun resetSelfMicInfoClickState() {
        mMySelfMicInfoResult.value?.selfClickMicState = 0
    }

    /**
     * Runs as its own coroutine, so the caller's loop does not wait for the response, and
     * responses for different seats can arrive in any order. The session check comes after the
     * network call, so a reply that returns after the room changed is dropped. A failure still
     * publishes the seat with null data, so the UI can clear that seat.
     */
    private fun requestMicUserInfo(userId: Long, roomId: Long, micSeat: Int, roomLogTag: String, requestSession: Long, isInit: Boolean) {
        viewModelScope.launch {
            val req = ChatRoomMicInfoReq(
                userId = userId,
                roomId = roomId,
                position = micSeat,
                roomLogTag = roomLogTag
            )
            //请求个人信息接口
            val result = mRepository.requestMicUserInfo(req)
            if (result is HttpResult.Success) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                mLiveData4MicUserInfo.setValue(
                    ChatRoomMicUserInfoResultBean(
                        micSeat,
                        result.data,
                        isInit
                    )
                )
            } else if (result is HttpResult.Failure) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                mLiveData4MicUserInfo.setValue(
                    ChatRoomMicUserInfoResultBean(
                        micSeat,
                        null,
                        isInit
                    )
                )
            }
        }
    }

    /**
     * requestSession is read before the loop starts, and the loop checks it before every seat. A
     * room change therefore stops both the remaining requests and the empty-seat updates. Each
     * occupied seat waits 100 ms before its request starts. For example, three occupied seats
     * start their requests at about 100, 200 and 300 ms.
     */
    fun handleMicUserInfo(roomId: Long, roomLogTag: String, micInfoList: MutableList<ChatRoomMicInfoBean>, isInit: Boolean = false) {
        val requestSession = micSessionGuard.currentSession
        viewModelScope.launch {
            for (index in 0 until micInfoList.size) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                val userId = micInfoList[index].userId
                val micSeat = micInfoList[index].position
                if (userId != 0L) {
                    // 查询麦上人的信息
                    delay(100)
                    requestMicUserInfo(userId, roomId, micSeat, roomLogTag, requestSession, isInit)
                } else if (!isInit && micSessionGuard.isCurrent(requestSession)) {
                    mLiveData4MicUserInfo.setValue(
                        ChatRoomMicUserInfoResultBean(
                            micSeat,
                            null,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * The success path updates local state only after two checks pass: the session must still be
     * current, and ChatRoomMicEntryPolicy.isSelfMicOperation must accept the logged-in account id
     * and userId. So a host removing someone else only logs the report.
     */
    fun requestDownMic(userId: Long, roomId: Long, micSeat: Int, optUserId: Long) {
        val requestSession = micSessionGuard.currentSession
        viewModelScope.launch {
            val req = ChatRoomMicDownReq(
                userId = userId,
                roomId = roomId,
                position = micSeat,
                optUserId = optUserId
            )
            val result = mRepository.requestDownMic(req)
            if (result is HttpResult.Success) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                LogUtil.reportChatRoomMsg("语聊方执行下麦接口下麦成功", TAG)
                if (!ChatRoomMicEntryPolicy.isSelfMicOperation(AppAccountHelper.getUserId(), userId)) return@launch
                mLiveData4MicStatus.setValue(0)
                LogUtil.d(TAG, "当前的麦克风状态啊 下麦请求成功")
                // The own-seat bean is rebuilt only when the user removed themselves (optUserId
                // equals userId). It copies every field except the last, which is set to -1. A new
                // object is published instead of mutating the old one.
                if (optUserId == userId) {
                    val value = mMySelfMicInfoResult.value
                    if (value != null) {
                        //重新构造自己的麦位信息
                        val selfMicInfoBean = ChatRoomMicInfoBean(
                            value.userId,
                            value.position,
                            value.posStatus,
                            value.micStatus,
                            value.onMicTime,
                            -1
                        )
                        mMySelfMicInfoResult.setValue(selfMicInfoBean)
                    }
                }
            } else if (result is HttpResult.Failure) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                LogUtil.reportChatRoomMsg("语聊方执行下麦接口下麦失败，code:" + result.errorCode + "_msg:" + result.errorMsg, TAG)
                ToastUtil.showToast(result.errorMsg)
                trackDownMicFailedEvent(result.errorCode)
            }
        }
    }

    //踢人接口
    fun requestKickUser(roomId: Long, targetUid: Long, optUserId: Long, roomLogTag: String) {
        // There is no session check here, so the toast shows even if the room has changed. On
        // success it shows the server's tipsMsg.
        viewModelScope.launch {
            val req = ChatRoomKickUserReq(
                roomId = roomId,
                targetUserId = targetUid,
                optUserId = optUserId,
                roomLogTag = roomLogTag
            )
            val result = mRepository.requestKickUser(req)
            if (result is HttpResult.Success) {
                ToastUtil.showToast(result.tipsMsg)
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * The request is built from optUserId, micSeat and optType. An empty success branch means only
     * failures reach the user, as a toast.
     */
    fun requestLockMic(roomId: Long, targetUid: Long, optUserId: Long, roomLogTag: String, micSeat: Int, optType: Int) {
        viewModelScope.launch {
            val req = ChatRoomMuteMicReq(
                roomId = roomId,
                userId = optUserId,
                position = micSeat,
                optType = optType
            )
            val result = mRepository.requestLockMic(req)
            if (result is HttpResult.Success) {
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * Uses the same request type as requestLockMic but the repository's mute endpoint. As there,
     * success is silent.
     */
    fun requestMuteMic(roomId: Long, optUserId: Long, micSeat: Int, optType: Int) {
        viewModelScope.launch {
            val req = ChatRoomMuteMicReq(
                roomId = roomId,
                userId = optUserId,
                position = micSeat,
                optType = optType
            )
            val result = mRepository.requestMuteMic(req)
            if (result is HttpResult.Success) {
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    //邀请嘉宾上麦API
    fun requestOptUserOnMic(roomId: Long, targetUid: Long, optUserId: Long, roomLogTag: String) {
        // Reuses ChatRoomKickUserReq as the request shape for inviting targetUid onto a mic.
        viewModelScope.launch {
            val req = ChatRoomKickUserReq(
                roomId = roomId,
                targetUserId = targetUid,
                optUserId = optUserId,
                roomLogTag = roomLogTag
            )
            val result = mRepository.requestOptUserOnMic(req)
            if (result is HttpResult.Success) {
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    //请求上麦接口
    fun requestUpMic(roomId: Long, micSeat: Int, roomLogTag: String) {
        // The account id comes from AppAccountHelper at call time, so this only ever puts the
        // current user on a mic. Success sets status 2. A failure publishes the (code, message)
        // pair through mLiveData4DataErrorOrEmpty and tracks it.
        val requestSession = micSessionGuard.currentSession
        viewModelScope.launch {
            val req = ChatRoomMicInfoReq(
                userId = AppAccountHelper.getUserId(),
                roomId = roomId,
                position = micSeat,
                roomLogTag = roomLogTag
            )
            val result = mRepository.requestUpMic(req)
            if (result is HttpResult.Success) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                LogUtil.reportChatRoomMsg("语聊房上麦接口上麦成功", TAG)
                mLiveData4MicStatus.setValue(2)
            } else if (result is HttpResult.Failure) {
                if (!micSessionGuard.isCurrent(requestSession)) return@launch
                LogUtil.reportChatRoomMsg("语聊房上麦接口上麦失败，code:" + result.errorCode + "_msg:" + result.errorMsg, TAG)
                mLiveData4DataErrorOrEmpty.setValue(Pair(result.errorCode, result.errorMsg))
                tracUpMicFailedEvent(result.errorCode)
            }
        }
    }

    //初始化我的麦位信息
    fun initSelfMicInfo(info: ChatRoomEnterDetailsBean): ChatRoomMicInfoBean? {
        // Runs first, so session checks made by requests after this call are judged against the
        // room being entered now.
        micSessionGuard.onRoomEntered()
        val micInfoList = info.micInfoList
        val userId = AppAccountHelper.getUserId()
        val cachedOnMicIds = micInfoList.map { it.userId }
        // A seat is taken as the user's own only if ChatRoomMicEntryPolicy.isSelfOnMic accepts the
        // id list. Otherwise the result is null even when the id appears in micInfoList.
        val mySelfMicInfoBean = if (ChatRoomMicEntryPolicy.isSelfOnMic(userId, cachedOnMicIds)) {
            micInfoList.firstOrNull { it.userId == userId }
        } else {
            null
        }
        if (mySelfMicInfoBean != null) {
            for (data in micInfoList) {
                if (data.userId == userId) {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前的麦克风状态啊 初始化麦位信息:" + mRoomId + "_" + info.roomId)
                    }
                    // On re-entering the same room, the toggle in selfClickMicState is copied from
                    // the old bean onto the new one so it survives the refresh. For example,
                    // mRoomId 5 with old state 1 and info.roomId 5 gives the new bean state 1.
                    // Entering room 7 skips the copy.
                    if (mRoomId == info.roomId) {
                        val oldSelfInfo = mMySelfMicInfoResult.value
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前的麦克风状态啊 初始化麦位信息1")
                        }
                        if (oldSelfInfo != null) {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d(TAG, "当前的麦克风状态啊 初始化麦位信息1 selfClickMicState:" + oldSelfInfo.selfClickMicState)
                            }
                            // This writes into the bean inside info.micInfoList, so the caller's
                            // list sees the copied state too.
                            data.selfClickMicState = oldSelfInfo.selfClickMicState
                        }
                    } else {
                        if (ConfigValue.isOpenLog) {
                            LogUtil.d(TAG, "当前的麦克风状态啊 初始化麦位信息2")
                        }
                        mRoomId = info.roomId
                    }
                    updateSelfMicInfoResult(data, "初始化麦位信息")
                    mLiveData4MicStatus.setValue(2)
                    break
                }
            }
        } else {
            // When the user has no seat, the own-seat bean is cleared and the status is set to 0.
            mMySelfMicInfoResult.value = null
            mLiveData4MicStatus.setValue(0)
        }

        // Set on every path, including the off-mic one, so the next call compares against this
        // room.
        mRoomId = info.roomId
        return mySelfMicInfoBean
    }

    /**
     * Flips the state in place on the published object: 0 becomes 1, and any other value becomes 0
     * (1 or 2 both become 0). The bean is then posted again so observers receive it. Nothing
     * happens when no own-seat bean is held.
     */
    fun updateMicBySelfClick() {
        val selfMicBean: ChatRoomMicInfoBean? = mMySelfMicInfoResult.value
        if (selfMicBean == null) {
            return
        }
        if (selfMicBean.selfClickMicState == 0) {
            selfMicBean.selfClickMicState = 1
        } else {
            selfMicBean.selfClickMicState = 0
        }
        updateSelfMicInfoResult(selfMicBean, "点击麦位开关状态刷新")
    }

    /**
     * Applies the same local result as a successful requestDownMic for the user's own seat, but
     * without a network call or session check. Both updates use postValue.
     */
    fun restartDownMic() {
        updateMicStatus(0)
        LogUtil.d(TAG, "当前的麦克风状态啊 下麦请求成功")
        val value = mMySelfMicInfoResult.value
        if (value != null) {
            //重新构造自己的麦位信息
            val selfMicInfoBean = ChatRoomMicInfoBean(
                value.userId,
                value.position,
                value.posStatus,
                value.micStatus,
                value.onMicTime,
                -1
            )
            updateSelfMicInfoResult(selfMicInfoBean, "下麦接口回调之后刷新")
        }
    }

    /**
     * Maps the boolean onto the two status codes used by mLiveData4MicStatus: true gives 2 and
     * false gives 0.
     */
    fun updateLocalSelfMicStatus(isOnMic: Boolean) {
        if (isOnMic) {
            updateMicStatus(2)
        } else {
            updateMicStatus(0)
        }
    }

    fun updateMicStatus(status: Int) {
        mLiveData4MicStatus.postValue(status)
    }

    /**
     * Created eagerly with 0, so observers get the off-mic state before any request finishes.
     */
    val mLiveData4MicStatus = MutableResult<Int>(0) //0:表示没上麦，2:表示已经上麦

    //我自己麦位信息
    val mMySelfMicInfoResult by lazy { MutableResult<ChatRoomMicInfoBean?>() }

    val mLiveData4InitUpMicMuteStatus by lazy { MutableResult<Any>() } //麦位初始化的静音状态

    val mLiveData4MicUserInfo by lazy { MutableResult<ChatRoomMicUserInfoResultBean>() } //麦位上用户的个人信息

    /**
     * Maps the up-mic error code to a tracking reason. 13 gives the room-muted label, 1004 the
     * network-error label, and any other code, such as 500, gives other.
     */
    private fun tracUpMicFailedEvent(code: Int) {
        val reason = when (code) {
            13 -> "被房间禁言"
            1004 -> "网络异常"
            else -> "其他"
        }
        trackUpMicFailedEvent(reason)
    }

    /**
     * Public so that callers can report their own reason string through ChatRoomTrackUtils.
     */
    fun trackUpMicFailedEvent(reason: String) {
        ChatRoomTrackUtils.trackUpMicFailedEvent(reason)
    }

    private fun trackDownMicFailedEvent(code: Int) {
        val reason = when (code) {
            1004 -> "网络异常"
            else -> "其他"
        }
        ChatRoomTrackUtils.trackDownMicFailedEvent(reason)
    }
}
