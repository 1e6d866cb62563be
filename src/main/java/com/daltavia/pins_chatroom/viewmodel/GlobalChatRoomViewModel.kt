/*
 * Keeps one chat-room session for the app: it holds the current room details, drives the audio RTC
 * engine, polls the room heartbeat and tears everything down on exit. Callers run initChatRoomArgs
 * before enterRoom, so the engine is initialised, its listener is this view model and the
 * heartbeat loop is running. Heartbeat replies are published through mLiveData4HeartbeatResult,
 * and engine callbacks feed the volume and network-quality results. Every exit path ends in
 * onExitRoomSuccess: a close request, an exit request, a lost heartbeat or a reset. Exit requests
 * read roomSessionGuard.currentSession when they start and hand it on, so onExitRoomSuccess can
 * check it with canCompleteExit and skip teardown when that check fails.
 */
package com.daltavia.pins_chatroom.viewmodel

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.ChatRoomInfo
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.http.exception.ApiException
import com.hjq.window.EasyWindowManager
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomHeartbeatBean
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.event.ChatRoomResetEvent
import com.daltavia.pins_chatroom.repository.ChatRoomPinsRepository
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCheckReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomExitRoomReq
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.ChatRoomRecommendBean
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import com.daltavia.pins_common.repsitory.request.CommonRepository
import com.daltavia.pins_rtc.RctEngineFactory
import com.daltavia.pins_rtc.bean.NetworkQuality
import com.daltavia.pins_rtc.bean.RoomParams
import com.daltavia.pins_rtc.bean.VolumeInfo
import com.daltavia.pins_rtc.interfaces.IAudioRTCEventListener
import com.daltavia.pins_rtc.interfaces.IRtcEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GlobalChatRoomViewModel : BaseViewModel(), IAudioRTCEventListener {

    /**
     * The running heartbeat loop; null means none is running. initChatRoomArgs relies on that to
     * avoid starting a second loop, so stopHeartbeat must reset it to null.
     */
    private var heartbeatJob: Job? = null

    //音频房间的信息
    var mRoomDetails: ChatRoomEnterDetailsBean? = null
        set(value) {
            // The per-user effect timestamps are dropped when the room is left (null) or a
            // different roomId is set; re-setting details of the same room keeps them. Any
            // non-null assignment, even a refresh of the same room, also reports a room entry to
            // roomSessionGuard.
            if (value == null || field?.roomId != value.roomId) {
                micEffectPlayTimes.clear()
            }
            if (value != null) {
                roomSessionGuard.onRoomEntered()
            }
            field = value
        }

    //自己的麦位是否禁麦，不是自己本地麦
    private var mSelfMuteMicStatus = false

    //需要在重新进房后重启的标识
    var restartInfo: ChatRoomResetEvent? = null

    //房间内的接口请求
    val mRepository : ChatRoomPinsRepository by lazy {  ChatRoomPinsRepository()}

    //通用接口请求
    val commonRepository: CommonRepository by lazy { CommonRepository()}

    //用于心跳接口
    private val HEART_TIME_INTERVAL_DEF = 20 //默认心跳时间间隔（秒）

    /**
     * Seconds between successful heartbeats. It starts at 20 and is replaced by the heartTime of
     * each successful response.
     */
    private var mHeartTime = HEART_TIME_INTERVAL_DEF

    //心跳请求参数
    private val heartbeatReq = ChatRoomBaseReq()

    private val roomSessionGuard = RoomSessionGuard()

    /**
     * Last playback time per user id, in SystemClock.elapsedRealtime milliseconds, read and
     * written by tryRecordMicEffectPlayback.
     */
    private val micEffectPlayTimes = mutableMapOf<Long, Long>()

    //引擎类，用于处理TRTC服务的API，如:进房、退房、声音设置等。
    private val trtcEngine: IRtcEngine by lazy {
        // Created on first access, so exitRoom in onCleared builds the engine if nothing used it
        // before.
        RctEngineFactory.create()
    }


    //心跳接口返回结果
    val mLiveData4HeartbeatResult = MutableResult<ChatRoomHeartbeatBean>()

    //当前的音量大小
    val mLiveData4MicVolumeInfo by lazy {
        MutableResult<ArrayList<*>>()
    }

    //当前的网络质量
    val mLiveData4NetworkQuality by lazy {
        MutableResult<Int>()
    }


    /**
     *  展示和自己断开连接dialog
     */
    private fun showDisconnectDialog() {
        // Read before teardown and handed both to onExitRoomSuccess and to the delayed isCurrent
        // check, so both decisions refer to the same session.
        val exitingSession = roomSessionGuard.currentSession
        //关闭房间
        val roomId = mRoomDetails?.roomId ?: 0L

        // 6 为断线关闭房间的类型
        EventBusUtils.postEvent(
            ChatRoomCloseEvent(
                roomId, true,
                6
            )
        )

        // This is called from the heartbeat coroutine, and onExitRoomSuccess cancels that job. No
        // suspension point follows, so the code below still runs, and the dialog coroutine is
        // launched as a separate viewModelScope job that the cancellation does not reach.
        onExitRoomSuccess("断线退房", exitingSession)

        viewModelScope.launch {
            delay(500)
            // After the 500 ms wait the dialog is skipped when roomSessionGuard no longer reports
            // the captured session as current.
            if (!roomSessionGuard.isCurrent(exitingSession)) return@launch
            // Only a FragmentActivity on top can host the dialog; with any other top activity, or
            // none, the notice is dropped.
            ActivityUtils.getTopActivity()?.let { context ->
                if (context is FragmentActivity) {
                    val dialogConfig = CommonTipsDialogConfig(
                        "友情提示",
                        "您已与服务器断开连接，请稍后重试",
                        "",
                        "我知道了",
                    )
                    val dialog =
                        CommonTipsDialog.newInstance(dialogConfig, "断线退房") {

                        }
                    dialog.show(context.supportFragmentManager, "DisconnectDialog")
                }
            }
        }
    }

    /**
     * 最终展示被踢出弹窗
     */
    fun showKickedOutDialog(kickedOutTips: String, source: String) {
        // Unlike the disconnect dialog, there is no session check here: after 500 ms it shows on
        // whatever FragmentActivity is on top.
        viewModelScope.launch {
            delay(500)
            ActivityUtils.getTopActivity()?.let { context ->
                if (context is FragmentActivity) {
                    val dialogConfig = CommonTipsDialogConfig(
                        "提示",
                        kickedOutTips,
                        "",
                        "我知道了",
                    )
                    val dialog =
                        CommonTipsDialog.newInstance(dialogConfig, source)
                    dialog.show(context.supportFragmentManager, "KickedOutDialog")
                }
            }
        }
    }


    override fun enterRoomSuc() {
    }


    override fun onRoomError(errorCode: Int, message: String?, extraInfo: Bundle?) {
        printLog("onRoomError: errCode = $errorCode errMsg = $message extraInfo = $extraInfo")
    }


    /**
     * 请求关闭房间接口
     */
    private fun requestCloseRoom(
        roomId: Long,
        roomType: Int,
        source: Int,
        exitingSession: Long,
        resetEvent: ChatRoomResetEvent?
    ) {
        viewModelScope.launch {
            val req = ChatRoomExitRoomReq(AppAccountHelper.getUserId(), roomId, source)

            when (val result = mRepository.requestCloseRoom(req)) {
                is HttpResult.Success -> {
                    // Teardown and the reset event both depend on the session check. A reply for a
                    // session that fails it neither tears down state nor posts resetEvent.
                    if (onExitRoomSuccess("关房成功", exitingSession)) {
                        resetEvent?.run { EventBus.getDefault().post(resetEvent) }
                    }
                }

                is HttpResult.Failure -> {
                    // A failed close leaves the local room state untouched; the user sees the
                    // server message and the failure is tracked.
                    ToastUtil.showToast(result.errorMsg)
                    trackCloseRoomFailedEvent(result.errorCode)
                }
            }
        }
    }

    /**
     * 请求房间退房接口
     */
    private fun requestExitRoom(
        roomId: Long,
        roomType: Int,
        source: Int,
        exitingSession: Long,
        resetEvent: ChatRoomResetEvent?
    ) {
        viewModelScope.launch {
            val request = ChatRoomExitRoomReq(AppAccountHelper.getUserId(), roomId, source)

            when (val result = mRepository.requestExitRoom(request)) {
                is HttpResult.Success -> {
                    if (onExitRoomSuccess("退房成功", exitingSession)) {
                        resetEvent?.run { EventBus.getDefault().post(resetEvent) }
                    }
                }

                is HttpResult.Failure -> {
                    // Failure here only tracks the error code: unlike requestCloseRoom no toast is
                    // shown, and local state stays as it was.
                    trackExitRoomFailedEvent(result.errorCode)
                }
            }
        }
    }

    /**
     * 请求重新推荐
     */
    fun requestChatRoomRecommend(callBack: (ChatRoomRecommendBean) -> Unit) {
        viewModelScope.launch {
            val req = ChatRoomRecommendReq(AppAccountHelper.getUserId(), 0)

            when (val result = commonRepository.requestRecommendRoom(req)) {
                is HttpResult.Success -> {
                    // A success with no data never invokes callBack.
                    result.data?.run { callBack(this) }
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    /**
     * 请求预检查接口
     */
    fun requestPreCheckRoomInfo(roomId: Long, callBack:(ChatRoomInfo?) -> Unit){
        viewModelScope.launch {
            val request = ChatRoomCheckReq(AppAccountHelper.getUserId(), roomId)

            when(val result = mRepository.requestPreCheckRoomInfo(request)){
                is HttpResult.Success -> {
                    // callBack receives null both on failure and when a successful response lacks
                    // data, so callers must handle null.
                    callBack(result.data?.voiceRoomVo)
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(result.errorMsg)

                    callBack(null)
                }
            }
        }
    }


    /**
     *  进房间前的初始化参数
     */
    fun initChatRoomArgs() {

        trtcEngine.init(ArmsUtils.getContext())

        trtcEngine.setRtcEventListener(this)

        // The heartbeat starts only if no job is held. Repeated calls during a session do not
        // stack loops, and after stopHeartbeat clears heartbeatJob the next call starts a fresh
        // loop.
        if (null == heartbeatJob) {

            startHeartbeat()

        }
    }

    /**
     *  进房接口调用
     */
    fun enterRoom(
        voiceRoomStr: String, isSpeaker: Boolean, sdkAppId: Int,
        appSig: String, privateKey: String
    ) {

        // The user id goes to the engine as a string, together with the credential fields exactly
        // as given.
        val params = RoomParams(
            voiceRoomStr, AppAccountHelper.getUserId().toString(), isSpeaker,
            sdkAppId, appSig, privateKey
        )

        trtcEngine.enterRoom(params)

    }

    /**
     * 上下麦接口设置
     */
    fun updateSeatAction(onSeat: Boolean) {

        trtcEngine.switchRole(onSeat)

    }

    /**
     *  设置本地麦导流
     */
    fun updateMicSwitch(isClose: Boolean) {

        LogUtil.d(TAG, "当前的上下麦的状态 updateMicSwitch 2")

        trtcEngine.updateMicSwitch(isClose)

    }

    /**
     *  设置是否静音所有远端声音
     */
    fun muteAllRemoteAudio(mute: Boolean) {

        trtcEngine.muteAllRemoteAudio(mute)

    }

    /**
     * 处理退出房间
     */
    fun handleExitRoom(closeRoom: Boolean, exitSource: Int = 0, restartEvent: ChatRoomResetEvent? = null) {
        // Read before the request is sent, so the reply is checked against the session it was made
        // for.
        val exitingSession = roomSessionGuard.currentSession
        // With no room details nothing is requested. Only the owner asking to close sends the
        // close request; an owner leaving without closing, and every other user, sends an exit
        // request.
        mRoomDetails?.run {
            // 房主调用关闭房间接口
            if (isRoomOwner() && closeRoom) {
                requestCloseRoom(roomId, roomType, exitSource, exitingSession, restartEvent)
            }
            // 调用退出房间接口
            else {
                requestExitRoom(roomId, roomType, exitSource, exitingSession, restartEvent)
            }
        }
    }

    /**
     * Shared teardown. It does nothing and returns false when a session is given and
     * canCompleteExit rejects it; otherwise it tears down and returns true. Passing no session, as
     * resetRoomInfo does, skips the check.
     */
    private fun onExitRoomSuccess(
        reason: String,
        exitingSession: Long? = null
    ): Boolean {
        if (exitingSession != null && !roomSessionGuard.canCompleteExit(exitingSession)) {
            LogUtil.d(TAG, "$reason，忽略旧会话退房回调")
            return false
        }
        MusicPlayerHelper.getInstance().recycleRes()
        trtcEngine.exitRoom()
        stopHeartbeat("退房成功")
        // Observers receive null, so stale heartbeat data is cleared from the UI side.
        mLiveData4HeartbeatResult.postValue(null)
        // Clearing details also empties micEffectPlayTimes through the setter and makes
        // isInTheRoom return false.
        mRoomDetails = null
        updateSelfMuteMicStatus(false)
        EasyWindowManager.cancelAllWindow()
        return true
    }




    /**
     * 重置房间信息
     */
    fun resetRoomInfo() {
        onExitRoomSuccess("重置房间信息")
    }

    /**
     * 记录麦位禁麦状态
     */
    fun updateSelfMuteMicStatus(value: Boolean) {
        mSelfMuteMicStatus = value
    }

    fun getSelfMuteMicStatus() = mSelfMuteMicStatus

    fun tryRecordMicEffectPlayback(userId: Long): Boolean {
        // Returns false outside a room, or for user ids of 0 or below, without recording anything.
        val details = mRoomDetails ?: return false
        if (userId <= 0L) return false

        // micEffectInterval is in seconds, and negative values count as 0. Example: an interval of
        // 5 gives 5000 ms; after a play recorded at 10000 ms, a call at 13000 is refused (3000 <
        // 5000), while one at 15000 passes (5000 is not below 5000) and records 15000. With
        // interval 0 every call passes.
        val intervalMillis = details.micEffectInterval.coerceAtLeast(0) * 1000L
        val now = SystemClock.elapsedRealtime()
        val lastPlayTime = micEffectPlayTimes[userId]
        if (lastPlayTime != null && now - lastPlayTime < intervalMillis) {
            return false
        }
        micEffectPlayTimes[userId] = now
        return true
    }
    //当前发音人的音量大小
    override fun onUserVoiceVolume(volumes: ArrayList<VolumeInfo>?, totalVolume: Int) {

        // Null or empty volume lists are dropped, so observers never receive an empty update.
        if (volumes.isNullOrEmpty()) return

        printLog("onUserVoiceVolume:totalVolume = $totalVolume  $volumes")

        mLiveData4MicVolumeInfo.value = volumes

    }
    //当前网络的质量
    override fun onNetworkQuality(p0: NetworkQuality?) {

        // Null quality reports are ignored; otherwise only the quality value is published.
        p0?.run {
            printLog("onNetworkQuality: NetworkQuality =====》 $this")

            mLiveData4NetworkQuality.value = quality
        }

    }
    //用户的音频直播情况
    override fun onUserAudioAvailable(userId: String?, enable: Boolean) {
        printLog("onUserAudioAvailable: userId == $userId available == $enable")
    }

    /**
     * 房间心跳接口，轮训机制
     */
    fun startHeartbeat() {
        // Each pass runs one heartbeat with its own retries, then waits mHeartTime seconds. When
        // the failure it finally throws is an ApiException, the loop ends and leads to
        // showDisconnectDialog; other exceptions wait 10 seconds and start over. Cancellation is
        // caught like any exception, but the delay inside the catch throws it again, so a
        // cancelled loop ends without reaching showDisconnectDialog.
        heartbeatJob = viewModelScope.launch {
            while (true) {
                try {
                    makeHeartbeatRequest()
                    //成功后按服务端下发的间隔继续心跳
                    delay(mHeartTime * 1000L)
                } catch (e: Exception) {
                    //api异常时退出循环，其余异常继续循环
                    if (e is ApiException) break
                    //失败每10秒请求
                    delay(10 * 1000)
                }
            }
            showDisconnectDialog()
        }
    }

    //请求心跳接口
    private suspend fun makeHeartbeatRequest() {
        // Up to five attempts, waiting 3, 6, 12, then 24 seconds between them (45 seconds in all).
        // The doubling is capped at 60 seconds, but five attempts never reach the cap. After the
        // fifth failure the last exception is rethrown.
        var retryCount = 0
        val maxRetries = 5
        var initialDelay = 3000L//初始延迟：3秒
        val delayMax: Long = 60 * 1000L
        var lastException: Exception? = null
        while (retryCount < maxRetries) {
            try {
                // A failed response becomes an ApiException here, so HTTP failures and thrown
                // errors share the same retry path.
                requestRoomHeartbeat { e ->
                    if (e) return@requestRoomHeartbeat
                    throw ApiException("请求错误")
                }
                return
            } catch (e: Exception) {
                lastException = e
            }
            retryCount++
            if (retryCount == maxRetries) {
                throw lastException!!
            }
            delay(initialDelay)
            initialDelay = (initialDelay * 2).coerceAtMost(delayMax)
        }
    }


    private fun stopHeartbeat(reason: String) {
        // Cancels the loop and clears the handle, so initChatRoomArgs can start it again.
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * Clearing stops the heartbeat and leaves the RTC room locally; no exit or close request is
     * sent to the server.
     */
    override fun onCleared() {
        super.onCleared()
        stopHeartbeat("onCleared")
        trtcEngine.exitRoom()
    }

    private suspend fun requestRoomHeartbeat(function: (Boolean) -> Unit) {
        // The same request object is reused for every beat. roomId is refreshed each time and is 0
        // once no room details are held.
        heartbeatReq.roomId = roomId
        heartbeatReq.userId = AppAccountHelper.getUserId()
        when (val result = mRepository.requestRoomHeartbeat(heartbeatReq)) {
            is HttpResult.Success -> {
                // A successful response without data keeps the previous interval.
                result.data?.run {
                    mHeartTime = (heartTime)
                }
                function(true)
                mLiveData4HeartbeatResult.postValue(result.data)
            }
            is HttpResult.Failure -> {
                // The null result is posted before function(false) throws, so observers see every
                // failed attempt, retried ones included.
                mLiveData4HeartbeatResult.postValue(null)
                function(false)
            }
        }
    }

    /**
     * 0 when not in a room.
     */
    private val roomId: Long
        get() {
            return mRoomDetails?.roomId ?: 0
        }

    /**
     *  当前的房间是否是自己创建的
     */
    fun isRoomOwner() =
        AppAccountHelper.isUserSelf(mRoomDetails?.ownerId ?: 0L)


    /**
     * False when not in a room; otherwise true only if the current room role equals roleType.
     */
    fun isRoomManager(roleType: Int) = mRoomDetails?.let {
        it.roomUserRole == roleType
    } ?: false

    /**
     * Becomes false once onExitRoomSuccess clears mRoomDetails.
     */
    fun isInTheRoom() = mRoomDetails != null


   /**
     * 日志打印，当前不输出
     */
    private fun printLog(customContent: String) {}




    /**
     * 关闭房间失败打点
     */
    private fun trackCloseRoomFailedEvent(errCode: Int) {
        // Error code 1004 is tracked under the "网络异常" label and every other code under "其他";
        // trackExitRoomFailedEvent uses the same mapping.
        val failtype = when {
            errCode == 1004 -> "网络异常"
            else -> "其他"
        }
        ChatRoomTrackUtils.trackCloseRoomFailedEvent(failtype)
    }

    /**
     * 退房间失败打点
     */
    private fun trackExitRoomFailedEvent(errCode: Int) {
        val failtype = when {
            errCode == 1004 -> "网络异常"
            else -> "其他"
        }
        ChatRoomTrackUtils.trackExitRoomFailedEvent(failtype)
    }


}
