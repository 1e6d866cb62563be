/*
 * Runs the caller-side heartbeat of a video call on its own HandlerThread, reporting through the
 * presenter every 5 seconds while the call page is alive. report starts the loop once per accepted
 * call by posting a what=1 message that carries a shared VideoHeartReq. Each what=1 message queues
 * the next one before it sends the request, and a what=0 message from quick, or any failed check,
 * tears the thread down. Server responses update the cached balance, post a CallHeartbeatEvent,
 * may bring the call page back to the front and end the call on non-zero codes. For peers on
 * version 2.9.51 or later it also sends an IM answerHeart, and it hangs up once the beats counted
 * here run too far ahead of those recorded by receiveAnswerHeart.
 */
package zyxd.fish.live.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils

import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.VersionUtil
import com.callenia.baselibrary.utils.ZyBaseAgent

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.presenter.CallPagePresenter
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

/**
 * One instance serves one call page; the presenter supplies the peer's id and version and performs
 * the network and hang-up work.
 */
class CallHeartHelper(private var presenter: CallPagePresenter) {
    private val tag = "CallHeartHelper_"
    /**
     * Set only by report, so restoring and reporting do nothing until a report has passed its
     * checks.
     */
    private var callActivity: CallActivity? = null
    /**
     * threadTask and handler are created together in initTask and cleared together in cancelTask;
     * a null handler turns quick and the rescheduling into no-ops.
     */
    private var threadTask: HandlerThread? = null
    private var handler: Handler? = null

    // 是否开启任务
    private var isStartTask: AtomicBoolean = AtomicBoolean(false)
    /**
     * Number of successful heartbeats to a peer on version 2.9.51 or later; incremented only
     * inside onSuccess.
     */
    private var localCount: Int = 0
    /**
     * Value of localCount at the moment the last answer heartbeat arrived; it stays 0 until the
     * first one.
     */
    private var receiveCount: Int = 0
    /**
     * Set from outside this class; report, the restore check and onSuccess all read it before
     * acting.
     */
    var isAccept: Boolean = false

    fun receiveAnswerHeart() {
        // Syncing to localCount resets the gap checked in onSuccess. For example, localCount 6
        // sets receiveCount to 6, so hang-up needs at least four more successful beats without an
        // answer.
        receiveCount = localCount
        log("咚咚咚咚video receive answerHeart:" + receiveCount + "_local:" + localCount)
        log("接收接听方心跳")
        // requestRestoreAfterReceivedHeart invokes the action at once, so the restore check runs
        // on whatever thread delivered the answer heartbeat.
        requestRestoreAfterReceivedHeart(::restoreCallActivityIfNeeded)
    }

    fun quick() {
        log("quick")
        // Handled on the heartbeat thread as what=0, which cancels the task there; if the task was
        // never started, handler is null and nothing is sent.
        handler?.sendEmptyMessage(0)
    }

    private fun restoreCallActivityIfNeeded() {
        val activity = callActivity
        // This first check runs on the calling thread and avoids posting to the UI thread when
        // nothing needs to be restored.
        val pageAlive = !AppUtils.isPageFinish(activity)
        if (!shouldRestoreCallActivity(isAccept, Constants.isShowFloatVideo, pageAlive, Constants.videoPageOnFront)
        ) {
            return
        }
        // If callActivity is null, nothing is posted and no restore happens.
        activity?.runOnUiThread {
            // callActivity is read again because the posted block can run after the state has
            // changed.
            val currentActivity = callActivity ?: return@runOnUiThread
            // 等待悬浮窗授权期间不恢复通话页
            if (currentActivity.isWaitingForOverlayPermission) {
                return@runOnUiThread
            }
            // Everything is re-checked on the UI thread, since isAccept, the float-window flag or
            // page state may have moved since the first check.
            val latestPageAlive = !AppUtils.isPageFinish(currentActivity)
            if (!shouldRestoreCallActivity(
                    isAccept,
                    Constants.isShowFloatVideo,
                    latestPageAlive,
                    Constants.videoPageOnFront
                )
            ) {
                return@runOnUiThread
            }
            // SINGLE_TOP together with REORDER_TO_FRONT brings an existing CallActivity in the
            // task forward instead of stacking a new copy.
            val intent = Intent(currentActivity, CallActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            }
            // The task is moved to the front first so that startActivity does not only reorder
            // inside a task that is still in the background.
            val activityManager = currentActivity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.moveTaskToFront(currentActivity.taskId, 0)
            currentActivity.startActivity(intent)
            LogUtil.reportCallVideo("拨打方心跳检测到通话页不可见且悬浮窗未展示，将通话页恢复到前台", "CallHeartHelper")
        }
    }

    /**
     * 上报
     */

    fun report(
            activity: CallActivity,
            inviterId: Long,
            callType: Int,
            roomId: String?,
            roomIdNew: String?,
    ) {
        log("start task:" + inviterId + "_" + isStartTask.get() + "_isAccept:" + isAccept)
        LogUtil.reportCallVideo(
                "拨打心跳助手inviterId：${inviterId}_callType:${callType}_roomId:${roomId}_isStartTask:${isStartTask.get()}_isAccept:$isAccept",
                "CallHeartHelper"
        )
        // Heartbeats start only after the call is accepted; otherwise this just logs.
        if (isAccept) {
            if (AppUtils.isPageFinish(activity)) {
                log("video page is finish")
                LogUtil.reportCallVideo("video page is finish", "CallHeartHelper")
                return
            }

            if (inviterId == 0L) {
                log("userId=0")
                LogUtil.reportCallVideo("userId=0", "CallHeartHelper")
                return
            }
            // Guards against a second loop for the same call; the flag goes back to false only
            // through cancelTask.
            if (isStartTask.get()) {
                log("心跳已启动")
                LogUtil.reportCallVideo("心跳已启动", "CallHeartHelper")
                return
            }
            // The activity must be stored before the first message runs, because startReportTask
            // checks callActivity.
            callActivity = activity
            // initTask cancels any earlier thread first, which also clears isStartTask, so the
            // flag is set to true only after this returns.
            initTask()
            isStartTask.set(true)
            log("report")
            val msg: Message = Message()
            msg.what = 1
            // The same request object is reused on every call, so each report overwrites the
            // fields that earlier messages point to.
            request.userId = AppUtils.getUserId()
            request.anchorId = inviterId
            request.heartbeatType = callType
            request.roomId = roomId
            request.roomIdNew = roomIdNew
            LogUtil.reportCallVideo("Handler拨打信息正在发送：$request", "CallHeartHelper")
            msg.obj = request
            // The hang-up info is cleared and then set to the new request.
            AppUtils.updateHangUpInfo(null)
            AppUtils.updateHangUpInfo(request)
            handler?.sendMessage(msg)
        } else {
            LogUtil.reportCallVideo("拨打心跳助手已经接听", "CallHeartHelper")
        }
    }

    /**
     * 停止循环任务
     */
    private fun cancelTask() {
        // Clearing the flag lets a later report start a fresh loop.
        this.isStartTask.set(false)
        if (threadTask != null) {
            threadTask?.quitSafely()
            threadTask = null
        }
        if (handler != null) {
            // Removing all messages drops the pending 5-second beat, so no further report is sent
            // once this runs.
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * 初始化handle任务
     */
    private fun initTask() {
        cancelTask()
        threadTask = HandlerThread("CallHeartHelperTask")
        threadTask!!.start()
        // Every message first checks the global video page; if that page is finished, the loop is
        // cancelled whatever the message type.
        handler = object : Handler(threadTask!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                log("receive:" + msg.what + "_" + msg.obj)
                LogUtil.reportCallVideo(
                        "Handler接收到信息 msgType：${msg.what}_msg:${msg.obj}",
                        "CallHeartHelper"
                )
                if (AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                    LogUtil.reportCallVideo("video page is finish", "CallHeartHelper")
                    cancelTask()
                    return
                }
                when (msg.what) {
                    0 -> {
                        LogUtil.reportCallVideo("Handler接收到信息停止拨打心跳任务", "CallHeartHelper")
                        cancelTask()
                    }

                    // The payload must be a VideoHeartReq; any other or null obj is ignored, and
                    // the loop then stops because nothing reschedules it.
                    1 -> {
                        msg.obj?.let { obj ->
                            if (obj is VideoHeartReq) {
                                val bean: VideoHeartReq = obj
                                LogUtil.reportCallVideo(
                                        "Handler接收到信息开始访问拨打心跳接口：$bean",
                                        "CallHeartHelper"
                                )
                                startReportTask(obj)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Peer id read on the last startReportTask; onSuccess sends answerHeart only when this is null
     * or non-zero.
     */
    private var reportUserId: Long? = 0

    /**
     * 开启拨打心跳上报任务
     */
    private fun startReportTask(
            heartReq: VideoHeartReq
    ) {
        // A finished call page stops the loop here, before any network call.
        if (AppUtils.isPageFinish(callActivity)) {
            log("page finish")
            LogUtil.reportCallVideo(
                    "callActivity is finish 停止心跳startReportTask",
                    "CallHeartHelper"
            )
            cancelTask()
            return
        }
        // A null activity returns without cancelling, so the thread stays alive but no further
        // message is queued.
        if (callActivity == null) {
            return
        }
        reportUserId = presenter.userId
        /**
         * 拨打方每5s上报一次心跳
         */
        val videoUserId = presenter.userId
        // Without a peer id there is nothing to report, so the loop is torn down.
        if (videoUserId == null || videoUserId == 0L) {
            LogUtil.reportCallVideo("停止心跳startReportTask 接听方videoUserId:" + videoUserId, "CallHeartHelper")
            log("page userId null")
            cancelTask()
            return
        }

        val userId = AppUtils.getUserId()

        if (userId == 0L) {
            LogUtil.reportCallVideo("停止心跳startReportTask 拨打方myUserId:" + userId, "CallHeartHelper")
            cancelTask()
            return
        }

        // The next beat is queued before the request, so it fires 5 seconds later even if this
        // request fails or never returns; onFail therefore only logs.
        val msg = Message()
        msg.what = 1
        msg.obj = heartReq
        // The same heartReq is passed on, so every beat carries the fields set in report.
        handler?.sendMessageDelayed(msg, 5000)
        LogUtil.reportCallVideo("访问拨打心跳接口：$heartReq", "CallHeartHelper")
        presenter.reportHeart(
                callActivity!!,
                videoUserId,
                heartReq.heartbeatType,
                heartReq.roomId,
                heartReq.roomIdNew,
                object : RequestDataBack {
                    override fun onFail(msg: String?, code: Int, data: Any?, extra: Int) {
                        log("heart fail:" + code)
                        LogUtil.reportCallVideo(
                                "访问拨打心跳接口回调失败，code：${code}_msg:$msg",
                                "CallHeartHelper"
                        )
                    }

                    override fun onSuccess(obj: Any?, msg: String?, extraMsg: String?, code: Int, msgCode: Int?, extra: Any?, extraCode: Int) {
                        log("heart success:" + code + "_" + msg + "_" + msgCode + "_" + extraMsg)
                        log("IM初始化流程_answer:" + obj + "_version:" + presenter.userVersion)
                        LogUtil.reportCallVideo(
                                "访问拨打心跳接口回调成功，code：${code}_msg:${msg}_data:${obj}",
                                "CallHeartHelper"
                        )
                        // Without acceptance the response is ignored: no counting, no balance
                        // update and no hang-up handling.
                        if (!isAccept) {
                            log("当前用户未接听")
                            LogUtil.reportCallVideo(
                                    "访问拨打心跳接口 对方未接听，停止心跳",
                                    "CallHeartHelper"
                            )
                            return
                        }

                        // quick is used instead of cancelTask because this callback may run off
                        // the heartbeat thread; the cancel is then done on that thread.
                        if (AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                            log("电话页面已经结束")
                            LogUtil.reportCallVideo(
                                    "访问拨打心跳接口 拨打页面已经结束，停止心跳",
                                    "CallHeartHelper"
                            )
                            quick()
                            return
                        }
                        // Each response is also a chance to bring the call page back if it is
                        // hidden and no float window is shown.
                        restoreCallActivityIfNeeded()

                        if (code == 0) {
                            AppUtils.updateHangUpInfo(heartReq)
                        }

                        // Answer-heartbeat exchange and the silence check apply only when the peer
                        // reports a version of at least 2.9.51.
                        if (!TextUtils.isEmpty(presenter.userVersion) && VersionUtil.isEqualOrHigh(
                                        presenter.userVersion,
                                        "2.9.51"
                                )
                        ) {
                            if (!TextUtils.isEmpty(presenter.userVersion) && code == 0) {
                                // A null reportUserId also allows the send; only a stored 0 blocks
                                // it.
                                if (reportUserId == null || reportUserId != 0L) {
                                    isSendMsg.set(true)
                                    log("咚咚咚咚video send callHeart")
                                    LogUtil.reportCallVideo(
                                            "发送拨打心跳告诉接听方已启动拨打心跳,videoUserId:${videoUserId.toString()}",
                                            "CallHeartHelper"
                                    )
                                    ImUtils.sendVideoHeartCall(
                                            "answerHeart",
                                            AppUtils.longToStr(videoUserId)
                                    )
                                }
                            }
                            // The count grows on every response in this branch, whatever the code,
                            // while receiveCount moves only when an answer heartbeat arrives.
                            localCount++
                            log("IM初始化流程_心跳校验，receiveCount:${receiveCount}_localCount:$localCount")
                            log("咚咚咚咚video receiveCount:$receiveCount localCount:$localCount")
                            // All three conditions must hold. For example, receiveCount 3 and
                            // localCount 7 give a gap of 4 > 3, so hang-up is considered; with
                            // receiveCount 0 (no answer ever received) this never fires.
                            if (localCount > receiveCount && (localCount - receiveCount) > 3 && receiveCount > 2) {
                                // The final decision is left to videoStateBean for this anchor id;
                                // if it declines, processing goes on to the balance and code
                                // handling.
                                if (Constants.videoStateBean.shouldHangUp(AppUtils.longToStr(heartReq.anchorId))) {
                                    // 长时间没有收到接听方心跳，则断开通话
                                    LogUtil.reportCallVideo(
                                            "拨打方心跳接口：长时间接收不到接听方心跳，结束通话",
                                            "CallHeartHelper"
                                    )
                                    presenter.sendHangupMessage("", heartReq.roomIdNew)
                                    callActivity?.sureExitRoom("拨打方心跳接口：接收不到接听方心跳，结束通话")
                                    quick()
                                    return
                                }
                            }
                        }

                        // Codes 0 and 1 both carry a balance when the payload is an IdT, so the
                        // balance is updated even on the code-1 exit path below.
                        when (code) {
                            0, 1 -> {
                                if (obj is IdT) {
                                    val bean = obj
                                    // 更新本地用户余额
                                    CacheData.mUserBalance = bean.b
                                    AppUtils.cacheMyMoney(
                                            KBaseAgent.application.applicationContext,
                                            bean.b
                                    )
                                    // One event instance is reused for every post; only its idT is
                                    // replaced.
                                    eventCallHeartBeat.idT = bean
                                    EventBus.getDefault().post(eventCallHeartBeat)
                                }
                            }
                        }

                        // Code 1 ends the call. The float window is removed first, and the top-up
                        // page and toast appear only when msgCode is 5 and the current user is the
                        // paying user.
                        if (code == 1) {
                            VideoFloatManager.remove()
                            //code =1 通话异常退出
                            LogUtil.reportCallVideo(
                                    "拨打心跳接口返回信息通话结束videoUserId:" + videoUserId.toString() + "code:" + code + "_msg:" + msg,
                                    "CallHeartHelper"
                            )
                            // msgCode 为 5 表示余额不足
                            if (msgCode != null && msgCode == 5) {
                                val uid = AppUtils.getUserId()
                                if (Constants.mPayUserId != null && uid == Constants.mPayUserId) {
                                    if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                                        MFGT.gotoEtcActivity("拨打方：视频中余额不足")
                                    }
                                    ToastUtil.showToast("余额不足，请充值后再续缘分")
                                }
                            }
                            log("电话异常退出心跳")
                            presenter.sendHangupMessage("", heartReq.roomIdNew)
                            quick()
                            // After the hang-up message and quick, the presenter is destroyed
                            // before the room is exited; the other exit paths here do not call
                            // onDestroy.
                            presenter.onDestroy()
                            callActivity?.sureExitRoom("拨打方心跳接口,心跳接口结束通话：code=$code，msgCode=$msgCode,msg:$msg")
                            return
                        } else if (!TextUtils.isEmpty(msg) && TextUtils.equals(msg, "通话已结束")) {
                            LogUtil.reportCallVideo(
                                    "拨打心跳接口返回的错误信息为通话已结束:" + videoUserId.toString(),
                                    "CallHeartHelper"
                            )
                            presenter.sendHangupMessage("", heartReq.roomIdNew)
                            callActivity?.sureExitRoom("拨打方心跳接口：返回的消息内容包含通话已结束：$msg")
                            quick()
                            return
                        } else if (code != 0) {
                            LogUtil.reportCallVideo(
                                    "拨打方心跳接口：异常退出：videoUserId=${videoUserId},code=$code，msgCode=$msgCode,msg:$msg",
                                    "CallHeartHelper"
                            )
                            com.callenia.baselibrary.utils.ToastUtil.showToast(msg)
                            presenter.sendHangupMessage("", heartReq.roomIdNew)
                            callActivity?.sureExitRoom("拨打方心跳接口,返回异常状态：code=$code，msgCode=$msgCode,msg:$msg")
                            quick()
                            return
                        }
                    }
                }
        )
    }

    private val eventCallHeartBeat = CallHeartbeatEvent(null)
    /**
     * Shared request object filled by report and reused by every beat.
     */
    private var request = VideoHeartReq(0L, 0L, 0, "", "", "")

    /**
     * Set to true just before each answerHeart is sent.
     */
    private var isSendMsg: AtomicBoolean = AtomicBoolean(false)

    companion object {
        // Restore is needed only when all four hold: accepted, no float window shown, page alive
        // and page not in front. For example, if a float window is showing, the result is false
        // even when the page is hidden.
        fun shouldRestoreCallActivity(
            isAccept: Boolean,
            isShowFloatVideo: Boolean,
            pageAlive: Boolean,
            isVideoPageOnFront: Boolean,
        ): Boolean {
            return isAccept && !isShowFloatVideo && pageAlive && !isVideoPageOnFront
        }

        // Runs the action at once on the current thread and holds no state.
        internal fun requestRestoreAfterReceivedHeart(restoreAction: () -> Unit) {
            restoreAction()
        }
    }

    /**
     * Prints only when ConfigValue.openLog() is true; the LogUtil.reportCallVideo calls elsewhere
     * do not depend on this switch.
     */
    private fun log(s: String) {
        if (ConfigValue.openLog()) {
            LogUtil.print(tag, s)
        }
    }

}
