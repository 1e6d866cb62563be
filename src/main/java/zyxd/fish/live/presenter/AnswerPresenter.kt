/*
 * Presenter for the answering side of a call. It hands heartbeat start, report and receive calls
 * to AnswerHeartHelper and AnswerModel. It runs a one-second ticker on a background HandlerThread
 * that posts EventAnswerTime while the video page is open, and resets global call state once that
 * page is finished. It also shows a hang-up confirmation dialog that sends the hangup IM message,
 * and it stores the local-versus-server clock offset. mNewRoomId is shared state: startHeart and
 * reportHeart set it, the dialog's confirm button reads it, and recycleRes clears it.
 */
package zyxd.fish.live.presenter

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.callenia.baselibrary.bean.ServerTimeRes
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventAnswerTime
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.tencent.imsdk.conversation.IMAgent
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.ReceiveHeart
import zyxd.fish.live.manager.AnswerHeartHelper
import zyxd.fish.live.manager.AnswerPageManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.pagemodel.AnswerModel
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ExitRoomListener
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.ToastUtil

class AnswerPresenter(private var view: AnswerPageView) {
    /**
     * Peer user for the hangup message and for stopRemoteView in recycleRes; when null, both steps
     * are skipped.
     */
    var userId: Long? = 0
    private var mNewRoomId: String? = null

    // 接听方通话时长心跳提示
    private var threadTask: HandlerThread? = null
    private var handler: Handler? = null
    private val timeMsg = 0x01
    /**
     * timeMsg is the only message code the ticker handles, and this one event instance is reused
     * for every tick.
     */
    private val timeEvent = EventAnswerTime(timeMsg)

    val mDialogHelper: DialogHelper2 by lazy { DialogHelper2() }
    private var retentionDialog: CustomDialog? = null
    /**
     * Blocks repeated confirm taps from sending more than one hangup. It is reset each time the
     * dialog is requested.
     */
    private var isClickHangup = false

    private val model: AnswerModel by lazy { AnswerModel() }

    private val answerHeartHelper: AnswerHeartHelper by lazy { AnswerHeartHelper(this) }

    var userVersion = ""

    /**
     * 设置接听方已经接听了
     */
    fun setAcceptState(accept: Boolean) {
        // The flag is kept here and mirrored into the heartbeat helper so both see the same accept
        // state.
        this.isAccept = accept
        answerHeartHelper.isAccept = accept
        LogUtil.reportCallVideo("接听方标记接听状态为已接听", "AnswerPresenter")
    }

    private var isAccept: Boolean = false

    /**
     * Releases the model, the heartbeat helper and the ticker. Nulling handler and threadTask lets
     * a later startTimer build a fresh ticker.
     */
    open fun onDestroy() {
        model.onDestroy()
        answerHeartHelper.quick()

        threadTask?.quitSafely()
        threadTask = null
        handler?.removeMessages(timeMsg)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun receiveCallHeart() {
        answerHeartHelper.receiveCallHeart()
    }

    /**
     * 开始心跳
     */
    fun startHeart(
        activity: AnswerActivity,
        uid: Long,
        videoPrice: Int,
        type: String?,
        newRoomId: String?
    ) {
        mNewRoomId = newRoomId
        answerHeartHelper.report(activity, uid, videoPrice, type, newRoomId)
    }

    /**
     * 视频心跳
     */
    fun reportHeart(
        userId: Long,
        unionId: Int,
        actionType: String?,
        newRoomId: String?,
        resultBack: RequestDataBack
    ) {
        mNewRoomId = newRoomId
        model.reportHeart(userId, unionId, actionType, newRoomId, resultBack)
    }

    /**
     * 启动轮训接听方在视频中时间提示
     */
    fun startTimer() {
        // Brings the pair back into step before starting. A thread left without a handler is quit,
        // and a handler left without a thread is dropped. After onDestroy both are null, so a new
        // thread is always created.
        if (handler == null && threadTask != null) {
            threadTask?.quitSafely()
            threadTask = null
        } else if (threadTask == null) {
            handler?.removeMessages(timeMsg)
            handler = null
        }

        // If a live handler and thread already exist, return, so repeated calls never start a
        // second ticker.
        if (handler != null && threadTask != null) {
            return
        }

        threadTask = HandlerThread("answerVideoTask")
        threadTask!!.start()
        handler = object : Handler(threadTask!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The ticker only continues while the video page is open. Once it is finished,
                // nothing is rescheduled and recycleRes runs, whose onDestroy quits this very
                // thread.
                if (!AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                    if (msg.what == timeMsg) {
                        // The next tick is queued before the event is posted, which keeps the
                        // events about one second apart.
                        handler?.sendEmptyMessageDelayed(timeMsg, 1000)
                        EventBus.getDefault().post(timeEvent)
                    }
                } else {
                    recycleRes()
                }
            }
        }
        handler?.sendEmptyMessageDelayed(timeMsg, 1000)
    }

    /**
     * Clears the room id, invite ids, call flags and cache flags, stops the heartbeat and
     * ringtones, and removes the floating windows and the call engine.
     */
    private fun recycleRes() {
        mNewRoomId = null
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        CallAgent.recycle()
        AppUtils.updateHangUpInfo(null)

        onDestroy()
        ZyBaseAgent.clearVideoPage()

        ReceiveHeart.stop()
        CacheData.callInfo = ""
        Constants.isVideoIng = false
        Constants.videoCalling = false
        Constants.isOnCalling = false
        Constants.answerFinish = true                 // 视频接听被关闭，标记
        Constants.isCommunication = false
        // isCommunication is cleared now and again after 1200 ms, so anything that sets it true in
        // that window is overwritten.
        postDelay(1200L) {
            Constants.isCommunication = false
        }

        // 停止铃声
        try {
            // Wrapped on its own so a ringtone failure does not stop the flag resets that follow.
            RingToneHelper.getInstance().stop("40")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheData.videoIng = false
        CacheData.isanswer = false
        CacheData.iscall = false
        Constants.mPayUserId = 0L
        IMAgent.callingType = 0
        Constants.isCommunication = false
        IMAgent.isCalling = false
        Constants.answerFront = false
        Constants.answerUserId = ""
        Constants.isCall = 0

        // Everything here shares one try block. An exception in any call skips the rest, including
        // destroy and the dialog dismissal.
        try {
            RingToneHelper.getInstance().stop("41")
            RingToneHelper.getInstance().stop("12")
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            userId?.let { App.sCall().stopRemoteView(it.toString()) }
            App.sCall().clearBeauty()
            App.sCall().destroy()
            CacheData.iswindow = false
            CacheData.isanswer = false
            mDialogHelper.dismiss()
            val dialog = mDialogHelper.dialog
            if (dialog != null) {
                dialog.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 视频退出提示框
     */
    fun retentionVideoDialog(
        context: Activity, title: String,
        cancel: String, confirm: String, listener: ExitRoomListener
    ) {
        isClickHangup = false
        // A second request while the dialog is showing keeps the current one, and its title and
        // buttons stay as they are.
        if (retentionDialog != null && retentionDialog!!.isShowing) {
            return
        }
        retentionDialog = CustomDialog(context, R.layout.threexdjy_dialog_close_live5)
        retentionDialog?.fromBottom()
        retentionDialog?.setText(R.id.tv_title, title)
        retentionDialog?.setText(R.id.btn_cancel, cancel)
        retentionDialog?.setText(R.id.btn_sure, confirm)
        retentionDialog?.setOnClick(R.id.btn_cancel) {
            LogUtil.reportCallVideo("接听方取消挂断视频通话", "AnswerPresenter")
            retentionDialog?.closeDialog()
            retentionDialog = null
        }
        // Nulling the reference on any dismissal means the next call builds a new dialog rather
        // than reusing a closed one.
        retentionDialog?.setOnDismissListener {
            retentionDialog?.closeDialog()
            retentionDialog = null
        }
        retentionDialog?.setOnClick(R.id.btn_sure) {
            if (isClickHangup) {
                return@setOnClick
            }
            isClickHangup = true

            LogUtil.reportCallVideo("接听方确认挂断视频通话", "AnswerPresenter")

            // Uses the room id last set by startHeart or reportHeart; it is null after recycleRes
            // has run.
            sendHangupMessage("接听方主动挂断", mNewRoomId)
            Constants.isHangUp = true
            IMAgent.isCalling = false
            Constants.callType = 0
            Constants.videoCalling = false
            Constants.isCommunication = false
            IMAgent.callingType = 0
            DialogManger.dismiss(retentionDialog)
            retentionDialog = null
            AnswerPageManager.stopCommunicateTask()
            listener.sureExitRoom("接听页面用户手动挂断")
            EventBus.getDefault().post("postBeautyOpenPreview")
            ToastUtil.showToast("通话结束")
        }
        // The dialog is registered against the page before it is shown.
        BusinessHelper.addPageDialog(retentionDialog!!, context)
        retentionDialog?.show()
    }

    /**
     * 发送挂断信息
     */
    fun sendHangupMessage(action: String?, newRoomId: String?) {
        // Nothing is sent when userId is null.
        userId?.let { ImUtils.sendHangupVideo(AppUtils.longToStr(it), action, newRoomId) }
    }

    fun initCallTime() {
        val local = System.currentTimeMillis()
        model.requestServerTime(object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                s: String?,
                text: String?,
                page: Int,
                all: Int?,
                objArray: Any?,
                code: Int
            ) {
                if (data is ServerTimeRes) {
                    val utc = System.currentTimeMillis()
                    val serverTime = data.serverTime
                    // local + (utc - local) reduces to utc. For example, utc 1000500 and
                    // serverTime 1000000 store an interval of 500. Because the local time is read
                    // after the response arrives, the request's latency is part of the stored
                    // value.
                    val time = local + (utc - local)
                    val interval = time - serverTime
                    SpUtils2.putLong(SpKey.KEY_SERVER_TIME_INTERVAL, interval)
                }
            }

            // On failure, nothing is written, so any interval stored earlier stays in place.
            override fun onFail(errorMessage: String?, errorCode: Int, exData: Any?, code: Int) {}
        })
    }

}
