package zyxd.fish.live.ui.activity

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.utils.trtc.RingToneType
import com.callenia.baselibrary.widget.SendGiftBean
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack,
    RechargeVideoFloatHost {
    private lateinit var mGiftDialog: AlertDialog
    private var otherAvatarLv = 0
    private var str_roomid: String? = null
    private var isFrontCamera // 摄像头默认前置
            = true
    private var isOpenSex = false
    private var isExistRoom = false
    private var isAcceptCalling //接听中
            = false
    private var BalanceTime //余额不足超时时间
            = 0

    private var second = 0
    private var state = 0
    private var isvideo = false
    private var isOpenSpeaker //默认打开扬声器
            : Boolean = true
    private var messageData: List<MessageBean>? = null
    private var messageAdapter: MsgAdapter? = null
    private var defaultLocalwidth = 0
    private var defaultLocalHeight = 0
    private var isclosevideo = false
    private var isClickAccept = false
    private var isReject = false
    private var isOver = false
    private var small_window_type = 0
    private var mLv = 0
    private var isStopVideo = false
    private var isanswer2 = false

    private var videomaney = 0
    private var mAvatarLv = 0

    private var JPvideo_time = 0


    private var discountType = 0
    private var largeGift: MutableList<SendGiftBean>? = null



    private var missedRedPacketRainInFloatWindow = false

    private var pendingRedPacketRainH5Url: String? = null


    private var friendsCloseVideo = false


    private var callRecordId: Long = 0

    private var gold: Long = 0


    private var isHangUp = false

    private var skipDisconnectFallback = false
    private var isWaitingForOverlayPermission = false

    private var showFloat = false
    private var isRefreshView = false
    private var consumeTime = 0
    private var isSmall = false
    private var closeVideoBgView: LinearLayout? = null
    private var sexBgView1: View? = null


    private var keyMap: String? = null
    private var isbigwindows = true
    private lateinit var TAG: String
    private var mNewRoomId: String? = null
    private var mCallInviteId: String? = null
    private var mExtraType = 2
    private var mIsFromAutoAnswer = false
    private var firstPressedTime = 0L

    private var isclosePay = false

    private var isFollow = false

    private var forbidSendGift = false


    private var othermaney = 0

    private var isBackOut = false

    private var payType = 0


    private var payMoney: Long = 0

    private var giftItem: GiftItem? = null
    private var giftCount = 0

    private var hasRestoredActiveCallUi = false
    private var isRestoringActiveCall = false

    private var toEndAtTime: Long = 0

    private var callReportTime = 0

    private var otherLv = 0
    private lateinit var userId: String
    private var userNick: String? = null

    private var userAvatar: String? = null
    private var callType = 2
    private var incomeTips: String? = null

    private var room_id: String? = null
    private var CALLER_HANGUP: String? = null

    private lateinit var timeout: CountDownTimer

    override fun initData() {
        small_window_type = intent.getIntExtra("small_window_type", 0)
        // Read before any intent parsing so a restored answerer session can later override the
        // intent values; it is null unless isRestoringActiveCall was set before initData runs.
        val sessionSnapshot = if (isRestoringActiveCall) CallSessionManager.snapshot() else null
        mNewRoomId = intent.getStringExtra("roomIdNew")
        mCallInviteId = intent.getStringExtra("callInviteId")
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        // Starts the calling ringtone only when it is not already the calling tone, so re-entering
        // the page does not restart it.
        if (shouldPlayIncomingRingtone()) {
            if (RingToneHelper.getInstance().getRingToneType() !== RingToneType.CALLING) {
                RingToneHelper.getInstance().playCalling()
            }
        }
        CallAgent.isVideoDialog = false
        val enterTime = intent.getLongExtra("enter_time", 0)
        Log.i(
            "AndFid", "enterTime=" + enterTime + ",currentTime=" + System.currentTimeMillis()
                    + ",result=" + (System.currentTimeMillis() - enterTime)
        )
        // The result of the time call is discarded; this branch has no effect.
        if (enterTime != 100L) {
            System.currentTimeMillis()
        }
        // An empty user_id extra falls back to the last Constants.userCallId, while a present one
        // is stored there for later reuse.
        var id: String? = intent.getStringExtra("user_id")
        if (android.text.TextUtils.isEmpty(id)) {
            id = AppUtil.toString(Constants.userCallId)
        } else {
            Constants.userCallId = AppUtil.toLong(id)
        }
        // userId is lateinit and only assigned here or from the snapshot; if both are absent, the
        // reads of userId below throw.
        if (!android.text.TextUtils.isEmpty(id) && id != null && "" != id) {
            userId = id
            if ("" == userId) {
                val toast = Toast.makeText(this, "对方已取消", Toast.LENGTH_SHORT)
                toast.show()
                // back() does not return from initData, so the remaining setup still runs after
                // the cancel toast.
                back()
            }
            if (userId.contains("video_effect")) {
                if (userId.length > 13) {
                    // Strips a fixed 13-character prefix; an id of 13 characters or fewer keeps
                    // the marker and leaves isvideo false, but the invite id is still cleared and
                    // the timeout still started.
                    userId = userId.substring(13, userId.length)
                    isvideo = true
                }
                CallAgent.mInvitedId = ""
                // timeout is lateinit and assigned nowhere in initData, so it must be initialised
                // before this runs.
                timeout.start()
            }
        }

        // Both the global answer id and the presenter id are set from the intent first and set
        // again from the snapshot if one applies.
        Constants.answerUserId = userId
        answerPresenter.userId = AppUtils.toLong(userId)

        // Defaults to 2 when the extra is missing; the checks below treat 1 and 3 as the calls
        // that hide the video-only controls.
        callType = intent.getIntExtra("video_type", 2)

        // Applied after the intent extras, so a restored session wins over user_id, video_type and
        // the room and invite ids from the intent.
        if (sessionSnapshot != null && sessionSnapshot.role === CallSessionRole.ANSWERER) {
            userId = sessionSnapshot.userId.toString()
            userNick = sessionSnapshot.nick
            callType = sessionSnapshot.videoType
            mExtraType = sessionSnapshot.extraType
            discountType = sessionSnapshot.discountType
            mNewRoomId = sessionSnapshot.roomIdNew
            mCallInviteId = sessionSnapshot.callInviteId
            str_roomid = sessionSnapshot.roomId
            second = sessionSnapshot.elapsedSeconds
            Constants.userCallId = sessionSnapshot.userId
            Constants.answerUserId = userId
            answerPresenter.userId = sessionSnapshot.userId
        }
        // Runs after the snapshot merge, so a non-empty user_nick extra replaces a restored nick;
        // an empty or missing extra keeps the current value.
        val userName1 = intent.getStringExtra("user_nick")
        if (!android.text.TextUtils.isEmpty(userName1) && userName1 != null && "" != userName1) {
            userNick = userName1
        }
        LogUtil.reportCallVideo(
            "接听页面解析来电信息，initData userName：" + userNick + "_userId:" +
                    userId + "_callType:" + callType + "_small_window_type:" + small_window_type + "_mExtraType:" + mExtraType,
            "AnswerActivity"
        )
        // mSex 0 shows the second accept and reject buttons and hides the face and close-video
        // controls; any other value shows the first set.
        if (CacheData.mSex == 0) {
            findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_bottom2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
            findViewById<LinearLayout>(R.id.close_video_lin).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_reject).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_face).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_accept).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_bottom2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.close_video_lin).visibility = View.VISIBLE
        }
        // Runs after the sex branch and overrides its button visibility, so for types 1 and 3 the
        // second button set is always shown.
        if (callType == 1 || callType == 3) {
            findViewById<LinearLayout>(R.id.close_video_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_miantilin2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_miantilin1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_closelin1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_closelin2).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.answer_miantilin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_miantilin1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_closelin1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_closelin2).visibility = View.GONE
        }

        // Requests the quick-tips page info for this caller; the last argument is fixed at 2.
        mPresenter3.getImPageInfo(
            QuickTipsRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId), 2
            )
        )
        // Clears any gift animation state left before this page is set up.
        GiftAnimation.onDestroy()
        CacheData.isanswer = true

        ensureCallBalanceTop()
        AppUtil.checkCallOut(this) { result -> onCallOutChecked(result) }

        // A restored session is already cached, so only a fresh incoming call records a new
        // answerer snapshot here, built from the final merged values.
        if (!isRestoringActiveCall) {
            CallSessionManager.cacheDialing(
                CallSessionSnapshot(
                    userId = AppUtils.toLong(userId),
                    role = CallSessionRole.ANSWERER,
                    videoType = callType,
                    extraType = mExtraType,
                    nick = userNick,
                    orderMatchId = CacheData.order_matchid,
                    discountType = discountType,
                    roomIdNew = mNewRoomId,
                    callInviteId = mCallInviteId
                )
            )
        }

    }

}
