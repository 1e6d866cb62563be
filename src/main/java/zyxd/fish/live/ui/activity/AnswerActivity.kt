/*
 * Runs the answering side of a one-to-one voice or video call, from the incoming ring through
 * acceptance, the live call and teardown. initData reads the intent extras, or a
 * CallSessionManager snapshot when a live call is being restored, and asks the presenters for page
 * info and room data. Their callbacks, getImPageInfoSuccess and getCallInfoSuccess, set the
 * buttons, the price text and any automatic accept. Accepting goes through a permission check, an
 * optional CallCheckPrice step and notifyAccept; connectSuccess then joins the room. After that,
 * EventBus subscribers (lifecycle, heartbeat, custom IM info, one-second ticks) drive the call.
 * Teardown ends in recycleRes, reached through back(), which runs it only once, or called directly
 * by the timeout, cancel and finished-page paths.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.CheckFaceMsgBean
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftInfoBean
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.GroupMsg
import com.callenia.baselibrary.bean.IdT2
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RoomSig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCall2
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.dialog.AlertDialog
import com.daltavia.frame.utils.ActivityUtils
import com.callenia.baselibrary.dialog.AlertDialogEvent
import com.callenia.baselibrary.em.CallVideoLifecycleType
import com.callenia.baselibrary.event.AnswerHeartbeatEvent
import com.callenia.baselibrary.event.EventAnswerTime
import com.callenia.baselibrary.event.EventRestartVideoPage
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.event.EventVideoLifecycle
import com.callenia.baselibrary.event.NoGoldEve
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.eventbus.EventCalling
import com.callenia.baselibrary.eventbus.EventSex
import com.callenia.baselibrary.eventbus.EventVideoRemind
import com.callenia.baselibrary.eventbus.EventVideoWarring
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.setGone
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.utils.trtc.RingToneType
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.CallCheckPrice
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_video_answer.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource
import org.json.JSONObject
import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.event.laidian
import zyxd.fish.live.event.matcheve
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.AnswerRingtonePolicy
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.check_face.AnswerFacePromptController
import zyxd.fish.live.function.video.disconnect.CallDisconnectReporter
import zyxd.fish.live.function.video.end_dialog.CallEndDialogPolicy
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogPayload
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageParams
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.ReceiveHeart
import zyxd.fish.live.imlib.call.VideoCallChainLogger
import zyxd.fish.live.manager.AnswerPageHelper
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.manager.CallVideoRemindHelper
import zyxd.fish.live.manager.LoadDialog
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.AcceptPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.presenter.AnswerPresenter
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.ui.view.VideoRedEnvelopeRainView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.SoftManager
import zyxd.fish.live.utils.showToast
import zyxd.fish.live.web.CallTransparentWebHelper

// Answering side of a call: heartbeat and hang-up messages, camera open/close state,
// gift and game messages, and red packet rain H5 pages.
class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {

    private var mGiftDialog: AlertDialog? = null // 礼物面板

    private var otherAvatarLv: Int = 0
    /**
     * Room id taken from RoomSig.a, or from the snapshot on restore. It is stored with
     * CallSessionManager.updateRoom and passed to every startHeart call, so it stays empty until
     * getCallInfoSuccess runs for a fresh call.
     */
    var str_roomid: String = ""

    private var isFrontCamera // 摄像头默认前置
            = true


    private var isOpenSex = false // 是否开启性别风险提示

    /**
     * Set by the first sureExitRoom, so exit requests that arrive later from other events only log
     * and return. The private onCreate() resets it to false for each new page.
     */
    private var isExistRoom = false

    /**
     * Set when the user confirms answering, or directly on restore. answerPresenter.setAcceptState
     * receives it, and onResume will not restart the ringtone while it is true.
     */
    private var isAcceptCalling //接听中
            = false

    /**
     * Countdown in seconds, read from the countdown field of an InsufficientBalance message.
     * receiveCallTime subtracts one per tick and shows the balance bar or the pay icon while the
     * value is above zero.
     */
    var BalanceTime //余额不足超时时间
            = 0


    /**
     * Elapsed call seconds, raised by one on each EventAnswerTime tick. On restore it resumes from
     * the snapshot's elapsedSeconds, and every tick writes it back with updateElapsedSeconds.
     */
    private var second = 0

    /**
     * Records which view is full screen: zoomOpera sets 2 when the own camera is large, and
     * zoomOpera2 sets 1 when the remote view is large.
     */
    private var state = 0

    /**
     * Set when user_id carries the video_effect prefix. While it is true, actionReject skips the
     * server reject, the hang-up or cancel and the room reject, and only leaves the page.
     */
    private var isvideo = false

    private var isOpenSpeaker //默认打开扬声器
            : Boolean = true

    /**
     * Backing list of the in-call message panel, handed by reference to MsgAdapter and CallGame.
     * Items added here appear only after the adapter is notified.
     */
    private var messageData: MutableList<MessageBean> = ArrayList()

    /**
     * Created only in refreshAcceptView, so it stays null until the remote stream starts. Callers
     * use ?., and no refresh happens before that point.
     */
    private var messageAdapter: MsgAdapter? = null


    /**
     * Both sizes are filled once in initView from AppUtils. startAcceptCall, zoomOpera and
     * zoomOpera2 use them to size whichever view is the small window.
     */
    private var defaultLocalwidth = 0 //本地小窗宽度


    private var defaultLocalHeight = 0 //本地小窗高度

    /**
     * Local camera state: true after closeCamera and false after openCamera. The close-preview
     * button reads it to choose which of the two to call.
     */
    private var isclosevideo = false

    /**
     * The accept, hide-face accept and reject buttons share this flag. The first one pressed sets
     * it, and any later press returns at once.
     */
    private var isClickAccept = false // 避免同时触发两种动作

    /**
     * Guard that lets actionReject run its body only once per page.
     */
    private var isReject = false


    /**
     * Set on the first status-2 VideoStart event; updateUnreadNum returns early for any later one.
     */
    var isOver = false // 通话是否结束

    /**
     * Intent extra read in initData. 0 shows the accept-remind dialog in onCreate(). In
     * getCallInfoSuccess, 1 runs acceptCall and 2 runs acceptCall2 automatically. It also feeds
     * the ringtone policy, and any value other than 0 keeps the preview video hidden.
     */
    var small_window_type: Int = 0


    private var mLv = 0 // 用户等级

    /**
     * Set by recycleRes. From then on receiveCallTime clears the videoIng and communication flags
     * instead of setting them.
     */
    private var isStopVideo = false

    /**
     * Becomes true once either accept path starts. actionReject and sureExitRoom use it to choose
     * a hang-up for a started call over a cancel or reject for one that never started.
     */
    var isanswer2: Boolean = false


    /**
     * videoMoney from page info. After the other side hangs up, it is added to the balance when
     * deciding whether the paying user sees the recharge dialog.
     */
    var videomaney = 0

    private var mAvatarLv = 0 // 头像等级



    /**
     * Milliseconds, computed as callvideoJP.a seconds times 1000, so 5 becomes 5000. It is written
     * only when a is positive.
     */
    var JPvideo_time = 0



    /**
     * Intent extra discountType (default 0), or the snapshot value on restore. It is sent in
     * VideoCall2, in VideoInfoRequest and to CallCheckPrice.callVideo.
     */
    private var discountType = 0


    private var largeGift: MutableList<SendGiftBean> = ArrayList()




    /**
     * Set when a red packet rain H5 arrives while this page is off the front in float mode.
     * showPendingRedPacketRainH5 then drops the pending URL instead of opening it, and clears this
     * flag.
     */
    private var missedRedPacketRainInFloatWindow = false


    /**
     * URL held while the page is off the front but not floating. The next onResume opens it and
     * clears it.
     */
    private var pendingRedPacketRainH5Url: String? = null


    private var friendsCloseVideo  //好友的摄像头是否关闭
            = false



    private var callRecordId: Long = 0


    /**
     * Written in getImPageInfoSuccess from createTime for voice types and from updateTime for
     * video types.
     */
    var gold: Long = 0



    /**
     * hangUp guard: only the first call does any work. The private onCreate() resets it.
     */
    private var isHangUp = false


    /**
     * Set when the other side ended the call. reportDisconnectIfAccepted then returns without
     * reporting, both in hangUp and in recycleRes.
     */
    private var skipDisconnectFallback = false


    /**
     * True from the moment requestOverlayPermission launches the settings screen until the next
     * onResume. It goes back to false at once if the launch throws.
     */
    var isWaitingForOverlayPermission = false
        private set


    /**
     * Set by showFloatView. onResume uses it to keep the ringtone off and to rebind the remote
     * view, then clears it.
     */
    private var showFloat = false

    /**
     * Lets refreshAcceptView run its one-time setup only once, while its LoadDialog.stop still
     * runs on every call.
     */
    private var isRefreshView = false


    /**
     * Copy of second that receiveCallTime writes into Constants.callLength each tick. hangUp
     * passes it to the SDK.
     */
    private var consumeTime = 0 // 通话时间

    /**
     * True when the remote view is full screen and the own view is the small window. Both click
     * handlers check it before swapping, so a tap on the big view does nothing.
     */
    var isSmall = false

    private var closeVideoBgView: LinearLayout? = null //关闭摄像头时 的背景布局


    private var sexBgView1: View? = null // 性别有风险背景布局
    /**
     * RoomSig.l, passed to App.sCall().accept in connectSuccess. It stays empty until
     * getCallInfoSuccess stores it.
     */
    private var keyMap = ""

    var isbigwindows = true



    internal val TAG: String = AnswerActivity::class.java.simpleName
    /**
     * New-style room id from the roomIdNew extra or the snapshot. Lifecycle events, face-check
     * results and heartbeat hang-ups are compared with it, so events for another room are ignored.
     */
    private var mNewRoomId: String = ""
    /**
     * Invite id from the intent or the snapshot, replaced by the ACCEPT lifecycle event.
     * handleOutTime tears down only when the event's invite id equals this value.
     */
    private var mCallInviteId: String = ""

    /**
     * Extra call type, default 2. Values 7 and 8 count as speed dating, and 8 alone is passed as a
     * flag to the end page.
     */
    var mExtraType = 2

    /**
     * Read from the intent only in handleAutoAccept, so any notifyAccept request sent before that
     * carries false.
     */
    private var mIsFromAutoAnswer = false // 是否自动接听

    private var firstPressedTime = 0L


    /**
     * Once the user closes or taps the balance bar, this turns true and the remaining countdown
     * shows in the small pay icon instead of the bar.
     */
    var isclosePay = false

    private var isFollow: Boolean = false

    /**
     * Filled from isPayWarn in page info. When it is true and the global CacheData flag is not,
     * the gift button shows a warning before it loads the gift list.
     */
    var forbidSendGift = false // 禁止发送礼物



    /**
     * Per-minute price from page info: createTime for voice and updateTime for video. When the
     * other side hangs up and this user is the payer, a price above balance plus videomaney brings
     * up the recharge dialog.
     */
    var othermaney = 0


    /**
     * back() guard, so recycleRes runs through back() only once.
     */
    private var isBackOut = false

    /**
     * Set in getCallInfoSuccess: 1 when this user equals RoomSig.f and earns, 2 when this user
     * equals RoomSig.n and pays, 0 otherwise. It selects the price texts in connectSuccess and in
     * the heartbeat handler.
     */
    private var payType: Int = 0



    /**
     * Per-minute amount: RoomSig.i for payType 1 and RoomSig.o for payType 2. A heartbeat with a
     * positive remainingTime overwrites it.
     */
    private var payMoney: Long = 0


    var giftItem: GiftItem? = null //本次选中的礼物信息
        private set

    /**
     * Count chosen in clickGift. sendGiftSuccess puts it into the outgoing GiftMsg.
     */
    var giftCount = 0


    /**
     * onResume calls restoreActiveCallUiIfNeeded every time, and this flag makes its body run only
     * once.
     */
    private var hasRestoredActiveCallUi = false

    /**
     * Set in onCreate(Bundle) before super.onCreate. When true, the ringtone, the remind dialog
     * and the call-time and camera-flag resets are skipped, and the call state comes from the
     * CallSessionManager snapshot.
     */
    private var isRestoringActiveCall = false


    /**
     * Passed into VideoCallEndPageParams. Its setter callback writes the new value back here.
     */
    var toEndAtTime: Long = 0

    /**
     * Default 40, replaced by callReportTime from page info.
     */
    private var callReportTime = 40

    private var otherLv: Int = 0
    /**
     * The other side's user id as a string, taken from user_id, from Constants.userCallId or from
     * the snapshot. Requests turn it into a Long with AppUtils.toLong.
     */
    var userId: String = ""
    private var userNick: String = ""
    private var userAvatar = ""


    /**
     * Taken from video_type (default 2). Types 1 and 3 follow the voice paths, 2 and 4 the video
     * paths, and 3 and 4 also send CacheData.order_matchid. actionReject folds the field to 1 or
     * 2.
     */
    private var callType = 2

    /**
     * RoomSig.s. When it is non-empty, connectSuccess shows it in place of the built price text.
     */
    private var incomeTips: String? = null
    /**
     * RoomSig.j. It goes to the end page and is the last fallback room id in gotoVideoEndAt and
     * scheduleCallEndDialog.
     */
    var room_id: String = ""
    /**
     * Source marker for an end started by the other side. hangUp skips the SDK hangup and the
     * disconnect report when its source equals this value.
     */
    private val CALLER_HANGUP = "callerHangup"



    /**
     * A 45-second countdown with one-second ticks and nothing done on each tick. initData starts
     * it only for user ids containing video_effect.
     */
    val timeout: CountDownTimer = object : CountDownTimer(45000, 1000) {
        override fun onTick(l: Long) {

        }


        // Rejects with flag 6 and action 2 only if the top page is this AnswerActivity (and not
        // the withdraw page) and the global state still shows a ringing video call.
        override fun onFinish() {
            if (AppUtils.getPageName(ActivityUtils.getTopActivity()) == "rxdt_withdrawActivity") {
                return
            }
            if (ActivityUtils.getTopActivity() == null) {
                return
            }
            if (!(ActivityUtils.getTopActivity() is AnswerActivity)) {
                return
            }
            if (Constants.isCall > 0 && Constants.videoCalling) {
                actionReject(6, 2)
            }
        }
    }


    override fun initData() {
        small_window_type = intent.getIntExtra("small_window_type", 0)
        // The snapshot is read only when restoring. For an ANSWERER snapshot its values override
        // the intent extras further down.
        val sessionSnapshot = if (isRestoringActiveCall) CallSessionManager.snapshot() else null
        mNewRoomId = intent.getStringExtra("roomIdNew")
        mCallInviteId = intent.getStringExtra("callInviteId")
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        // Plays the calling ringtone only when the policy allows it and the ringtone is not
        // already the calling type, so a repeated initData does not restart it.
        if (shouldPlayIncomingRingtone()) {
            if (RingToneHelper.getInstance().ringToneType !== RingToneType.CALLING) {
                RingToneHelper.getInstance().playCalling()
            }
        }
        CallAgent.isVideoDialog = false
        val enterTime = intent.getLongExtra("enter_time", 0)
        Log.i(
            "AndFid", "enterTime=" + enterTime + ",currentTime=" + System.currentTimeMillis()
                    + ",result=" + (System.currentTimeMillis() - enterTime)
        )
        if (enterTime != 100L) {
            System.currentTimeMillis()
        }
        // With no user_id extra, the id kept in Constants.userCallId is reused; with one, it is
        // written there for later pages.
        var id: String? = intent.getStringExtra("user_id")
        if (android.text.TextUtils.isEmpty(id)) {
            id = AppUtil.toString(Constants.userCallId)
        } else {
            Constants.userCallId = AppUtil.toLong(id)
        }
        if (!android.text.TextUtils.isEmpty(id) && id != null && "" != id) {
            userId = id
            if ("" == userId) {
                val toast = Toast.makeText(this, "对方已取消", Toast.LENGTH_SHORT)
                toast.show()
                back()
            }
            // An id containing video_effect is cut with substring(13), which drops the first 13
            // characters: 'video_effect_123' becomes '123' and sets isvideo. The timeout starts
            // for any such id, cut or not.
            if (userId.contains("video_effect")) {
                if (userId.length > 13) {
                    userId = userId.substring(13, userId.length)
                    isvideo = true
                }
                CallAgent.mInvitedId = ""
                timeout.start()
            }
        }

        Constants.answerUserId = userId
        answerPresenter.userId = AppUtils.toLong(userId)

        // Read here, then overwritten by the snapshot's videoType when restoring.
        callType = intent.getIntExtra("video_type", 2)

        // Only an ANSWERER snapshot is applied. It also restores the elapsed seconds, so the call
        // timer continues from where it stopped.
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
        // A non-empty user_nick replaces the nick, including one taken from the snapshot.
        val userName1 = intent.getStringExtra("user_nick")
        if (!android.text.TextUtils.isEmpty(userName1) && userName1 != null && "" != userName1) {
            userNick = userName1
        }
        LogUtil.reportCallVideo(
            "接听页面解析来电信息，initData userName：" + userNick + "_userId:" +
                    userId + "_callType:" + callType + "_small_window_type:" + small_window_type + "_mExtraType:" + mExtraType,
            "AnswerActivity"
        )
        // CacheData.mSex 0 shows the second button set without the hide-face and close-camera
        // options; any other value shows the first set with them. Voice types then override part
        // of this below.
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
        // Voice types switch to the lin_call layout with the second accept and reject buttons and
        // the second hands-free and close rows; video types use lin_call2 and the first rows.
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

        // Page info request with type 2. Its success fills the nick, avatar and prices, adds chat
        // lines and may accept automatically.
        mPresenter3.getImPageInfo(
            QuickTipsRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId), 2
            )
        )
        GiftAnimation.onDestroy()
        CacheData.isanswer = true

        // Sets the first z-order of the H5 container, the pay icon and the balance bar before any
        // call view is added.
        ensureCallBalanceTop()
        // The check answers through onCallOutChecked, where result 1 rejects the call.
        AppUtil.checkCallOut(this) { result -> onCallOutChecked(result) }

        // A fresh call is cached as dialing with the role ANSWERER. On restore the existing
        // snapshot is kept unchanged.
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

    private val mGiftUtils by lazy {
        GiftUtils()
    }

    private val mPresenter: AcceptPresenter by lazy { AcceptPresenter() }

    private val mPresenter2: ChatEndPresenter by lazy { ChatEndPresenter() }

    private val mPresenter3: ChatPresenter by lazy { ChatPresenter() }

    private val pageHelper: AnswerPageHelper by lazy { AnswerPageHelper() }

    val giftAnimationQueue: GiftAnimationQueue by lazy { GiftAnimationQueue(applicationContext) }

    private val answerPresenter: AnswerPresenter by lazy { AnswerPresenter(this) }



    /**
     * Held as a Lazy object rather than through a plain delegate, so onDestroy can test
     * isInitialized and release the controller only if it was ever created.
     */
    private val answerFacePromptControllerDelegate = lazy {
        AnswerFacePromptController(
            findViewById<LinearLayout>(R.id.answer_face_prompt),
            findViewById<TextView>(R.id.answer_face_prompt_content),
            findViewById<TextView>(R.id.answer_face_prompt_status)
        )
    }

    private val answerFacePromptController: AnswerFacePromptController by answerFacePromptControllerDelegate

    /**
     * Reads Constants.answerUserId on first access, so first use must come after initData has set
     * that id.
     */
    private val quicklyGiftHelper: QuicklyGiftHelper by lazy {
        QuicklyGiftHelper(
            findViewById<ViewStub>(R.id.viewStubQuicklyGift),
            AppUtils.toLong(Constants.answerUserId),
            2
        )
    }

    /**
     * The close callback hides the red packet H5 container again.
     */
    private val callTransparentWebHelper: CallTransparentWebHelper by lazy {
        CallTransparentWebHelper(this, callRedPacketH5Container) {
            callRedPacketH5Container.visibility = View.GONE
        }
    }

    private val callRedPacketH5Container: FrameLayout by lazy {
        findViewById<FrameLayout>(com.zenvivik.jml.R.id.call_red_packet_h5_container)
    }

    private val redEnvelopeRainEntryView: VideoRedEnvelopeRainView by lazy {
        findViewById<VideoRedEnvelopeRainView>(com.zenvivik.jml.R.id.redEnvelopeRainEntryView)
    }

    private val callPayIcon: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_pay_icon) }

    private val callPayIconTime: TextView by lazy { findViewById<TextView>(com.zenvivik.jml.R.id.call_pay_icon_time) }

    private val callBalanceLin: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_lin) }

    private val callBalanceTime: TextView by lazy { findViewById<TextView>(com.zenvivik.jml.R.id.call_balance_time) }

    private val callBalancePay: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_pay) }

    private val callBalanceClose: View by lazy { findViewById<View>(com.zenvivik.jml.R.id.call_balance_close) }

    private val mSoftManager: SoftManager by lazy { SoftManager(this).init() }

    /**
     * A shown keyboard passes 80 to dynamicChangeListViewH for the message list. A hidden keyboard
     * passes 160 and also hides the input bar and the tap-to-hide overlay.
     */
    private val onSoftKeyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            mSoftManager.dynamicChangeListViewH(80, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
        }

        override fun keyBoardHide(height: Int) {
            val vHide = findViewById<View>(R.id.v_hide)
            vHide.visibility = View.GONE
            val layoutSendMsg = findViewById<RelativeLayout>(R.id.layout_send_msg)
            layoutSendMsg.visibility = View.GONE
            mSoftManager.dynamicChangeListViewH(160, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
        }

    }


    private val videoRemindHelper: CallVideoRemindHelper by lazy { CallVideoRemindHelper(this) }


    /**
     * Normal accept. Video types start the remote view, apply the twelve beauty values and open
     * the local camera in the small window; voice types only relabel the preview buttons as
     * hands-free. It then hides every ringing button, shows a loading dialog and sends
     * notifyAccept.
     */
    private fun startAcceptCall() {
        isanswer2 = true
        Constants.videoCalling = true
        logIfEnabled {
            LogUtil.d(TAG,
                "接听视频 startAcceptCall---" + "付费方 ID = " + Constants.mPayUserId + "--当前用户 ID = " + CacheData.mUserId)
        }
        // Video branch: the preview video view is hidden and the remote stream is bound to
        // default_other_view.
        if (callType == 2 || callType == 4) {
            logIfEnabled {
                LogUtil.d(TAG, "to start other view:$userId")
            }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"

            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text2).text = "摄像头"
            App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
        } else {
            logIfEnabled {
                LogUtil.d(TAG, "to startRemoteView other view:$userId")
            }
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)

            findViewById<TextView>(R.id.call_startPreview_text2).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
        }

        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        // Loads the quick-gift configuration for the call. This is the first access that creates
        // quicklyGiftHelper.
        quicklyGiftHelper.requestQuicklyGiftConfig()
        if (callType == 2 || callType == 4) {
            Constants.isCloseVideo = false
            App.sCall().setLocalVideoProcessListener(
                CacheData.beauty1,
                CacheData.beauty2,
                CacheData.beauty3,
                CacheData.beauty4,
                CacheData.beauty5,
                CacheData.beauty6,
                CacheData.beauty7,
                CacheData.beauty8,
                CacheData.beauty9,
                CacheData.beauty10,
                CacheData.beauty11,
                CacheData.beauty12
            )
            findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
            findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)
            // The own view goes to the top right at the default small-window size, 20 px from the
            // top.
            var params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.topMargin = 20
            findViewById<MyTxCloudView>(R.id.myvideo).layoutParams = params
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        }

        // In speed dating a male user's camera is closed again right after it was opened, and
        // closeCamera tells the other side so.
        if (isSpeedDatingVideo()) {
            if (AppUtils.getMyGender() == 1) { //自己是男性 关闭摄像头
                closeCamera()
            }
        }

        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE

        if (callType != 1 && callType != 3) {
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
            LoadDialog.startLoadVideo(this)
        } else {
            LoadDialog.startLoadVoice(this)
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
        }

        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE

        // The request type is 1 for voice and 2 for video, except that speed dating sends
        // mExtraType itself. For example, callType 3 gives 1, and mExtraType 8 gives 8 whatever
        // callType is.
        var extraType = if (callType == 3 || callType == 1) 1 else 2
        if (isSpeedDatingVideo()) {
            extraType = mExtraType
        }

        val roomId = VideoChatHelper.getVideoCallRoomId()
        // Types 3 and 4 send the order match id, while 1 and 2 send an empty string. Both requests
        // carry the current call room id and the auto-answer flag.
        if (callType == 3 || callType == 4) {
            var request = VideoInfoRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                extraType,
                CacheData.order_matchid,
                discountType,
                YiDunHelper.getVideoAnswer(),roomId,mIsFromAutoAnswer
            )
            mPresenter.notifyAccept(request)
        } else {
            var request = VideoInfoRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                extraType,
                "",
                discountType,
                YiDunHelper.getVideoAnswer(),roomId,mIsFromAutoAnswer
            )
            mPresenter.notifyAccept(request)
        }
    }


    /**
     * Makes the own view full screen and the remote view the small window. It removes both views
     * from their shared RelativeLayout and adds them back, own view first, then brings the
     * controls to the front again, because the added views would otherwise cover them.
     */
    private fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        this.isSmall = false
        this.state = 2
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)

        // Both views must share this RelativeLayout parent, or the cast throws.
        val videoTxView: RelativeLayout = myVideoView.parent as RelativeLayout
        videoTxView.removeView(friendVideoView)
        videoTxView.removeView(myVideoView)
        myVideoView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val lp2 = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        lp2.topMargin = 30
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = lp2
        // The add order sets the stacking: the small view, added second, draws above the
        // full-screen one.
        videoTxView.addView(myVideoView)
        videoTxView.addView(friendVideoView)
        // 确保按钮和表情在最上层
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView2).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        // With the own camera off, the full-screen own view gets the self close background.
        if (isclosevideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self
        }
    }


    /**
     * Reverse of zoomOpera: the remote view goes full screen and the own view becomes small. It
     * also removes the close cover from the remote view; updateCloseViewBgView(2) in the click
     * handler adds a new cover if the remote camera is still off.
     */
    private fun zoomOpera2(friendVideoView: MyTxCloudView, myVideoView: MyTxCloudView) {
        this.state = 1
        this.isSmall = true
        myVideoView.setBigView(false)
        friendVideoView.setBigView(true)
        friendVideoView.visibility = View.VISIBLE

        if (closeVideoBgView != null) {
            friendVideoView.removeView(closeVideoBgView)
            closeVideoBgView = null
        }

        friendVideoView.visibility = View.VISIBLE

        val videoTxView = friendVideoView.parent as RelativeLayout
        videoTxView.removeView(myVideoView)
        videoTxView.removeView(friendVideoView)
        friendVideoView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val lp2 = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        lp2.topMargin = 30
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        myVideoView.layoutParams = lp2
        videoTxView.addView(friendVideoView)
        videoTxView.addView(myVideoView)

        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<SVGAImageView>(R.id.animationView2).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        if (isclosevideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg
        }
    }

    override fun onResume() {
        super.onResume()
        // Any return to this page, including one from the overlay settings screen, ends the wait
        // for the overlay permission.
        isWaitingForOverlayPermission = false
        reportCallChain("activity", "on_resume")
        // These globals mark a call page as open and in front, and the video float window is
        // hidden while this page shows.
        Constants.isOnCalling = true
        Constants.hasOpenCallActivity = true
        VideoFloatManager.hideFloat()
        IMAgent.callingType = 1
        IMAgent.isCalling = true
        Constants.callType = 0
        restoreActiveCallUiIfNeeded()
        // Refreshes page info after the page was left for the recharge dialog.
        if (Constants.isVideoToRechargeDialog) {
            mPresenter3.getImPageInfo(
                QuickTipsRequest(
                    CacheData.mUserId,
                    Constants.userCallId
                )
            )
        }
        // The ringtone resumes only while the call is still ringing: not coming back from the
        // float window, not accepting, not connected, and never for speed dating.
        if (shouldPlayIncomingRingtone() &&
            !showFloat && !isAcceptCalling && !Constants.isCommunication
        ) {
            if (RingToneHelper.getInstance().ringToneType != RingToneType.CALLING) {
                if (!isSpeedDatingVideo()) {
                    RingToneHelper.getInstance().playCalling()
                }
            }
        }
        Constants.answerFinish = false
        Constants.answerFront = true
        LogUtil.logLogic(TAG, " onResume")
        // Returning from the float window: the remote stream is stopped and started again on this
        // page's view. After 500 ms the covers are re-added and the sex-risk view is brought on
        // top if that warning is on.
        if (showFloat) {
            CacheData.iswindow = false
            showFloat = false
            // 从小窗回来时重新绑定渲染视图
            if (callType == 2 || callType == 4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
                // 先停止渲染视图，再重新启动渲染视图
                App.sCall().stopRemoteView(userId)
                App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
                if (isOpenSex) {
                    ZyBaseAgent.HANDLER.postDelayed({
                        updateCloseViewBgView(4)
                        if (sexBgView1 != null) {
                            sexBgView1!!.bringToFront()
                        }
                    }, 500)
                }
            }
        }

        Constants.isShowFloatVideo = false
        // Opens any red packet rain H5 that arrived while the page was in the background.
        showPendingRedPacketRainH5()
    }


    /**
     * Runs once per page when restoring. Without an accepted ANSWERER snapshot whose user id is
     * positive, the page closes. Otherwise the global connected flags are set, the ringing UI is
     * hidden and the video views are rebound, with the camera opened only if it was not closed.
     * Finally the timer and heartbeat restart.
     */
    private fun restoreActiveCallUiIfNeeded() {
        if (!isRestoringActiveCall || hasRestoredActiveCallUi) {
            return
        }
        val snapshot = CallSessionManager.snapshot() ?: run {
            finish()
            return
        }
        if (!snapshot.accepted || snapshot.role != CallSessionRole.ANSWERER || snapshot.userId <= 0L) {
            finish()
            return
        }
        hasRestoredActiveCallUi = true
        isAcceptCalling = true
        isanswer2 = true
        Constants.isCommunication = true
        Constants.isVideoIng = true
        CacheData.videoIng = true
        Constants.videoCalling = true
        // The remote camera state is taken from the shared flag so that the float window cover
        // matches it.
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)

        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE

        if (callType == 2 || callType == 4) {
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
            if (!Constants.isCloseVideo) {
                App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
            }
        }
        answerPresenter.setAcceptState(true)
        answerPresenter.startTimer()
        answerPresenter.startHeart(
            this,
            AppUtils.toLong(userId),
            mExtraType,
            str_roomid,
            mNewRoomId
        )
        LogUtil.reportCallVideo("接听通话页面已从存活会话恢复并重新绑定音视频视图", TAG)
    }


    override fun onPause() {
        reportCallChain("activity", "on_pause")
        super.onPause()
        LogUtil.logLogic(TAG, " onPause")
    }


    /**
     * Marks the page as not in front. Constants.callType becomes 2 here, and onResume sets it back
     * to 0.
     */
    override fun onStop() {
        reportCallChain("activity", "on_stop")
        super.onStop()
        Constants.answerFront = false
        Constants.callType = 2
        LogUtil.logLogic(TAG, " onStop")
    }


    /**
     * Only type 1 acts: it clears the calling type, marks the call as refused and rejects with
     * flag 2 and action 2, but only when AppUtils.updateViewTime(2000) lets the action through.
     */
    private fun handleRejectCallback(type: Int) {
        if (type == 1) {
            IMAgent.callingType = 0
            Constants.isRefuseCall = 1
            if (AppUtils.updateViewTime(2000)) {
                actionReject(2, 2)
            }
        }

    }


    private fun isSpeedDatingVideo(): Boolean {
        return mExtraType == 7 || mExtraType == 8
    }


    private fun shouldPlayIncomingRingtone(): Boolean {
        return AnswerRingtonePolicy.shouldPlay(
            state = small_window_type,
            isSilent = isSpeedDatingVideo(),
            isBusy = isRestoringActiveCall
        )
    }


    /**
     * Updates the float window's close cover and, when the remote camera is off, adds a new cover
     * over default_other_view. The tag is only written to the log.
     */
    private fun updateCloseViewBgView(tag: Int) {
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled { LogUtil.print(TAG, "添加关闭摄像头背景：$friendsCloseVideo 标签：$tag") }
        if (friendsCloseVideo) {
            val bgView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(bgView)
        }
    }


    //对方关闭摄像头时覆盖在对方画面上的背景
    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
        // Covers the remote view with a full-size dark LinearLayout holding the text view from
        // AppUtil. The new layout is kept in closeVideoBgView so that zoomOpera2 can remove it.
        logIfEnabled { LogUtil.print(TAG, "添加关闭摄像头背景2：$friendsCloseVideo") }
        friendsVideoView.visibility = View.VISIBLE
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        closeVideoBgView = LinearLayout(this)
        closeVideoBgView!!.setBackgroundColor(Color.parseColor("#1B1B2E"))
        closeVideoBgView!!.orientation = LinearLayout.VERTICAL
        closeVideoBgView?.layoutParams = params
        closeVideoBgView!!.gravity = Gravity.CENTER
        val videoCloseViewBg = AppUtil.getVideoCloseViewBg(this, "对方已关闭摄像头")
        // A null view from AppUtil leaves only the solid color.
        if (videoCloseViewBg != null) {
            closeVideoBgView?.addView(videoCloseViewBg)
        }
        friendsVideoView.addView(closeVideoBgView)
    }


    /**
     * Decides restore mode before super.onCreate runs. It is true for an explicit
     * restore_active_call extra, or when CallSessionManager still holds an accepted ANSWERER
     * snapshot.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isRestoringActiveCall = if (intent.getBooleanExtra("restore_active_call", false)) {
            true
        } else {
            val snapshot: CallSessionSnapshot? = CallSessionManager.snapshot()
            snapshot != null && snapshot.accepted && snapshot.role == CallSessionRole.ANSWERER
        }
        super.onCreate(savedInstanceState)
        reportCallChain("activity", "on_create", "restoring=$isRestoringActiveCall")
    }


    /**
     * Private reset called from initView. It clears the per-call flags and, for a fresh call only,
     * resets the start time, the call time, the answer token, the exit flag and the camera flags.
     * It then shows the remind dialog when the call is ringing in the full page.
     */
    private fun onCreate() {
        isAcceptCalling = false
        isExistRoom = false
        isHangUp = false
        VideoChatHelper.resetBackGroundIncomingCallInfo()
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.setSpeedDating(true)
        if (!isRestoringActiveCall) {
            // The stored start time goes back to 0, so receiverHeart's matching test cannot
            // succeed until a heartbeat stores the remote start time.
            SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, 0L)
            answerPresenter.initCallTime()
            CallCheckPrice.initAnswerVideoToken()
        }
        LogUtil.logLogic(TAG, "音视频消息_回调消息：onCreate")
        discountType = intent.getIntExtra("discountType", 0)
        val extraUserId = intent.getStringExtra("user_id")
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        val enterTag = intent.getStringExtra("fromEnter")
        LogUtil.reportCallVideo(
            "接听页面被调起，onCreate：userId:" + extraUserId + "_discountType:" + discountType +
                    "_mExtraType:" + mExtraType + "_enterTag:" + enterTag,
            "AnswerActivity"
        )
        if (!isRestoringActiveCall) {
            App.sCall().resetExitFlag()
        }
        LogUtil.logLogic(TAG, "视频通话流程_IM初始化流程_onCreate$discountType enterTag = $enterTag")
        val restoring = isRestoringActiveCall
        if (!restoring) {
            Constants.isVideoIng = false
        }
        isStopVideo = false
        isOpenSex = false
        isReject = false
        isAcceptCalling = restoring
        if (!restoring) {
            Constants.isCloseVideo = false
        }
        IMAgent.callingType = 1
        IMAgent.isCalling = true
        // Communication is marked as on only when a live call is being restored.
        Constants.isCommunication = restoring
        Constants.answerFront = true
        Constants.answerFinish = false
        CacheDataUtils.notifyCallingInfo = ""
        if (!restoring) {
            Constants.isCloseVideo = false
        }
        // The sex-risk view is inflated up front so that updateSexEvent and onResume can attach it
        // without a null check.
        sexBgView1 = LayoutInflater.from(this).inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
        LogUtil.logLogic(TAG, " onCreate")
        if (small_window_type == 0 && !isRestoringActiveCall) {
            callComeRemind()
        }
    }


    //来电提醒弹窗
    private fun callComeRemind() {
        // CONFIRM marks the call as accepting and, after camera and audio permission, runs
        // acceptCall. CANCEL stops the ring, marks the call as refused and rejects with flag 3 and
        // action 1. Both paths pass through the 2-second updateViewTime check.
        pageHelper.acceptRemindDialog(AppUtils.toLong(userId), mExtraType, mExtraType) { event ->
            if (event == AlertDialogEvent.CONFIRM) {
                isAcceptCalling = true
                if (AppUtils.updateViewTime(2000)) {
                    PermissionXUtil.check(
                        this,
                        { acceptCall() },
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"
                    )
                }
            } else if (event == AlertDialogEvent.CANCEL) {
                RingToneHelper.getInstance().stop("14")
                IMAgent.callingType = 0
                Constants.isRefuseCall = 1
                if (AppUtils.updateViewTime(2000)) {
                    actionReject(3, 1)
                }
            }
        }
    }


    /**
     * Sets up the page: it runs the private onCreate reset, sets the call globals, keeps the
     * screen on, sizes the small window, attaches the three presenters and registers every click
     * handler.
     */
    override fun initView() {
        onCreate()
        isClickAccept = false
        Constants.isCall = 2
        Constants.callLength = 0
        Constants.onCallState = 1
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        // Measured once; a value of 0 means not yet computed.
        if (defaultLocalwidth == 0) {
            defaultLocalwidth = AppUtils.getSmallVideoWidth(this@AnswerActivity)
        }
        if (defaultLocalHeight == 0) {
            defaultLocalHeight = AppUtils.getSmallVideoHeight(this@AnswerActivity)
        }
        mPresenter.attachView(this)
        mPresenter2.attachView(this)
        mPresenter3.attachView(this)
        SoftKeyBoardListener.setListener(
            this, onSoftKeyBoardChangeListener
        )
        findViewById<TextView>(R.id.tv_nick).text = userNick
        findViewById<TextView>(R.id.tv_nick2).text = userNick
        // A red packet rain entry tap opens its URL through showCallTransparentWeb, which may
        // defer the page while this one is off the front.
        redEnvelopeRainEntryView.setOpenH5Action { url ->
            LogUtil.reportRedPacketRain("接听方_openH5Action，url=$url")
            showCallTransparentWeb(url)
        }
        //拦截点击
        callBalanceLin.setOnClickListener({ v: View ->
        })
        // The small pay icon opens the recharge dialog and is blocked for 1 s after each tap.
        callPayIcon.setOnClickListener ({
            AppUtils.setViewClickableTime(callPayIcon, 1000)
            DialogUtil.showRechargeDialog("接听方：视频余额不足倒计时弹窗缩略")
            AppUtils.trackEvent(this@AnswerActivity, "click_qczxfy_InVedioCall")
        })
        // Tapping recharge also sets isclosePay, so the following ticks show the small icon
        // instead of the bar.
        callBalancePay.setOnClickListener( {
            isclosePay = true
            callBalanceLin.visibility = View.GONE
            AppUtils.setViewClickableTime(callBalancePay, 1000)
            DialogUtil.showRechargeDialog("接听方：视频余额不足倒计时弹窗按钮")
            AppUtils.trackEvent(this@AnswerActivity, "click_bzyfztk_qcz_InVedioCall")
        })
        // Closing the bar moves the countdown into the pay icon for the rest of the call.
        callBalanceClose.setOnClickListener( {
            isclosePay = true
            callBalanceLin.visibility = View.GONE
            callPayIcon.visibility = View.VISIBLE
            ensureCallBalanceTop()
            AppUtils.trackEvent(this@AnswerActivity, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this@AnswerActivity, "pop_qczxfy_InVedioCall")
        })
        // A drag sets isMove, and the click that follows a drag only clears it. Otherwise, if the
        // 2-second check allows it, a tap on the small own view makes it full screen.
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener(View.OnClickListener {
            if (findViewById<MyTxCloudView>(R.id.myvideo).isMove()) {
                findViewById<MyTxCloudView>(R.id.myvideo).setMove(false)
                return@OnClickListener
            }
            if (!AppUtils.updateViewTime(2000)) {
                return@OnClickListener
            }
            if (isSmall) {
                isSmall = false
                zoomOpera(
                    findViewById<MyTxCloudView>(R.id.myvideo),
                    findViewById<MyTxCloudView>(R.id.default_other_view)
                )
                AppUtil.trackEvent(this@AnswerActivity, "click_LittleWindow_VideoCall")
                updateCloseViewBgView(1)
            }
        })
        findViewById<MyTxCloudView>(R.id.default_other_view).setBigView(true)
        // Same drag rule as above; a tap on the full-screen remote view makes the remote view
        // large and the own view small.
        findViewById<MyTxCloudView>(R.id.default_other_view).setOnClickListener(View.OnClickListener {
            if (findViewById<MyTxCloudView>(R.id.default_other_view).isMove()) {
                findViewById<MyTxCloudView>(R.id.default_other_view).setMove(false)
                return@OnClickListener
            }
            if (!AppUtils.updateViewTime(2000)) {
                return@OnClickListener
            }
            if (!isSmall) {
                isSmall = true
                zoomOpera2(
                    findViewById<MyTxCloudView>(R.id.default_other_view),
                    findViewById<MyTxCloudView>(R.id.myvideo)
                )
                AppUtil.trackEvent(this@AnswerActivity, "click_LittleWindow_VideoCall")
                updateCloseViewBgView(2)
            }
        })
        //关闭视频
        findViewById<ImageView>(R.id.call_closePreview).setOnClickListener(View.OnClickListener {v: View? ->
            Constants.isCloseVideo = !isclosevideo
            // isclosevideo true means the camera is off, so the tap opens it; otherwise it closes
            // it. Both actions need the 2-second check to pass.
            if (isclosevideo) {
                if(AppUtils.updateViewTime(2000)){
                    openCamera()
                }
            } else {
                if(!AppUtils.updateViewTime(2000)){
                    return@OnClickListener
                }
                closeCamera() //关闭摄像头
            }
        })
        findViewById<LinearLayout>(R.id.btn_face).setOnClickListener(View.OnClickListener { v: View? -> handleClickAcceptHideFaceBt() }) //美女接通
        findViewById<LinearLayout>(R.id.btn_accept2).setOnClickListener(View.OnClickListener { v: View? -> handleClickAcceptBt() }) //普通接通
        findViewById<LinearLayout>(R.id.btn_accept).setOnClickListener(View.OnClickListener { v: View? -> handleClickAcceptBt() }) //普通接通
        findViewById<ImageView>(R.id.iv_close_live).setOnClickListener(View.OnClickListener { v: View? -> handleClickHangupBt() }) //挂断
        findViewById<ImageView>(R.id.iv_close_live2).setOnClickListener(View.OnClickListener { v: View? -> handleClickHangupBt() }) //挂断
        findViewById<LinearLayout>(R.id.btn_reject2).setOnClickListener(View.OnClickListener { v: View? -> handleClickRejectBt() }) //拒绝
        findViewById<LinearLayout>(R.id.btn_reject).setOnClickListener(View.OnClickListener { v: View? -> handleClickRejectBt() }) //拒绝

        //悬浮窗
        findViewById<ImageView>(R.id.call_xfk_ic).setOnClickListener(View.OnClickListener {
            // Throttled to 1.5 s. requestOverlayPermission returns true when it had to go to
            // settings, so the float window opens and the app moves to the page before the call
            // only when permission was already granted.
            if (!AppUtils.updateViewTime11(1500)) {
                return@OnClickListener
            }
            if (!requestOverlayPermission()) { //显示通话悬浮窗权限
                CacheData.iswindow = true
                showFloatView()
                if (callType == 2 || callType == 4) {
                    val chatInfo = ChatInfo()
                    chatInfo.setType(1)
                    chatInfo.setId(userId.toString())
                    chatInfo.setChatName(userNick)
                }
                AppUtil.startCallBeforePage(this@AnswerActivity)
            }
        })
        //本地预览视频
        val hftype = Ref.BooleanRef()
        // Starts true, matching the front camera and the hands-free state, and is flipped by each
        // tap on either preview button.
        hftype.element = true
        findViewById<ImageView>(R.id.call_startPreview).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.setViewClickableTime(findViewById(R.id.call_startPreview),1000)
            onStartPreviewClick(hftype)
        })
        findViewById<ImageView>(R.id.call_startPreview2).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.setViewClickableTime(findViewById(R.id.call_startPreview2),1000)
            onStartPreview2Click(hftype)
        })
    }

    /**
     * Accept without showing a face. It works like startAcceptCall, but for video it does not open
     * the local camera: the own view gets the closed background, the labels read open camera, and
     * a 'spbrl' C2C message goes to the other side. The notifyAccept type follows the same voice,
     * video and speed-dating rule.
     */
    private fun startAcceptCall2() {
        isanswer2 = true
        Constants.videoCalling = true
        logIfEnabled { LogUtil.d(TAG, "接听视频 startAcceptCall2---付费方 ID = " + Constants.mPayUserId + "--当前用户 ID = " + CacheData.mUserId) }
        if (callType == 2 || callType == 4) {
            logIfEnabled { LogUtil.print(TAG, "接听视频 startAcceptCall2---video") }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"

            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text2).text = "摄像头"
            App.sCall().startRemoteView(userId, findViewById<MyTxCloudView>(R.id.default_other_view));
        } else {
            logIfEnabled { LogUtil.print(TAG, "接听视频 startAcceptCall2---audio") }
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)

            findViewById<TextView>(R.id.call_startPreview_text2).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
        }
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        if(callType == 2 || callType == 4){
            // 启动美颜
            App.sCall().setLocalVideoProcessListener(
                CacheData.beauty1,
                CacheData.beauty2,
                CacheData.beauty3,
                CacheData.beauty4,
                CacheData.beauty5,
                CacheData.beauty6,
                CacheData.beauty7,
                CacheData.beauty8,
                CacheData.beauty9,
                CacheData.beauty10,
                CacheData.beauty11,
                CacheData.beauty12
            )
            findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
            findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)

            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
            ImUtils.sendC2CMsg2("spbrl", "$userId")
        }
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE

        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE
        if (callType == 1 || callType == 3) {
            LoadDialog.startLoadVoice(this)
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
            LoadDialog.startLoadVideo(this)
        }
        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
        // 1 = voice, 2 = video
        val type = if (callType == 3 || callType == 1) 1 else 2

        val extraType = if(isSpeedDatingVideo()){
            mExtraType
        }else{
            type
        }

        val curRoomId = VideoChatHelper.getVideoCallRoomId()
        if (callType == 3 || callType == 4) {
            mPresenter.notifyAccept(
                VideoInfoRequest(CacheData.mUserId,
                    AppUtils.toLong(userId), extraType,
                    CacheData.order_matchid, discountType, YiDunHelper.getVideoAnswer(), curRoomId, mIsFromAutoAnswer)
            )
        } else {
            mPresenter.notifyAccept(VideoInfoRequest(CacheData.mUserId, AppUtils.toLong(userId), extraType, "", discountType, YiDunHelper.getVideoAnswer(), curRoomId, mIsFromAutoAnswer)
            )
        }
    }


    /**
     * Only video types go on. Speed dating accepts at once, and other calls wait for
     * CallCheckPrice.callVideo to run startAcceptCall2.
     */
    private fun acceptCall2() {
        if (callType == 2 || callType == 4) {
            if (isSpeedDatingVideo()) {
                startAcceptCall2()
            } else {
                CallCheckPrice.callVideo(this, AppUtils.toLong(userId), discountType) { startAcceptCall2() }
            }
        }
    }



    private fun acceptCall() {
        // Voice types and speed-dating calls stop the ringtone and accept at once; other video
        // calls do so only once CallCheckPrice runs the runnable.
        val runnable = {
            RingToneHelper.getInstance().stop("18")
            startAcceptCall()
        }
        if ((callType == 2 || callType == 4) && !isSpeedDatingVideo()) {
            CallCheckPrice.callVideo(this, AppUtils.toLong(userId), discountType, runnable)
        } else {
            runnable.invoke()
        }
    }


    // Click handler of the first preview button: voice calls toggle hands-free, video calls switch camera
    private fun onStartPreviewClick(hftype: Ref.BooleanRef) {
        // The same BooleanRef serves as the camera facing for video and as the hands-free state
        // for voice. Video passes the flipped value to switchCamera; voice passes it to
        // setHandsFree and updates the icon and the toast to match.
        if (callType != 1 && callType != 3) {
            if (hftype.element) {
                hftype.element = false
                App.sCall().switchCamera(hftype.element)
            } else {
                hftype.element = true
                App.sCall().switchCamera(hftype.element)
            }
        } else if (hftype.element) {
            hftype.element = false
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
            showToast(this, "声音将从听筒播放")
        } else {
            hftype.element = true
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            showToast(this, "声音将从扬声器播放")
        }
    }


    // Click handler of the second preview button: voice calls toggle hands-free, video calls switch camera
    private fun onStartPreview2Click(hftype: Ref.BooleanRef) {
        // Same logic as onStartPreviewClick, but it updates the icon of the second preview button.
        if (callType != 1 && callType != 3) {
            if (hftype.element) {
                hftype.element = false
                App.sCall().switchCamera(hftype.element)
            } else {
                hftype.element = true
                App.sCall().switchCamera(hftype.element)
            }
        } else if (hftype.element) {
            hftype.element = false
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
            showToast(this, "声音将从听筒播放")
        } else {
            hftype.element = true
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            showToast(this, "声音将从扬声器播放")
        }
    }


    /**
     * Sends 'gbsxt' to the other side (the same string receiverVideoEvent here treats as the
     * remote camera closing), closes the camera and sets the background that fits whichever view
     * is small.
     */
    private fun closeCamera() {
        ImUtils.sendC2CMsg2("gbsxt", userId)
        App.sCall().closeCamera()
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)
        isclosevideo = true
    }


    /**
     * Sends 'dksxt', which receiverVideoEvent treats as the camera opening, then reopens the
     * camera with the current facing. A background resource of 0 removes the closed background.
     */
    private fun openCamera() {
        ImUtils.sendC2CMsg2("dksxt", userId)
        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)
        App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        isclosevideo = false
        findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(0)
    }


    /**
     * isAcceptCalling is set before the permission check, so it stays true even when a permission
     * is denied. This path also asks for write-storage permission.
     */
    private fun answerCall() {
        isAcceptCalling = true
        if (AppUtils.updateViewTime(2000)) {
            PermissionXUtil.check(this, { acceptCall() },
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }


    /**
     * AppUtil.checkCallOut answers 0 when the call can be taken; 1 comes from its notice that the
     * other side's phone clock is off, and such a call cannot be answered, so it is rejected.
     */
    private fun onCallOutChecked(result: Int) {
        // Any result other than 1 leaves the page ringing.
        if (result == 1) {
            actionReject(8, 1)
        }
    }

    /**
     * Reject or leave, run once per page through isReject. It marks the invite as finished and,
     * unless isvideo, sends the server reject, then hangs up if the accept had started or cancels
     * if not, and rejects the room. It ends by clearing the answer and window flags and calling
     * back().
     */
    private fun actionReject(flag: Int, rejectAction: Int = 0) {
        LogUtil.d(TAG, "当前自动挂断的信息入口：$flag")
        // This rewrites the field, not a local copy: callType 4 becomes 2 for the rest of the
        // page, including the checks below, and it happens even when the isReject guard then
        // returns.
        callType = if (callType == 3 || callType == 1) {
            1
        } else {
            2
        }
        if (isReject) {
            return
        }
        isReject = true
        CallAgent.markInviteTerminal(mCallInviteId, "answer_reject:flag=$flag,action=$rejectAction")
        if (!isvideo) {

            val curRoomId = VideoChatHelper.getVideoCallRoomId()
            val videoCallReject = VideoCallReject(CacheData.mUserId,
                AppUtils.toLong(userId), mExtraType, "", curRoomId, rejectAction)
            mPresenter2.getrejectCall(videoCallReject)
            if (callType == 3 || callType == 4) {
                // isanswer2 shows whether an accept began. If so, the call is hung up with hang-up
                // type 0; if not, the invite is cancelled.
                if (isanswer2) {
                    hangUp(callType, CacheData.order_matchid, 0, "挂断 flag："+flag)
                } else {
                    cancelCall(callType, "")
                }
            } else {
                if (isanswer2) {
                    hangUp(callType, "", 0, "挂断 flag："+flag)
                } else {
                    cancelCall(callType, "")
                }
            }
            App.sCall().reject(mNewRoomId)
        }
        CacheData.isanswer = false
        CacheData.iswindow = false
        back()
    }


    /**
     * Single-shot exit: the first call runs recycleRes, and later calls only log.
     */
    private fun back() {
        logIfEnabled { LogUtil.print(TAG, "video activity answer backOut enter") }
        if (isBackOut) {
            logIfEnabled { LogUtil.print(TAG, "video activity answer backOut already executed finish page") }
        } else {
            isBackOut = true
            logIfEnabled { LogUtil.print(TAG, "video activity answer backOut start") }
            recycleRes()
        }
    }


    /**
     * Receives the call record id, joins the call with the signature, keyMap, gender, extra type
     * and new room id, and turns hands-free on. It then swaps the pre-call price line for the
     * in-call one: payType 1 shows earnings, 2 shows cost, either one is replaced by incomeTips
     * when set, and speed dating leaves the text untouched.
     */
    override fun connectSuccess(recordId: Long) {
        callRecordId = recordId
        LogUtil.logLogic("AnswerActivity", "当前来:" + CacheData.mSig + "_" + userId)
        App.sCall().accept(CacheData.mSig, keyMap, userId, this, CacheData.mSex, mExtraType, mNewRoomId)
        App.sCall().setHandsFree(true)
        if (payType == 1) {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.VISIBLE
            if (!isSpeedDatingVideo()) {
                if (!TextUtils.isEmpty(incomeTips)) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = incomeTips
                } else if (callType != 1 && callType != 3) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话收益" + payMoney + "钻石/分钟"
                } else {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "语音通话收益" + payMoney + "钻石/分钟"
                }
            }
        } else if (payType == 2) {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.VISIBLE
            if (!isSpeedDatingVideo()) {
                if (!TextUtils.isEmpty(incomeTips)) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = incomeTips
                } else if (callType != 1 && callType != 3) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话消耗" + payMoney + "金币/分钟"
                } else {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "语音话消耗" + payMoney + "金币/分钟"
                }
            }
        } else {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
        }
    }


    /**
     * When b is true the large background is hidden, and a positive a becomes JPvideo_time in
     * milliseconds. When b is false the background shows.
     */
    fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        if (userInfo.b) {
            //去掉大图
            lin_bg.visibility = View.GONE
            if (userInfo.a > 0) {
                JPvideo_time = userInfo.a * 1000
            }
        } else {
            //没有大图
            lin_bg.visibility = View.VISIBLE
        }
        logIfEnabled { LogUtil.d(TAG, "截屏成功" + userInfo.b) }
    }


    /**
     * Result 1 accepts the call, and any other result rejects it with flag 6 and action 1. Page
     * info calls this for types 3 and 4.
     */
    @SuppressLint("CheckResult")
    private fun checkUserPermission() {
        PermissionAgent.checkRequest(
            this@AnswerActivity,
            { t ->
                Log.e("gotoLiveActivity", "" + t)
                if (t == 1) acceptCall() else actionReject(6, 1)
            },
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }


    /**
     * Sends the current sendInput text to the other side as an IM message with type 1 and a fresh
     * random UUID. On success the toast says the charge went through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        mPresenter3.sendImMessageV2(
            sendImMessageRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                UUID.randomUUID().toString(), sendInput.text.toString(), 1, ""
            )
        )
    }


    /**
     * Releases the blurred background, the H5 helper and the face prompt. The presenter is
     * destroyed here only while the session is still an accepted ANSWERER. Speed-dating calls,
     * extra types 7 and 8, show their end dialog after super.onDestroy.
     */
    override fun onDestroy() {
        reportCallChain("activity", "on_destroy_enter")
        Constants.answerFront = false
        sound_bg.releaseBlurredBitmap()
        callTransparentWebHelper.release()
        if (answerFacePromptControllerDelegate.isInitialized()) {
            answerFacePromptController.release()
        }
        if (CallSessionManager.snapshot()?.let { it.accepted && it.role == CallSessionRole.ANSWERER } == true) {
            answerPresenter.onDestroy()
        }
        super.onDestroy()

        logIfEnabled { LogUtil.print(TAG, "video activity answer backOut onDestroy") }
        SpeedDatingHelper.setSpeedDating(false)
        quicklyGiftHelper.onViewDestroy()
        redEnvelopeRainEntryView.release()

        pendingRedPacketRainH5Url = null
        missedRedPacketRainInFloatWindow = false

        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
    }


    /**
     * Requests room data. The type is 1 for voice and 2 for video, or mExtraType for speed dating,
     * and types 3 and 4 add the match id. For example, callType 2 with mExtraType 2 sends type 2
     * and an empty match id.
     */
    override fun start() {
        discountType = intent.getIntExtra("discountType", 0)
        logIfEnabled { LogUtil.d(TAG, "是否特惠视频= $discountType") }
        val videoType = if (callType == 3 || callType == 1) {
            1
        } else {
            2
        }
        val type = if (isSpeedDatingVideo()) {
            mExtraType
        } else {
            videoType
        }
        if (callType == 3 || callType == 4) {
            mPresenter.getCallInfo(VideoCall2(CacheData.mUserId, AppUtils.toLong(userId), type, CacheData.order_matchid, discountType))
        } else {
            mPresenter.getCallInfo(VideoCall2(CacheData.mUserId, AppUtils.toLong(userId), type, "", discountType))
        }
    }


    /**
     * Stores the other side's version in both the global and the presenter, and lets the face
     * prompt controller react to the data.
     */
    override fun connectSuccess2(data: IdT2) {
        Constants.userVersion = data.d
        answerPresenter.userVersion = data.d
        answerFacePromptController.handle(data)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckFaceResult(event: CheckFaceMsgBean) {
        // Results whose room id is blank or does not equal mNewRoomId are dropped, so a result
        // from an earlier call cannot change this page's prompt.
        val checkResult = event.checkResult ?: return
        val callRoomId = event.callRoomId
        if (callRoomId.isNullOrBlank() || mNewRoomId.isNullOrBlank() || callRoomId != mNewRoomId) return
        answerFacePromptController.handleCheckResult(checkResult)
    }


    /**
     * Tears down everything the call touched. First come the disconnect report and the end-dialog
     * scheduling, which still need the session and room data. Then come the room exit, the agent,
     * heartbeat, timer and animation cleanup, the global flag resets, the CallSessionManager
     * clear, and last the views and SDK resources. answerFinish is true for 1.2 s.
     */
    fun recycleRes() {
        // Must come before CallSessionManager.clear below, because it reads the snapshot.
        reportDisconnectIfAccepted("recycleRes")
        scheduleCallEndDialog()
        Constants.isHangUp = false
        App.sCall().exitRoom2(userId)
        YiDunHelper.resetVideoAnswer()
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        CallAgent.recycle()
        AppUtils.updateHangUpInfo(null)
        answerPresenter.onDestroy()
        ZyBaseAgent.clearVideoPage()
        videoRemindHelper.onDestroy(this)
        ReceiveHeart.stop()
        giftAnimationQueue.release()
        isStopVideo = true
        logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 销毁接听页面") }
        CacheData.callInfo = ""
        Constants.isVideoIng = false
        Constants.videoCalling = false
        Constants.isOnCalling = false
        Constants.answerFinish = true
        Constants.isCommunication=false

        postDelay(1200) { Constants.answerFinish = false }

        // Exceptions are only printed, so the rest of the cleanup still runs.
        try {
            timeout.cancel()
            RingToneHelper.getInstance().stop("45")
            if (sound_bg != null) {
                sound_bg.releaseBlurredBitmap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheData.videoIng = false
        Constants.mPayUserId = 0
        IMAgent.callingType = 0
        Constants.isCommunication = false
        IMAgent.isCalling = false
        Constants.answerFront = false
        Constants.answerUserId = ""
        CallSessionManager.clear()
        Constants.isCall = 0
        // Same rule: a failing view or SDK release does not stop the page from finishing.
        try {
            //动画
            if (animationView2 != null) {
                animationView2.pauseAnimation()
                animationView2.stopAnimation(true)
            }
            RingToneHelper.getInstance().stop("46")
            RingToneHelper.getInstance().stop("19")
            hideLoadingDialog()
            forbidSendGift = false
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            App.sCall().stopRemoteView(userId)
            App.sCall().clearBeauty()
            App.sCall().destroy()
            isvideo = false
            CacheData.iswindow = false
            CacheData.isanswer = false
            default_other_view.removeVideoView()
            default_mine_view.removeVideoView()
            mSoftManager.hideKeyboard(etInput)
            mGiftUtils.clearContext()
            answerPresenter.mDialogHelper.dismiss()
            (answerPresenter.mDialogHelper.dialog)?.hide()
            if (gift_content != null) {
                gift_content.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A page opened from a notification goes back to home through AppUtil, and finish() below
        // is skipped.
        if (AppUtils.isFromNotify(intent)) {
            AppUtil.startHomeFromNotify(this, true)
            return
        }
        logIfEnabled {
            LogUtil.print(TAG, "video activity answer backOut recycle finish")
            LogUtil.print(TAG, "校验重启通话界面 销毁接听页面 2_" + CacheData.videoIng)
        }
        finish()
    }


    /**
     * Parses gift JSON and shows it only when the sender is this call's other side or this user.
     * The file suffix follows giftType: 2 gives .svga, 3 gives .mp4, and anything else gives .png.
     * So url 'g/' with id 7 and type 3 gives 'g/7.mp4'. A count of 0 is shown as 1, and the tag is
     * only logged.
     */
    private fun dealGiftMsg(giftData: String, tag: Int) {
        val bean: GiftInfoBean? = AppUtil.parseGift(giftData)
        if (bean != null) {
            val senderUid = AppUtils.toLong(bean.senderId)
            if (senderUid != AppUtil.toLong(userId) && senderUid != CacheData.mUserId) {
                return
            }

            val giftImg = if (bean.giftType == 2){
                bean.giftUrl+bean.giftId+".svga"
            }else if(bean.giftType == 3){
                bean.giftUrl+bean.giftId+".mp4"
            }else{
                bean.giftUrl+bean.giftId+".png"
            }

            if (bean.giftNum == 0) {
                bean.giftNum = 1
            }
            logIfEnabled { LogUtil.d(TAG, "收到礼物 haha giftImg = $tag") }

            updateLocalGiftMessage(
                bean.senderLog.orEmpty(),
                bean.senderName.orEmpty(),
                bean.senderId.toLong(),
                bean.userLv,
                bean.userAvatarLv,
                bean.userInLiveType,
                bean.giftName.orEmpty(),
                giftImg,  //giftImg由giftId拼接而来
                bean.giftId,
                bean.giftNum,
                bean.key.orEmpty()
            )
        }
    }


    // giftImg由giftId拼接而来
    private fun updateLocalGiftMessage(
        senderAvatar: String,
        senderName: String,
        senderUId: Long,
        userLv: Int,
        userAvatarLv: Int,
        userInLiveType: Int,
        giftName: String,
        giftImg: String,
        giftId: Int,
        giftNum: Int,
        giftKey: String
    ) {
        // Builds the reward-bar item and a chat line made of the sent-gift string resource, the
        // gift name and ' x' with the count. It adds the chat line to the list, then queues or
        // shows the gift.
        val giftItem = SendGiftBean(
            senderAvatar, senderUId, giftId, senderName, giftName, giftImg,
            3000, giftKey, userInLiveType, senderName
        )
        val messageBean = MessageBean(
            senderUId.toString(),
            senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + giftName + " x" + giftNum,
            userLv, userAvatarLv,
            true, userInLiveType, false, 2, System.currentTimeMillis()
        )
        // The count goes onto the reward item, so the bar shows for example 'x3' for three gifts.
        giftItem.theSendGiftSize = giftNum

        receiveMsgSuccess(messageBean)
        // 加入到播放队列
        receiveGiftMsgSuccess(giftItem)
    }


    /**
     * Runs each time the remote stream starts or the accept arrives. It always stops the loading
     * dialog, and once per page it sets up the gift, float and chat controls, the message adapter,
     * the timer, the voice hang-up dialog and, for type 2, CallGame.
     */
    private fun refreshAcceptView() {
        LogUtil.d("", "当前的视频画面可用 refreshAcceptView")
        LoadDialog.stop(this)
        if (isRefreshView) {
            return
        }
        isRefreshView = true
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE

        Log.i("initData", "refreshAcceptView")
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        // Types 3 and 4 post matcheve once the call view is ready.
        if (callType == 3 || callType == 4) {
            EventBus.getDefault().post(matcheve())
        }
        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener { }
        if (!TextUtils.isEmpty(userAvatar)) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_anchor_avatar), userAvatar)
            findViewById<TextView>(R.id.tv_anchor_nick).text = userNick
        }

        val chatInfo = ChatInfo()
        chatInfo.chatName = CacheData.mNick
        chatInfo.id = this.userId

        findViewById<TextView>(R.id.sendInput).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById<TextView>(R.id.sendInput), 800)
            // Sending needs a balance of at least the per-text price; otherwise the recharge
            // dialog opens.
            if (AppUtils.getMyMoney(this) < AppUtils.getTextPri(this)) {
                DialogUtil.showRechargeDialog("接听方：发送消息");
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etInput).text.toString())) {
                val groupMsg = GroupMsg(
                    CacheData.mUserId.toString(),
                    userId,
                    CacheData.mNick,
                    CacheData.mAvatar,
                    findViewById<EditText>(R.id.etInput).text.toString(),
                    0,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    0,
                    0
                )
                val chatMsg = Msg(1, groupMsg)
                Gson().toJson(chatMsg)
                // The text is added to the local list, the list scrolls to it and the input is
                // cleared.
                val message = MessageBean(
                    CacheData.mUserId.toString(),
                    CacheData.mNick,
                    findViewById<EditText>(R.id.etInput).text.toString(), mLv ?: 0, mAvatarLv ?: 0,
                    false, 0,
                    false, 1, System.currentTimeMillis()
                )
                messageData.add(message)
                messageAdapter?.notifyDataSetChanged()
                findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
                findViewById<EditText>(R.id.etInput).text.clear()
            }
        }
        // The adapter wraps messageData itself, so lines added earlier by page info, such as the
        // content and risk tip, show as soon as it is attached.
        messageAdapter = MsgAdapter(messageData)
        val lvMessage = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        lvMessage.layoutManager = LinearLayoutManager(lvMessage.context, RecyclerView.VERTICAL, false)
        lvMessage.adapter = messageAdapter
        lvMessage.setHasFixedSize(true)

        findViewById<View>(R.id.v_hide).setOnClickListener {
            mSoftManager.hideKeyboard(findViewById<EditText>(R.id.etInput))
        }

        findViewById<ImageView>(R.id.btn_gift).setOnClickListener {
            LogUtil.logLogic(TAG, "是否禁止发送礼物：${forbidSendGift}")
            // The warning shows only when this page's flag is set and the global flag is not.
            // Confirming loads the gift list, and getGiftListSuccess then opens the dialog.
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val giftlistReq = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(giftlistReq)
                }
            } else {
                val user = User()
                user.a = CacheData.mUserId
                val imGiftAgent = IMGiftAgent()
                // The callback chooses by result: a non-null Gold goes to sendGiftSuccess2, and
                // otherwise the price string goes to sendGiftSuccess3.
                imGiftAgent.setGiftCallBack { gold, gift, price ->
                    if (gold != null) {
                        sendGiftSuccess2(gold, gift)
                    } else {
                        sendGiftSuccess3(price, gift)
                    }
                }
                imGiftAgent.setCertificateView(
                    findViewById<TextView>(R.id.certificate_text1),
                    findViewById<TextView>(R.id.certificate_text2),
                    findViewById<TextView>(R.id.certificate_text3),
                    findViewById<TextView>(R.id.certificate_text4),
                    findViewById<ImageView>(R.id.certificate_img1),
                    findViewById<RelativeLayout>(R.id.chat_certificate)
                )
                AppUtil.showGiftOnVideoPage(this, imGiftAgent, userId, userNick)
            }
        }
        // The call timer starts here, once, when the call view first becomes ready.
        answerPresenter.startTimer()
        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)
        if (isFollow) {//已经关注了当前主播
            findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.btn_change_camera).setOnClickListener {
            //切换摄像头
            isFrontCamera = !isFrontCamera
            App.sCall().switchCamera(isFrontCamera)
        }
        findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(AppUtils.toLong(userId))))
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener { }
        // Voice types show the other side's avatar and nick on the left, hide the video timer row
        // and show the retention dialog before any hang-up.
        if (callType == 1 || callType == 3) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_left_avatar), userAvatar)
            findViewById<TextView>(R.id.tv_left_nick).text = userNick
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hang_sound).setOnClickListener {
                LogUtil.reportCallVideo(
                    "接听方点击挂断弹出挽留弹窗:nickName:$userNick" + "_userId:" + userId + "_callType:" + callType,
                    "AnswerActivity"
                )
                answerPresenter.retentionVideoDialog(
                    this,
                    "缘分不易，确定要挂断吗？",
                    "留下",
                    "去意已决",
                    this@AnswerActivity
                )
            }
        }
        // CallGame is set up only for plain video type 2, sharing the message list and adapter.
        if (callType == 2) {
            CallGame.init(
                findViewById<LinearLayout>(R.id.gameCallParent),
                messageAdapter,
                messageData,
                findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                AppUtil.toLong(userId)
            )
        }
    }


    /**
     * Common exit, run once per page through isExistRoom. An accepted call hangs up with hang-up
     * type 1, and types 3 and 4 pass the match id. A call not yet accepted rejects with flag 7,
     * using action 2 when fromType is 15 and action 1 otherwise. It always ends with back().
     */
    override fun sureExitRoom(source: String, fromType: Int) {
        CallAgent.markInviteTerminal(mCallInviteId, "answer_sure_exit:$source")
        reportCallChain(
            "terminal",
            "sure_exit_enter",
            "source=$source,fromType=$fromType"
        )
        LogUtil.reportCallVideo("接听方sureExitRoom 入口触发,source:" + source, TAG)
        if (isExistRoom) {
            reportCallChain("terminal", "sure_exit_deduplicated", "source=$source")
            LogUtil.reportCallVideo("接听方sureExitRoom 已经执行退出", TAG)
            return
        }
        isExistRoom = true
        reportCallChain("terminal", "sure_exit_marked", "source=$source")
        LogUtil.reportCallVideo("接听方sureExitRoom 开始执行退出", TAG)
        // Folds the type for the hang-up: 1 and 3 give 1, and any other value gives 2.
        val hangUpCallType = when (callType) {
            1, 3 -> {
                1
            }

            else -> {
                2
            }
        }
        if (isanswer2) {
            when (callType) {
                2, 4 -> {
                    CacheData.iswindow
                }

                else -> {
                    CacheData.iswindow
                }
            }
            CacheData.isanswer = false
            CacheData.iswindow = false
            logIfEnabled {
                LogUtil.d(TAG, "挂断电话请求")
            }
            when (callType) {
                3, 4 -> {
                    hangUp(hangUpCallType, CacheData.order_matchid, 1, source)
                }

                else -> {
                    hangUp(hangUpCallType, "", 1, source)
                }
            }
        } else {
            if (fromType == 15) {
                actionReject(7, 2)
            } else {
                actionReject(7, 1)
            }
        }
        back()
    }


    //关注别人
    fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(userId)))
    }


    /**
     * Stores room data from RoomSig and decides this user's pay role, then starts any automatic
     * accept. A non-empty q plays a muted, looping, full-screen preview video through the proxy
     * unless the type is 4 or the call is in a small window. Otherwise, for mSex 1 with r set, a
     * blurred background is loaded.
     */
    @SuppressLint("SetTextI18n")
    override fun getCallInfoSuccess(roomSig: RoomSig) {
        LogUtil.logLogic(TAG, "请求房间数据成功--${roomSig}")
        str_roomid = roomSig.a
        // The room id is stored in the session right away, so a later restore and the heartbeat
        // can use it.
        CallSessionManager.updateRoom(str_roomid, mNewRoomId)
        room_id = roomSig.j
        findViewById<RoundTextView>(R.id.discountVideoTv)?.setGone(TextUtils.isEmpty(roomSig.k))
        if (roomSig.q != null && roomSig.q != "") {
            if (callType != 4 && small_window_type == 0) {
                findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.VISIBLE
                (MyVideoManager.getProxy(this@AnswerActivity)
                    ?: return).getProxyUrl(
                    DataUtil.getSourceDomain(
                        ZyBaseAgent.getApplication()
                    ) + roomSig.q
                ).let { url ->
                    val ptSize = Point()
                    windowManager.defaultDisplay.getRealSize(ptSize)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setVideoPath(url)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setFixedSize(ptSize.x, ptSize.y)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setOnPreparedListener { mp ->
                        mp.isLooping = true
                        mp.start()
                        mp.setVolume(0f, 0f)
                    }
                }
            }
        } else {
            if (CacheData.mSex == 1 && (roomSig.r != null)) {
                findViewById<GaoSiImageView>(R.id.sound_bg).loadBlurredBitmap(roomSig.r, 0, 15F)
            }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
        }
        keyMap = roomSig.l
        mLv = roomSig.b
        mAvatarLv = roomSig.c
        otherLv = roomSig.d
        otherAvatarLv = roomSig.e
        isFollow = roomSig.h

        // The user equal to f earns (payType 1) and the user equal to n pays (payType 2); anyone
        // else neither. For example, f equal to this user with i = 60 shows the earn-60-per-minute
        // line unless t supplies the text. Speed dating leaves the earning text unset.
        when (CacheData.mUserId) {
            roomSig.f -> {
                payType = 1
                payMoney = roomSig.i
                incomeTips = roomSig.s
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE

                if (!isSpeedDatingVideo()) {
                    if (!TextUtils.isEmpty(roomSig.t)) {
                        findViewById<TextView>(R.id.tv_minute_profit).text = roomSig.t
                    } else {
                        findViewById<TextView>(R.id.tv_minute_profit).text = "接通后将收益" + payMoney + "钻石/分钟"
                    }
                }
            }

            roomSig.n -> {
                payType = 2
                payMoney = roomSig.o
                incomeTips = roomSig.s
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
                if (!TextUtils.isEmpty(roomSig.u)) {
                    findViewById<TextView>(R.id.tv_minute_profit).text = roomSig.u
                } else {
                    findViewById<TextView>(R.id.tv_minute_profit).text = "接通后将消耗" + payMoney + "金币/分钟"
                }
            }

            else -> {
                payType = 0
                payMoney = 0
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            }
        }
        // The small-window modes accept at once: 1 runs the normal accept and 2 the hide-face
        // accept.
        when (small_window_type) {
            1 -> {
                acceptCall()
            }

            2 -> {
                acceptCall2()
            }
        }
        // Speed dating always goes through answerCall, with its permission check, after the room
        // data arrives.
        if (isSpeedDatingVideo()) {
            answerCall()
        }
    }


    /**
     * Returns when the page's weak reference is gone. Both branches show the dialog, and only the
     * first result is kept in mGiftDialog.
     */
    override fun getGiftListSuccess(giftList: GiftList) {
        weakContext.get() ?: return
        if (mGiftDialog != null) {
            answerPresenter.mDialogHelper.showGiftDialog(
                this,
                giftList,
                this,
                CacheData.mSex,
                "接听方：礼物面板"
            )
        } else {
            mGiftDialog = answerPresenter.mDialogHelper.showGiftDialog(
                this,
                giftList,
                this,
                CacheData.mSex,
                "接听方：礼物面板"
            )
        }
    }


    override fun sendImMessageV2Success(userVideoInfo: LiveAct) {
        showToast(this, this, "扣费成功")
    }


    /**
     * Result of a gift sent from the list dialog. It updates the levels from gold.amount and
     * gold.bonus, builds a GiftMsg from the giftItem and giftCount that clickGift stored, sends it
     * through the call SDK and shows it locally through dealGiftMsg. giftItem must already be set,
     * or the !! throws.
     */
    override fun sendGiftSuccess(gold: Gold) {
        logIfEnabled {
            LogUtil.d(TAG, "sendGiftSuccess $gold")
        }
        CacheData.mUserLv = gold.amount
        CacheData.mUserAvatarLv = gold.bonus
        mAvatarLv = gold.bonus
        mLv = gold.amount

        //push消息给对方
        val msg = GiftMsg(
            giftItem!!.giftId,
            giftItem!!.name,
            giftCount,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            "",
            "0",
            CacheData.mNick,
            giftItem!!.price,
            giftItem!!.title,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            giftItem!!.effectUrl,
            0,
            1,
            gold.status.toString(),
            userNick, 0, "", "", "", "", false, "",
            giftItem!!.remark
        )
        val json = Msg(3, msg)
        val txt = Gson().toJson(json)
        App.sCall().sendGift(
            userId,
            txt
        )

        dealGiftMsg(txt, 4)

        // A gift whose price equals 2 also closes the gift dialog.
        if (giftItem!!.price == 2) {
            answerPresenter.mDialogHelper?.dismiss()
        }
        if (gold.name != null && gold.name != "") {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.name,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }


    /**
     * Fills the nick, avatar, gift warning, report interval, balance, prices and payer id from
     * page info. It adds the content line and any risk tip to the chat, and shows the location
     * text when mSex is 0. Types 3 and 4 go straight to the permission check, and autoAccept 0 may
     * accept automatically.
     */
    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled {
            LogUtil.d(TAG, "${userVideoInfo.mixedFlow}" + "--imPageInfo 数据= $userVideoInfo")
        }

        //保存用户混流信息，后续使用
        com.callenia.baselibrary.utils.CacheData.isMixVideo = userVideoInfo.mixedFlow

        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img2), CacheData.mAvatar)
        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.certificate_img3), userVideoInfo.avatarUrl)
        forbidSendGift = userVideoInfo.isPayWarn
        callReportTime = userVideoInfo.callReportTime.toInt()
        userNick = userVideoInfo.tName
        userAvatar = userVideoInfo.avatarUrl
        CacheData.mUserBalance = userVideoInfo.lastActiveTime
        videomaney = userVideoInfo.videoMoney.toInt()
        Constants.mPayUserId = userVideoInfo.payUserId
        findViewById<TextView>(R.id.tv_nick).text = userVideoInfo.tName
        findViewById<TextView>(R.id.tv_nick2).text = userVideoInfo.tName
        val user = MessageBean(
            CacheData.mUserId.toString(),
            "",
            userVideoInfo.content,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            false,
            0,
            false,
            1,
            System.currentTimeMillis()
        )
        messageData.add(user)
        if (CacheData.mSex == 0) {
            findViewById<LinearLayout>(R.id.answer_dinwei_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.answer_dinwei_text).text = userVideoInfo.avatar
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.VISIBLE

            findViewById<TextView>(R.id.answer_dinwei_text2).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.answer_dinwei_text3).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.sound_dinwei).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.GONE
        }
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.createTime + " ： " + userVideoInfo.updateTime
            )
        }
        // Voice types take gold and othermaney from createTime and video types from updateTime.
        // For example, a video call with updateTime 120 sets both to 120.
        if (callType == 1 || callType == 3) {
            gold = userVideoInfo.createTime
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.answer_dinwei_lin3).visibility = View.GONE

            findViewById<TextView>(R.id.invitedCallType).text = "邀请你进行语音通话"
            othermaney = userVideoInfo.createTime.toInt()
        } else { // 视频
            gold = userVideoInfo.updateTime
            findViewById<TextView>(R.id.sound_dinwei).visibility = View.GONE
            findViewById<TextView>(R.id.invitedCallType).text = "邀请你进行视频通话"
            othermaney = userVideoInfo.updateTime.toInt()
        }
        // For mSex 0 the presenter's dialog helper shows its call-sound dialog, one for video and
        // one for voice.
        if (CacheData.mSex == 0) {
            if (callType == 2 || callType == 4) {
                answerPresenter.mDialogHelper.showCallSound3(this)
            } else {
                answerPresenter.mDialogHelper.showCallSound2(this)
            }
        }
        if (callType == 4 || callType == 3) {
            checkUserPermission()
        }

        if (callType == 1 || callType == 3) {

            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar), userAvatar)
        } else {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2), userAvatar)
        }
        if (userVideoInfo.riskTip != null && userVideoInfo.riskTip != "") {
            val user0 = MessageBean(
                CacheData.mUserId.toString(),
                "",
                userVideoInfo.riskTip,
                CacheData.mUserLv,
                CacheData.mUserAvatarLv,
                false,
                0,
                false,
                1,
                System.currentTimeMillis()
            )
            messageData.add(user0)
        }
        // An autoAccept value of 0 only allows an automatic accept; handleAutoAccept still needs
        // the intent flag.
        if (userVideoInfo.autoAccept == 0) {
            handleAutoAccept()
        }
    }


    override fun showLoading() {
        showLoadingDialog()
    }


    override fun hideLoading() {
        hideLoadingDialog()
    }


    /**
     * Code 99 is ignored, code 6 shows a gift gold dialog that closes when its button is pressed,
     * and any other code goes to SettingUtil.dealWithError.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        when (code) {
            99 -> {

            }

            6 -> {
                if (msg.contains("单个")) {
                    val string = SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(0xFF0000)
                    string.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(colorSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        string.toString(),
                        "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                } else {
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this, msg, "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                }
            }

            else -> {
                SettingUtil.dealWithError(
                    code, msgCode, this, msg
                )
            }
        }
    }


    /**
     * Error path for accept-related requests. Code 1 rejects with flag 5, code 5 rejects with flag
     * 4, and code 6 shows the gold dialog. Every code then toasts msg.
     */
    override fun showError2(code: Int, msg: String) {
        logIfEnabled {
            LogUtil.d(TAG, "notifyAccept$code")
        }
        when (code) {
            1 -> {
                actionReject(5)
            }

            5 -> {
                actionReject(4)
            }

            6 -> {
                if (msg.contains("单个")) {
                    val string = SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(0xFF0000)
                    string.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(colorSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        string.toString(),
                        "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                } else {
                    answerPresenter.mDialogHelper.showgiftgoldDialog(
                        this, msg, "好的",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {}
                            override fun openLiveRed() {
                                answerPresenter.mDialogHelper?.dismiss()
                            }
                        })
                }
            }
        }
        showToast(this, this, msg)
    }


    //接收到礼物消息
    private fun receiveGiftMsgSuccess(giftItem: SendGiftBean) {
        // PNG gifts go straight to the reward bar. Any other gift is queued for its full
        // animation, then shown in the reward bar as the PNG with the same name, so 'g/7.mp4'
        // becomes 'g/7.png'.
        logIfEnabled {
            LogUtil.d(TAG, "展示礼物${giftItem.giftImg}")
        }
        //判断是PNG图片还是动画
        if (giftItem.giftImg.indexOf(".png") != -1) {
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        } else {
            // 加入队列
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = giftItem.giftImg,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this),
                    flag = 9
                )
            )
            //礼物播放替换
            // 替换为 PNG
            if (giftItem.giftImg.contains(".mp4")) {
                giftItem.giftImg = giftItem.giftImg.replace("mp4", "png", false)
            } else {
                giftItem.giftImg = giftItem.giftImg.replace("svga", "png", false)
            }

            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        }
    }


    /**
     * Appends the line, refreshes the whole adapter and scrolls to the last item. If the adapter
     * does not exist yet, the line only waits in the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun receiveMsgSuccess(msg: MessageBean) {
        messageData.add(msg)
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }


    /**
     * Remembers the selection for sendGiftSuccess and sends one 'giftId:count' entry, so id 12
     * with count 3 becomes '12:3', with type 1.
     */
    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        this.giftCount = giftCount
        this.giftItem = giftItem
        val strings = ArrayList<String>()
        strings.add(giftItem.giftId.toString() + ":" + giftCount)
        mPresenter3.sendGift(SendGift(CacheData.mUserId, strings, AppUtils.toLong(userId), 1))

    }


    override fun followSuccess() {
        findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
    }


    /**
     * Back never closes the page directly, because super is not called. Video types show the
     * retention dialog, and voice types ignore the key.
     */
    override fun onBackPressed() {
        if (callType == 2 || callType == 4) {
            answerPresenter.retentionVideoDialog(this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this)
        }
    }


    /**
     * Marks the page as floating and shows the video or voice float window. The voice window
     * starts from the current elapsed seconds.
     */
    private fun showFloatView() {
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


    /**
     * Video types 2 and 4 count as an active video call for the recharge float host.
     */
    override fun isRechargeVideoCallActive(): Boolean {
        return callType == 2 || callType == 4
    }


    override fun showRechargeVideoFloatWindow() {
        showFloatView()
    }


    /**
     * Returns true when the permission was missing and the settings screen was requested, even if
     * launching it failed. It returns false when the permission is already granted, and only then
     * does the caller open the float window.
     */
    fun requestOverlayPermission(): Boolean {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            isWaitingForOverlayPermission = true
            try {
                // The result code 122 is not handled in onActivityResult. The wait flag is cleared
                // by onResume instead.
                startActivityForResult(intent, 122)
            } catch (e: RuntimeException) {
                isWaitingForOverlayPermission = false
            }
            return true
        }
        return false
    }


    /**
     * Another incoming call arrived. While this page holds the answer flag it exits through
     * sureExitRoom; otherwise it only leaves the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun laidianlins(event: laidian) {
        if (CacheData.isanswer) {
            sureExitRoom("接听页面来电")
        } else {
            back()
        }
    }


    /**
     * Returns true if the path exists; otherwise it returns the result of creating it as
     * directories.
     */
    fun fileIsExist(fileName: String?): Boolean {
        val file = File(fileName)
        return if (file.exists()) {
            true
        } else file.mkdirs()
    }


    /**
     * Request 11 reloads page info when the user comes back, for example after a recharge.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            LogUtil.logLogic(TAG, "getImPageInfo onActivityResult")
            mPresenter3.getImPageInfo(QuickTipsRequest(CacheData.mUserId, Constants.userCallId))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(event: EventCalling) {
        val type = event.actionType
        LogUtil.logLogic(TAG, "来电消息处理 answer:$type")
        when (type) {
            // Types 2, 4, 5, 6 and 15 exit the room and close the page at once; type 8 exits
            // without closing; 12 exits as a caller hang-up and goes back the same way.
            2, 4, 5, 6, 15 -> {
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
                // Set before sureExitRoom, so the hang-up skips the SDK hangup and no disconnect
                // report is sent, either here or in recycleRes.
                skipDisconnectFallback = true
                sureExitRoom(CALLER_HANGUP, type)
                back()
            }
        }
    }


    // 视频状态 0.开始播放 2.对方挂断 4/5.不处理 6.对方关闭摄像头 100.礼物 101.游戏消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {
        LogUtil.logLogic(TAG, "当前视频房间状态 音视频消息_updateUnreadNum:" + event.isFinish)
        // Status 0 with a user id means the remote stream started. Video types show the remote
        // view, voice types hide the camera switch, and both refresh the call view.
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
            // Status 2 is handled once through isOver. The hang-up uses hang-up type 1, and types
            // 3 and 4 pass the match id.
            if (isOver) return
            logIfEnabled { LogUtil.d(TAG, "对方已经挂断电话哦：" + (CacheData.mUserId) + " " + AppUtils.toLong(userId) + " " + callType) }
            isOver = true
            skipDisconnectFallback = true
            val hangUpCallType = if (callType == 3 || callType == 1) 1 else 2
            if (callType != 3 && callType != 4) {
                hangUp(hangUpCallType, "", 1, "updateUnreadNum 2")
            } else {
                hangUp(hangUpCallType, CacheData.order_matchid, 1, "updateUnreadNum 1")
            }
            val sendId = CacheData.mUserId
            val receivedId = Constants.mPayUserId
            // Only when this user is the payer does the page close here. If the price exceeds
            // balance plus videomaney, for example 100 > 60 + 20, the recharge dialog shows first;
            // otherwise a call-ended toast shows.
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
            dealGiftMsg(event.userId.orEmpty(), 1)
        } else if (6 == event.isFinish) {  // 6.对方关闭摄像头
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
            updateCloseViewBgView(6)
        } else if (101 == event.isFinish) {
            // 透传消息
            CallGame.receivedGameMsg(messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), AppUtil.toInt(event.userId), AppUtil.toLong(userId))
        }
    }



    /**
     * Acts only on events from the current other side. When the warning is on, the risk view is
     * removed and added again, so it appears once and on top; when off, it is removed. Violation
     * tips are added to the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(event: EventSex) {
        val isOpen: Boolean = event.isOpen
        val frinedUid = event.fromUserId
        isOpenSex = isOpen
        // 接受者ID为当前userId
        LogUtil.logLogic(TAG, "获取设置的消息信息 接收：" + frinedUid + "_" + userId + " isOpen:" + isOpen)
        val friendId = AppUtil.toString(frinedUid)
        if (friendId != userId) return
        VideoFloatManager.updateSex(this, isOpenSex)
        if (isOpenSex) {
            if (sexBgView1 == null) {
                sexBgView1 = LayoutInflater.from(this).inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
            }
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView1)
        } else {
            if (sexBgView1 != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            }
        }
        if (event.violationTips != null && event.violationTips != "") {  //系统提示
            messageData.add(MessageBean(CacheData.mUserId.toString(), "", event.violationTips, CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()))
            messageAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Sends a disconnect report only for an accepted session, and never after a hang-up from the
     * other side. An empty matchId falls back to the snapshot orderId, and so does a blank invite
     * id. The source goes into the report tag.
     */
    private fun reportDisconnectIfAccepted(source: String, matchId: String = "") {
        val snapshot = CallSessionManager.snapshot()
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


    /**
     * Runs once per page. A hang-up from this side tells the SDK the elapsed seconds, room and
     * invite, then reports; a hang-up from the other side (CALLER_HANGUP) skips both. Both then go
     * to the end page.
     */
    fun hangUp(callType: Int, matchId: String, hangUpType: Int, source: String) {
        LogUtil.reportCallVideo("接听方sureExitRoom hangUp入口触发", TAG)
        if (isHangUp) return
        isHangUp = true
        if (!TextUtils.equals(source, CALLER_HANGUP)) {
            App.sCall().hangup(userId, consumeTime, callType, mNewRoomId, mCallInviteId, source)
            reportDisconnectIfAccepted(source, matchId)
        }
        gotoVideoEndAt(hangUpType)
    }


    /**
     * Cancels an invite not yet accepted, using this user, the other side, mExtraType, the given
     * match id and the current room id.
     */
    fun cancelCall(callType: Int, matchId: String) {
        val toRoomId = VideoChatHelper.getVideoCallRoomId()
        mPresenter2.getcancelCall(VideoCall(CacheData.mUserId, AppUtils.toLong(userId), mExtraType, matchId, toRoomId))
    }


    /**
     * Hang-up type 1 also schedules the end dialog. The room id falls back from the current call
     * room to mNewRoomId, and then to room_id in the params.
     */
    fun gotoVideoEndAt(hangUpType: Int) {
        logIfEnabled {
            LogUtil.d(TAG, "挂断类型= " + hangUpType + "--性别= " + CacheData.mSex + "--通话时长= " + Constants.callLength + "--房间ID= " + room_id + "--通话类型= " + callType + "--ishangUp= " + Constants.isHangUp)
        }
        if (hangUpType == 1) {
            scheduleCallEndDialog()
        }
        var videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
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


    /**
     * Result of a quick gift paid with gold. It updates the levels like sendGiftSuccess, builds a
     * GiftMsg for one gift from the Gift fields and shows it locally through dealGiftMsg2; this
     * method itself does not send it.
     */
    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        val myLv: Int = gold.amount
        val myAvatarLv: Int = gold.bonus
        CacheData.mUserLv = myLv
        CacheData.mUserAvatarLv = myAvatarLv
        mAvatarLv = myAvatarLv
        mLv = myLv
        val theMsg = GiftMsg(
            gift.type,
            gift.imageUrl,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            userId.toString(),
            "0",
            CacheData.mNick,
            gift.price,
            gift.description,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.thumbnail,
            0,
            1,
            gold.status.toString(),
            userNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        val s = Gson().toJson(Msg(3, theMsg))
        //给UI展示数据
        dealGiftMsg2(s, 3)

        // A chat line is added only when gold.name holds non-empty text. The adapter is not refreshed
        // here.
        if (gold.name != null && gold.name != "") {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.name,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }


    /**
     * Same as sendGiftSuccess2, but the price string replaces the gold status, the levels are not
     * updated and no chat line is added.
     */
    fun sendGiftSuccess3(price: String, gift: Gift) {
        val theMsg = GiftMsg(
            gift.type,
            gift.imageUrl,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            userId.toString(),
            "0",
            CacheData.mNick,
            gift.price,
            gift.description,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.thumbnail,
            0,
            1,
            price,
            userNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        val s = Gson().toJson(Msg(3, theMsg))
        dealGiftMsg2(s, 3)
    }


    /**
     * Local display of quick gifts, using the same sender filter and suffix rule as dealGiftMsg.
     * The item goes straight into the reward bar without the animation queue, and the chat line
     * carries this user's id with the sender's name.
     */
    private fun dealGiftMsg2(msg: String, msgType: Int) {
        val theGiftBean = AppUtil.parseGift(msg)
        if (theGiftBean != null) {
            val su = AppUtils.toLong(theGiftBean.senderId)
            if (su != AppUtils.toLong(userId) && su != CacheData.mUserId) {
                // 我(mUserId)或者对方(userId)才能接收并显示自己发送的礼物
                return
            }

            var giftImg = theGiftBean.giftUrl
            giftImg = when (theGiftBean.giftType) {
                2 -> giftImg + theGiftBean.giftId + ".svga"
                3 -> giftImg + theGiftBean.giftId + ".mp4"
                else -> giftImg + theGiftBean.giftId + ".png"
            }
            logIfEnabled { LogUtil.d(TAG, "拨打方收到礼物giftImg = $msgType") }

            val sendGiftBean = SendGiftBean(
                theGiftBean.senderLog,
                theGiftBean.senderId.toLong(),
                theGiftBean.giftId,
                theGiftBean.senderName,
                theGiftBean.giftName,
                giftImg,
                3000L,
                theGiftBean.key,
                theGiftBean.userInLiveType,
                userNick
            )
            // A count of 0 is shown as 1 in both the reward bar and the chat line.
            if (theGiftBean.giftNum == 0) {
                theGiftBean.giftNum = 1
            }
            sendGiftBean.theSendGiftSize = theGiftBean.giftNum
            val content = StringBuilder()
                .append(CacheData.mUserId)
                .append("")
                .toString()
            val nick = theGiftBean.senderName
            val gift = AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + theGiftBean.giftName + " x" + theGiftBean.giftNum
            val current = MessageBean(
                content,
                nick,
                gift,
                theGiftBean.userLv,
                theGiftBean.userAvatarLv,
                true,
                0,
                false,
                2,
                System.currentTimeMillis()
            )
            findViewById<RewardLayout>(R.id.gift_content).put(sendGiftBean)

            receiveMsgSuccess(current)
        }
    }


    /**
     * 警告提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        // The presenter's page helper shows the warning text over the call.
        logIfEnabled { LogUtil.d(TAG, "警告提示信息 11") }
        if (null != pageHelper) {
            logIfEnabled { LogUtil.d(TAG, "警告提示信息 22") }
            pageHelper.remindWarringOnVideo(event.warring)
        }
    }


    /**
     * 接听心跳数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun answerHeartbeatEvent(event: AnswerHeartbeatEvent) {
        // Each heartbeat response first updates the red packet rain entry, then the price line.
        // Speed dating shows only tips. payType 1 shows tips or the earn line, and payType 2 shows
        // answer or the cost line. A positive remainingTime replaces payMoney, so 80 gives an
        // 80-per-minute line.
        logIfEnabled { LogUtil.print(TAG, "AnswerHeartHelper_event receive:" + event.data) }
        if (event.data == null) {
            return
        }

        val answerHeartRsp = event.data ?: return
        redEnvelopeRainEntryView.updateRain(answerHeartRsp.redPacketRain)

        if (isSpeedDatingVideo()) {
            if (!TextUtils.isEmpty(answerHeartRsp.tips)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.tips
            }
            return
        }

        // 非速配
        logIfEnabled { LogUtil.print(TAG, "接听心跳数据= " + answerHeartRsp + "_付费类型= " + payType) }
        if (payType == 1) {
            // 主播
            if (!TextUtils.isEmpty(answerHeartRsp.tips)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.tips
            } else {
                if (answerHeartRsp.remainingTime > 0) {
                    payMoney = answerHeartRsp.remainingTime
                }
                findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话收益" + payMoney + "钻石/分钟"
            }
        } else if (payType == 2) {
            // 用户
            if (!TextUtils.isEmpty(answerHeartRsp.answer)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.answer
            } else {
                if (answerHeartRsp.remainingTime > 0) {
                    payMoney = answerHeartRsp.remainingTime
                }
                findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话消耗" + payMoney + "金币/分钟"
            }
        }
    }


    /*
    * 视频互撩状态
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        // Adds a type-5 line with the sender's name. Before the adapter exists the line stays in
        // the list without a refresh or scroll.
        videoRemindHelper.receive(event.userName)
        val messageBean = MessageBean()
        messageBean.msgtype = 5
        messageBean.nick = event.userName
        messageData.add(messageBean)
        messageAdapter ?: return
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }


    /**
     * Code 1 means connected: the session is marked as accepted, the remote camera flag is synced
     * to the float window and the heartbeat starts. Code 0 stops the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallState(event: EventCallVideoState) {
        when (event.code) {
            1 -> {
                // 通话中
                CallSessionManager.markAccepted()
                friendsCloseVideo = Constants.isCloseVideo
                VideoFloatManager.updateCloseBg(friendsCloseVideo)
                answerPresenter.setAcceptState(isAcceptCalling)
                answerPresenter.startHeart(
                    this,
                    AppUtils.toLong(userId),
                    mExtraType,
                    str_roomid,
                    mNewRoomId
                )
            }

            0 -> {
                // 挂断通话
                answerPresenter.onDestroy()
            }
        }
    }


    /**
     * 延迟弹结束弹窗（仅对真实时长通话生效）。
     */
    private fun scheduleCallEndDialog() {
        // Zero length means the call never connected, so no dialog is scheduled. The room id falls
        // back from the current room to mNewRoomId and then room_id. Extra types 7 and 8 count as
        // quick calls for the policy.
        if (Constants.callLength <= 0) return
        val rid = VideoChatHelper.getVideoCallRoomId().ifBlank {
            mNewRoomId ?: ""
        }.ifBlank {
            room_id
        }
        val isQuick = mExtraType == 8
            || mExtraType == 7
        if (!CallEndDialogPolicy.shouldSchedule(
                rid, callType, isQuick
            )
        ) return
        VideoCallEndDialogHelper.schedule(
            VideoCallEndDialogPayload(
                rid,
                AppUtils.getMyGender(),
                AppUtils.toLong(userId)
            )
        )
    }


    /**
     * 重新打开接听页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        // Opens a new AnswerActivity with no extras. Restore mode then depends only on the
        // snapshot check in onCreate(Bundle).
        var intent = Intent(this, AnswerActivity::class.java)
        startActivity(intent)
    }


    /**
     * Only animated types 2 and 3 are queued, with the page name and flag 1. Other types are
     * skipped.
     */
    private fun addGiftAnimTask(imgUrl: String, giftType: Int) {
        if (giftType == 2 || giftType == 3) {
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = imgUrl,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this@AnswerActivity),
                    flag = 1
                )
            )
        }
    }


    /**
     * Per-second tick. If the page is already finishing, it tears down and exits instead.
     * Otherwise it counts the second, mirrors it to the session, counts down BalanceTime, keeps
     * the connected flags, writes callLength and updates the time label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventAnswerTime) {
        logIfEnabled { LogUtil.d(TAG, "receiveCallTime xxxx EventAnswerTime") }
        if (AppUtils.isPageFinish(this)) {
            logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_mTimerTask recycle activity") }
            recycleRes()
            VoiceFloatManager.remove()
            LogUtil.logLogic(TAG, "视频通话流程 sureExitRoom")
            CacheData.iscall = false
            CacheData.iswindow = false
            sureExitRoom("接听页面在接听心跳中检测到接听页面已销毁 【心跳通知结束通话】")
            return
        }
        second++
        CallSessionManager.updateElapsedSeconds(second)

        // The countdown shows the value after subtracting one, so 30 shows '29s'. It shows in the
        // bar or, after isclosePay, in the icon, and both hide once it reaches 0.
        if (BalanceTime > 0) {
            BalanceTime -= 1
            if (isclosePay) {
                callPayIcon.visibility = View.VISIBLE
                callBalanceLin.visibility = View.GONE
                callPayIconTime.text = BalanceTime.toString() + "s"
            } else {
                callBalanceLin.visibility = View.VISIBLE
                callPayIcon.visibility = View.GONE
                callBalanceTime.text = BalanceTime.toString() + "s"

                AppUtils.trackEvent(this@AnswerActivity, "pop_bzyfztk_InVedioCall")
            }
        } else {
            callBalanceLin.visibility = View.GONE
            callPayIcon.visibility = View.GONE
        }
        ensureCallBalanceTop()


        VideoFloatManager.checkBgToFront(this@AnswerActivity, 2)

        LogUtil.logLogic(TAG, "正在通话中：$second" + "_" + PageManager.isAppFront())

        //校验并重置置通话状态
        if (isStopVideo) {
            logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 停止通话") }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 通话中 answer") }
            }
            Constants.isCommunication = true
        }

        consumeTime = second
        Constants.callLength = consumeTime

        // Video updates tv_time. Voice updates tv_sound_time and, while floating, the voice float
        // window.
        if (callType != 1 && callType != 3) {
            //视频通话
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)
        } else {
            //语音通话
            if (showFloat) {
                VoiceFloatManager.updateTime(second)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        }
    }


    /**
     * Handles the caller's heartbeat message. A non-zero hangupVideoUserId with a matching
     * roomIdNew ends the call at once. Otherwise, with a timestamp as well, the call ends when the
     * id equals userId and the stored start time equals the remote one. If neither applies, it
     * stores the remote start time and restarts the heartbeat.
     */
    private fun receiverHeart(msg: V2TIMMessage) {
        val customData = msg.cloudCustomData
        LogUtil.reportCallVideo("接听方接收到拨打方心跳信息,name:${msg.nickName}_userId:${msg.userID}_customData:$customData", "AnswerActivity")
        try {
            var heartInfo: MsgCustomInfoBean
            if (!TextUtils.isEmpty(customData)) {
                heartInfo = Gson().fromJson(customData, MsgCustomInfoBean::class.java)
                val hangupVideoUserId = heartInfo.hangupVideoUserId
                val hangupVideoTimeStamp = heartInfo.hangupVideoTimeStamp
                val remoteVideoStartTime = heartInfo.startVideoTime
                LogUtil.reportCallVideo("接听方接收到拨打方心跳信息,name:${msg.nickName}_hangupUserId:${hangupVideoUserId}_hangupTime:${hangupVideoTimeStamp}_remoteVideoStartTime:$remoteVideoStartTime", "AnswerActivity")
                if (hangupVideoUserId != 0L && TextUtils.equals(heartInfo.roomIdNew,mNewRoomId)) {//3.5.50新版本挂断方式
                    LogUtil.reportCallVideo("接听方接收到拨打方心跳信息，挂断通话【3.5.50】,HangupUserId:${heartInfo.hangupVideoUserId}_hangupReason:${heartInfo.hangupReason}", "AnswerActivity")
                    //拨打方已挂断，结束本方通话
                    handleCallerHangup()
                    return
                }
                if (hangupVideoUserId != 0L && hangupVideoTimeStamp != 0L) {
                    if (TextUtils.equals(AppUtils.longToStr(hangupVideoUserId), userId)) {
                        val localVideoStartTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0L)
                        if (localVideoStartTime != 0L && localVideoStartTime == remoteVideoStartTime) {
                            LogUtil.reportCallVideo("接听方接收到拨打方心跳信息，挂断通话,HangupUserId:${heartInfo.hangupVideoUserId}_hangupReason:${heartInfo.hangupReason}", "AnswerActivity")
                            // The server-adjusted time difference is computed only for the log and
                            // does not decide anything.
                            val serverTimestamp: Long = System.currentTimeMillis() + SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0L)
                            val differenceSecond: Long = Math.abs(serverTimestamp - hangupVideoTimeStamp)
                            logIfEnabled { LogUtil.print("receiverHeart，differenceSecond：$differenceSecond") }
                            //拨打方已挂断，结束本方通话
                            handleCallerHangup()
                            return
                        }
                    }
                }
                // The remote start time is stored so that a later hang-up heartbeat can be matched
                // against it.
                if (remoteVideoStartTime != 0L) {
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, remoteVideoStartTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logIfEnabled { LogUtil.print(TAG, "receiverHeart，group：$customData") }
        //再次接通视频
        answerPresenter.setAcceptState(isAcceptCalling)
        answerPresenter.receiveCallHeart()
        answerPresenter.startHeart(this, AppUtils.toLong(userId), mExtraType, str_roomid, mNewRoomId)
    }


    /**
     * 更新对方摄像头的开关状态，并重新绑定对方视频画面
     */
    private fun updateVideoState2(close: Boolean) {
        // The shared flag is written first, so that restore and the float window see the same
        // state.
        Constants.isCloseVideo = close
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$close") }
        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：null") }
            //画面没初始化时，手动创建
            if (close) {
                addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
            }
        }
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$close") }
        friendsCloseVideo = close
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
        //刷新重新绑定对方视频
        if (PageManager.isPageOnFront("AnswerActivity")) {
            App.sCall().stopRemoteView(userId)
            App.sCall()
                .startRemoteView(userId, findViewById<MyTxCloudView>(R.id.default_other_view))
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }
        updateCloseViewBgView(4)
    }


    //使用EventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverVideoEvent(event: EventVideoInfo) {
        // Dispatches on substrings of info, and the first match wins: answerHeart, then camera off
        // or on, chatGift, quick gift JSON (case-insensitive businessID GIFT), game and balance
        // countdown. Empty info or a missing message returns early.
        var info = event.info
        LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,info:$info", "AnswerActivity")
        if (TextUtils.isEmpty(info) || info == null) {
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,info null", "AnswerActivity")
            return
        }
        if (event.msg == null) {
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,msg null", "AnswerActivity")
            return
        }
        LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,name:${event.msg?.nickName}_id:${event.msg?.userID}", "AnswerActivity")
        if (info?.contains("answerHeart") == true) {
            val msg = event.msg
            if (msg != null) {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus answerHeart", "AnswerActivity")
                receiverHeart(msg)
            }
        } else if (info?.contains("gbsxt") == true || info?.contains("dksxt") == true) {
            // Camera off sets the flag, tells the SDK, adds the cover and rebinds the remote view;
            // camera on does the reverse.
            if (info.contains("gbsxt")) {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 关闭把摄像头", "AnswerActivity")
                friendsCloseVideo = true
                App.sCall().setisclosevideo(true)
                updateCloseViewBgView(5)
                updateVideoState2(true)
            } else {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 打开摄像头", "AnswerActivity")
                friendsCloseVideo = false
                updateCloseViewBgView(6)
                App.sCall().setisclosevideo(false)
                updateVideoState2(false)
            }
        } else if (info?.contains("chatGift") == true) { //视频礼物消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 视频礼物", "AnswerActivity")
            // The gift JSON is taken from the videoGift field of info.
            dealGiftMsg(AppUtils.getJsonValue(info, "videoGift"), 2)
        } else if (info?.contains("businessID\":\"GIFT", true) == true) { //快捷礼物消息
            try {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 快捷礼物", "AnswerActivity")
                val gift =
                    Gson().fromJson<CommonNewCustomImMsgBean<GiftMsg>>(info, object :
                        TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {}.type)
                val giftMsg = gift.body
                if (giftMsg != null) {
                    //显示礼物动画
                    addGiftAnimTask(giftMsg.showUrl, giftMsg.giftType)
                    val msg = event.msg
                    if (msg != null) {
                        //更新消息列表
                        updateLocalGiftMessage(
                            msg.faceUrl,
                            msg.nickName,
                            msg.userID.toLong(),
                            giftMsg.userLv,
                            giftMsg.userAvatarLv,
                            giftMsg.userInLiveType,
                            giftMsg.giftName,
                            giftMsg.giftUrl,
                            giftMsg.giftId,
                            if (giftMsg.giftNum < 1) 1 else giftMsg.giftNum,
                            giftMsg.key ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (info?.contains("gameGifType") == true) { //小游戏消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 小游戏", "AnswerActivity")
            // The game type comes from the gameType field of info.
            val type = JSONObject(info).optInt("gameType")
            CallGame.receivedGameMsg(
                messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                type, AppUtil.toLong(userId)
            )
            LogUtil.logLogic(TAG, "接收到自定义的消息,游戏类型：")
        } else if (info?.contains("InsufficientBalance") == true) { //接收到的倒计时消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 倒计时消息", "AnswerActivity")
            val jsonObject = JSONObject(info)
            val bodyObject = jsonObject.optJSONObject("body")
            // The countdown seconds feed receiveCallTime, which shows them from the next tick.
            BalanceTime = bodyObject.getInt("countdown")
            logIfEnabled { LogUtil.d(TAG, BalanceTime.toString() + "") }
            // When the call is in the float window and the user is on the chat page, the countdown
            // is forwarded there and isclosePay moves later ticks to the pay icon.
            if (Constants.isOnChatActivity && CacheData.iswindow) {
                logIfEnabled { LogUtil.d(TAG, "我在聊天页面") }
                isclosePay = true
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 发送到私聊页", "AnswerActivity")
                EventBus.getDefault().post(NoGoldEve(BalanceTime))
            }
        }
        LogUtil.logLogic(TAG, "接收到自定义的消息：$info")
    }


    /**
     * The page shows at once when this activity is in front. Otherwise it is dropped while
     * floating, or kept for onResume when not floating.
     */
    fun showCallTransparentWeb(jumpUrl: String) {
        LogUtil.reportRedPacketRain("showCallTransparentWeb url=$jumpUrl")
        //不在当前页面，不弹窗
        if (!PageManager.isPageOnFront("AnswerActivity")) {
            //AnswerActivity 处于小窗模式里的
            if (CacheData.iswindow) {
                //直接丢弃，并记下小窗期间错过了
                this.pendingRedPacketRainH5Url = null
                this.missedRedPacketRainInFloatWindow = true
                LogUtil.reportRedPacketRain("跳过红包雨H5，因为 AnswerActivity 正在小窗口中")
            } else {
                //AnswerActivity，正常非小窗，则等待回到页面后展示
                this.pendingRedPacketRainH5Url = jumpUrl
                LogUtil.reportRedPacketRain("打开红包雨H5,因为 AnswerActivity 非小窗")
            }
            return
        }
        callTransparentWebHelper.show(jumpUrl)
    }


    private fun showPendingRedPacketRainH5() {
        //小窗期间错过的红包雨直接丢弃
        if (missedRedPacketRainInFloatWindow) {
            this.pendingRedPacketRainH5Url = null
            this.missedRedPacketRainInFloatWindow = false
            LogUtil.reportRedPacketRain("跳过待处理的红包雨H5，因为在小窗口中错过了")
            return
        }
        // With nothing pending, resume does nothing. The URL is cleared before showing, so it
        // opens only once.
        val url = this.pendingRedPacketRainH5Url ?: return
        this.pendingRedPacketRainH5Url = null
        LogUtil.reportRedPacketRain("打开红包雨H5 url=$url")
        callTransparentWebHelper.show(url)
    }


    /**
     * 将红包雨容器、充值图标和余额栏置于上层；红包雨显示时余额栏在最上层
     */
    internal fun ensureCallBalanceTop() {
        // Uses both elevation and translationZ. When visible, the container is at 1000, the icon
        // at 1100 and the bar at 1200. When hidden, the container drops to 900 and the icon and
        // bar share 1000.
        if (callRedPacketH5Container.visibility == View.VISIBLE) {
            callRedPacketH5Container.bringToFront()
            callPayIcon.bringToFront()
            callBalanceLin.bringToFront()
            callRedPacketH5Container.elevation = 1000f
            callRedPacketH5Container.translationZ = 1000f
            callPayIcon.elevation = 1100f
            callPayIcon.translationZ = 1100f
            callBalanceLin.elevation = 1200f
            callBalanceLin.translationZ = 1200f
        } else {
            callPayIcon.bringToFront()
            callBalanceLin.bringToFront()

            callRedPacketH5Container.elevation = 900f
            callRedPacketH5Container.translationZ = 900f
            callPayIcon.elevation = 1000f
            callPayIcon.translationZ = 1000f
            callBalanceLin.elevation = 1000f
            callBalanceLin.translationZ = 1000f
        }
    }


    //仅在开启日志时执行
    fun logIfEnabled(block: () -> Unit) {
        // The block is never built into a log call when logging is off, so string concatenation
        // inside it costs nothing then.
        if (ConfigValue.openLog()) {
            block()
        }
    }


    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_answer
    }


    fun refreshMoneyInfo() {
    }


    /**
     * OUT_TIME is checked before the room filter because it matches by invite id. The other types
     * are ignored unless the event's new room id equals mNewRoomId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVideoEvent(event: EventVideoLifecycle) {
        reportCallChain(
            event = "lifecycle_event",
            stage = "received",
            detail = "eventType=${event.type},eventInviteId=${event.inviteID},eventRoomId=${event.newRoomId},roomMatched=${TextUtils.equals(mNewRoomId, event.newRoomId)}"
        )

        if (event.type == CallVideoLifecycleType.OUT_TIME) {
            handleOutTime(event)
            return
        }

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


    /**
     * The other side confirmed the accept. It keeps the new invite id, shows the remote view for
     * video or hides the camera switch for voice, refreshes the call view, marks the session as
     * accepted and starts the heartbeat.
     */
    private fun handleClickAccept(event: EventVideoLifecycle) {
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
        CallSessionManager.markAccepted()
        answerPresenter.setAcceptState(isAcceptCalling)
        // 开始上传心跳
        answerPresenter.startHeart(
            this,
            AppUtils.toLong(userId),
            mExtraType,
            str_roomid,
            mNewRoomId
        )
    }


    /**
     * The invite is marked as finished for every timeout event, but only the matching invite
     * clears the agent state, stops the ring and tears down. mCallInviteId is cleared before
     * recycleRes runs.
     */
    private fun handleOutTime(event: EventVideoLifecycle) {
        CallAgent.markInviteTerminal(event.inviteID, "answer_timeout")
        reportCallChain(
            event = "terminal",
            stage = "timeout_handle",
            detail = "eventInviteId=${event.inviteID},inviteMatched=${TextUtils.equals(mCallInviteId, event.inviteID)}"
        )
        if (TextUtils.equals(mCallInviteId, event.inviteID)) {
            LogUtil.reportCallVideo("超时挂断拨打电话：handleOutTime", TAG)
            CacheData.callInfo = ""
            CallAgent.mInvitedId = ""
            CallAgent.mInvitedIdFromMsg = ""
            CallAgent.calling = false
            CallAgent.isCall = false
            CallAgent.callType = 0
            CallAgent.receiverId=""
            RingToneHelper.getInstance().stop("handleOutTime")
            VideoChatHelper.resetBackGroundIncomingCallInfo()
            mCallInviteId = ""
            recycleRes()
        }
    }


    /**
     * The caller hung up. It stops the presenter, resets the agent flags and sets
     * skipDisconnectFallback before sureExitRoom, so neither hangUp nor recycleRes sends a
     * disconnect report.
     */
    private fun handleCallerHangup() {
        CallAgent.markInviteTerminal(mCallInviteId, "answer_caller_hangup")
        reportCallChain("terminal", "caller_hangup_handle")
        LogUtil.reportCallVideo("handleReceiverHangup 接听方主动挂断电话", TAG)

        answerPresenter.onDestroy()
        CallAgent.mInvitedId = ""
        // 更新是否取消拨打电话的状态
        CallAgent.hasCancel = true
        Constants.isVideoIng = false
        CallAgent.calling = false
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId=""
        CacheData.callInfo = ""
        skipDisconnectFallback = true
        sureExitRoom(CALLER_HANGUP)
        back()
    }


    // 主动方取消
    private fun handleCallerCancel() {
        // The caller cancelled before the answer. The agent state is reset, the ring stops and the
        // page tears down without the invite id check that handleOutTime makes.
        CallAgent.markInviteTerminal(mCallInviteId, "answer_caller_cancel")
        reportCallChain("terminal", "caller_cancel_handle")
        LogUtil.reportCallVideo("超时挂断拨打电话：handleCallerCancel", TAG)
        CacheData.callInfo = ""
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


    /**
     * Shares the isClickAccept guard with the reject button, so only the first of them acts.
     */
    private fun handleClickAcceptBt() {
        if (isClickAccept) return
        isClickAccept = true
        LogUtil.reportCallVideo("接听方用户点击了接听 btn_accept2，userId:${userId}_userName:${userNick}", "AnswerActivity")
        answerCall()
    }


    /**
     * The camera is marked as closed before accepting, and acceptCall2 is used. The ring stops at
     * once here, while the normal path stops it only once its accept runnable runs.
     */
    private fun handleClickAcceptHideFaceBt() {
        if (isClickAccept) return
        isClickAccept = true
        LogUtil.reportCallVideo("接听方用户点击了视频不露脸接听，userId:${userId}_userName:${userNick}", "AnswerActivity")
        Constants.isCloseVideo = true
        isAcceptCalling = true
        RingToneHelper.getInstance().stop("44")
        if (AppUtils.updateViewTime(2000)) {
            PermissionXUtil.check(this, {
                acceptCall2()
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
    }


    /**
     * The chain log is written before the guard, so repeated taps show up as deduplicated.
     */
    private fun handleClickRejectBt() {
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


    /**
     * Hang-up never ends the call directly; the retention dialog asks first.
     */
    private fun handleClickHangupBt() {
        reportCallChain("user_action", "hangup_click")
        // 一，点击挂断
        LogUtil.reportCallVideo("点击挂断按钮 1", TAG)
        answerPresenter.retentionVideoDialog(
            this,
            "缘分不易，确定要挂断吗？",
            "留下",
            "去意已决",
            this
        )
    }


    /**
     * Called when page info returns autoAccept 0. It stores the intent flag before accepting, so
     * the notifyAccept request records the automatic answer.
     */
    private fun handleAutoAccept() { // 是否需要自动接听
        mIsFromAutoAnswer = intent.getBooleanExtra(Constants.IS_AUTO_ANSWER, false)
        if (mIsFromAutoAnswer) {
            handleClickAcceptBt()
        }
    }


    /**
     * Adds the page's identity hash and its key flags (finishing, destroyed, exit, accepting,
     * click guard) to every chain log, so logs from two pages of the same call can be told apart.
     */
    private fun reportCallChain(
        event: String,
        stage: String,
        detail: String? = null
    ) {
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
