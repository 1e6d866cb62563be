/*
 * Runs the speed-dating flow. Each request runs on viewModelScope through the lazily built
 * repository, and results go out to observers through the public MutableResult fields.
 * requestCallToUser and requestCallToUserByGirl open a call room. handleSpeedDatingCancel and
 * handleSpeedDatingReject end a call, then clear the app-wide call flags in resetAnswerCallInfo.
 * The pool join and exit requests edit the bean cached in mLiveData4Init through
 * refreshSpeedDatingPoolUI, so requestSpeedDatingInfoInit must have posted a bean first. Several
 * failure paths call existSpeedDatingBoy, which reports the exit through mLiveData4Cancel.
 */
package zyxd.fish.live.function.speed_dating.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.bean.SpeedDatingJoinPoolRequest
import com.callenia.baselibrary.bean.SpeedDatingResultBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoReq
import com.callenia.baselibrary.bean.UserIdReq
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.conversation.IMAgent
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.speed_dating.repository.SpeedDatingRepository
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil

class SpeedDatingViewModel : BaseViewModel() {

    /**
     * Built on first access, so one repository serves every request from this ViewModel.
     */
    private val repository by lazy { SpeedDatingRepository() }


    /**
     * Posted only by requestCallToUser, and only when the server returns a non-null RoomConfig.
     */
    val mLiveData4CallToUser = MutableResult<RoomConfig>()
    /**
     * Posted 0 only after a reject succeeds on the server; a failed reject posts nothing.
     */
    val mLiveData4Timeout = MutableResult<Int>()
    /**
     * Posted 1 when the stop request succeeds, or when it fails with a non-empty message; a
     * failure with an empty message posts nothing.
     */
    val mLiveData4Cancel = MutableResult<Int>()
    /**
     * Holds state as well as carrying events: refreshSpeedDatingPoolUI reads this field's current
     * value, changes it and posts it again.
     */
    val mLiveData4Init = MutableResult<SpeedDatingInitBean>()
    val mLiveData4Start = MutableResult<SpeedDatingResultBean>()
    /**
     * Posted 0 on success and -1 on failure; mLiveData4ExitPool uses the same codes.
     */
    val mLiveData4JoinPool = MutableResult<Int>()
    val mLiveData4ExitPool = MutableResult<Int>()
    private val mLiveData4SpeedDatingUserIdGirl = MutableResult<Any>()
    val mLiveData4SpeedDatingUserInfo = MutableResult<SpeedDatingVideoUserInfoBean>()
    /**
     * Posted 1 only on success; failures are only logged. mLiveData4CancelFollow works the same
     * way.
     */
    val mLiveData4Follow = MutableResult<Int>()
    val mLiveData4CancelFollow = MutableResult<Int>()


    /**
     * 响应拨打电话
     */
    fun requestCallToUser(callUserId: Long, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token is read and then reset before the request is sent, so the next call starts
            // without it.
            val videoCall = YiDunHelper.getVideoCall()
            val userIdIden = AppAccountHelper.getUserId()
            var mCalled = VideoInfoRequest(userIdIden, callUserId, type, "", 0, videoCall, "")
            YiDunHelper.resetVideoCall()
            // A Success with null data and an empty tipsMsg falls through both branches, so
            // nothing is posted and the user does not leave the pool.
            when (val result = repository.requestCallToUser(mCalled)) {
                is HttpResult.Success -> {
                    result.data?.also {
                        mLiveData4CallToUser.postValue(it)
                        // Observers are notified before SpeedDatingHelper stores the room.
                        SpeedDatingHelper.saveRoomInfo(it)
                    } ?: run {
                        if (result.tipsMsg.isNotEmpty()) {
                            ToastUtil.showToast(result.tipsMsg)
                            // 退出速配
                            existSpeedDatingBoy()
                        }
                    }
                }

                is HttpResult.Failure -> {
                    // handleException runs on every failure, but the toast and the pool exit
                    // happen only when errorMsg is non-empty.
                    handleException(result.errorCode, result.errorMsg)
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                        // 退出速配
                        existSpeedDatingBoy()
                    }
                }
            }
        }
    }

    /**
     * 响应拨打电话
     */
    fun requestCallToUserByGirl(callUserId: Long, type: Int) {
        // Unlike requestCallToUser, this posts nothing to observers and never leaves the pool. On
        // success it places the call itself.
        viewModelScope.launch(Dispatchers.IO) {
            val videoCall = YiDunHelper.getVideoCall()
            val userIdIden = AppAccountHelper.getUserId()
            var mCalled = VideoInfoRequest(userIdIden, callUserId, type, "", 0, videoCall, "")
            YiDunHelper.resetVideoCall()
            when (val result = repository.requestCallToUser(mCalled)) {
                is HttpResult.Success -> {
                    result.data?.also {
                        // Overwrites the returned config's type with the requested one, so the
                        // saved room and the call both carry the caller's value.
                        it.type = type
                        SpeedDatingHelper.saveRoomInfo(it)
                        // 直接拨打电话给女生
                        val receiver: MutableList<String> = mutableListOf()
                        // The call API takes a list of receivers as strings; this list holds only
                        // the callee.
                        receiver.add(AppUtils.longToStr(callUserId))
                        // Passes the config's j, b, type and roomId fields and the cached sex
                        // straight to the call agent, with a fixed 2 as the second argument.
                        App.sCall().call(receiver, 2, it.j, it.b, CacheData.mSex, it.type, it.roomId)
                    } ?: run {
                        if (result.tipsMsg.isNotEmpty()) {
                            ToastUtil.showToast(result.tipsMsg)
                        }
                    }
                }

                is HttpResult.Failure -> {
                    // Failures here skip handleException and only toast when a message exists.
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 处理取消速配
     */
    fun handleSpeedDatingCancel(targetUserId: Long, invitedId: String, extraType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = AppAccountHelper.getUserId()
            // The room id comes from VideoChatHelper's current call, not from this ViewModel.
            val videoCall = VideoCall(userId, targetUserId, extraType, "", VideoChatHelper.getVideoCallRoomId())
            // Sent through the timeout endpoint, even though this path handles a cancel.
            when (val result = repository.requestSpeedDatingTimeout(videoCall)) {
                is HttpResult.Success -> {
                    LogUtil.d(TAG, "取消通话成功")
                    App.sCall().onCallingCancelBySpeedDating(targetUserId.toString(), extraType)
                    // Clears the global call state only after the call agent has been told about
                    // the cancel.
                    resetAnswerCallInfo(videoCall.b)
                    existSpeedDatingBoy()
                }

                is HttpResult.Failure -> {
                    LogUtil.d(TAG, "取消通话失败：${result.errorMsg}")
                    // Both outcomes leave the pool, so a failed cancel still ends speed dating on
                    // this device.
                    existSpeedDatingBoy()
                }
            }
        }
    }

    /**
     * 处理拒绝速配
     */
    fun handleSpeedDatingReject(targetUserId: Long, invitedId: String, extraType: Int, inviteeList: MutableList<String?>, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = AppAccountHelper.getUserId()
            // Carries the same fields as the cancel request, plus the caller's type.
            val videoCallReject = VideoCallReject(userId, targetUserId, extraType, "", VideoChatHelper.getVideoCallRoomId(), type)
            when (val result = repository.requestSpeedDatingReject(videoCallReject)) {
                is HttpResult.Success -> {
                    LogUtil.d(TAG, "拒绝通话成功")
                    // The user's own id, as a string, for the hangup call below.
                    val id = AppUtils.longToStr(AppAccountHelper.getUserId())
                    // Order matters: the invitation is marked timed out, the call is hung up and
                    // then rejected, and only then is the local state reset and observers told via
                    // mLiveData4Timeout.
                    App.sCall().onInvitationTimeout(invitedId, inviteeList)
                    App.sCall().hangupBySpeedDating(id, 0, 2, extraType, invitedId, "handleSpeedDatingReject")
                    App.sCall().rejectBySpeedDating(invitedId, extraType)
                    resetAnswerCallInfo(videoCallReject.b)
                    mLiveData4Timeout.postValue(0)
                }

                is HttpResult.Failure -> {
                    // On failure, nothing is torn down and nothing is posted, so the call state
                    // stays as it was.
                    LogUtil.d(TAG, "拒绝通话失败：${result.errorMsg}")
                }
            }
        }
    }


    /**
     * Resets the static call flags in IMAgent, Constants, CallAgent and CacheData. mCalledId is
     * used only to pick the remote view to stop.
     */
    fun resetAnswerCallInfo(mCalledId: Long) {
        IMAgent.callingType = 0;
        Constants.isRefuseCall = 1;
        // The remote view and the beauty filter are released before destroy() and before the
        // CallAgent ids are cleared and recycled.
        App.sCall().stopRemoteView(AppUtils.longToStr(mCalledId));
        App.sCall().clearBeauty();
        App.sCall().destroy();
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        CallAgent.recycle()
        AppUtils.updateHangUpInfo(null);
        Constants.isVideoIng = false;
        Constants.videoCalling = false;
        Constants.isOnCalling = false;
        Constants.answerFinish = true;
        Constants.isCommunication = false;
        CacheData.videoIng = false;
        Constants.mPayUserId = 0;
        IMAgent.callingType = 0;
        Constants.isCommunication = false;
        IMAgent.isCalling = false;
        Constants.answerFront = false;
        Constants.answerUserId = "";
        Constants.isCall = 0;
    }

    /**
     * 响应退出速配
     */
    fun existSpeedDatingBoy() {
        // Launched without a dispatcher, so it runs on viewModelScope's default dispatcher, unlike
        // the call methods that use IO.
        viewModelScope.launch {
            // A server-side stop; it does not touch the call flags that resetAnswerCallInfo
            // clears.
            when (val result = repository.requestSpeedDatingStop()) {
                is HttpResult.Success -> {
                    LogUtil.d(TAG, "退出成功")
                    mLiveData4Cancel.postValue(1)
                }

                is HttpResult.Failure -> {
                    LogUtil.d(TAG, "退出失败：${result.errorMsg}")
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                        mLiveData4Cancel.postValue(1)
                    }
                }
            }
        }
    }


    /**
     *  实时速配 - 退出速配
     */
    fun requestSpeedDatingExitPool(type: Int) {
        // Sends the same request type as joining; only the endpoint differs.
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            val userIdReq = SpeedDatingJoinPoolRequest(userId = mUid, type = type)
            when (val result = repository.requestSpeedDatingQuitPool(userIdReq)) {
                is HttpResult.Success -> {
                    // The cached init bean is updated before the exit result is posted, so
                    // observers of both see matching state.
                    refreshSpeedDatingPoolUI(type, false)
                    mLiveData4ExitPool.postValue(0)
                }

                is HttpResult.Failure -> {
                    mLiveData4ExitPool.postValue(-1)
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                    }
                }
            }
        }
    }

    /**
     *  实时速配 - 初始化信息
     */
    fun requestSpeedDatingInfoInit() {
        // Its result seeds mLiveData4Init, which the pool join and exit methods depend on.
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            val userIdReq = UserIdReq(mUid)
            when (val result = repository.requestSpeedDatingInit(userIdReq)) {
                is HttpResult.Success -> {
                    result.data?.also {
                        mLiveData4Init.postValue(it)
                    }
                        ?: run {
                            // A Success with null data toasts tipsMsg if present and otherwise
                            // does nothing.
                            if (result.tipsMsg.isNotEmpty()) {
                                ToastUtil.showToast(result.tipsMsg)
                            }
                        }
                }

                is HttpResult.Failure -> {
                    handleException(result.errorCode, result.errorMsg)
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 实时速配 - 加入速配池
     */
    fun requestSpeedDatingJoinPool(type: Int) {
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            val userIdReq = SpeedDatingJoinPoolRequest(userId = mUid, type = type)
            when (val result = repository.requestSpeedDatingJoinPool(userIdReq)) {
                is HttpResult.Success -> {
                    // Marks the pool as joined in the cached bean before posting 0.
                    refreshSpeedDatingPoolUI(type, true)
                    mLiveData4JoinPool.postValue(0)
                }

                is HttpResult.Failure -> {
                    // The toast is optional, but -1 is always posted, so observers learn of every
                    // failure.
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                    }
                    mLiveData4JoinPool.postValue(-1)
                }
            }
        }
    }

    private fun refreshSpeedDatingPoolUI(type: Int, isJoined: Boolean) {
        // With no init bean posted yet, this does nothing and the join or exit is not shown in the
        // cached state.
        mLiveData4Init.value?.also {
            // Type 7 sets quickPoolStatus and type 8 sets heartbeatPoolStatus; any other type only
            // updates clickType. For example, joining with type 8 sets heartbeatPoolStatus to true
            // and clickType to 8.
            when (type) {
                7 -> {
                    it.quickPoolStatus = isJoined
                }

                8 -> {
                    it.heartbeatPoolStatus = isJoined
                }
            }
            //设置点击速配类型
            it.clickType = type
            // Reposts the same object it changed, so observers get the edited instance again.
            mLiveData4Init.postValue(it)
        }
    }

    /**
     * 开始速配 男性启动
     */
    fun requestSpeedDatingStartBoy() {
        // Starts matching for the male side; the result bean goes to mLiveData4Start.
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            val userIdReq = UserIdReq(mUid)
            when (val result = repository.requestSpeedDatingStart(userIdReq)) {
                is HttpResult.Success -> {
                    result.data?.also {
                        mLiveData4Start.postValue(it)
                    }
                        ?: run {
                            if (result.tipsMsg.isNotEmpty()) {
                                ToastUtil.showToast(result.tipsMsg)
                            }
                        }
                }

                is HttpResult.Failure -> {
                    // As in requestCallToUser, leaving the pool depends on errorMsg being
                    // non-empty.
                    handleException(result.errorCode, result.errorMsg)
                    if (result.errorMsg.isNotEmpty()) {
                        ToastUtil.showToast(result.errorMsg)
                        // 退出速配
                        existSpeedDatingBoy()
                    }
                }
            }
        }
    }


    /**
     * 获取接听方信息
     */
    fun requestSpeedDatingRoomUserInfo(roomId: String) {
        // Null data and failures are both ignored silently, so observers get nothing in those
        // cases.
        viewModelScope.launch {
            val userIdReq = SpeedDatingVideoUserInfoReq(roomId = roomId)
            when (val result = repository.requestSpeedDatingGetCallInfo(userIdReq)) {
                is HttpResult.Success -> {
                    result.data?.also {
                        mLiveData4SpeedDatingUserInfo.postValue(it)
                    }
                }

                is HttpResult.Failure -> {

                }
            }
        }
    }


    /**
     * 处理异常
     */
    private fun handleException(errorCode: Int, errorMsg: String) {
        // The error is shown on whatever activity is on top, and only if that page is not
        // finishing.
        val mUtils = ActivityUtils.getTopActivity()
        if (!AppUtils.isPageFinish(mUtils)) {
            SettingUtil.errorCode(errorCode, mUtils, errorMsg, false)
        }
    }


    /**
     * The follow request takes a list of targets; here it always holds exactly one id.
     */
    fun requestSpeedDatingLike(targetUserId: Long) {
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            var list: MutableList<Long> = mutableListOf()
            list.add(targetUserId)
            val follow = Follow(a = mUid, b = list)
            when (val result = repository.requestSpeedDatingFollowUser(follow)) {
                is HttpResult.Success -> {
                    // Logging is gated by ConfigValue.isOpenLog; the result is posted either way.
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "关注成功")
                    }
                    mLiveData4Follow.postValue(1)
                }

                is HttpResult.Failure -> {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "关注失败：${result.errorMsg}")
                    }
                }
            }
        }
    }


    fun requestSpeedDatingUnLike(targetUserId: Long) {
        viewModelScope.launch {
            val mUid = AppAccountHelper.getUserId()
            // The unfollow request takes a single target id directly rather than a list.
            var cancelFollow = CancelFollow(userId = mUid, targetId = targetUserId)
            when (val result = repository.requestSpeedDatingUnFollowUser(cancelFollow)) {
                is HttpResult.Success -> {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "取消关注成功")
                    }
                    mLiveData4CancelFollow.postValue(1)
                }

                is HttpResult.Failure -> {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "取消关注失败：${result.errorMsg}")
                    }
                }
            }
        }
    }


}
