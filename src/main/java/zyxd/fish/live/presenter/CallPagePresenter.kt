/*
 * Runs the caller side of a call page. It passes heartbeat reporting to a heart helper and a
 * model, and it runs a one-second tick on a background handler thread that posts one shared timer
 * event over EventBus each second. It also shows a bottom hang-up confirmation dialog. When a tick
 * finds the video page finished, recycleRes tears the call down: it resets many global call flags,
 * stops the remote view and floating windows, and releases the end-sound player. onDestroy stops
 * the thread and the handler, and recycleRes also calls it.
 */
package zyxd.fish.live.presenter

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.tencent.imsdk.conversation.IMAgent
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.AnswerPageManager
import zyxd.fish.live.manager.CallHeartHelper
import zyxd.fish.live.manager.CallVideoRemindHelper
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.pagemodel.CallModel
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ExitRoomListener
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.SoftManager
import zyxd.fish.live.utils.ToastUtil

class CallPagePresenter(private var view: CallPageView) {

    /**
     * Room id from the last startHeart call. The confirm button sends it in the hang-up message,
     * and teardown blanks it.
     */
    private var mNewRoomId: String? = null

    //通话心跳
    private val callHeartHelper by lazy { CallHeartHelper(this) }

    //礼物队列
    val giftAnimationQueue by lazy { GiftAnimationQueue(KBaseAgent.application) }

    val videoRemindHelper by lazy { CallVideoRemindHelper() }

    private var threadTask: HandlerThread? = null
    /**
     * Peer user id used in hang-up messages, log text and stopping the remote view.
     * sendHangupMessage sends nothing while it is null.
     */
    var userId: Long? = 0L
    /**
     * What code of the tick message. The same value is wrapped in timeEvent, so every tick posts
     * one reused event object.
     */
    private val timeMsg = 0x001
    /**
     * Current hang-up dialog, kept so that a second call while it is showing returns early.
     * Cancel, dismiss and confirm all clear it.
     */
    private var retentionDialog: CustomDialog? = null

    val mSoftManager by lazy { SoftManager(KBaseAgent.application).init() }


    /**
     * Created on first access from the raw end resource. recycleRes stops it if it is playing,
     * then resets and releases it.
     */
    val mEndPlayer: MediaPlayer by lazy {
        MediaPlayer.create(KBaseAgent.application, R.raw.end)
    }
    val mDialogHelper by lazy { DialogHelper2() }

    private val model by lazy { CallModel() }

    private var handler: Handler? = null
    private val timeEvent = EventCallTime(timeMsg)
    private var isAccept = false
    var userVersion: String? = ""

    /**
     * Sets the flag here and on the heart helper together so both hold the same accept state.
     * recycleRes clears only the local copy.
     */
    fun setAcceptState(accept: Boolean) {
        this.isAccept = accept
        callHeartHelper.isAccept = accept
    }


    /**
     * Stops the model and heart helper, then quits the tick thread and drops every queued handler
     * message so no further ticks or events fire. A second call finds both references null and
     * skips those steps.
     */
    fun onDestroy() {
        model.onDestroy()
        callHeartHelper.quick()
        threadTask?.let {
            threadTask!!.quitSafely()
            threadTask = null
        }
        handler?.let {
            handler!!.removeMessages(timeMsg)
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
    }


    fun receiveAnswerHeart() {
        callHeartHelper.receiveAnswerHeart()
    }

    /**
     * Logs the call parameters and remembers newRoomId for later hang-up messages. It then hands
     * reporting to the heart helper, which was built with this presenter.
     */
    fun startHeart(
        activity: CallActivity,
        answerId: Long,
        type: Int,
        roomId: String?,
        newRoomId: String?,
        source: String
    ) {
        LogUtil.reportCallVideo(
            "执行拨打心跳入口,接听方id: " +
                    answerId + "_类型" + type + "_房间id:" + roomId + "_source:" + source, TAG
        )
        mNewRoomId = newRoomId
        callHeartHelper.report(activity, answerId, type, roomId, newRoomId)
    }


    /**
     * Forwards the report straight to the model, and results come back through resultBack.
     */
    fun reportHeart(
        activity: CallActivity,
        answerId: Long,
        type: Int,
        roomId: String?,
        newRoomId: String?,
        resultBack: RequestDataBack
    ) {
        model.reportHeart(answerId, type, roomId, newRoomId, resultBack)
    }

    /**
     * Makes the handler and thread agree before any reuse. If only one of them exists it is
     * discarded and a new pair is built, and if both exist the running timer is kept and the
     * method returns. For example, a handler with a null thread has its tick messages removed and
     * is nulled, then a fresh thread and handler start.
     */
    fun startTimer() {
        if (handler == null) {
            threadTask?.let {
                threadTask!!.quitSafely()
                threadTask = null
            }
        } else {
            if (threadTask == null) {
                handler!!.removeMessages(timeMsg)
                handler = null
            }
        }

        if (handler != null && threadTask != null) return


        threadTask = HandlerThread("callVideoTask").apply {
            start()
            // The handler runs on the new thread's looper, so ticks and EventBus posts happen off
            // the main thread.
            handler = object : Handler(this.looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Checked on every tick. Once the video page reports finished, teardown runs
                    // and no new tick is queued, which ends the loop.
                    if (AppUtils.isPageFinish(ZyBaseAgent.getVideoPage())) {
                        //页面已经关闭
                        recycleRes()
                        return
                    }

                    when (msg.what) {
                        timeMsg -> {
                            // Queues the next tick before posting, so the loop keeps about
                            // one-second spacing. Because handler is null after onDestroy, no
                            // further tick is queued.
                            handler?.sendEmptyMessageDelayed(timeMsg, 1000)
                            EventBus.getDefault().post(timeEvent)
                        }
                    }
                }
            }
            // The first tick is delayed too, so the first event arrives about 1000 ms after start.
            handler!!.sendEmptyMessageDelayed(timeMsg, 1000)
        }
    }

    /**
     * Full call teardown, run from the tick thread. It calls onDestroy first and then sets the
     * shared global and cache call flags back to their idle values.
     */
    private fun recycleRes() {
        onDestroy()
        mNewRoomId = ""
        YiDunHelper.resetVideoCall()
        //清理实时信息
        AppUtils.updateHangUpInfo(null)
        ZyBaseAgent.clearVideoPage()
        giftAnimationQueue.release()
        Constants.isVideoIng = false
        CacheData.videoIng = false
        IMAgent.callingType = 0
        Constants.callType = 0
        Constants.isCommunication = false
        // isCommunication is cleared at once and again 1200 ms later, so a true value set in that
        // window is overwritten.
        postDelay(1200) {
            Constants.isCommunication = false
        }
        Constants.isOnCalling = false
        Constants.mPayUserId = 0L //视频扣费
        IMAgent.isCalling = false
        IMAgent.callingType = 0
        Constants.videoCalling = false
        Constants.answerUserId = "" //视频指定接听userid
        isAccept = false
        Constants.isCall = 0
        CacheData.isanswer = false
        CacheData.iscall = false //是否拨打
        // Remote view, beauty, floating windows and ringtone are stopped inside one try. An
        // exception in one skips the rest of this block but not the later steps.
        try {
            if (userId != null) {
                App.sCall().stopRemoteView(userId.toString())
            }
            App.sCall().clearBeauty()
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            RingToneHelper.getInstance().stop("13")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CacheData.iswindow = false
        CacheData.iscall = false
        //关闭停止页面
        try {
            // Errors from the player or from dismissing the dialog helper are caught and printed,
            // so teardown still finishes.
            if (mEndPlayer.isPlaying) {
                mEndPlayer.stop()
            }
            mEndPlayer.reset()
            mEndPlayer.release()
            mDialogHelper.dismiss()
            mDialogHelper.dialog?.hide()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 挂断确认弹窗
     */
    fun retentionVideoDialog(
        context: Activity,
        title: String,
        title2: String,
        title3: String,
        listener: ExitRoomListener
    ) {
        // Returns early while a dialog is showing, so repeated hang-up taps do not stack dialogs.
        // A dialog that exists but is not showing is replaced.
        retentionDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        retentionDialog = CustomDialog(context, R.layout.threexdjy_dialog_close_live5)
        retentionDialog?.fromBottom()
        retentionDialog?.setText(R.id.tv_title, title)
        retentionDialog?.setText(R.id.btn_cancel, title2)
        retentionDialog?.setText(R.id.btn_sure, title3)
        retentionDialog?.setOnClick(R.id.btn_cancel) {
            LogUtil.reportCallVideo("拨打方用户取消挂断结束视频通话:" + userId, TAG)
            retentionDialog?.closeDialog()
            retentionDialog = null
        }
        retentionDialog?.setOnDismissListener {
            retentionDialog?.closeDialog()
            retentionDialog = null
        }

        // Confirm sends the hang-up message with the stored room id and marks the call hung up. It
        // then clears the call flags, stops the answer-side communicate task and tells the
        // listener to leave the room.
        retentionDialog?.setOnClick(R.id.btn_sure) {
            LogUtil.reportCallVideo("拨打方用户确认挂断结束视频通话:" + userId, TAG)
            sendHangupMessage("拨打方主动挂断", mNewRoomId)
            Constants.isHangUp = true
            val callType = 0
            IMAgent.isCalling = false
            Constants.callType = callType
            Constants.videoCalling = false
            Constants.isCommunication = false
            IMAgent.callingType = 0
            DialogManger.dismiss(retentionDialog)
            retentionDialog = null
            AnswerPageManager.stopCommunicateTask()
            listener.sureExitRoom("拨打页面用户手动挂断")
            EventBus.getDefault().post("postBeautyOpenPreview")
            ToastUtil.showToast("通话结束")
        }
        // Registers the dialog with the page before showing it. The non-null assertion relies on
        // the dialog assigned just above.
        BusinessHelper.addPageDialog(retentionDialog!!, context)
        retentionDialog?.show()
    }

    /**
     * Stores the current server time in preferences as the call start time.
     */
    fun initCallTime() {
        //记录下拨打时间
        SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, ServerTimeUtil.now())
    }

    /**
     * 发送挂断消息
     */
    fun sendHangupMessage(cmd: String?, roomId: String?) {
        // The id is turned into a string by AppUtils.longToStr before it is sent.
        userId?.let {
            ImUtils.sendHangupVideo(AppUtils.longToStr(it), cmd, roomId)
        }
    }

    companion object {
        private const val TAG = "CallPagePresenter"
    }
}
