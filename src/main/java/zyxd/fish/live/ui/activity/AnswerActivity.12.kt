package zyxd.fish.live.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.callenia.baselibrary.em.CallVideoLifecycleType
import com.callenia.baselibrary.event.EventVideoLifecycle
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.imsdk.conversation.IMAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.VideoCallChainLogger
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.GiftClickCallBack

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, RechargeVideoFloatHost {
    private var str_roomid = ""
    private var userId = ""
    private var userNick = ""
    private var callType = 0
    private var mExtraType = 0
    private var mCallInviteId: String? = null
    private var isExistRoom = false
    private var isClickAccept = false // 避免同时触发两种动作
    private var isAcceptCalling = false
    private var mNewRoomId: String? = null
    private var mIsFromAutoAnswer = false // 是否自动接听
    private var skipDisconnectFallback = false
    val TAG: String
    private val CALLER_HANGUP: String

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_answer
    }

    fun refreshMoneyInfo() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVideoEvent(event: EventVideoLifecycle) {
        reportCallChain(
            event = "lifecycle_event",
            stage = "received",
            detail = "eventType=${event.type},eventInviteId=${event.inviteID},eventRoomId=${event.newRoomId},roomMatched=${TextUtils.equals(mNewRoomId, event.newRoomId)}"
        )

        // Timeouts are handled before the room check because handleOutTime matches on the invite
        // id instead; the invite is marked terminal even when it belongs to another call.
        if (event.type == CallVideoLifecycleType.OUT_TIME) {
            handleOutTime(event)
            return
        }

        // Every event except a timeout is dropped unless its room id matches this screen's
        // mNewRoomId, so lifecycle events for another call never close or accept this one.
        if (!TextUtils.equals(mNewRoomId, event.newRoomId)) {
            return
        }

        when (event.type) {
            CallVideoLifecycleType.ACCEPT -> { // 接听
                handleClickAccept(event)
            }

            CallVideoLifecycleType.HANG_UP -> { // 主动方挂断
                handleCallerHangup()
            }

            CallVideoLifecycleType.CANCEL -> { // 主动方取消
                handleCallerCancel()
            }
        }

    }

    private fun handleClickAccept(event: EventVideoLifecycle) {
        // A null invite id is stored as an empty string, so a later timeout carrying a null id is
        // not treated as a match by TextUtils.equals.
        mCallInviteId = event.inviteID ?: ""
        when (callType) {
            2, 4 -> { // 视频
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            }

            else -> {
                findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            }
        }
        refreshAcceptView()
        // The accept state is handed to the presenter before the heartbeat starts.
        getAnswerPresenter().setAcceptState(isAcceptCalling)
        // 开始上传心跳
        getAnswerPresenter().startHeart(
            this,
            AppUtils.toLong(userId),
            mExtraType,
            str_roomid,
            mNewRoomId
        )
    }

    private fun handleOutTime(event: EventVideoLifecycle) {
        CallAgent.markInviteTerminal(event.inviteID, "answer_timeout")
        reportCallChain(
            event = "terminal",
            stage = "timeout_handle",
            detail = "eventInviteId=${event.inviteID},inviteMatched=${TextUtils.equals(mCallInviteId, event.inviteID)}"
        )
        // Shared call state is cleared only when the timed-out invite is the one this screen
        // holds, so a stale timeout for an earlier invite leaves the current call alone.
        if (TextUtils.equals(mCallInviteId, event.inviteID)) {
            LogUtil.reportCallVideo("超时挂断拨打电话：handleOutTime", TAG)
            CacheData.setCallInfo("")
            CallAgent.mInvitedId = ""
            CallAgent.mInvitedIdFromMsg = ""
            CallAgent.calling = false
            CallAgent.isCall = false
            CallAgent.callType = 0
            CallAgent.receiverId=""
            RingToneHelper.getInstance().stop("handleOutTime")
            VideoChatHelper.resetBackGroundIncomingCallInfo()
            mCallInviteId = null
            recycleRes()
        }
    }

    private fun handleCallerHangup() {
        CallAgent.markInviteTerminal(mCallInviteId, "answer_caller_hangup")
        reportCallChain("terminal", "caller_hangup_handle")
        LogUtil.reportCallVideo("handleReceiverHangup 接听方主动挂断电话", TAG)

        // Unlike the cancel and timeout paths, this stops the presenter and marks hasCancel,
        // because a hang-up arrives after the call was already under way.
        getAnswerPresenter().onDestroy()
        CallAgent.mInvitedId = ""
        // 更新是否取消拨打电话的状态
        CallAgent.hasCancel = true
        Constants.isVideoIng = false
        CallAgent.calling = false
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId=""
        CacheData.setCallInfo("")
        // Set before sureExitRoom so the room exit triggered by the caller's hang-up skips the
        // disconnect fallback path.
        skipDisconnectFallback = true
        sureExitRoom(CALLER_HANGUP)
        recycleRes()
    }

    // 主动方取消
    private fun handleCallerCancel() {
        CallAgent.markInviteTerminal(mCallInviteId, "answer_caller_cancel")
        reportCallChain("terminal", "caller_cancel_handle")
        LogUtil.reportCallVideo("超时挂断拨打电话：handleCallerCancel", TAG)
        CacheData.setCallInfo("")
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        CallAgent.calling = false
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId=""
        RingToneHelper.getInstance().stop("handleOutTime")
        VideoChatHelper.resetBackGroundIncomingCallInfo()
        recycleRes()
    }

    private fun handleClickAcceptBt() {
        // isClickAccept is shared by accept, hide-face accept and reject, so only the first of
        // these actions runs and a second tap or auto-answer after a reject does nothing.
        if (isClickAccept) return
        isClickAccept = true
        LogUtil.reportCallVideo("接听方用户点击了接听 btn_accept2，userId:${userId}_userName:${userNick}", "AnswerActivity")
        answerCall()
    }

    private fun handleClickAcceptHideFaceBt() {
        if (isClickAccept) return
        isClickAccept = true
        LogUtil.reportCallVideo("接听方用户点击了视频不露脸接听，userId:${userId}_userName:${userNick}", "AnswerActivity")
        // Hide-face accept sets isCloseVideo and isAcceptCalling before the camera and microphone
        // permission check, so they stay set even if permission is denied.
        Constants.isCloseVideo = true
        isAcceptCalling = true
        RingToneHelper.getInstance().stop("44")
        // Taps within 2000 ms of the last accepted tap are ignored; the ringtone is already
        // stopped and isClickAccept stays set, so the button does not retry.
        if (AppUtils.updateViewTime(2000)) {
            PermissionXUtil.check(this, {
                acceptCall2()
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun handleClickRejectBt() {
        // Logged before the guard so a reject tap that is ignored because another action already
        // ran still shows up with deduplicated=true.
        reportCallChain("user_action", "reject_click", "deduplicated=${isClickAccept}")
        if (isClickAccept) return
        isClickAccept = true
        LogUtil.reportCallVideo("接听方用户点击了拒绝 btn_reject2，userId:${userId}_userName:${userNick}", "AnswerActivity")
        RingToneHelper.getInstance().stop("16")
        Constants.isRefuseCall = 1
        IMAgent.callingType = 0
        if (AppUtils.updateViewTime(2000)) {
            actionReject(1, 1)
        }
    }

    private fun handleClickHangupBt() {
        reportCallChain("user_action", "hangup_click")
        // 一，点击挂断
        LogUtil.reportCallVideo("点击挂断按钮 1", TAG)
        getAnswerPresenter().retentionVideoDialog(
            this,
            "缘分不易，确定要挂断吗？",
            "留下",
            "去意已决",
            this
        )
    }

    private fun handleAutoAccept() { // 是否需要自动接听
        // With IS_AUTO_ANSWER set, this goes through the same guarded path as a normal accept tap,
        // so a later manual tap is ignored.
        mIsFromAutoAnswer = intent.getBooleanExtra(Constants.IS_AUTO_ANSWER, false)
        if (mIsFromAutoAnswer) {
            handleClickAcceptBt()
        }
    }

    private fun reportCallChain(
        event: String,
        stage: String,
        detail: String? = null
    ) {
        // The state snapshot includes the identity hash so log lines from two AnswerActivity
        // instances for overlapping calls can be told apart.
        VideoCallChainLogger.report(
            event,
            stage,
            mCallInviteId,
            mNewRoomId,
            userId,
            "activity=${AnswerActivity::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))},finishing=$isFinishing,destroyed=$isDestroyed,isExistRoom=$isExistRoom,isAcceptCalling=$isAcceptCalling,isClickAccept=$isClickAccept",
            detail
        )
    }

}
