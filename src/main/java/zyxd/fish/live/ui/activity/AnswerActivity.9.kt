package zyxd.fish.live.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.eventbus.EventCalling
import com.callenia.baselibrary.eventbus.EventSex
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.event.laidian
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.disconnect.CallDisconnectReporter
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageParams
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.showToast

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {
    private lateinit var TAG: String
    private var callType = 0 //1.语音
    private var mExtraType = 0
    var JPvideo_time = 0
    var giftCount = 0 // 礼物数量

    var giftItem: GiftItem? = null

    private var isHangUp = false

    var userId: String? = null

    private var isWaitingForOverlayPermission = false // 是否正在等待悬浮窗权限结果
    lateinit var timeout: CountDownTimer
        private set

    lateinit var room_id: String
    private var mNewRoomId: String? = null

    private var mCallInviteId: String? = null

    private var second = 0
    private var showFloat = false

    var isOver = false // 通话是否结束

    var videomaney = 0 // 通话金额
    var othermaney = 0 // 通话金额

    private var consumeTime = 0 // 通话时间

    private var sexBgView1: View? = null // 性别有风险背景布局

    private var isOpenSex = false // 是否开启性别风险提示

    private lateinit var CALLER_HANGUP: String // 主叫挂断时的来源标识
    private var friendsCloseVideo = false

    private lateinit var messageData: MutableList<MessageBean>
    private var messageAdapter: MsgAdapter? = null

    private var skipDisconnectFallback = false

    var toEndAtTime = 0L

    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        this.giftCount = giftCount
        this.giftItem = giftItem
        val strings = ArrayList<String>()
        // Each gift entry is encoded as "giftId:count", for example gift 12 sent 3 times gives
        // "12:3".
        strings.add(giftItem.giftId.toString() + ":" + giftCount)
        getMPresenter3().sendGift(SendGift(CacheData.mUserId, strings, AppUtils.toLong(userId), 1))

    }

    override fun followSuccess() {
        findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Only video call types (2 and 4) show the keep-call dialog; for other types back does
        // nothing.
        if (callType == 2 || callType == 4) {
            getAnswerPresenter().retentionVideoDialog(this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this)
        }
    }

    private fun showFloatView() {
        // Video types use the video float window and the rest the voice float with the elapsed
        // seconds; both mark the window state in CacheData first.
        if (callType == 2 || callType == 4) {
            CacheData.iswindow = true
            showFloat = true
            VideoFloatManager.show(this, this, callType, AppUtil.toLong(userId), friendsCloseVideo, false)
        } else {
            CacheData.iswindow = true
            showFloat = true
            VoiceFloatManager.show(this, second, false)
        }
    }

    override fun isRechargeVideoCallActive(): Boolean {
        return callType == 2 || callType == 4
    }

    override fun showRechargeVideoFloatWindow() {
        showFloatView()
    }

    fun requestOverlayPermission(): Boolean {
        // Returns true when the overlay permission was missing and the settings page was asked
        // for, and false when the permission is already granted. If the settings screen cannot be
        // started, the waiting flag is cleared but true is still returned.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            isWaitingForOverlayPermission = true
            try {
                startActivityForResult(intent, 122)
            } catch (e: RuntimeException) {
                isWaitingForOverlayPermission = false
            }
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun laidianlins(event: laidian) {
        // While a call is answered, another incoming call exits the room; otherwise the page just
        // closes.
        if (CacheData.isanswer) {
            sureExitRoom("接听页面来电")
        } else {
            back()
        }
    }

    fun fileIsExist(fileName: String?): Boolean {
        val file = File(fileName)
        // Returns true if the path exists, otherwise the result of creating it and any missing
        // parent directories.
        return if (file.exists()) {
            true
        } else file.mkdirs()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            LogUtil.logLogic(TAG, "getImPageInfo onActivityResult")
            getMPresenter3().getImPageInfo(QuickTipsRequest(CacheData.mUserId, Constants.userCallId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(event: EventCalling) {
        val type = event.actionType
        LogUtil.logLogic(TAG, "来电消息处理 answer:$type")
        when (type) {
            // Types 2, 4, 5 and 6 exit the room and close the page at once; type 8 exits without
            // closing; 12 and 15 exit and free resources instead of going back.
            2, 4, 5, 6 -> {
                CacheData.isanswer = false
                CacheData.iswindow = false
                sureExitRoom("接听页面eventCalling type:$type", type)
                back()
            }

            8 -> {
                CacheData.isanswer = false
                CacheData.iswindow = false
                logIfEnabled { LogUtil.d(TAG, "视频通话流程_IM初始化流程_sureExitRoom 3") }
                sureExitRoom("接听页面eventCalling type:$type", type)
            }

            12 -> {
                CacheData.isanswer = false
                CacheData.iswindow = false
                // Set before sureExitRoom so that a later hang-up from this event does not report
                // a disconnect.
                skipDisconnectFallback = true
                sureExitRoom(CALLER_HANGUP, type)
                recycleRes()
            }

            15 -> {
                CacheData.isanswer = false
                CacheData.iswindow = false
                sureExitRoom("接听页面eventCalling type:$type", type)
                recycleRes()
            }
        }
    }

    // 视频状态 0.开始播放 2.对方挂断 4/5.不处理 6.对方关闭摄像头 100.礼物 101.游戏消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {
        LogUtil.logLogic(TAG, "当前视频房间状态 音视频消息_updateUnreadNum:" + event.isFinish)
        if (!TextUtils.isEmpty(event.userId) && 0 == event.isFinish) { // 相当于onStart
            Log.i("HomeActivityAndAnswer", "callType=$callType")
            if (callType != 2 && callType != 4) {
                findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            } else {
                // 显示对方的视频画面
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            }
            Log.i("HomeActivity", "拉取画面")
            refreshAcceptView()
        } else if (2 == event.isFinish) {
            // The peer hang-up event may arrive more than once; isOver makes only the first one
            // act.
            if (isOver) return
            logIfEnabled { LogUtil.d(TAG, "对方已经挂断电话哦：" + (CacheData.mUserId) + " " + AppUtils.toLong(userId) + " " + callType) }
            isOver = true
            skipDisconnectFallback = true
            // Call types 1 and 3 hang up as type 1 and all others as type 2; types 3 and 4 also
            // pass the matched order id, the rest an empty one.
            val hangUpCallType = if (callType == 3 || callType == 1) 1 else 2
            if (callType != 3 && callType != 4) {
                hangUp(hangUpCallType, "", 1, "updateUnreadNum 2")
            } else {
                hangUp(hangUpCallType, CacheData.order_matchid, 1, "updateUnreadNum 1")
            }
            val sendId = CacheData.mUserId
            val receivedId = Constants.mPayUserId
            // The balance check only runs when this user is the paying side; othermaney above
            // balance plus videomaney shows the recharge dialog instead of the plain "通话结束" toast.
            // Example: othermaney 100, balance 30, videomaney 50 gives 100 > 80, so the dialog
            // appears.
            if (receivedId != null && sendId == receivedId) {
                if (othermaney > CacheData.mUserBalance + videomaney) {
                    DialogUtil.showRechargeDialog("接听方：接听余额不足")
                    CacheData.isanswer = false
                    CacheData.iswindow = false
                    back()
                } else {
                    showToast(this, this, "通话结束")
                    CacheData.isanswer = false
                    CacheData.iswindow = false
                    back()
                }
            }
        } else if (4 == event.isFinish || 5 == event.isFinish) { // 播放失败或获取播放地址失败时不处理
        } else if (100 == event.isFinish) {
            dealGiftMsg(event.userId, 1)
        } else if (6 == event.isFinish) {  // 6.对方关闭摄像头
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
            updateCloseViewBgView(6)
        } else if (101 == event.isFinish) {
            // 透传消息
            CallGame.receivedGameMsg(messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), AppUtil.toInt(event.userId), AppUtil.toLong(userId))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(event: EventSex) {
        val isOpen: Boolean = event.isOpen
        val frinedUid = event.fromUserId
        isOpenSex = isOpen
        // 接受者ID为当前userId
        LogUtil.logLogic(TAG, "获取设置的消息信息 接收：" + frinedUid + "_" + userId + " isOpen:" + isOpen)
        val friendId = AppUtil.toString(frinedUid)
        // Events meant for another peer are ignored after isOpenSex is stored, so the flag may
        // reflect a different peer.
        if (friendId != userId) return
        VideoFloatManager.updateSex(this, isOpenSex)
        if (isOpenSex) {
            if (sexBgView1 == null) {
                sexBgView1 = LayoutInflater.from(this).inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
            }
            // Removing before adding keeps the reused warning view from being added twice or kept
            // by an old parent.
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView1)
        } else {
            if (sexBgView1 != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            }
        }
        // A non-empty violation tip is added to the chat list as a system message.
        if (event.violationTips != null && event.violationTips != "") {  //系统提示
            messageData.add(MessageBean(CacheData.mUserId.toString(), "", event.violationTips, CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()))
            messageAdapter?.notifyDataSetChanged()
        }
    }

    private fun reportDisconnectIfAccepted(source: String, matchId: String = "") {
        val snapshot = CallSessionManager.snapshot()
        // The skip flag is checked before the session check, so a hang-up the far side started
        // (event 2, or the type 12 caller hang-up) never produces a disconnect report, even for an
        // accepted call.
        if (skipDisconnectFallback) return
        if (snapshot == null || !snapshot.accepted) return

        // 房间号依次取当前通话房间、会话快照、新房间号
        val resolvedRoomId = VideoChatHelper.getVideoCallRoomId().takeIf { it.isNotBlank() }
            ?: snapshot.roomIdNew.orEmpty()
                .ifBlank {
                    mNewRoomId.orEmpty()
                }
        CallDisconnectReporter.report(
            VideoCall(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                mExtraType,
                matchId.ifBlank { snapshot.orderId },
                resolvedRoomId
            ),
            "AnswerActivity:$source",
            snapshot.callInviteId.orEmpty().ifBlank {
                snapshot.orderId
            }
        )
    }

    fun hangUp(callType: Int, matchId: String, hangUpType: Int, source: String) {
        LogUtil.reportCallVideo("接听方sureExitRoom hangUp入口触发", TAG)
        // Guard so that repeated hang-up paths (peer hang-up event, back-press dialog, call
        // events) send one hangup and open one end page per activity instance.
        if (isHangUp) return
        isHangUp = true
        // When the source is the caller hang-up marker, the other side has already ended the call,
        // so no hangup request or disconnect report is sent; only the end page runs.
        if (!TextUtils.equals(source, CALLER_HANGUP)) {
            App.sCall().hangup(userId, consumeTime, callType, mNewRoomId, mCallInviteId, source)
            reportDisconnectIfAccepted(source, matchId)
        }
        gotoVideoEndAt(hangUpType)
    }

    fun cancelCall(callType: Int, matchId: String) {
        val toRoomId = VideoChatHelper.getVideoCallRoomId()
        getMPresenter2().getcancelCall(VideoCall(CacheData.mUserId, AppUtils.toLong(userId), mExtraType, matchId, toRoomId))
    }

    fun gotoVideoEndAt(hangUpType: Int) {
        logIfEnabled {
            LogUtil.d(TAG, "挂断类型= " + hangUpType + "--性别= " + CacheData.mSex + "--通话时长= " + Constants.callLength + "--房间ID= " + room_id + "--通话类型= " + callType + "--ishangUp= " + Constants.isHangUp)
        }
        // Only hang-up type 1 schedules the call end dialog; the end page helper runs for every
        // type.
        if (hangUpType == 1) {
            scheduleCallEndDialog()
        }
        var videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
        // If the live room id is blank, mNewRoomId is used; if that is blank too, room_id is
        // passed in its place.
        if (videoCallRoomId.isBlank()) {
            videoCallRoomId = mNewRoomId.orEmpty()
        }
        VideoCallEndPageHelper.handle(
            VideoCallEndPageParams(
                this,
                room_id,
                if (videoCallRoomId.isBlank()) room_id else videoCallRoomId,
                hangUpType,
                CacheData.mSex,
                callType,
                Constants.callLength,
                Constants.isHangUp,
                CacheData.videoTime,
                mExtraType == 8,
                toEndAtTime,
                { toEndAtTime = it },
                {},
                { msg -> logIfEnabled { LogUtil.d(TAG, msg) } }
            )
        )
    }

}
