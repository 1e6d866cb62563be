/*
 * Runs the answering side's periodic call heartbeat. report() checks the call state, fills one
 * shared request and starts a dedicated HandlerThread; its handler re-posts a what=1 message every
 * 5 seconds, and each run calls the presenter's reportHeart. quick() sends what=0, which tears the
 * thread down through cancelTask. Each successful response can end the call or post the response
 * on EventBus. receiveCallHeart() is called when the caller's heartbeat arrives: it syncs the
 * counters used to detect a silent caller and brings a hidden answer page back to the front.
 * isAccept must be true before report() does anything.
 */
package zyxd.fish.live.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.callenia.baselibrary.bean.AnswerHeartRsp
import com.callenia.baselibrary.bean.VideoHeartReq
import com.callenia.baselibrary.bean.VideoStateBean
import com.callenia.baselibrary.event.AnswerHeartbeatEvent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.VersionUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import zyxd.fish.live.presenter.AnswerPresenter
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.utils.ImUtils

/**
 * 接听心跳帮助类
 */
class AnswerHeartHelper(private var presenter: AnswerPresenter) {
    /**
     * Worker thread that owns the handler's Looper; it is created in initTask and quit and nulled
     * in cancelTask.
     */
    private var threadTask: HandlerThread?=null
    /**
     * Handler bound to threadTask, so every heartbeat step runs off the main thread; it is null
     * until report starts a task and again after cancelTask.
     */
    private var handler: Handler?= null
    /**
     * Guards against a second report() while a task runs; cancelTask is the only place that resets
     * it to false.
     */
    private val isStartTask = AtomicBoolean(false)
    private val tag="AnswerHeartHelper_"
    //计数
    private var count=0;
    /**
     * One event instance is reused for every post; only its data is overwritten with the latest
     * AnswerHeartRsp.
     */
    private val event=AnswerHeartbeatEvent(null)
    /**
     * One shared request object that report mutates in place; the same instance travels as msg.obj
     * and is handed to updateHangUpInfo.
     */
    private var request=VideoHeartReq(0,0,0,"","","")
    /**
     * Number of successful heartbeat responses seen while the caller's version passes the version
     * gate.
     */
    private var localCount = 0
    /**
     * Value of localCount at the last caller heartbeat. It starts at 1, so the timeout check
     * (receiveCount > 2) stays off until a caller heartbeat arrives after the third counted
     * report.
     */
    private var receiveCount = 1
    /**
     * Set from outside once the call is answered; report and each success callback return early
     * while it is false.
     */
    var isAccept = false
    /**
     * Answer page stored by report; it is used for liveness checks, restoring the page and exiting
     * the room.
     */
    private var callActivity: AnswerActivity?=null
    fun receiveCallHeart() {
        // Syncs the counters. For example, if this arrives when localCount is 7, receiveCount
        // becomes 7 and the gap used by the timeout check restarts from 0.
        receiveCount = localCount
        LogUtil.reportCallVideo("接听方接收拨打方心跳进行计数，receiveCount：$receiveCount", "AnswerHeartHelper")
        // The companion helper runs the lambda at once on the current thread.
        requestRestoreAfterReceivedHeart {
            restoreAnswerActivityIfNeeded()
        }
    }

    /**
     * 收到拨打方心跳时，如果接听页不可见，则主动恢复到前台。
     */
    private fun restoreAnswerActivityIfNeeded() {
        val activity = callActivity
        // Decides on the calling thread, which may be the heartbeat thread, before posting
        // anything to the UI thread.
        if (!CallHeartHelper.shouldRestoreCallActivity(
                isAccept = isAccept,
                isShowFloatVideo = Constants.isShowFloatVideo,
                pageAlive = !AppUtils.isPageFinish(activity),
                isVideoPageOnFront = Constants.answerFront
            )
        ) {
            return
        }
        // If callActivity is null nothing is posted, even when the check passed.
        activity?.runOnUiThread {
            // Re-reads the field because it may have changed between posting and running.
            val targetActivity = callActivity ?: return@runOnUiThread
            // Skips the restore while the page waits on the overlay-permission screen, so the page
            // is not pulled over it.
            if (targetActivity.isWaitingForOverlayPermission) {
                return@runOnUiThread
            }
            // Repeats the check on the UI thread because acceptance, the float-video flag or the
            // front-page flag may have changed since the first check.
            if (!CallHeartHelper.shouldRestoreCallActivity(
                    isAccept = isAccept,
                    isShowFloatVideo = Constants.isShowFloatVideo,
                    pageAlive = !AppUtils.isPageFinish(targetActivity),
                    isVideoPageOnFront = Constants.answerFront
                )) {
                return@runOnUiThread
            }
            val activityManager =
                targetActivity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // Brings the page's task forward first; the intent below then reorders the existing
            // AnswerActivity to the top of that task instead of creating a new one.
            activityManager?.moveTaskToFront(targetActivity.taskId, 0)
            val intent = Intent(targetActivity, AnswerActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            targetActivity.startActivity(intent)
            LogUtil.reportCallVideo("接听方收到心跳且通话页不可见，将接听页恢复到前台", "AnswerHeartHelper")
        }
    }

    /**
     * 停止心跳任务
     */
    fun quick(){
        LogUtil.reportCallVideo("接听方发送停止心跳消息,quick", "AnswerHeartHelper")
        // If no task was ever started, or it was already cancelled, the handler is null and this
        // does nothing.
        handler?.let {
            LogUtil.reportCallVideo("接听方发送停止心跳消息,quick send", "AnswerHeartHelper")
            // Goes to the back of the queue with no delay, so it runs before the pending 5-second
            // what=1 message, and cancelTask then drops that message.
            it.sendEmptyMessage(0)
        }
    }

    /**
     * @param callActivity 接听页
     * @param inviterId 对方id
     * @param videoType 通话类型
     * @param token
     * @param roomIdNew
     */
    fun report(
        callActivity: AnswerActivity,
        inviterId: Long,
        videoType: Int,
        token: String?,
        roomIdNew: String?
    ) {
        LogUtil.reportCallVideo(
            "接听方上报心跳开始report,inviterId:$inviterId" + "_callType:$videoType",
            "AnswerHeartHelper"
        )
        //未接听
        if (isAccept.not()) {
            LogUtil.reportCallVideo("接听方上报心跳但是未接听，isAccept=${isAccept}", "AnswerHeartHelper")
            return
        }
        if (AppUtils.isPageFinish(callActivity)) {
            LogUtil.reportCallVideo("接听方上报心跳但是页面已经销毁，isPageFinish", "AnswerHeartHelper")
            return
        }
        if (inviterId == 0L) {
            LogUtil.reportCallVideo("接听方上报心跳但是对方id为0，inviterId=${inviterId}", "AnswerHeartHelper")
            return
        }
        // A second call while the task runs is ignored, even with different call arguments.
        if (isStartTask.get()) {
            LogUtil.reportCallVideo("接听方上报心跳但是任务已经启动，isStartTask=${isStartTask.get()}", "AnswerHeartHelper")
            return
        }
        this.callActivity = callActivity
        val msg = Message()
        msg.what = 1
        // Overwrites the shared request, including any instance a previous task still holds in its
        // queue.
        request.userId = AppUtils.getUserId()
        request.anchorId = inviterId
        request.heartbeatType = videoType
        request.token = token
        request.roomIdNew = roomIdNew
        msg.obj = request
        // Must run before isStartTask.set(true), because initTask calls cancelTask, which sets the
        // flag back to false.
        initTask()
        isStartTask.set(true)
        //传递对方进入直播间的token和roomId，以及用户id
        AppUtils.updateHangUpInfo(null)
        // Clears any previous hang-up info before storing this call's request.
        AppUtils.updateHangUpInfo(request)
        handler?.let {
            LogUtil.reportCallVideo("接听方发Handler发送心跳消息", "AnswerHeartHelper")
            it.sendMessage(msg)
        }
    }

    /**
     * 取消任务
     */
    private fun cancelTask() {
        // Resetting the flag lets a later report() start a new task.
        isStartTask.set(false)
        // 安全停止 Handler 线程
        threadTask?.quitSafely()
        threadTask = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


    /**
     * 开启handler
     */
    private fun initTask() {
        // Tears down any previous thread so that one heartbeat loop at most is running.
        cancelTask()
        // 创建 HandlerThread
        threadTask = HandlerThread("AnswerHeartHelperTask").apply {
            start()
        }

        // 创建 Handler，绑定到子线程的 Looper
        handler = object : Handler(threadTask!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                LogUtil.reportCallVideo(
                    "接听方发Handler处理心跳消息,what:" + msg.what,
                    "AnswerHeartHelper"
                )
                // Every message, stop or start, first checks the global video page; if that page
                // is gone the loop stops without handling the message.
                if (AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                    LogUtil.reportCallVideo(
                        "接听方发Handler处理心跳消息,what:" + msg.what + "页面已经销毁",
                        "AnswerHeartHelper"
                    )
                    cancelTask()
                    return
                }
                (when (msg.what) {
                    0 -> {
                        LogUtil.reportCallVideo(
                            "接听方发Handler处理心跳消息,what:" + msg.what + "停止任务",
                            "AnswerHeartHelper"
                        )
                        //这里不可以调用quik，否则会互相调用，死循环
                        cancelTask()
                    }
                    1 -> {
                        LogUtil.reportCallVideo(
                            "接听方发Handler处理心跳消息,what:" + msg.what + "开始任务",
                            "AnswerHeartHelper"
                        )
                        (msg.obj as? VideoHeartReq)?.let {
                            LogUtil.reportCallVideo(
                                "接听方发Handler处理心跳消息,what:" + msg.what + "开始任务,request:" + it,
                                "AnswerHeartHelper"
                            )
                            startReportTask(it)
                        }
                    }
                    else -> {}
                })
            }
        }
    }


    /**
     * 开始执行任务
     */
    private fun startReportTask(videoRequest: VideoHeartReq) {
        // Each failed precondition stops the loop through quick instead of cancelling directly, so
        // the stop goes through the handler queue.
        if (AppUtils.isPageFinish(callActivity)) {
            LogUtil.reportCallVideo("接听方startReportTask，页面已销毁", "AnswerHeartHelper")
            quick()
            return
        }
        // presenter.userId is the other party's id; it is later sent as the callId of the
        // answerHeart message.
        val userId = presenter.userId
        if (userId == null || userId == 0.toLong()) {
            LogUtil.reportCallVideo("接听方startReportTask，对方id为0", "AnswerHeartHelper")
            quick()
            return
        }
        if (AppUtils.getUserId() == 0.toLong()) {
            LogUtil.reportCallVideo("接听方startReportTask，自己id为0", "AnswerHeartHelper")
            quick()
            return
        }


        //5秒后再次上报心跳
        val msg = Message()
        msg.what = 1
        msg.obj = videoRequest
        // The next run is scheduled before the network call, so the 5-second cadence does not wait
        // for the response. Any hang-up path below calls quick, which removes this pending
        // message.
        handler?.sendMessageDelayed(msg, 5000L)
        LogUtil.reportCallVideo("接听方startReportTask，开始任务:" + videoRequest, "AnswerHeartHelper")
        presenter.reportHeart(
            videoRequest.anchorId, videoRequest.heartbeatType,
            videoRequest.token, videoRequest.roomIdNew, object : RequestDataBack {
                override fun onSuccess(
                    result: Any?, msg: String?, tipsMsg: String?, code: Int, count: Int?,
                    customData: Any?, requestCode: Int
                ) {
                    // A successful heartbeat also attempts to restore the answer page, even before
                    // isAccept is checked.
                    restoreAnswerActivityIfNeeded()

                    LogUtil.reportCallVideo(
                        "接听方startReportTask，上报心跳成功 onSuccess code:$code" + "_msg:$msg" + "_tipsMsg:" +
                                "" + tipsMsg + "_customData:$customData", "AnswerHeartHelper"
                    )
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(tag, "接听心跳 result:" + result)
                    }
                    //已接听才需要
                    if (isAccept.not()) {
                        LogUtil.reportCallVideo("接听方startReportTask，我方未接听", "AnswerHeartHelper")
                        return
                    }
                    //当前是否提示通话已结束
                    if (TextUtils.isEmpty(msg) == false &&
                        TextUtils.equals(msg, "通话已结束")
                    ) {
                        ToastUtil.showToast(msg)//拨打方下播需要提示然后挂断
                        LogUtil.reportCallVideo("接听方startReportTask，对方已挂断", "AnswerHeartHelper")
                        presenter.sendHangupMessage("", videoRequest.roomIdNew)
                        //退出聊天房
                        callActivity?.sureExitRoom("接听心跳消息提示通话已结束：$code" + "_" + msg + "_" + tipsMsg)
                        quick()
                        return
                    }
                    //老版本不需要这个回调
                    if (TextUtils.isEmpty(presenter.userVersion) == false && VersionUtil.isEqualOrHigh(
                            presenter.userVersion,
                            "2.9.51"
                        )
                    ) {
                        //这里判断心跳结果是否正确
                        if (code == 0) {
                            //如果succcess —— code不等于0,不走这里的代码
                            AppUtils.updateHangUpInfo(videoRequest)
                            if (userId == null || userId != 0.toLong()) {
                                LogUtil.reportCallVideo(
                                    "接听方startReportTask，对方已接听，发送answerHeart消息",
                                    "AnswerHeartHelper"
                                )
                                // Tells the caller over IM that this side is still answering,
                                // after the hang-up info has been refreshed with the current
                                // request.
                                val callId = AppUtils.longToStr(userId)
                                ImUtils.sendVideoHeartAnswer("answerHeart", callId)
                            }
                        }
                        //接听方和拨打方进行计数，相差超过3次时进行处理
                        localCount++
                        LogUtil.reportCallVideo(
                            "接听方startReportTask，计数localCount:" + localCount + "_receiveCount:" + receiveCount,
                            "AnswerHeartHelper"
                        )
                        // Example: with receiveCount 3 and localCount 7, the gap is 4, which is
                        // over 3. Hanging up still requires videoStateBean.shouldHangUp to agree
                        // for this anchor.
                        if (localCount > receiveCount && localCount - receiveCount > 3 && receiveCount > 2) {
                            val videoStateBean: VideoStateBean = Constants.videoStateBean
                            LogUtil.reportCallVideo(
                                "接听方startReportTask，videoStateBean," + videoStateBean.describe(),
                                "AnswerHeartHelper"
                            )
                            //用于接听方长时间接收不到拨打心跳，需要挂断拨打方，但是这里避免得太快
                            if (videoStateBean.shouldHangUp(AppUtils.longToStr(videoRequest.anchorId))) {
                                LogUtil.reportCallVideo(
                                    "接听方长时间接收不到拨打方心跳，执行挂断",
                                    "AnswerHeartHelper"
                                )
                                presenter.sendHangupMessage("", videoRequest.roomIdNew)
                                callActivity?.sureExitRoom("接听心跳接收不到拨打心跳超时挂断")
                                quick()
                                return
                            }
                        }
                    }
                    // Any non-zero code ends the call, whatever the version, after showing the
                    // server message.
                    if (code != 0) {
                        LogUtil.reportCallVideo(
                            "接听方startReportTask,心跳提示通话异常挂断，code != 0" + "_code:$code" +
                                    "_msg:$msg" +
                                    "_tipsMsg:$tipsMsg" +
                                    "_customData:$customData", "AnswerActivity"
                        )
                        ToastUtil.showToast(msg)//拨打方下播需要提示然后挂断
                        presenter.sendHangupMessage("", videoRequest.roomIdNew)
                        callActivity?.sureExitRoom("接听心跳返回code!=0:$code" + "_" + msg + "_" + tipsMsg)
                        quick()
                        return
                    }
                    // If the video page is gone, this sends an IM hang-up to the anchor instead of
                    // going through presenter.sendHangupMessage.
                    if (AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                        //接听页面销毁，对方可能在通话页面回收了
                        LogUtil.reportCallVideo(
                            "接听方startReportTask，接听页面已被回收或者",
                            "AnswerHeartHelper"
                        )
                        ImUtils.sendHangupVideo(videoRequest.anchorId.toString(), "", videoRequest.roomIdNew)
                        quick()
                        return
                    }
                    // Only typed responses are forwarded; other result types are dropped without
                    // an event.
                    if (result is AnswerHeartRsp) {
                        //心跳信息变化
                        this@AnswerHeartHelper.count++
                        LogUtil.reportCallVideo(
                            "接听方startReportTask，接听方心跳文案内容变化：" + result,
                            "AnswerHeartHelper"
                        )
                        event.data = result
                        EventBus.getDefault().post(event)
                    }
                }

                // A failed request only logs. The loop keeps running because the next heartbeat
                // was already scheduled.
                override fun onFail(
                    msg: String?, code: Int, customData: Any?, requestCode: Int
                ) {
                    LogUtil.reportCallVideo(
                        "接听方startReportTask，onFail code:$code" + "_msg:$msg" + "_customData:$customData",
                        "AnswerHeartHelper"
                    )
                }
            }
        )
    }

    companion object {
        /**
         * Runs the action synchronously on the caller's thread and adds no scheduling of its own.
         */
        internal fun requestRestoreAfterReceivedHeart(restoreAction: () -> Unit) {
            restoreAction()
        }
    }
}
