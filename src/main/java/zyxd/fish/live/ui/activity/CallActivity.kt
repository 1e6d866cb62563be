/*
 * Runs the caller's side of a one-to-one voice or video call, from placing the call to tearing it
 * down. It gets a room from CallPresenter (or from SpeedDatingHelper, or from the
 * CallSessionManager snapshot when it reopens a live call), dials through App.sCall(), and then
 * reacts to EventBus events for accept, refuse, hang-up, time-out, heartbeats, gifts, camera state
 * and the per-second timer. Once the callee accepts, showAcceptUserInfo switches the screen to the
 * in-call layout and starts the timer and heartbeat. The activity shares a lot of state with the
 * rest of the app through the Constants, CacheData, IMAgent, CallAgent and CallSessionManager
 * singletons. Every exit runs through hangup, finishPage and recycleRes; the isHangUp and
 * isBackOut flags stop the remote hang-up and finishPage's cleanup from running twice.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import com.therouter.router.Route
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.em.CallVideoLifecycleType
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.event.EventImKick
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
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.daltavia.frame.utils.ktx.click
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.ArrayList
import java.util.UUID
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.disconnect.CallDisconnectReporter
import zyxd.fish.live.function.video.end_dialog.CallEndDialogPolicy
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogPayload
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageParams
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallPageHelper
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.manager.TargetedRecommendCallTimeout
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.mvp.presenter.CallPresenter
import zyxd.fish.live.mvp.presenter.ChatEndPresenter
import zyxd.fish.live.mvp.presenter.ChatPresenter
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.presenter.CallPagePresenter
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
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.showToast
import zyxd.fish.live.web.CallTransparentWebHelper

// This file holds one part of the call activity: the start-up and data
// loading of a call, the wiring of the call screen's views and their
// click handling. Members declared in other parts are used but not declared here.
// Used here, declared in other parts:
//   val mPresenter: CallPresenter
//   val mPresenter2: ChatEndPresenter
//   val mPresenter3: ChatPresenter
//   val callPresenter: CallPagePresenter
//   val redEnvelopeRainEntryView: VideoRedEnvelopeRainView
//   val callPayIcon: View
//   val callBalanceLin: View
//   val callBalancePay: View
//   val callBalanceClose: View
//   fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView)
//   fun zoomOpera2(friendsVideoView: MyTxCloudView, detView: MyTxCloudView)
//   fun finishPage(tag: Int)
//   fun showUserInfo()
//   override fun onDestroy()
//   fun initTargetedRecommendCameraState()
//   fun closeCamera()
//   fun openCamera()
//   fun updateCloseViewBgView(tag: Int)
//   fun showFloatView()
//   fun requestOverlayPermission(): Boolean
//   open fun showCallTransparentWeb(jumpUrl: String)
//   fun ensureCallBalanceTop()
//   fun logIfEnabled(block: () -> Unit)
//   fun handleClickCancel()
@Route(path = Router.Main.AppCallActivity)
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack, CallPageView, RechargeVideoFloatHost {


    /**
     * Request type sent in VideoInfoRequest. initData sets it to 1 when videoType is 1 or 3 and to
     * 2 otherwise. onNewIntent forces it to 2.
     */
    private var type: Int = 0

    /**
     * User id of the person being called. initData reads it from the intent or the restore
     * snapshot, and a value of 0 makes initData end the page with finishPage(11). Gift filters,
     * heartbeat filters and every App.sCall() call use it, as its decimal string.
     */
    private var anchorId: Long = 0
    /**
     * Avatar URL of the other party. It is taken from the snapshot, then from a non-empty intent
     * extra, and finally getImPageInfoSuccess replaces it with a field of the IM page info.
     */
    private var anchorAvatar: String = ""
    private var anchorNick: String = ""

    /**
     * Invitation id that arrives with the CALL lifecycle event. handleOutTime uses it to pick out
     * its own time-out, and the remote hang-up call also receives it. handleOutTime clears it.
     */
    private var mCallInviteId: String = ""

    /**
     * Room id returned by the room request as roomConfig.roomId. receiveVideoEvent drops lifecycle
     * events whose newRoomId differs from it, and receiverHeart compares it with the roomIdNew
     * that a heartbeat carries.
     */
    private var mNewRoomId: String = ""

    /**
     * Interval in milliseconds, 5000 by default. getcheckVideoCallSuccess replaces it with the
     * server value times 1000 when that value is positive, so a value of 8 gives 8000.
     */
    var JPvideo_time: Int = 5000

    var videopath_img: String = ""

    /**
     * Besides the two listed values, the values 7 and 8 select the speed-dating path: the room
     * comes from SpeedDatingHelper, no outgoing call is placed, and speed-dating dialogs are shown
     * at the end. The intent extra defaults to 2.
     */
    var mExtraType = 1 // 1-> 视频，2-> 语音

    /**
     * Toggle state for the hands-free / camera-switch button. It starts true, to match
     * setHandsFree(true) in getRoomIdSuccess.
     */
    var hftype: Boolean = true

    /**
     * Coin amount taken from the IM page info. It is the createTime field for voice types (1, 3)
     * and the updateTime field for video types (2, 4).
     */
    var gold: Long = 0

    /**
     * Set at the start of hangup so the remote hang-up is sent once. recycleRes also reads it:
     * while it is true, recycleRes skips its own disconnect report.
     */
    private var isHangUp: Boolean = false                     //是否点击了挂断接口

    /**
     * Set by finishPage before it calls recycleRes, so later finishPage calls return at once.
     */
    private var isBackOut: Boolean = false                      // 已经退出

    /**
     * Per-minute cost shown to the paying side. It comes from the intent or the snapshot, and
     * callHeartbeatEvent replaces it whenever a heartbeat brings a positive e value.
     */
    var soundnum: Long = 0

    /**
     * Extra from the intent, kept in the session snapshot so a restored page gets the same value.
     */
    var chatsex = 0

    private val mPresenter by lazy { CallPresenter() }             // MVP

    /**
     * Order id from the intent or the snapshot. It is sent with the room request and stored in the
     * dialing snapshot. An absent extra leaves it empty.
     */
    var orderid: String = ""

    /**
     * Chosen in getRoomIdSuccess by comparing the current user id with the earner id
     * (roomConfig.l) and the payer id (roomConfig.i). When it matches neither, the value is 0 and
     * the price labels are hidden.
     */
    var payType = 0 // 付费类型 1=收益方 2=付费方

    /**
     * Earnings per minute for the earning side. It starts as roomConfig.m and a heartbeat with e >
     * 0 replaces it.
     */
    var payMoney: Long = 0

    /**
     * Once true, receiveCallTime shows the low-balance countdown as the small call_pay_icon
     * instead of the call_balance_lin banner. The pay and close buttons set it, and so does an
     * InsufficientBalance message while the chat page is open in float mode.
     */
    var isclosePay = false//是否关闭计费标识

    /**
     * Value owned by VideoCallEndPageHelper. gotoVideoEndAt passes it in, and the helper writes it
     * back through the setToEndAtTime callback.
     */
    var toEndAtTime: Long = 0

    /**
     * Throughout this class, values 1 and 3 take the voice layout (lin_call, hands-free, voice
     * float window) and values 2 and 4 take the video layout (remote and local video views, video
     * float window).
     */
    private var videoType = 0 //是否是 视频通话（videoType=1），语音通话(videoType=2)

    private var discountType: Int = 0

    var hangup: Boolean = false

    /**
     * Set by handleReceiverHangup so reportDisconnectIfAccepted sends no disconnect report when
     * the callee ended the call. onNewIntent resets it.
     */
    private var skipDisconnectFallback: Boolean = false

    /**
     * One-shot guard so restoreActiveCallUiIfNeeded rebuilds the accepted-call screen on the first
     * onResume only.
     */
    private var hasRestoredActiveCallUi: Boolean = false

    /**
     * True when the page reopens a call that is already connected, either from the intent flag or
     * from an accepted snapshot. When true, the reset of call flags and timers, the room request
     * and the caching of a new dialing snapshot are skipped.
     */
    private var isRestoringActiveCall: Boolean = false

    /**
     * onDestroy and recycleRes both release the render resources through this gate, by way of
     * releaseCallRenderResources.
     */
    private val renderReleaseGate = CallRenderReleaseGate()

    val TAG = CallActivity::class.java.simpleName


    /**
     * Presenter for ending the call. handleCancel uses it to send the cancel request.
     */
    private val mPresenter2 by lazy { ChatEndPresenter() }             // MVP

    /**
     * Lazily created helper. It shows the warnings delivered by EventVideoWarring.
     */
    private val pageHelper by lazy { CallPageHelper() }

    /**
     * Chat presenter. It loads the IM page info (nick, avatar, tips, pay flags) and sends text
     * messages.
     */
    private val mPresenter3 by lazy { ChatPresenter() }

    /**
     * Defaults to 40 and is replaced by the value from the IM page info.
     */
    private var callReportTime: Int = 40

    /**
     * Call record id taken from heartbeat data when idT.a is non-zero.
     */
    private var callRecordId: Long = 0


    /**
     * True while the remote user's camera is off. updateCloseViewBgView reads it to decide whether
     * to lay the dark cover over the remote view, and it is also passed to the video float window.
     */
    var friendsCloseVideo: Boolean = false               // 好友是否关闭视频

    /**
     * Copy of second made on each timer tick. It is sent as the call length in both remote hang-up
     * calls.
     */
    private var consumeTime = 0                                  // 通话时长

    /**
     * Number of seconds counted. receiveCallTime adds one per EventCallTime, and the value is
     * mirrored into Constants.callLength and CallSessionManager. A restored call starts from the
     * snapshot's elapsedSeconds.
     */
    private var second: Int = 0    //通话秒数

    /**
     * Last isOpen value from EventSex. onResume uses it to bring the sex reminder cover back to
     * the front.
     */
    private var isOpenSex: Boolean = false

    private var isFollow: Boolean = false                     //是否关注

    /**
     * Set once the user has tapped either video view to swap the big and small windows.
     */
    private var hasClickSmallVideoView: Boolean = false          //用户是否点击过小视频窗体

    /**
     * Set while the system overlay-permission screen is open. onResume clears it.
     */
    var isWaitingForOverlayPermission: Boolean = false
        private set

    /**
     * Guard so showAcceptUserInfo builds the in-call screen only once.
     */
    private var isShowAccept: Boolean = false           //接受界面是否已经显示

    /**
     * False until dealAcceptCall finishes. Before that, taps on the video views are ignored, and
     * the first dealAcceptCall runs its pre-accept price-label branch.
     */
    private var isAccept: Boolean = false                //是否接受通话

    /**
     * Copied from the IM page info's isPayWarn. When it is true and CacheData.forbidSendGift is
     * false, the gift button first shows the forbid-gift dialog.
     */
    var forbidSendGift: Boolean = false         //开启了封禁服务

    /**
     * Numeric room id, roomConfig.a.
     */
    private var roomId: Int = 0                           //通话菜单id

    private var isSpeedDating: Boolean = false                         // 在速配里面

    /**
     * Set when a VideoStart event ends the call. Every later VideoStart event is then ignored.
     */
    private var isFinish: Boolean = false                      // 退出消息页

    /**
     * User level values from the room config or a gift response.
     */
    private var mLv: Int = 0

    private var mAvatarLv: Int = 0

    private var mGiftDialog: AlertDialog? = null             //礼物dialog

    /**
     * Guard so handleCancel sends the cancel request and tears down only once.
     */
    private var mIsSendCancel: Boolean = false           //是否已发送取消通知

    private var otherLv: Int = 0

    private var otherAvatarLv: Int = 0

    /**
     * Set in recycleRes. From then on, each timer tick clears the in-call flags instead of setting
     * them.
     */
    private var isStopVideo: Boolean = false //停止视频

    /**
     * True while the call is shown as a float window. onResume uses it to rebind the remote video,
     * and the timer uses it to update the voice float's time.
     */
    var showFloat: Boolean = false

    /**
     * Time of the last close-button press. It gives the retention dialog a 2-second debounce.
     */
    private var firstPressedTime: Long = 0           //首次按下返回

    private var isCloseVideo: Boolean = false//是否关闭视频


    /**
     * Remote-camera state marker. -1 means no camera-state message has been handled yet; 1 means
     * the remote state is known. dealAcceptCall treats -1 after accept as "camera off".
     */
    private var isCloseVideoInit: Int = -1


    /**
     * Dark "camera closed" cover currently added to the remote view. It is null when there is
     * none, and every path that removes it also sets this back to null.
     */
    private var closeVideoBgView: LinearLayout? = null

    /**
     * Sex reminder overlay, inflated once and then moved in and out of the remote view.
     */
    private var sexBgView1: View? = null

    /**
     * Size of the small video window. initView fills it from AppUtils when it is still 0, and both
     * swap methods use it.
     */
    private var defaultLocalwidth: Int = 0

    private var defaultLocalHeight: Int = 0

    // 视图边距：左、上、右、下
    var l: Int = 0

    var t: Int = 0

    var r: Int = 0

    var b: Int = 0

    /**
     * giftCount and giftItem are stored by clickGift and read by sendGiftSuccess. sendGiftSuccess
     * dereferences giftItem with !!, so it must run only after a clickGift.
     */
    var giftCount = 0 // 礼物数量

    var giftItem: GiftItem? = null

    /**
     * Which side is full screen: 2 after zoomOpera (own video big), 1 after zoomOpera2 (remote
     * video big).
     */
    private var state: Int = 1


    /**
     * The helper is created on first use and receives the anchorId value current at that moment.
     * Its first use is in showAcceptUserInfo, after initData has set the id.
     */
    private val quicklyGiftHelper by lazy {
        QuicklyGiftHelper(findViewById<ViewStub>(R.id.viewStubQuicklyGift), anchorId, 2)
    }


    /**
     * The callback keeps the balance banner above the red-packet H5 container whenever the helper
     * changes that container.
     */
    private val callTransparentWebHelper by lazy {
        CallTransparentWebHelper(this, callRedPacketH5Container) { ensureCallBalanceTop() }
    }

    /**
     * Set when a red-packet H5 arrives while the call is in the float window.
     * showPendingRedPacketRainH5 then drops it instead of opening it later.
     */
    private var missedRedPacketRainInFloatWindow: Boolean = false

    /**
     * H5 URL held back because the page was not in front and not floating. onResume and
     * onNewIntent open it.
     */
    private var pendingRedPacketRainH5Url: String? = null

    /**
     * Created in showAcceptUserInfo. Until then, code that refreshes the list uses ?. and does
     * nothing.
     */
    private var messageAdapter: MsgAdapter? = null // 消息适配器


    /**
     * Holds the timer, heartbeat, dialogs, soft keyboard manager, end-tone player, video reminder
     * helper and gift animation queue that this page drives.
     */
    val callPresenter: CallPagePresenter = CallPagePresenter(this)


    /**
     * Resizes the message list to the limit 80 while the keyboard is up and to 160 when it hides.
     * Hiding the keyboard also hides the input row and the tap-catcher view.
     */
    private val onSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                callPresenter.mSoftManager.dynamicChangeListViewH(80, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
            }

            override fun keyBoardHide(height: Int) {
                findViewById<View>(R.id.v_hide).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_send_msg).visibility = View.GONE
                callPresenter.mSoftManager.dynamicChangeListViewH(160, findViewById<MaxHeightRecyclerView>(R.id.lv_message))
            }
        }

    /**
     * The views below are looked up lazily, so they must be touched only after the content view
     * exists.
     */
    private val callRedPacketH5Container: FrameLayout by lazy { findViewById(com.zenvivik.jml.R.id.call_red_packet_h5_container) }

    private val redEnvelopeRainEntryView: VideoRedEnvelopeRainView by lazy { findViewById(com.zenvivik.jml.R.id.redEnvelopeRainEntryView) }


    private val callPayIcon: View by lazy { findViewById(com.zenvivik.jml.R.id.call_pay_icon) }

    private val callPayIconTime: TextView by lazy { findViewById(com.zenvivik.jml.R.id.call_pay_icon_time) }

    private val callBalanceLin: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_lin) }

    private val callBalanceTime: TextView by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_time) }

    private val callBalancePay: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_pay) }

    private val callBalanceClose: View by lazy { findViewById(com.zenvivik.jml.R.id.call_balance_close) }

    /**
     * The source value "定向推荐" makes isTargetedRecommendVideo true, which starts the call with the
     * local camera closed.
     */
    private var source: String = ""
    private var price: String = ""

    /**
     * True while the local video is the small window. Tapping the local view needs it true;
     * tapping the remote view needs it false.
     */
    var isSmall: Boolean = true


    /*** 切换摄像头 */
    private var isFrontCamera: Boolean = false //false 后置摄像头

    /**
     * Loaded from the countdown of an InsufficientBalance message and decreased by one on every
     * timer tick while positive.
     */
    var BalanceTime  = 0//倒计时秒数

    /**
     * Formats the call time and owns the gift listener bound to gift_content.
     */
    private val mGiftUtils: GiftUtils by lazy { GiftUtils() }

    /**
     * Backing list shared by MsgAdapter and CallGame. Adding to it without notifying the adapter
     * only shows up at the next refresh.
     */
    private var messageData: MutableList<MessageBean> = ArrayList()
    /**
     * String room id, roomConfig.j. It is sent to the heartbeat and the end page, and is the
     * fallback room id for the end dialog.
     */
    private var str_roomId: String = ""

    private var istanchuan: Boolean = true

    /**
     * Source marker for a hang-up started by the callee. When hangup gets it, it sends no remote
     * hang-up and no disconnect report.
     */
    private val RECRIVER_HANGUP = "receiverHangup"


    /**
     * Makes the local video full screen and moves the remote video to the small top-right window
     * (size defaultLocalwidth x defaultLocalHeight, top margin 30). Both views are removed and
     * added back with the big one first, because later RelativeLayout children draw above earlier
     * ones, so the small view ends up on top. The controls are then brought to the front again so
     * the re-added video views do not cover them. The camera-closed cover is dropped from the
     * remote view first.
     */
    private fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG, "切换视频 call 自己大视频") }
        state = 2

        //图层交换
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)
        friendVideoView.visibility = View.VISIBLE  //添加下效果就可以了

        closeVideoBgView?.run {
            friendVideoView.removeView(this)
            closeVideoBgView = null
        }

        //交换窗口大小
        val parent = myVideoView.parent as RelativeLayout
        parent.removeView(friendVideoView)
        parent.removeView(myVideoView)
        myVideoView.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = params

        parent.addView(myVideoView)
        parent.addView(friendVideoView)
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        // Runs after the bringToFront calls above, so the red-packet H5, pay icon and balance
        // banner end up above the controls.
        ensureCallBalanceTop()
        // When the local camera is off, the local view gets the full-screen "closed" image,
        // because it is now the big window.
        if (isCloseVideo) {
            val localVideoView = findViewById<MyTxCloudView>(R.id.myvideo)
            localVideoView.setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }

    }


    /**
     * Mirror of zoomOpera: the remote video becomes full screen and the local video (detView) goes
     * back to the small top-right window, with the same re-add order and the same re-raising of
     * the controls. It also runs once when the call is accepted, so a video call starts with the
     * other party large.
     */
    private fun zoomOpera2(friendsVideoView: MyTxCloudView, detView: MyTxCloudView) {
        logIfEnabled { LogUtil.d(TAG, "切换视频 call 自己小视频") }
        state = 1

        //图层交换
        detView.setBigView(false)
        friendsVideoView.setBigView(true)
        friendsVideoView.visibility = View.VISIBLE
        closeVideoBgView?.run {
            friendsVideoView.removeView(this)
            closeVideoBgView = null
        }

        friendsVideoView.visibility = View.VISIBLE
        //交换窗口大小
        val parent = friendsVideoView.parent as RelativeLayout
        parent.removeView(detView)
        parent.removeView(friendsVideoView)

        friendsVideoView.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        params.topMargin = 30
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        detView.layoutParams = params

        parent.addView(friendsVideoView)
        parent.addView(detView)


        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        findViewById<TextView>(R.id.call_tv_num).bringToFront()
        findViewById<TextView>(R.id.call_remind_pay).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView1).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        // When the local camera is off, the local view gets the small-window "closed" image.
        if (isCloseVideo) {
            val localVideoView = findViewById<MyTxCloudView>(R.id.myvideo)
            localVideoView.setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        }

    }


    /**
     * The restore check runs before super.onCreate, so the flag is set before anything started by
     * super.onCreate reads it. A call counts as restored when the intent asks for it or when
     * CallSessionManager already holds an accepted snapshot.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 由 intent 标记或已接通的会话快照判断是否在恢复通话
        isRestoringActiveCall = intent.getBooleanExtra("restore_active_call", false)
                || CallSessionManager.snapshot()?.accepted == true
        super.onCreate(savedInstanceState)
        // Set up before any call work starts.
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.setSpeedDating(true)

        // For a new call, the in-video flag and the stored start-video time are cleared. A
        // restored call keeps them, because receiverHeart compares that stored time with the
        // callee's heartbeat.
        if (!isRestoringActiveCall) {
            Constants.isVideoIng = false
            SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, 0)
        }
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        isStopVideo = false
        isHangUp = false
        payType = 0
        payMoney = 0
        // Global flags that mark a call page as open.
        Constants.isOnCalling = true
        Constants.hasOpenCallActivity = true
        IMAgent.callingType = 2
        isCloseVideoInit = -1

        // 重置通话标识（恢复已接通通话时跳过）
        if (!isRestoringActiveCall) {
            Constants.isCommunication = false
            // 初始化通话时间
            callPresenter.initCallTime()
        }
        // Speed-dating entries (7, 8) close the speed-dating page. For any other entry, the call
        // layer's exit flag is reset, unless a live call is being restored.
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.closeSpeedDatingPageBoy()
        } else {
            if (!isRestoringActiveCall) {
                App.sCall().resetExitFlag()
            }
        }
    }


    /**
     * Reads the call parameters from the intent. When restoring, the snapshot values replace them,
     * and non-empty avatar and nick extras are applied after that. The method then chooses how to
     * obtain a room and records the dialing session.
     */
    override fun initData() {

        IMAgent.isCalling = true
        // The snapshot is read only when restoring, so a stale session never feeds a new call.
        val restoreSnap = if (isRestoringActiveCall) CallSessionManager.snapshot() else null
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        source = intent.getStringExtra("source") ?: ""
        price = intent.getStringExtra("price") ?: ""

        videoType = intent.getIntExtra("video_type", 1)
        anchorId = intent.getLongExtra("user_id", 0)
        LogUtil.reportCallVideo(TAG, 0, "", anchorId, 0L, "调起拨打电话界面")
        // 记录被叫用户ID
        callPresenter.userId = anchorId
        discountType = intent.getIntExtra("discountType", 0)

        Constants.answerUserId = AppUtil.toString(anchorId)

        // Snapshot values replace everything read so far, including the room ids and the elapsed
        // seconds, so the restored timer continues from the old count.
        if (restoreSnap != null) {
            mExtraType = restoreSnap.extraType
            videoType = restoreSnap.videoType
            anchorId = restoreSnap.userId
            anchorAvatar = restoreSnap.avatar
            anchorNick = restoreSnap.nick
            soundnum = restoreSnap.soundNum
            chatsex = restoreSnap.chatSex
            orderid = restoreSnap.orderId
            source = restoreSnap.source
            price = restoreSnap.price
            discountType = restoreSnap.discountType
            str_roomId = restoreSnap.roomId
            mNewRoomId = restoreSnap.roomIdNew
            second = restoreSnap.elapsedSeconds
            callPresenter.userId = anchorId
            Constants.answerUserId = AppUtil.toString(anchorId)
        }

        // Runs after source is final, because the targeted-recommend check compares source.
        initTargetedRecommendCameraState()

        // Non-empty intent extras win over the snapshot's avatar and nick.
        val avatar: String? = intent.getStringExtra("user_avatar")
        if (!TextUtils.isEmpty(avatar) && avatar != null && avatar != "") {
            anchorAvatar = avatar
        }
        val nick: String? = intent.getStringExtra("user_nick")
        if (!TextUtils.isEmpty(nick) && nick != null && nick != "") {
            anchorNick = nick
        }
        LogUtil.reportCallVideo("拨打电话：" + anchorId + "_" + anchorNick, TAG)
        soundnum = intent.getLongExtra("soundnum", 0)
        logIfEnabled {
            LogUtil.d(TAG, "拨打的用户id支付金额：$soundnum")
        }
        chatsex = intent.getIntExtra("chatsex", 0)
        // When the orderid extra is absent, orderid keeps its current value.
        if (intent.getStringExtra("orderid") == null) {
        } else {
            orderid = intent.getStringExtra("orderid")!!
        }
        // Maps the call kind to the request type. For example, videoType 3 gives 1 and videoType 4
        // gives 2.
        type = if (videoType == 1 || videoType == 3) {
            1
        } else {
            2
        }


        // Without a callee id there is nothing to call, so the page closes before any room request
        // or session caching.
        if (anchorId == 0L) {
            finishPage(11)
            return
        }

        // A restored call requests no new room. A speed-dating call feeds the stored RoomConfig
        // straight into the presenter's success handler, attaching the view first so the callback
        // reaches this page. Any other call asks the server for a room and starts the dial tone;
        // getRoomIdSuccess then places the call.
        if (isRestoringActiveCall && restoreSnap != null) {
            LogUtil.reportCallVideo("恢复仍在进行的拨打通话页面，不重新申请房间", TAG)
        } else if (mExtraType == 7 || mExtraType == 8) {
            // 视频速配进来的，在这里把房间数据加载出来
            val roomInfo: RoomConfig? = SpeedDatingHelper.getRoomInfo()
            if (roomInfo != null) {
                LogUtil.d(TAG, "视频速配信息加载 1")
                mPresenter.attachView(this)
                mPresenter.handleGetRoomSuccess(roomInfo, 0)
            }

        } else {
            //拨打者
            val videoCall = YiDunHelper.getVideoCall()
            mPresenter.getRoomId(
                VideoInfoRequest(
                    CacheData.mUserId,
                    anchorId,
                    type,
                    orderid,
                    discountType,
                    videoCall,
                    ""
                )
            )
            RingToneHelper.getInstance().playCalling()
        }


        // Records a CALLER snapshot for a new call. Later steps fill it in through updateRoom,
        // updateCallInviteId, markAccepted and updateElapsedSeconds.
        if (!isRestoringActiveCall) {
            CallSessionManager.cacheDialing(
                CallSessionSnapshot(
                    userId = anchorId,
                    role = CallSessionRole.CALLER,
                    videoType = videoType,
                    extraType = mExtraType,
                    avatar = this.anchorAvatar,
                    nick = this.anchorNick,
                    soundNum = this.soundnum,
                    chatSex = this.chatsex,
                    orderId = this.orderid,
                    source = this.source ?: "",
                    price = this.price ?: "",
                    discountType = this.discountType
                )
            )
        }

        // Users of gender 1 get a button that turns their camera off and on. The button has a
        // 2-second debounce, and Constants.isCloseVideo is written after the toggle.
        if (AppUtils.getMyGender() == 1) {
            findViewById<LinearLayout>(R.id.close_video_lin).visible()
            findViewById<LinearLayout>(R.id.close_video_lin).click {
                if (AppUtils.updateViewTime(2000)) {
                    if (isCloseVideo) {
                        openCamera()
                    } else {
                        closeCamera()
                    }
                    Constants.isCloseVideo = !isCloseVideo
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.close_video_lin).gone()
        }


    }


    /**
     * Resets the global call counters, sizes the small video window, and wires the balance
     * prompts, the video-swap taps, the hang-up and float buttons and the presenters. It then asks
     * for the IM page info, which fills the names, avatars and tips.
     */
    override fun initView() {
        logIfEnabled { LogUtil.d(TAG, "通话页面") }
        Constants.isCall = 1
        Constants.callLength = 0
        Constants.isCloseVideo = false
        if (defaultLocalwidth == 0) defaultLocalwidth = AppUtils.getSmallVideoWidth(this)
        if (defaultLocalHeight == 0) defaultLocalHeight = AppUtils.getSmallVideoHeight(this)
        // 红包雨入口打开 H5
        redEnvelopeRainEntryView.setOpenH5Action { link ->
            LogUtil.reportRedPacketRain("拨打方_openH5Action，url=$link")
            showCallTransparentWeb(link)
        }
        // The empty listener makes the banner take taps, so they do not fall through to the video
        // view underneath.
        callBalanceLin.setOnClickListener {
        }

        // Tapping the small pay icon is blocked for 1 second before it opens the recharge dialog.
        callPayIcon.setOnClickListener {
            AppUtils.setViewClickableTime(
                 callPayIcon,
                1000
            )
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗缩略图")
            AppUtils.trackEvent(this, "click_qczxfy_InVedioCall")
        }
        // Paying from the banner hides the banner and sets isclosePay, so the countdown continues
        // as the small icon.
        callBalancePay.setOnClickListener {
            isclosePay = true
             callBalanceLin.setVisibility(View.GONE)
            AppUtils.setViewClickableTime( callBalancePay, 1000)
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗按钮")
            AppUtils.trackEvent(this, "click_bzyfztk_qcz_InVedioCall")

        }
        // Closing the banner switches the countdown to the small icon and keeps it above the H5
        // layer.
        callBalanceClose.setOnClickListener {
            isclosePay = true
             callBalanceLin.setVisibility(View.GONE)
            callPayIcon.setVisibility(View.VISIBLE)
            ensureCallBalanceTop()
            AppUtils.trackEvent(this, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this, "pop_qczxfy_InVedioCall")
        }
        // Tapping the small local view makes it full screen. Taps before accept are ignored, and a
        // tap that ends a drag only clears the drag flag. A 2-second debounce plus the isSmall
        // check stop repeated swaps.
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener {
            logIfEnabled { LogUtil.d(TAG, "${PersonaHomePageData.isClickVideo()}$isCloseVideo") }
            if (!isAccept) {
                return@setOnClickListener
            }
            if (findViewById<MyTxCloudView>(R.id.myvideo).isMove()) {
                findViewById<MyTxCloudView>(R.id.myvideo).setMove(false)
                return@setOnClickListener
            }
            if (AppUtils.updateViewTime(2000) && isSmall) {
                isSmall = false
                hasClickSmallVideoView = true
                zoomOpera(
                    findViewById(R.id.myvideo),
                    findViewById(R.id.default_other_view)
                )
                AppUtil.trackEvent(this, "click_LittleWindow_VideoCall")
                updateCloseViewBgView(1)
            }
        }
        // Tapping the local video when it is big swaps back, so the remote video is full screen
        // again. It uses the same accept, drag and debounce rules as the local-view listener.
        findViewById<MyTxCloudView>(R.id.default_other_view).setOnClickListener {
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "${PersonaHomePageData.isClickVideo()}$isCloseVideo"
                )
            }
            if (!isAccept) {
                return@setOnClickListener
            }
            if (findViewById<MyTxCloudView>(R.id.default_other_view)
                    .isMove()
            ) {
                findViewById<MyTxCloudView>(R.id.default_other_view)
                    .setMove(false)
                return@setOnClickListener
            }
            if (AppUtils.updateViewTime(2000) && !isSmall) {
                isSmall = true
                hasClickSmallVideoView = true
                zoomOpera2(
                    findViewById(R.id.default_other_view),
                    findViewById(R.id.myvideo)
                )
                AppUtil.trackEvent(this, "click_LittleWindow_VideoCall")
                updateCloseViewBgView(2)
            }
        }

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The presenters are attached before the IM page info is requested, so their callbacks
        // reach this page.
        mPresenter.attachView(this)
        mPresenter2.attachView(this)
        mPresenter3.attachView(this)
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener)
        showUserInfo()
        val data = CacheData
        mPresenter3.getImPageInfo(QuickTipsRequest(data.mUserId, anchorId))
        Log.i("HomeActivityAndCall", "videoType =  $videoType")
        // Picks the call-sound dialog by the user's sex value and the call kind. The bottom bar is
        // shown in both branches.
        if (data.mSex == 0) {
             findViewById<RelativeLayout>(R.id.layout_bottom1).setVisibility(View.VISIBLE)
            if ((videoType == 2) || (videoType == 4)) {
                callPresenter.mDialogHelper.showCallSound3(this)
            } else {
                callPresenter.mDialogHelper.showCallSound2(this)
            }
        } else {
             findViewById<RelativeLayout>(R.id.layout_bottom1).setVisibility(View.VISIBLE)
            if ((videoType == 2) || (videoType == 4)) {
                callPresenter.mDialogHelper.showCallSound(this)
            } else {
                callPresenter.mDialogHelper.showCallSound(this)
            }
        }
        findViewById<LinearLayout>(R.id.btn_hang).setOnClickListener {
            logIfEnabled { LogUtil.d(TAG, "控件初始化4") }
            handleClickCancel()
        }
        // Float-window button with a 1.5-second debounce. It removes the camera-closed cover from
        // the remote view first, because the float window draws its own cover. When the overlay
        // permission is missing, it only opens the permission screen. Otherwise it shows the float
        // window and goes to the home activity.
        findViewById<ImageView>(R.id.call_xfk_ic).setOnClickListener {           //小窗口
            if (AppUtils.updateViewTime11(1500)) {
                if (closeVideoBgView != null && findViewById<MyTxCloudView?>(R.id.default_other_view) != null) {
                    closeVideoBgView?.removeAllViews()
                    findViewById<MyTxCloudView?>(R.id.default_other_view)
                        ?.removeView(closeVideoBgView)
                    closeVideoBgView = null
                }
                if (requestOverlayPermission()) return@setOnClickListener
                AppUtil.trackEvent(this, "click_SmallWindow_InvideoCall")
                if (!(videoType == 2) && !(videoType == 4)) {
                    showFloatView()
                    MFGT.gotoHomeActivity(this)
                } else {
                    showFloatView()
                    val info = ChatInfo()
                    info.setType(1)
                    info.setId(anchorId.toString())
                    info.setChatName(anchorNick)
                    MFGT.gotoHomeActivity(this)
                }
            }
        }

        findViewById<ImageView>(R.id.call_startPreview).setOnClickListener {           //摄像头
        }
        // Marks a call as in progress for the rest of the app, and GiftAnimation.onDestroy stops
        // any gift animation left from elsewhere.
        data.iscall = true
        GiftAnimation.onDestroy()
        ensureCallBalanceTop()
    }



    /**
     * 免提
     */
    private fun onHandsFreeClick(view: View) {
        if (videoType == 1 || videoType == 3) {//音频通话
            if (hftype) {
                hftype = false
                App.sCall().setHandsFree(hftype)
                findViewById<ImageView>(R.id.call_startPreview)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
                showToast(this, this, "声音将从听筒播放")

            } else {
                hftype = true
                App.sCall().setHandsFree(hftype)
                findViewById<ImageView>(R.id.call_startPreview)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
                showToast(this, this, "声音将从扬声器播放")

            }
        } else {
            /**
             * 基于视频通话的切换摄像头预览
             */
            if (hftype) {
                hftype = false
                App.sCall().switchCamera(hftype)
            } else {
                hftype = true
                App.sCall().switchCamera(hftype)
            }
        }
    }


    /**
     * 对方关闭摄像头的打开关闭
     */
    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
        logIfEnabled {
            LogUtil.print(
                TAG, "添加关闭摄像头背景2：" + friendsCloseVideo
            )
        }
        friendsVideoView.visibility = View.VISIBLE
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        closeVideoBgView = LinearLayout(this@CallActivity)
        closeVideoBgView?.setBackgroundColor(Color.parseColor("#1B1B2E"))
        closeVideoBgView?.orientation = LinearLayout.VERTICAL
        closeVideoBgView?.layoutParams = params
        closeVideoBgView?.gravity = Gravity.CENTER
        val bgView = AppUtil.getVideoCloseViewBg(this@CallActivity, "对方已关闭摄像头")
        if (bgView != null) {
            closeVideoBgView?.addView(bgView)
        }
        friendsVideoView.addView(closeVideoBgView)
    }


    /**
     * Ends the call from this side and closes the page. The float voice window and the call/window
     * flags are cleared before hangup runs.
     */
    override fun sureExitRoom(source: String, fromType: Int) {
        logIfEnabled { LogUtil.d(TAG, "挂断电话哦") }
        VoiceFloatManager.remove()
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程 sureExitRoom")
        }
        CacheData.iscall = false
        CacheData.iswindow = false
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 1")
        }

        // hangup sends the remote hang-up and opens the end page. finishPage then runs its
        // one-time cleanup, guarded by isBackOut.
        hangup(1, source)
        finishPage(1)
    }


    // 只执行一次页面回收
    private fun finishPage(tag: Int) {
        logIfEnabled {
            LogUtil.print(TAG, "video activity call backOut enter:$tag")
        }
        if (isBackOut) {
            logIfEnabled {
                LogUtil.print(TAG, "video activity call backOut already executed finish page")
            }
            return
        }
        isBackOut = true
        logIfEnabled {
            LogUtil.print(TAG, "video activity call backOut start")
        }
        recycleRes(6)
    }


    /**
     * Reports a dropped call, but only when the session snapshot says the call was accepted and
     * the callee has not hung up. The room id is the first non-blank value of: VideoChatHelper's
     * cached id, the snapshot's new room id, mNewRoomId, then the snapshot's room id. For example,
     * with the cached id and roomIdNew both blank and mNewRoomId "r9", "r9" is used. The invite id
     * falls back to the order id.
     */
    private fun reportDisconnectIfAccepted(source: String) {
        val snapshot: CallSessionSnapshot? = CallSessionManager.snapshot()
        if (!skipDisconnectFallback &&
            snapshot?.accepted == true
        ) {
            val roomId = VideoChatHelper.getVideoCallRoomId()
                .ifBlank { snapshot.roomIdNew ?: "" }
                .ifBlank { mNewRoomId ?: "" }
                .ifBlank { snapshot.roomId ?: "" }
            CallDisconnectReporter.report(
                VideoCall(CacheData.mUserId, anchorId, mExtraType, snapshot.orderId ?: "", roomId),
                "CallActivity:$source",
                (snapshot.callInviteId ?: "").ifBlank { snapshot.orderId ?: "" }
            )
        }
    }


    /**
     * Runs once per page, because isHangUp is set before any work. Unless the callee started the
     * hang-up, it sends the remote hang-up with the current call length and files a disconnect
     * report. It then opens the end page and releases the call. Because isHangUp is already true,
     * recycleRes does not report a second time.
     */
    fun hangup(hangUpType: Int, source: String) {
        LogUtil.d(TAG, "视频挂断流程 触发")
        if (this.isHangUp) {
            LogUtil.d(TAG, "视频挂断流程 已执行挂断")
            return
        }
        this.isHangUp = true
        LogUtil.d(TAG, "视频挂断流程 正在进行挂断")
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_挂断5")
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity,hangUpType: $hangUpType")
        }
        if (!TextUtils.equals(RECRIVER_HANGUP, source)) {
            App.sCall()
                .hangup(anchorId.toString(), consumeTime, mExtraType, mNewRoomId, mCallInviteId, source)
            reportDisconnectIfAccepted(source)
        }

        gotoVideoEndAt(hangUpType)
        recycleRes(15)
    }


    /**
     * 切换通话布局并设置挂断、送礼按钮
     */
    private fun showUserInfo() {
        if (videoType == 1 || videoType == 3) {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
        }

        // A 2-second debounce stops a double tap from stacking two retention dialogs.
        findViewById<ImageView>(R.id.iv_close_live).setOnClickListener {
            if ((System.currentTimeMillis() - firstPressedTime) > 2000) {
                firstPressedTime = System.currentTimeMillis()
                LogUtil.reportCallVideo("拨打方用户点击挂断弹出通话挽留弹窗:$anchorId", "CallActivity")

                callPresenter.retentionVideoDialog(
                    this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
                )
            }
        }

        // When gifts are restricted for this call and the user has not already accepted that, the
        // forbid dialog is shown and the gift list is loaded from its callback. Otherwise the IM
        // gift panel opens. Its callback passes a Gold result to sendGiftSuccess2 and a plain
        // price to sendGiftSuccess3.
        findViewById<ImageView>(R.id.btn_gift).setOnClickListener {
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val mRequest = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(mRequest)
                }
            } else {
                val imGiftAgent = IMGiftAgent()
                imGiftAgent.setGiftCallBack { gold, gift, price ->
                    logIfEnabled { LogUtil.d(TAG, "send gift callback") }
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
                AppUtil.showGiftOnVideoPage(
                    this,
                    imGiftAgent,
                    AppUtils.longToStr(anchorId),
                    anchorNick
                )
            }
        }
    }


    /**
     * Frees the blurred background, the render resources and the H5 helper, and clears the
     * red-packet state. The presenter is destroyed here only when the session is still marked
     * accepted. Speed-dating calls show their end dialog.
     */
    override fun onDestroy() {
        Constants.videoPageOnFront = false
        findViewById<GaoSiImageView>(R.id.sound_bg).releaseBlurredBitmap()
        releaseCallRenderResources()
        callTransparentWebHelper.release()
        if (CallSessionManager.snapshot()?.accepted == true) {
            callPresenter.onDestroy()
        }
        super.onDestroy()
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut onDestroy") }
        SpeedDatingHelper.setSpeedDating(false)
        quicklyGiftHelper.onViewDestroy()
        redEnvelopeRainEntryView.release()
        pendingRedPacketRainH5Url = null
        missedRedPacketRainInFloatWindow = false
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
        LogUtil.reportCallVideo(TAG, 0, anchorNick, anchorId, second.toLong(), "页面销毁onDestroy")
    }


    /**
     * Central teardown. It is reached from finishPage, hangup, refusals, time-outs, the timer and
     * call events, and it ends with finish(). The disconnect report and the end-dialog scheduling
     * run first, because they read the session snapshot and Constants.callLength before
     * CallSessionManager.clear() and the flag resets below. The flag argument is used only for
     * logging.
     */
    fun recycleRes(flag: Int) {
        if (!isHangUp) reportDisconnectIfAccepted("recycleRes:$flag")
        scheduleCallEndDialog()
        Constants.isHangUp = false
        logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_recycleRes:$flag") }
        App.sCall().exitRoom2(anchorId.toString())
        releaseCallRenderResources()
        SpeedDatingHelper.saveRoomInfo(null)
        YiDunHelper.resetVideoCall()
        AppUtils.updateHangUpInfo(null)
        callPresenter.onDestroy()
        ZyBaseAgent.clearVideoPage()

        // 清理 VideoRemindHelper
        callPresenter.videoRemindHelper.onDestroy(this)

        // 清理礼物动画队列
        callPresenter.giftAnimationQueue.release()

        Constants.isVideoIng = false
        isStopVideo = true
        CacheData.videoIng = false

        IMAgent.callingType = 0
        Constants.callType = 0
        Constants.isCommunication = false

        // isCommunication is cleared here and cleared again 1200 ms later.
        postDelay(1200) { Constants.isCommunication = false }
        Constants.isOnCalling = false
        Constants.mPayUserId = 0
        IMAgent.callingType = 0
        IMAgent.isCalling = false
        Constants.videoCalling = false
        Constants.answerUserId = ""
        CallSessionManager.clear()
        logIfEnabled { LogUtil.d(TAG, "视频通话流程 onDestroy") }
        isAccept = false
        Constants.isCall = 0
        // Each group of releases sits in its own try so that a failure in one still lets the rest
        // and finish() run.
        try {
            forbidSendGift = false
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            RingToneHelper.getInstance().stop("22")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheData.iswindow = false
        CacheData.iscall = false

        try {
            // 释放 mEndPlayer
            if (callPresenter.mEndPlayer != null) {
                if (callPresenter.mEndPlayer.isPlaying()) {
                    callPresenter.mEndPlayer.stop()
                }
                callPresenter.mEndPlayer.reset()
                callPresenter.mEndPlayer.release()
            }
            // 释放 GiftUtils
           mGiftUtils?.clearContext()

            // 隐藏键盘
            callPresenter.mSoftManager?.hideKeyboard(findViewById(R.id.etInput))

            // 释放礼物动画控件
            findViewById<RewardLayout>(R.id.gift_content)?.onDestroy()

            // 关闭对话框
            callPresenter.mDialogHelper.dismiss()
            callPresenter.mDialogHelper.dialog?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut recycle finish") }
        finish()
    }


    /**
     * Destroys the call engine and detaches both video views. The two steps have separate try
     * blocks, so a failure in the first still lets the views detach.
     */
    private fun releaseCallRenderResources() {
        renderReleaseGate.release {
            try {
                App.sCall().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val myTxCloudView: TXCloudVideoView = findViewById(R.id.default_mine_view)
                myTxCloudView.removeVideoView()
                val otherTxCloudView: MyTxCloudView = findViewById(R.id.default_other_view)
                otherTxCloudView.removeVideoView()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Sends the text in the input box as an IM message, with a random UUID as its message id and
     * type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        val content: String = findViewById<EditText>(R.id.etInput).text.toString()
        // 使用 UUID 作为消息 ID
        val randomId = UUID.randomUUID().toString()
        mPresenter3.sendImMessageV2(sendImMessageRequest(CacheData.mUserId, anchorId,
            randomId, content, 1, ""))
    }


    /**
     * Sets the local camera once the room is entered. Targeted-recommend calls keep whatever
     * isCloseVideo already says. Male users in speed dating follow their stored preference, where
     * true means the camera stays closed. Every other call opens the camera into
     * default_mine_view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterroom(event: EnterRoom) {
        if (isTargetedRecommendVideo()) {
            if (isCloseVideo) {
                closeCamera()
            } else {
                openCamera()
            }
        } else if (isSpeedDatingVideo() && AppUtils.getMyGender() == 1) {
            val isVideoFace = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true)
            isCloseVideo = isVideoFace
            Constants.isCloseVideo = !isVideoFace
            if (isVideoFace) {
                closeCamera()
            } else {
                openCamera()
            }
        } else {
            App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        }
    }


    private fun isSpeedDatingVideo(): Boolean =
        mExtraType == 7 || mExtraType == 8


    /**
     * Targeted-recommend calls start with the local camera marked closed, and the button shows the
     * "open camera" label and icon.
     */
    private fun initTargetedRecommendCameraState() {
        if (!isTargetedRecommendVideo()) {
            return
        }
        isCloseVideo = true
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)
    }


    private fun isTargetedRecommendVideo(): Boolean = source == "定向推荐"


    /**
     * Tells the other party with the "gbsxt" C2C marker, which receiverVideoEvent on the other
     * side handles, and then closes the local camera. The local view's background depends on
     * whether it is the small or the big window.
     */
    private fun closeCamera() {
        val tag = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("gbsxt", tag)

        App.sCall().closeCamera()

        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)

        isCloseVideo = true
    }


    /**
     * Sends the "dksxt" marker, opens the camera into default_mine_view and clears the
     * closed-camera background.
     */
    private fun openCamera() {
        val tag = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("dksxt", tag)

        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)

        App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        isCloseVideo = false

        findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(0)
    }


    /**
     * 对方关闭摄像头时添加背景
     */
    private fun updateCloseViewBgView(tag: Int) {
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled {
            LogUtil.print(TAG,
                "添加关闭摄像头背景：${friendsCloseVideo} 标签：${tag}")
        }
        if (friendsCloseVideo) {
            addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
        }
    }


    /**
     * Called on every timer tick. It applies the in-call layout again only while second is at most
     * 10, and only on multiples of 3. So with second at 0, 3, 6 or 9 the layout is set; at 7
     * nothing happens; at 12 the method returns at once.
     */
    private fun acceptView() {
        var n: Int = this.second
        if (n > 10) return
        if (n % 3 == 0) {
            findViewById<RelativeLayout>(R.id.lin_call2).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.lin_call).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.btn_hang).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.btn_hang2).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btn_gift).setVisibility(View.VISIBLE)
            if (videoType == 2 || videoType == 4) {
                findViewById<RelativeLayout>(R.id.layout_time).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.call_xfk_ic).setVisibility(View.VISIBLE)
                findViewById<TXCloudVideoView>(R.id.default_mine_view).setVisibility(View.VISIBLE)
                findViewById<MyTxCloudView>(R.id.default_other_view).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.tv_anchor_nick).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.call_xfk_ic).setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.layout_time).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.btn_change_camera).setVisibility(View.GONE)
            }
            findViewById<RelativeLayout>(R.id.layout_accept).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Builds the accepted-call screen once. It marks the session accepted, shows the video or
     * voice controls, binds the remote stream for video, starts the timer and heartbeat, and sets
     * up the message list, gift listener and game panel. It reads isAccept, so the accept handlers
     * call dealAcceptCall first.
     */
    @SuppressLint("SetTextI18n")
    private fun showAcceptUserInfo() {
        if (isShowAccept) {
            return
        }
        isShowAccept = true
        CallSessionManager.markAccepted()
        logIfEnabled {
            Log.i("initData", "showAcceptUserInfo$anchorAvatar")
            LogUtil.d(TAG, "对方接听视频 哈哈哈:$friendsCloseVideo")
        }

        Constants.videoCalling = true
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        // Quick-gift config is requested only once the call is connected. This is also where the
        // lazy helper is created.
        quicklyGiftHelper.requestQuicklyGiftConfig()
        // Video calls bind the remote stream to default_other_view and show the timer and float
        // button. The avatar and nick are filled in only when an avatar URL is known.
        if (videoType == 2 || videoType ==4) {
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
            //拉取大画面
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            App.sCall().startRemoteView(
                anchorId.toString(),
                findViewById(R.id.default_other_view)
            )
            Log.i("HomeActivity", "拉取画面")
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(anchorAvatar)) {
                GlideUtilNew.loadCircleIcon(
                    findViewById(R.id.iv_anchor_avatar),
                    anchorAvatar
                ) //主播头像
                findViewById<TextView>(R.id.tv_anchor_nick).text =
                    anchorNick //主播昵称
            }
        } else {
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hang_sound).setOnClickListener { //声音通话挂断按钮 弹出通话挽留弹窗
                LogUtil.reportCallVideo("拨打方通话中用户点击挂断按钮弹出通话挽留弹窗:$anchorId", "CallActivity")
                callPresenter.retentionVideoDialog(
                    this,
                    "缘分不易，确定要挂断吗？",
                    "留下",
                    "去意已决",
                    this
                )
            }
        }
        callPresenter.startTimer()
        // Passes the accept state to the heartbeat, so that state must already be true here.
        callPresenter.setAcceptState(isAccept)
        callPresenter.startHeart(
            this,
            anchorId,
            mExtraType,
            str_roomId,
            mNewRoomId,
            "拨打电话被接通 showAcceptUserInfo"
        )
        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE
        // The empty listener stops taps on the message area from reaching the video views below
        // it.
        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener { }
        val info = ChatInfo()
        info.chatName = CacheData.mNick
        info.id = anchorId.toString()

        // For users with sex value 1, checks the cached balance against the text price. When the
        // balance is too low it opens recharge; otherwise it lowers the cached balance locally.
        // For example, a balance of 50 and a price of 20 leave 30 cached.
        findViewById<TextView>(R.id.sendInput).setOnClickListener { //发送消息
            val myMoney = AppUtils.getMyMoney(this)
            val textPri = AppUtils.getTextPri(this)
            logIfEnabled {
                LogUtil.d(TAG, "拨打方请求消息 我的余额：$myMoney 发消息需要金币：$textPri")
            }
            if (CacheData.mSex == 1) {
                if (myMoney < textPri) {
                    DialogUtil.showRechargeDialog("拨打方：发送消息")
                    return@setOnClickListener
                }
                AppUtils.cacheMyMoney(this, myMoney - textPri)
            }
        }
        // The adapter wraps the shared messageData list, so later adds show up at the next
        // notifyDataSetChanged.
        messageAdapter = MsgAdapter(messageData)
        val messageListView = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        messageListView.layoutManager = LinearLayoutManager(
            messageListView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        messageListView.adapter = messageAdapter
        messageListView.setHasFixedSize(true)
        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)
        findViewById<View>(R.id.v_hide).setOnClickListener {
            callPresenter.mSoftManager.hideKeyboard(
                findViewById<EditText>(R.id.etInput)
            )
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener { }
        if (videoType == 1 || videoType == 3) {
            GlideUtilNew.loadCircleIcon(
                findViewById(R.id.iv_left_avatar),
                anchorAvatar
            ) //主播头像
            findViewById<TextView>(R.id.tv_left_nick).text =
                anchorNick //主播昵称
        }
        // The call game panel is set up only for videoType 2.
        if (videoType == 2) {
            CallGame.init(
                findViewById(R.id.gameCallParent002),
                messageAdapter,
                messageData,
                messageListView,
                anchorId
            )
        }
        // Video calls start with the remote video full screen. After the swap, the camera-closed
        // cover is applied again if needed.
        if (videoType == 2 || videoType ==4) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            val detView = findViewById<MyTxCloudView>(R.id.myvideo)
            zoomOpera2(friendsVideoView, detView)
            updateCloseViewBgView(3)
        }
    }


    /**
     * Follows anchorId; the userId argument is not read.
     */
    fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(anchorId)))
    }


    /**
     * Hides the follow button once the follow request succeeds.
     */
    override fun followSuccess() {
        isFollow = true
        findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
    }


    /**
     * For example, a server value of 8 sets JPvideo_time to 8000 ms. Zero or negative values keep
     * the old interval.
     */
    @SuppressLint("SetTextI18n")
    fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        if(userInfo.a>0) JPvideo_time = userInfo.a * 1000
        logIfEnabled {
            LogUtil.d(TAG, "截屏成功" + userInfo.b)
        }
    }


    override fun onPause() {
        super.onPause()
        Log.i("tagcall", "onPause")
    }


    /**
     * While the page is hidden, Constants.callType is 1. onResume sets it back to 0.
     */
    override fun onStop() {
        super.onStop()
        Constants.videoPageOnFront = false
        Log.i("tagcall", "onStop")
        Constants.callType = 1
    }


    /**
     * Marks the page as in front, hides the float window and restores the call flags. On the first
     * resume of a restored call it rebuilds the accepted-call screen. When coming back from the
     * float window, it rebinds the remote stream.
     */
    override fun onResume() {
        super.onResume()
        isWaitingForOverlayPermission = false
        VideoFloatManager.hideFloat()
        Constants.videoPageOnFront = true
        IMAgent.isCalling = true
        IMAgent.callingType = 2
        Constants.callType = 0
        restoreActiveCallUiIfNeeded()
        // After the float window, the remote view is hidden and its stream is rebound. The view is
        // shown again 500 ms later, together with the camera-closed cover and the sex reminder, if
        // any.
        if (showFloat) {
            CacheData.iswindow = false
            showFloat = false
            if (videoType == 2 || videoType ==4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
                App.sCall().stopRemoteView(anchorId.toString())
                App.sCall().startRemoteView(
                    anchorId.toString(),
                    findViewById(R.id.default_other_view)
                )
                ZyBaseAgent.HANDLER.postDelayed({
                    findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
                    updateCloseViewBgView(4)
                    if (isOpenSex && sexBgView1 != null) {
                        sexBgView1!!.bringToFront()
                    }
                }, 500)
            }
        }
        logIfEnabled {
            LogUtil.d(TAG, "onResume")
        }
        // Any red-packet H5 held back while the page was away is opened now.
        showPendingRedPacketRainH5()
        Constants.isShowFloatVideo = false
    }


    /**
     * Runs once per restored page. If the session is gone, not accepted, or has no valid user id,
     * the page just closes. Otherwise it marks the call connected, rebuilds the accepted-call
     * screen and binds the local camera again for video calls, keeping a targeted-recommend camera
     * closed.
     */
    private fun restoreActiveCallUiIfNeeded() {
        if (!isRestoringActiveCall || hasRestoredActiveCallUi) {
            return
        }
        val snapshot = CallSessionManager.snapshot()
        if (snapshot == null || !snapshot.accepted || snapshot.userId <= 0L) {
            finish()
            return
        }
        hasRestoredActiveCallUi = true
        isAccept = true
        Constants.isCommunication = true
        Constants.isVideoIng = true
        CacheData.videoIng = true
        showAcceptUserInfo()
        if (videoType == 2 || videoType ==4) {
            if (isTargetedRecommendVideo() && isCloseVideo) {
                closeCamera()
            } else {
                App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
            }
        }
        LogUtil.reportCallVideo("拨打通话页面已从存活会话恢复并重新绑定音视频视图", TAG)
    }


    /**
     * Parses a gift payload and shows it only when the sender is the callee or the current user.
     * The image URL is giftUrl + giftId plus ".svga" for type 2, ".mp4" for type 3 and ".png"
     * otherwise. For example, giftUrl "g/", giftId 12 and type 3 give "g/12.mp4". A gift count of
     * 0 is shown as 1.
     */
    private fun dealGiftMsg(giftData: String, tag: Int) {
        val bean = AppUtil.parseGift(giftData)
        if (bean != null) {
            //对方给你发的礼物或者你给对方发的礼物展示
            val senderId = AppUtils.toLong(bean.senderId)
            if (senderId == anchorId || senderId == CacheData.mUserId) {
                val giftImg = if (bean.giftType == 2) {
                    bean.giftUrl + bean.giftId + ".svga"
                } else if (bean.giftType == 3) {
                    bean.giftUrl + bean.giftId + ".mp4"
                } else {
                    bean.giftUrl + bean.giftId + ".png"
                }
                if (bean.giftNum == 0) {
                    bean.giftNum = 1
                }
                Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
                updateLocalGiftMessage(
                    bean.senderLog.orEmpty(),
                    bean.senderName.orEmpty(),
                    bean.senderId.toLong(),
                    bean.userLv,
                    bean.userAvatarLv,
                    bean.userInLiveType,
                    bean.giftName.orEmpty(),
                    giftImg,
                    bean.giftId,
                    bean.giftNum,
                    bean.key.orEmpty()
                )
            }
        }
    }


    override fun start() {
        logIfEnabled {
            LogUtil.d(TAG, "start")
        }
    }



    /**
     * Handles the room returned by the server. It caches the room ids, sets up the background clip
     * or blurred avatar for videoType 1, applies the beauty settings, places the call (except for
     * speed dating), turns on the speaker, and decides whether this user earns, pays, or neither.
     */
    override fun getRoomIdSuccess(roomConfig: RoomConfig, msgCode: Int) {
        logIfEnabled { LogUtil.d(TAG, "当前接听电话信息" + roomConfig) }
        // msgCode 29 means the call was grabbed, and a toast says the call is starting.
        if (msgCode == 29) { // 如果是抢听, 接通后提示用户
            showToast(this, "抢听成功,开始通话")
        }
        Constants.userVersion = roomConfig.s
        callPresenter.userVersion = roomConfig.s
        // The new room id is kept both here and in VideoChatHelper. Later hang-ups and reports
        // fall back to either copy.
        roomConfig.roomId?.let {
            mNewRoomId = roomConfig.roomId
            VideoChatHelper.cacheVideoCallRoomId(it)
        }
        // For videoType 1, a non-empty roomConfig.k turns on a looping, muted background clip.
        // Otherwise users with sex value 1 get the callee's avatar blurred as the background.
        if (videoType == 1) {
            if (roomConfig.k != null && roomConfig.k != "") {
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.VISIBLE
                // If no video proxy is available the background clip is skipped; the beauty setup,
                // room ids, outgoing call, hands-free and payment labels below still run for
                // this config.
                val proxy = MyVideoManager.getProxy(this)
                if (proxy != null) {
                    val proxyUrl =
                        proxy.getProxyUrl(
                            DataUtil.getSourceDomain(
                                ZyBaseAgent.getApplication()
                            ) + roomConfig.k
                        )
                    //重新适配视频
                    val point = Point()
                    // The clip is sized to the real screen size, which includes the system bars.
                    windowManager.defaultDisplay.getRealSize(point)
                    findViewById<FixedTextureVideoView>(R.id.call_VideoView).setVideoPath(proxyUrl)
                    findViewById<FixedTextureVideoView>(R.id.call_VideoView).setFixedSize(
                        point.x,
                        point.y
                    )
                    //静音循环播放
                    findViewById<FixedTextureVideoView>(R.id.call_VideoView).setOnPreparedListener { player ->
                        player.isLooping = true
                        player.start()
                        player.setVolume(0f, 0f)
                    }
                }
            } else {
                LogUtil.d(
                    TAG,
                    "屏幕尺寸宽 xxx" + Thread.currentThread().name + " 头像：" + anchorAvatar
                )
                //mSex 为 1 时在此处进行高斯图片加载
                if (CacheData.mSex == 1 && anchorAvatar != null) {
                    findViewById<GaoSiImageView>(R.id.sound_bg).loadBlurredBitmap(
                        anchorAvatar,
                        0,
                        15.0f
                    )
                }
                findViewById<FixedTextureVideoView>(R.id.call_VideoView).visibility = View.GONE
            }
        }
        //美颜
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
        roomId = roomConfig.a
        str_roomId = roomConfig.j
        // The session snapshot gets both room ids, so a restored page and
        // reportDisconnectIfAccepted can find them.
        CallSessionManager.updateRoom(str_roomId, mNewRoomId)
        // Speed-dating calls skip this step; every other call places the outgoing call to the
        // single callee here.
        if (mExtraType != 7 && mExtraType != 8) {
            val uids: MutableList<String> = ArrayList()
            uids.add(anchorId.toString())
            App.sCall().call(
                uids,
                videoType,
                roomConfig.j, roomConfig.b, CacheData.mSex, 0, roomConfig.roomId
            )
        }
        // 开自带的扬声器
        App.sCall().setHandsFree(true)

        mLv = roomConfig.c
        mAvatarLv = roomConfig.d
        otherLv = roomConfig.e
        otherAvatarLv = roomConfig.f
        isFollow = roomConfig.g

        logIfEnabled {
            LogUtil.d(
                TAG,
                "打电话付费方价格--付费方 ID= " + roomConfig.i + "--当前用户 ID= " + CacheData.mUserId
            )
        }
        // 1. 找到当前登录的用户id是不是收益方id
        if (CacheData.mUserId == roomConfig.l) {
            payType = 1 // 收益方
            payMoney = roomConfig.m
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 收益方:") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE ///付费模式下
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            if (TextUtils.isEmpty(roomConfig.t)) {
                findViewById<TextView>(R.id.call_tv_num).text =
                    "接通后将收益" + payMoney + "钻石/分钟"
            } else {
                findViewById<TextView>(R.id.call_tv_num).text = roomConfig.t
            }
        } else if (CacheData.mUserId == roomConfig.i) { // 2、找到付费方
            payType = 2 // 付费方
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 付费方") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.VISIBLE ///付费模式下
            findViewById<TextView?>(R.id.call_remind_pay)?.visibility = View.GONE
            Constants.mPayUserId = roomConfig.i
            if (!TextUtils.isEmpty(roomConfig.r)) {
                findViewById<TextView>(R.id.call_tv_num).text = roomConfig.r
            } else {
                findViewById<TextView>(R.id.call_tv_num).text =
                    "接通后将消耗" + soundnum + "金币/分钟"
            }
        } else {// 3、其他类型
            payType = 0 //默认方式
            logIfEnabled { LogUtil.d(TAG, "当前接听电话信息 默认模式") }
            findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
            findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
        }
    }


    //拨打页面更新
    override fun getImPageInfoSuccess(userVideoInfo: impageinfo) {
        logIfEnabled { LogUtil.d(TAG, "getImPageInfoSuccess -- " + (userVideoInfo != null)) }
        com.callenia.baselibrary.utils.CacheData.isMixVideo = userVideoInfo.mixedFlow//是否使用混流
        callReportTime = userVideoInfo.callReportTime
        anchorNick = userVideoInfo.tName
        anchorAvatar = userVideoInfo.birthday
        //更新拨打方，被拨打方头像
        GlideUtilNew.loadCircleIcon(
            findViewById(R.id.certificate_img2),
            CacheData.mAvatar
        )
        GlideUtilNew.loadCircleIcon(
            findViewById(R.id.certificate_img3),
            anchorAvatar
        )
        //是否管控送礼
        forbidSendGift = userVideoInfo.isPayWarn
        Constants.mPayUserId = userVideoInfo.payUserId //付费方
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.city + " ： " + userVideoInfo.updateTime
            )
        }
        // The first list entry is an info line built from the city field. It is added without
        // notifying the adapter, so it appears once the adapter is created or refreshed.
        messageData.add(
            MessageBean(
                "" + CacheData.mUserId, "", userVideoInfo.city, CacheData.mUserLv,
                CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
            )
        )

        // Location rows are shown only for users with sex value 0. Rows 2 and 3 appear only for
        // video calls.
        if (CacheData.mSex == 0) {
            if (videoType == 1 || videoType == 3) {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility =
                    View.GONE
            } else {
                findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility =
                    View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.call_dinwei_text).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.call_dinwei_text2).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.call_dinwei_text3).text = userVideoInfo.avatar
            findViewById<TextView>(R.id.sound_dinwei2).text = userVideoInfo.avatar
        } else {
            findViewById<LinearLayout>(R.id.call_dinwei_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.call_dinwei_lin3).visibility = View.GONE
        }
        logIfEnabled {
            LogUtil.d(
                TAG,
                "getImPageInfoSuccess -- callaa 数据= " + userVideoInfo.createTime + " ： " + userVideoInfo.updateTime
            )
        }
        if (videoType == 1 || videoType == 3) {
            gold = userVideoInfo.createTime
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.VISIBLE
        } else {
            gold = userVideoInfo.updateTime
            findViewById<TextView>(R.id.sound_dinwei2).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(anchorAvatar)) {
            if (videoType == 1 || videoType == 3) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar), anchorAvatar)
            } else {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_avatar2), anchorAvatar)
            }
            findViewById<TextView>(R.id.tv_nick).text = anchorNick
            findViewById<TextView>(R.id.tv_nick2).text = anchorNick
        }
        if (userVideoInfo.riskTip != null && userVideoInfo.riskTip != "") {
            messageData.add(
                MessageBean(
                    "" + CacheData.mUserId, "", userVideoInfo.riskTip,
                    CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()
                )
            )
        }

    }


    override fun showLoading() {
        showLoadingDialog()
    }


    override fun hideLoading() {
        hideLoadingDialog()
    }


    /**
     * Code 99 is ignored, and code 6 shows the gift-gold dialog whose button closes it. Every
     * other code goes to SettingUtil.dealWithError.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, code.toString()) }
        when (code) {
            99 -> {
            }
            6 -> {
                if (msg.contains("单个")) {
                    val span = SpannableString(msg)
                    val coloredSpan = ForegroundColorSpan(0xFF0000)
                    span.setSpan(coloredSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    span.setSpan(coloredSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    callPresenter.mDialogHelper.showgiftgoldDialog(this, span.toString(), "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {

                            }
                        })
                } else {
                    callPresenter.mDialogHelper.showgiftgoldDialog(
                        this,
                        msg,
                        "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        })
                }
            }
            else -> {
                SettingUtil.dealWithError(code, msgCode, this, msg)
            }
        }
    }


    /**
     * Any error here closes the page. Code 3 also shows the refuse dialog 500 ms later on whatever
     * activity is current then; other codes just show a toast.
     */
    override fun showError2(code: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, msg + "  " + code) }
        if (code == 3) {
            CacheData.iscall = false //记录标志位
            CacheData.iswindow = false
            finishPage(3)
            ZyBaseAgent.HANDLER.postDelayed({
                AppUtil.showRefuseDialog(ZyBaseAgent.getActivity(), msg, 4)
            }, 500)
        } else {
            showToast(this, msg)
            CacheData.iscall = false //记录标志位
            CacheData.iswindow = false
            finishPage(3)
        }
    }


    /**
     * Opens the gift panel with the loaded list. The page itself is the click callback, through
     * clickGift.
     */
    override fun getGiftListSuccess(giftList: GiftList) {
        callPresenter.mDialogHelper.showGiftDialog(
            this,
            giftList,
            this,
            CacheData.mSex,
            "拨打方：礼物面板"
        )
    }


    /**
     * Remembers the selection for sendGiftSuccess and sends the gift as "giftId:count". For
     * example, gift 15 sent 3 times gives "15:3".
     */
    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        this.giftCount = giftCount
        this.giftItem = giftItem
        val gift: MutableList<String> = ArrayList()
        gift.add("${giftItem.giftId}:${giftCount}")
        mPresenter.sendGift(SendGift(CacheData.mUserId, gift, anchorId, 1))
    }


    /**
     * Static .png gifts go straight into the gift row. Animated ones are queued for full-screen
     * playback and then shown in the row as their .png still, for example "a/7.svga" becomes
     * "a/7.png".
     */
    private fun receiveGiftMsgSuccess(group: SendGiftBean) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "展示礼物" + group.giftImg
            )
        }
        if (group.giftImg.indexOf(".png") != -1) { //静态图礼物
            findViewById<RewardLayout>(R.id.gift_content).put(group)
        } else {
            callPresenter.giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = group.giftImg,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this)
                )
            )
            // 列表中展示静态图
            if (group.giftImg.contains(".mp4")) {
                group.giftImg = group.giftImg.replace("mp4", "png")
            } else {
                group.giftImg = group.giftImg.replace("svga", "png")
            }
            findViewById<RewardLayout>(R.id.gift_content).put(group)
        }
    }



    /**
     * Shows one gift in two places: a "sent gift name x count" line in the message list and a 3000
     * ms entry in the gift row (animated as well when it is not a .png).
     */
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

        //礼物动画展示
        val group = SendGiftBean(
            senderAvatar,
            senderUId,
            giftId,
            senderName,
            giftName,
            giftImg,
            3000L,
            giftKey,
            userInLiveType,
            senderName
        )
         val msg = MessageBean(
            senderUId.toString(),
             senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + giftName + " x" + giftNum,
             userLv,
            userAvatarLv,
            true,
            userInLiveType,
            false,
             2,
            System.currentTimeMillis()
        )
        group.theSendGiftSize = giftNum
        receiveMsgSuccess(msg)
        receiveGiftMsgSuccess(group)
    }


    /**
     * Appends the message and scrolls to the newest line. The adapter may still be null here, in
     * which case only the data list grows.
     */
    private fun receiveMsgSuccess(group: MessageBean) {
        messageData.add(group)
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)//显示最后一条
    }


    /**
     * 打赏接口返回
     */
    override fun sendGiftSuccess(gold: Gold) {
        CacheData.mUserLv = gold.amount
        CacheData.mUserAvatarLv = gold.bonus
        mAvatarLv = gold.bonus
        mLv = gold.amount
        val giftId = giftItem!!.giftId
        val msgSize = giftCount // 礼物个数

        val giftMsg = GiftMsg(
            giftId,
            giftItem!!.name,
            msgSize,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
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
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            giftItem!!.remark
        )
        val msg = Msg(3, giftMsg)
        val giftMsgJson = Gson().toJson(msg)
        App.sCall().sendGift(anchorId.toString(), giftMsgJson)
        dealGiftMsg(giftMsgJson, 3)
        if (giftItem!!.price == 2) {
            callPresenter.mDialogHelper.dialog?.dismiss()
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
     * code 1 means the server ended the call. Unless the page already ended, it removes the float
     * window, sends the hang-up, shows why (a recharge screen when msgCode is 5 and this user is
     * the payer), and closes the page. Any other code is a normal heartbeat: a non-zero idT.a is
     * stored as the call record id, otherwise idT.b becomes the cached balance.
     */
    fun uploadHeartSuccess(code: Int, idT: IdT?, msgCode: Int, msg: String) {
        if (code == 1) {
            if (!isFinish) {
                if (videoType == 2 || videoType == 4) {
                    VideoFloatManager.remove()
                } else {
                    if (CacheData.iswindow) {
                        VoiceFloatManager.remove()
                    }
                }
                logIfEnabled {
                    LogUtil.d(
                        TAG,
                        "视频通话流程_挂断6"
                    )
                    LogUtil.d(
                        TAG,
                        "视频通话流程_IM初始化流程_callActivity 2"
                    )
                }
                App.sCall()
                    .hangup(
                        anchorId.toString(),
                        consumeTime,
                        mExtraType,
                        mNewRoomId,
                        mCallInviteId,
                        "uploadHeartSuccess"
                    )

                if (msgCode == 5) {
                    // 余额不足
                    val userId = CacheData.mUserId
                    val payUserId = Constants.mPayUserId
                    if (payUserId != null && userId == payUserId) {
                        logIfEnabled {
                            LogUtil.d(
                                TAG,
                                "付费方ID= " + Constants.mPayUserId + "--code= " + code + "--心跳数据= " + idT
                            )
                        }
                        MFGT.gotoEtcActivity("拨打方：通话中余额不足")
                        showToast(this, this, "余额不足，请充值后再续缘分")
                    } else {
                        showToast(this, this, msg)
                    }
                } else {
                    showToast(this, this, msg)
                }


                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(4)
            }
        } else {
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "heartbeat${idT?.c}"
                )
            }
            if (idT != null) {
                if (idT.a != 0L) {
                    callRecordId = idT.a
                } else {
                    CacheData.mUserBalance =
                        idT.b
                }
            }
        }
    }


    /**
     * Video calls open the retention dialog on back. For voice calls back does nothing, because
     * the default handling is never called.
     */
    override fun onBackPressed() {
        if (videoType == 2 || videoType == 4) {
            LogUtil.reportCallVideo("拨打方用户点击返回弹出通话挽留弹窗：$anchorId", "CallActivity")
            callPresenter.retentionVideoDialog(
                this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
            )
        }
    }


    /**
     * Marks the page as floating and shows the video or voice float window. The voice window
     * starts from the current second count.
     */
    private fun showFloatView() {
        if (videoType == 2 || videoType == 4) {
            CacheData.iswindow = true
            showFloat = true
            VideoFloatManager.show(this, this, videoType, anchorId, friendsCloseVideo, true)
        } else {
            CacheData.iswindow = true
            showFloat = true
            VoiceFloatManager.show(this, second, true)
        }
    }


    override fun isRechargeVideoCallActive(): Boolean {
        return videoType == 2
                || videoType == 4
    }


    override fun showRechargeVideoFloatWindow() {
        showFloatView()
    }


    /**
     * Returns true when the overlay permission is missing and the settings screen has been opened
     * (request code 122), so the caller should stop. Returns false when the permission is already
     * granted.
     */
    fun requestOverlayPermission(): Boolean {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            isWaitingForOverlayPermission = true
            try {
                startActivityForResult(intent, 122)
            } catch (e: RuntimeException) {
                // 无法打开权限设置页，不再等待结果
                isWaitingForOverlayPermission = false
            }
            return true
        }

        return false
    }


    /**
     * Handles the call progress codes carried by VideoStart: 0 accepted, 1 ended by the other
     * side, 2 ended by this user, 3 busy, 4 timed out, 5 ended without a tone, 100 a gift payload,
     * 6 the remote camera turned off, 101 a game message. Codes 1 to 5 set isFinish and close the
     * page, after which the method ignores any further event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "视频通话流程_" + event.userId + "_" + event.isFinish
            )
            LogUtil.d(
                TAG,
                "新消息接收 接收到对方消息动态:isDestroyed= " + isFinish + " " + event.isFinish
            )
        }
        LogUtil.reportCallVideo("视频通话日志上报 接收到VideoStart信息,userId：${event.userId}_code:${event.isFinish}_source:${event.source}",TAG)
        Log.i(TAG, "isDestroyed= " + isFinish + " " + event.isFinish)

        if (isFinish) return

        if (event.isFinish == 5) {
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(5)
            return
        } else if (event.isFinish == 0) { //对方接受了请求
            // Accept work is done before the ringtone stops and before showAcceptUserInfo, so
            // isAccept is already true when the heartbeat starts.
            dealAcceptCall()
        }

        RingToneHelper.getInstance().stop("23")
        // The in-call screen is shown only when the event carries a user id.
        if (!TextUtils.isEmpty(event.userId) && event.isFinish == 0) { //对方接受了请求
            showAcceptUserInfo()
        } else if (event.isFinish == 1) {
            callPresenter.mEndPlayer.start()// 播放
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(6)
        } else if (event.isFinish == 2) { // 自己挂断了电话
            // 隐藏悬浮窗
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            callPresenter.mEndPlayer.start()// 播放
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "你自己挂断了电话"
                )
            }
            showToast(this, this, "通话结束")
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(7)

            // Runs after finishPage, so the end page opens after the cleanup has started.
            gotoVideoEndAt(1)

        } else if (event.isFinish == 3) { // 对方繁忙
            isFinish = true
            callPresenter.mEndPlayer.start()// 播放
            showToast(this, this, "对方正在手机电话中，请稍后再试")
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(8)

        } else if (event.isFinish == 4) { // 超时
            isFinish = true
            showToast(this, this, "请求通话超时")
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(9)

        } else if (event.isFinish == 100) { // 礼物消息
            dealGiftMsg(event.userId.orEmpty(), 1)
        } else if (event.isFinish == 6) { // 接收到关闭摄像头消息
            friendsCloseVideo = true
            Constants.isCloseVideo = true
            isCloseVideoInit = 1
            updateCloseViewBgView(6)
        } else if (event.isFinish == 101) { //接收游戏消息
            CallGame.receivedGameMsg(
                messageAdapter,
                messageData,
                findViewById(R.id.lv_message),
                AppUtil.toInt(event.userId),
                anchorId
            )
        }
    }



    /**
     * Handles the callee's acceptance. It shows the remote view and binds the remote stream. The
     * first time it runs after accept with no camera-state message yet (isCloseVideoInit -1), the
     * remote camera is treated as off and the cover is shown. Before accept it sets the per-minute
     * earn or spend label for non-speed-dating calls. isAccept becomes true only at the end.
     */
    private fun dealAcceptCall() {
        LogUtil.d(TAG, "视频速配信息加载 3")
        if (isAccept) {
            friendsCloseVideo = false
            Constants.isCloseVideo = false
        }
        VideoFloatManager.updateCloseBg(false)
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE
        // The earlier cover is hidden and the in-call layout applied, but only if a cover existed.
        if (closeVideoBgView != null) {
            acceptView()
            if (closeVideoBgView != null) {
                closeVideoBgView!!.visibility = View.GONE
            }
        }

        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE

         App.sCall().startRemoteView(
         anchorId.toString(),
         findViewById<MyTxCloudView?>(R.id.default_other_view)
         )
        if (isAccept && isCloseVideoInit == -1) {
            isCloseVideoInit = 1
            friendsCloseVideo = true
            updateCloseViewBgView(5)
        }
        // For example, with payType 2 on a voice call and soundnum 30, the label reads "voice call
        // costs 30 coins per minute". Speed-dating calls keep whatever text they already have.
        if (!isAccept) {
            if (payType == 0) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.GONE
            } else if (payType == 1) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.VISIBLE
                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "语音通话收益" + payMoney + "钻石/分钟"
                    } else {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "视频通话收益" + payMoney + "钻石/分钟"
                    }
                }
            } else if (payType == 2) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.VISIBLE
                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "语音通话消耗" + soundnum + "金币/分钟"
                    } else {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "视频通话消耗" + soundnum + "金币/分钟"
                    }
                }
            }
        }
        isAccept = true
    }


    /**
     * Shows or hides the sex reminder cover over the remote video. Only events from the user on
     * the other end of this call count. The view is removed before it is added, so a repeated
     * "open" event does not add it twice. A non-empty violation tip is appended to the message
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(event: EventSex) {
        val isOpen = event.isOpen
        val from = event.fromUserId
        isOpenSex = isOpen
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收：" + from + "_" + anchorId + " isOpen:" + isOpen) }
        // Only react to the setting of the user on the other end of this call
        if (from != anchorId) return
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收Girl：" + from + "_" + anchorId + " isOpen:" + isOpen) }
        VideoFloatManager.updateSex(this, isOpen)
        if (isOpenSex) {
            if (sexBgView1 == null) {
                sexBgView1 = LayoutInflater.from(this)
                    .inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
            }
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView1)
        } else {
            if (sexBgView1 != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            }
        }

        if (event.getViolationTips() != null && event.getViolationTips() != "") {
            val ems = MessageBean(
                CacheData.mUserId.toString(), "",
                event.getViolationTips(), CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System
                    .currentTimeMillis()
            )
            messageData.add(ems)
            messageAdapter?.notifyDataSetChanged()
        }
    }



    /**
     * Applies the remote camera state from a camera message. It adds a cover if none exists and
     * the camera is closed, then rebinds the remote stream when the page is in front, so the video
     * appears again after the camera reopens.
     */
    private fun updateVideoState2(isCloseVideo: Boolean) {
        Constants.isCloseVideo = isCloseVideo
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$isCloseVideo") }
        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：null") }
            if (isCloseVideo) {
                val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
                addVideoCloseBgView(friendsVideoView)
            }
        }
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$isCloseVideo") }
        isCloseVideoInit = 1
        friendsCloseVideo = isCloseVideo
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.GONE
        if (PageManager.isPageOnFront("CallActivity")) {
            App.sCall().stopRemoteView(anchorId.toString())
            App.sCall().startRemoteView(
                anchorId.toString(),
                findViewById<MyTxCloudView?>(R.id.default_other_view)
            )
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }
        updateCloseViewBgView(4)
    }


    /**
     * Call actions 13 and 14 tear the page down; the argument is used only for the log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(event: EventCalling) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "来电消息处理 电话操作类型 接收通话消息002" + event.actionType
            )
        }
        when (event.actionType) {
            13 -> recycleRes(10)
            14 -> recycleRes(11)
        }
    }


    /**
     * Opens the post-call page with the room ids, call length and end reason. A hang-up type of 1
     * also schedules the end dialog. The page-finish callback is empty, because cleanup runs
     * elsewhere.
     */
    fun gotoVideoEndAt(hangUpType: Int) {
        LogUtil.d(
            TAG,
            "挂断类型= " + hangUpType + "--性别= " + CacheData.mSex + "--通话时长= " + Constants
                .callLength + "--房间ID= " + str_roomId
        )
        if (hangUpType == 1) {
            scheduleCallEndDialog()
        }
        VideoCallEndPageHelper.handle(
            VideoCallEndPageParams(
                activity = this,
                roomId = str_roomId,
                playRoomId = VideoChatHelper.getVideoCallRoomId().takeIf { it.isNotBlank() }
                    ?: str_roomId,
                hangUpType = hangUpType,
                mSex = CacheData.mSex,
                videoType = videoType,
                callLength = Constants.callLength,
                isHangUp = Constants.isHangUp,
                myVideoTime = CacheData.videoTime,
                fromSpeedDate = (mExtraType == 8),
                toEndAtTime = toEndAtTime,
                setToEndAtTime = { toEndAtTime = it },
                finishPage = { },
                log = { msg -> logIfEnabled { LogUtil.d(TAG, msg) } }
            )
        )
    }


    /**
     * Schedules the post-call dialog only when at least one second was counted and
     * CallEndDialogPolicy agrees for this room, call type and speed-dating flag. The room id
     * prefers VideoChatHelper's cached id and falls back to str_roomId.
     */
    private fun scheduleCallEndDialog() {
        if (Constants.callLength <= 0) return
        val dialogRoomId = VideoChatHelper.getVideoCallRoomId().takeIf { it.isNotBlank() }
            ?: str_roomId
        val shouldSchedule = CallEndDialogPolicy.shouldSchedule(
            roomId = dialogRoomId,
            callType = videoType,
            isSpeedDating = (mExtraType == 8 || mExtraType == 7)
        )
        if (!shouldSchedule) return

        VideoCallEndDialogHelper.schedule(VideoCallEndDialogPayload(dialogRoomId, AppUtils.getMyGender(), anchorId))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVideoState(event: EventCallVideoState) {
        updateCloseVideoBg()
    }


    /**
     * Shows the cover over the remote view when the other side has turned the camera off.
     */
    private fun updateCloseVideoBg() {
        logIfEnabled { LogUtil.d(TAG, "更新视频开关状态：" + Constants.isCloseVideo) }
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        if (friendsCloseVideo) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(friendsVideoView)
        }
    }


    /**
     * Builds a single-gift GiftMsg from the gift panel's result, after updating the user's levels
     * from the reply. The gold status is used as the value field. It then shows the gift locally
     * through dealGiftMsg2; nothing is sent from here.
     */
    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        CacheData.mUserLv = gold.amount
        CacheData.mUserAvatarLv = gold.bonus
        mAvatarLv = gold.bonus
        mLv = gold.amount
        val data1 = GiftMsg(
            gift.type,
            gift.imageUrl,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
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
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        dealGiftMsg2(Gson().toJson(Msg(3, data1)), 3)
        if (gold.name != null && gold.name != "") {
            val ems = MessageBean(
                CacheData.mUserId.toString(), "",
                gold.name, CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System
                    .currentTimeMillis()
            )
            messageData.add(ems)
        }

    }


    /**
     * Same as sendGiftSuccess2, but used when no Gold reply came back: the price string fills the
     * value field and the levels are left unchanged.
     */
    fun sendGiftSuccess3(price: String, gift: Gift) {
        val data1 = GiftMsg(
            gift.type,
            gift.imageUrl,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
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
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        dealGiftMsg2(Gson().toJson(Msg(3, data1)), 3)
    }

    private var callStatus = 0 //与对方通话状态

    private var callDuration = 0


    /**
     * Shows a gift in the gift row and the message list. The payload is dropped when it does not
     * parse or when its sender is neither the callee nor the current user. The image URL uses the
     * same extension rule as dealGiftMsg, and a count of 0 is shown as 1.
     */
    private fun dealGiftMsg2(giftData: String, tag: Int) {
        val gift = AppUtil.parseGift(giftData) ?: return
        val receiverId = AppUtils.toLong(gift.senderId)
        //如果返回过来的送礼者id 跟请求来的的anchorId不相同则视为无效，过滤
        if (receiverId != anchorId && receiverId != CacheData.mUserId) return
        val url = gift.giftUrl
        val img = when (gift.giftType) {
            2 -> {
                "$url${gift.giftId}.svga"
            }
            3 -> {
                "$url${gift.giftId}.mp4"
            }
            else -> {
                "$url${gift.giftId}.png"
            }
        }
        Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
        val bean = SendGiftBean(
            gift.senderLog,
            gift.senderId.toLong(),
            gift.giftId,
            gift.senderName,
            gift.giftName,
            img,
            3000,
            gift.key,
            gift.userInLiveType,
            anchorNick
        )
        if (gift.giftNum == 0) gift.giftNum = 1
        val msg = MessageBean(
            CacheData.mUserId.toString(),
            gift.senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + gift.giftName + " x" + gift.giftNum,
            gift.userLv,
            gift.userAvatarLv,
            true,
            0,
            false,
            2,
            System.currentTimeMillis()
        )
        bean.theSendGiftSize = gift.giftNum // 收到礼物直接赋值
        findViewById<RewardLayout>(R.id.gift_content).put(bean) //礼物页面展示相应的礼物出现
        receiveMsgSuccess(msg)
    }


    /**
     * 视频通话中的警告提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        // Passes the warning to the page helper.
        if (null != pageHelper) pageHelper.remindWarringOnVideo(event.warring)
    }


    /**
     * 接收通话心跳，更新红包雨与计费提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callHeartbeatEvent(event: CallHeartbeatEvent) {
        // Heartbeats without data are ignored. The red-packet rain entry is updated on every
        // heartbeat. Speed-dating calls show the server tip only. Earners show tips, or else the
        // per-minute earnings; payers show field d, or else the per-minute cost. A positive e
        // replaces the stored rate first, so e = 60 for a payer makes the label say 60 coins per
        // minute.
        val heartbeat =event.idT ?: return
        logIfEnabled {
            LogUtil.print(TAG, "拨打心跳数据= "+heartbeat+"_付费类型= "+payType)
        }
        redEnvelopeRainEntryView.updateRain(heartbeat.redPacketRain)
        if (isSpeedDatingVideo()) {
            if (!TextUtils.isEmpty(heartbeat.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.tips
                findViewById<TextView>(R.id.call_remind_pay).bringToFront()
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
            }
            return
        }
        if (payType == 1) {//收益
            if (!TextUtils.isEmpty(heartbeat.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.tips
            } else {
                if (heartbeat.e > 0) {
                    payMoney = heartbeat.e
                }
                findViewById<TextView>(R.id.call_remind_pay).text = "视频通话收益${payMoney}钻石/分钟"
            }
        } else if (payType == 2) {//消耗
            if (!TextUtils.isEmpty(heartbeat.d)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.d
            } else {
                if (heartbeat.e > 0) {
                    soundnum = heartbeat.e
                }
                findViewById<TextView>(R.id.call_remind_pay).text = "视频通话消耗${soundnum}金币/分钟"
            }
        }
    }


    //视频提醒通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        // Adds a type-5 reminder line for the named user. The line is added even before the list
        // exists, but scrolling and refreshing happen only once the adapter has been created.
        callPresenter.videoRemindHelper.receive(event.userName)
        val bean = MessageBean()
        bean.msgtype = 5
        bean.nick = event.userName
        messageData.add(bean)
        if (messageAdapter == null) return
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(
            messageData.size - 1
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        // Starts a new instance of this activity with no extras.
        startActivity(Intent(this, CallActivity::class.java))
    }


    /**
     * Queues full-screen animations only for gift types 2 and 3. Static gifts are shown through
     * the gift row instead.
     */
    private fun addGiftAnimTask(effectUrl: String, type: Int) {
        if (type == 2 || type == 3) {
            callPresenter.giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = effectUrl,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this),
                    flag = 1
                )
            )
        }
    }


    /**
     * 接收计时逻辑处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventCallTime) {
        // Runs once per timer tick. If the page is already finishing, it tears down and hangs up
        // instead of counting. Otherwise it applies the early in-call layout, runs the low-balance
        // countdown, adds one second, and updates the call flags and the time labels.
        logIfEnabled {
            LogUtil.d(TAG, "receiveCallTime xxxx")
        }
        if (AppUtils.isPageFinish(this)) {
            logIfEnabled {
                LogUtil.d(TAG, "CallHeartHelper_mTimerTask recycle activity")
            }
            recycleRes(7)
            VoiceFloatManager.remove()
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程 sureExitRoom")
            }
            CacheData.iscall = false
            CacheData.iswindow = false
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 2")
            }
            hangup(1, "拨打页面检测到拨打页面已消失挂断电话 【心跳通知结束通话】")
            return
        }
        acceptView()
        VideoFloatManager.checkBgToFront(this,1)
        // For example, with BalanceTime 30 the tick shows "29s", either on the banner or, after
        // the user closed it, on the small icon. At 0 both are hidden.
        if (BalanceTime > 0) {
            --BalanceTime
            if (isclosePay) {
                callPayIcon.visibility = View.VISIBLE
                callBalanceLin.visibility = View.GONE
                callPayIconTime.text =  BalanceTime.toString() + "s"
            } else {
                callBalanceLin.visibility = View.VISIBLE
                callPayIcon.visibility = View.GONE
                callBalanceTime.text = BalanceTime.toString() + "s"
                AppUtils.trackEvent(this,"pop_bzyfztk_InVedioCall")
            }
        } else {
            callBalanceLin.visibility = View.GONE
            callPayIcon.visibility = View.GONE
        }
        ensureCallBalanceTop()
        // The incremented count is sent to the global call length and to the session snapshot,
        // which are what the end dialog and a restored page read.
        ++second
        Constants.callLength = second
        // 计时同步到 CallSessionManager
        CallSessionManager.updateElapsedSeconds(second)
        //视频已停止时清除通话中状态
        if (isStopVideo) {
            logIfEnabled {
                LogUtil.print(TAG, "校验重启通话界面 停止通话")
            }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled {
                    LogUtil.print(TAG, "校验重启通话界面 通话中 daltavia002")
                }
            }
            Constants.isCommunication = true
        }
        consumeTime = second
        val soundTime = consumeTime
        //语音时间展示
        if (1 == videoType || 3 == videoType) {
            //显示悬浮窗
            if (showFloat) {
                VoiceFloatManager.updateTime(soundTime)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        } else {
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)

        }
    }


    /**
     * Handles an answer heartbeat from the callee. A room match with a hang-up user, or a hang-up
     * time from the callee that matches the stored start-video time, is treated as the callee
     * hanging up. Otherwise the callee's start-video time is stored and the caller heartbeat is
     * restarted with the accept state set to true.
     */
    private fun receiverHeart(msg: V2TIMMessage) {
        val eventUserId = AppUtils.toLong(msg.userID)
        if (eventUserId != anchorId) {
            LogUtil.reportCallVideo(
                "拨打页面触发拨打心跳，receiverHeart:不是自己",
                "CallActivity"
            )
            return
        }

        val customData = msg.cloudCustomData
        LogUtil.reportCallVideo(
            "拨打页面触发拨打心跳，receiverHeart:${msg.nickName}_${msg.userID}_customData:$customData",
            "CallActivity"
        )
        try {
            if (!TextUtils.isEmpty(customData)) {
                val customInfoBean: MsgCustomInfoBean = Gson().fromJson(
                    customData,
                    MsgCustomInfoBean::class.java
                )
                val hangupVideoUserId = customInfoBean.hangupVideoUserId
                val timeHangupVideo = customInfoBean.hangupVideoTimeStamp
                val startVideoTime = customInfoBean.startVideoTime
                // A non-zero hang-up user id together with this call's new room id is enough to
                // end the call.
                if (hangupVideoUserId != 0L
                    && TextUtils.equals(customInfoBean.roomIdNew, mNewRoomId)
                ) {

                    LogUtil.reportCallVideo(
                        "拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话 3.5.50】${msg.nickName}_${msg.userID}_customData:$customData",
                        "CallActivity"
                    )
                    handleReceiverHangup()
                    return

                }
                // 挂断方为当前主播且开播视频时间与缓存相同，视为接听方通知结束通话
                else if (hangupVideoUserId != 0L
                    && timeHangupVideo != 0L
                    && TextUtils.equals(
                        AppUtils.longToStr(hangupVideoUserId),
                        AppUtils.longToStr(anchorId)
                    )
                ) {
                    val startVideoTimeCache =
                        SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0L)
                    // The timestamp path ends the call only when the cached start time is non-zero
                    // and equals the one in this heartbeat. The time difference is only logged.
                    if (startVideoTimeCache != 0L
                        && startVideoTimeCache == startVideoTime
                    ) {
                        val intervalTime =
                            SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0L)
                        val timeDiff =
                            abs(System.currentTimeMillis() + intervalTime - timeHangupVideo)
                        logIfEnabled {
                            LogUtil.print(
                                TAG,
                                "拨打方接收到接听方心跳告知结束通话 心跳通知结束通话 ，时间戳差值: $timeDiff"
                            )
                        }

                        LogUtil.reportCallVideo(
                            "拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话】${msg.nickName}_${msg.userID}_customData:$customData",
                            "CallActivity"
                        )

                        handleReceiverHangup()
                        return

                    }
                }
                // 拨打方存储接听方开播视频时间
                if (startVideoTime != 0L) {
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, startVideoTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logIfEnabled {
            LogUtil.print(TAG, "拨打方页面接收到eventBus消息，触发拨打心跳 $customData $this")
        }
        LogUtil.reportCallVideo(
            "拨打方页面接收到eventBus消息，触发拨打心跳:${msg.nickName}_${msg.userID}_customData:$customData",
            "CallActivity"
        )
        // 将接收方那边传过来的心跳，再附加一个接受状态为true
        callPresenter.let {
            it.setAcceptState(true)
            it.receiveAnswerHeart()
            it.startHeart(
                this,
                anchorId,
                mExtraType,
                str_roomId,
                mNewRoomId,
                "接收到接听方传来的心跳"
            )
        }
    }



    companion object {

        const val RES_CODE_CONNECTED = 100
        const val RES_CODE_DISCONNECTED = 1

        private const val TAG_UIDS = "1211"
        const val DEFAULT_CALL_KIT_ROOM_ID = 0

        private const val RESET_FLAGS_AFTER_CALL_KIT_CONNECTED = 8
        private const val RESET_FLAGS_AFTER_RECEIVE_HANG_UP = 10
    }


    /**
     * Layout of the call screen.
     */
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_call
    }


    private fun initUserDataSplitScreen() {
        showAcceptUserInfo()
    }


    /**
     *
     * 捕获红包雨H5不透明状态标记位，重启红包雨H5,保证来的都是透明红包雨
     */
    override fun onNewIntent(intent: Intent) {
        // Reuses the page for a new callee id: the id and the call kind are replaced, the current
        // call resources are released through recycleRes(9), and the accepted-call screen and an
        // empty message list are set up. An intent without a numeric user id changes nothing and
        // opens no H5. A tag extra is opened as a red-packet H5, and any pending one is shown
        // afterwards.
        super.onNewIntent(intent)
        val newId = intent.getStringExtra(Router.Key.userId)?.toLongOrNull()
        if (newId == null) return
        anchorId = newId
        // router 的 StringExtra 类型，反序列化时 intent 直传，统一迁移后兼容原 TRTC 的 Int 路径也补一份
        videoType = intent.getStringExtra(Router.Key.videoType)?.toIntOrNull()
            ?: intent.getIntExtra(Router.Key.videoType, videoType)

        try {
            skipDisconnectFallback = false
            // 更新头像昵称渐变背景
            initViewLambda16()
            type = 2
            recycleRes(9)
            // 正在视频中，设置关闭视频/麦克风的点击事件
            initViewLambda17()

            setupClickListeners()
            initUserDataSplitScreen()
            // 消息列表数据重置（先清空避免显示上一位对方的消息）
            messageData?.clear()
            messageAdapter?.notifyDataSetChanged()
            findViewById<MaxHeightRecyclerView>(R.id.lv_message).post {
                messageAdapter?.setList(messageData)
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "onNewIntent openH5 error:" + e.message)
            LogUtil.reportRedPacketRain("onNewIntent 红包雨H5异常:$e")
        }
        intent.getStringExtra(Router.Key.tag)?.let { showCallTransparentWeb(it) }
        showPendingRedPacketRainH5()
    }


    /**
     * 视频通话
     */
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverVideoEvent(event: EventVideoInfo) {
        // Routes custom IM content by substring. The checks run in order, so content containing
        // "answerHeart" is treated as a heartbeat even if it also contains a later keyword. Empty
        // content, or an event without a message, is ignored.
        val eventBusContent = event.info
        LogUtil.reportCallVideo(
            ("拨打方页面接收到eventBus消息,name:${event.msg?.nickName}_" +
                    "id:${event.msg?.userID}" + "_content:$eventBusContent"), "CallActivity"
        )
        if (TextUtils.isEmpty(eventBusContent) || eventBusContent == null) {
            return
        }

        if (event.msg == null) {
            return
        }

        logIfEnabled { LogUtil.print(TAG, "当前接受到的信息：$eventBusContent") }

        if (eventBusContent.contains("answerHeart")) {
            logIfEnabled { LogUtil.d("CallActivity", "收到对方心跳更新") }
            LogUtil.reportCallVideo("拨打页面触发拨打心跳，start", "CallActivity")
            event.msg?.let {
                LogUtil.reportCallVideo("拨打页面触发拨打心跳，enter", "CallActivity")
                receiverHeart(it)
            }
        } else if (eventBusContent.contains("chatGift")) {
            val gift = AppUtils.getJsonValue(eventBusContent, "videoGift")
            dealGiftMsg(gift, 2)
        } else if (eventBusContent.contains("businessID\":\"GIFT", true)) {
            //本地礼物消息
            try {
                val info: CommonNewCustomImMsgBean<GiftMsg> = Gson().fromJson(
                    eventBusContent,
                    object : TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {}.type
                )
                info.body?.let {
                    val effectFile = it.showUrl
                    val effectType = it.giftType // 动画类型
                    addGiftAnimTask(effectFile, effectType)

                    //保存礼物消息
                    event.msg?.run {

                        val senderAvatar: String = faceUrl
                        val senderName: String = nickName
                        val senderUId = userID.toLong()
                        val userLv = it.userLv
                        val userAvatarLv = it.userAvatarLv
                        val userInLiveType = it.userInLiveType

                        val giftName = it.giftName
                        val giftImg = it.giftUrl
                        val giftId = it.giftId
                        val giftNum = if (it.giftNum < 1) 1 else it.giftNum //礼物数量

                        //更新消息到消息列表
                        updateLocalGiftMessage(
                            senderAvatar,
                            senderName,
                            senderUId,
                            userLv,
                            userAvatarLv,
                            userInLiveType,
                            giftName,
                            giftImg,
                            giftId,
                            giftNum,
                            it.key ?: ""
                        )

                    }

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (eventBusContent.contains("gbsxt") || eventBusContent.contains("dksxt")) {
            if (eventBusContent.contains("gbsxt")) {
                logIfEnabled { LogUtil.d(TAG, "当前是否是关闭摄像头 xxx1") }
                Constants.isCloseVideo = true
                App.sCall().setisclosevideo(true)
                updateVideoState2(true)
            } else {
                logIfEnabled { LogUtil.d(TAG, "当前是否是关闭摄像头 xxx2") }
                Constants.isCloseVideo = false
                App.sCall().setisclosevideo(false)
                updateVideoState2(false)
            }
        } else if (eventBusContent.contains("spbrl")) {
            friendsCloseVideo = true
            Constants.isCloseVideo = true
            logIfEnabled { LogUtil.d(TAG, "对方接听视频 关闭摄像头:$friendsCloseVideo ${Thread.currentThread().name}") }
            App.sCall().setisclosevideo(true)
        } else if (eventBusContent.contains("voiceYes")) {
            App.sCall().setiscloseisvoice(true)
        } else if (eventBusContent.contains("voiceNo")) {
            App.sCall().setiscloseisvoice(false)
        } else if (eventBusContent.contains("gameGifType")) {
            val jobj = JSONObject(eventBusContent)
            val result = jobj.optInt("gameType")
            CallGame.receivedGameMsg(
                messageAdapter,
                messageData,
                findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                result,
                anchorId
            )
        } else if (eventBusContent.contains("InsufficientBalance")) {
            val jobj = JSONObject(eventBusContent)
            val jsonObject = jobj.optJSONObject("body")
            BalanceTime = jsonObject.getInt("countdown")
            logIfEnabled { LogUtil.d(TAG, "" + BalanceTime) }
            if (Constants.isOnChatActivity && CacheData.iswindow) {
                // 在聊天页面时
                logIfEnabled { LogUtil.d(TAG, "我在聊天页面") }
                isclosePay = true
                EventBus.getDefault().post(NoGoldEve(BalanceTime)) // 余额不足
            }
        }
    }


    /**
     * Being kicked offline cancels the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverKickOfflineEvent(event: EventImKick) {
        handleClickCancel()
    }


    /**
     * Opens the red-packet H5 only when this page is in front. While floating, the H5 is dropped
     * and marked as missed. When the page is merely in the background, the URL is held for
     * onResume.
     */
    fun showCallTransparentWeb(jumpUrl: String) {
        LogUtil.reportRedPacketRain("showCallTransparentWeb url=$jumpUrl")
        if (!PageManager.isPageOnFront("CallActivity")) {
            if (CacheData.iswindow) {
                pendingRedPacketRainH5Url = null
                missedRedPacketRainInFloatWindow = true
                LogUtil.reportRedPacketRain("跳过红包雨H5，因为 CallActivity 正在小窗口中")
            } else {
                pendingRedPacketRainH5Url = jumpUrl
                LogUtil.reportRedPacketRain("打开红包雨H5,因为 CallActivity 非小窗")
            }
            return
        }
        callTransparentWebHelper.show(jumpUrl)
    }


    /**
     * A H5 missed during the float window is discarded rather than opened late; otherwise a
     * pending URL is opened once and cleared.
     */
    private fun showPendingRedPacketRainH5() {
        if (missedRedPacketRainInFloatWindow) {
            pendingRedPacketRainH5Url = null
            missedRedPacketRainInFloatWindow = false
            LogUtil.reportRedPacketRain("跳过待处理的红包雨H5，因为在小窗口中错过了")
            return
        }
        val url = pendingRedPacketRainH5Url ?: return
        pendingRedPacketRainH5Url = null
        LogUtil.reportRedPacketRain("打开红包雨H5 url=$url")
        callTransparentWebHelper.show(url)
    }


    /**
     * Keeps the balance prompts above the red-packet H5. With the H5 visible, elevations are 1000
     * (H5), 1100 (icon) and 1200 (banner); otherwise the H5 drops to 900 and both prompts sit at
     * 1000.
     */
    fun ensureCallBalanceTop() {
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


    /**
     * Runs the logging block only when ConfigValue enables logs.
     */
    fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) {
            block()
        }
    }


    @Subscribe (threadMode = ThreadMode.MAIN)
    /**
     * Time-outs are matched by invite id before the room filter, because they are checked against
     * mCallInviteId. Every other lifecycle event must carry this call's new room id. A CALL event
     * records the invite id for time-outs and hang-ups.
     */
    fun receiveVideoEvent(event: EventVideoLifecycle) {
        if (event.type == CallVideoLifecycleType.OUT_TIME) {
            handleOutTime(event)
            return
        }
        if (!TextUtils.equals(mNewRoomId, event.newRoomId)) {
            return
        }
        when (event.type) {
            CallVideoLifecycleType.CALL -> {
                mCallInviteId = event.inviteID.orEmpty()
                CallSessionManager.updateCallInviteId(event.inviteID.orEmpty())
            }
            CallVideoLifecycleType.REFUSE -> {
                handleReceiverRefuse(event)
            }
            CallVideoLifecycleType.ACCEPT -> {
                handleReceiverAccept(event)
            }
            CallVideoLifecycleType.HANG_UP -> {
                handleReceiverHangup()
            }
            CallVideoLifecycleType.CANCEL -> {
                handleCancel()
            }
            else -> {}
        }
    }


    /**
     * Asks the call layer to cancel the outgoing call. The page itself is torn down in
     * handleCancel, which runs when the CANCEL lifecycle event for this room arrives.
     */
    private fun handleClickCancel() {
        App.sCall().onCallingCancel(anchorId.toString(), mNewRoomId, mExtraType)
    }


    // 拨打方 挂断当前通话
    private fun handleCancel() {
        if (mIsSendCancel) {
            return
        }
        mIsSendCancel = true
        Constants.isCancelCall = 1

        IMAgent.callingType = 0
        val videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
        val data = VideoCall(
            CacheData.mUserId,
            anchorId,
            mExtraType,
            "",
            videoCallRoomId
        )

        mPresenter2.getcancelCall(data) // 停止拨打电话

        RingToneHelper.getInstance().stop("21")

        logIfEnabled { LogUtil.d(TAG, "挂断电话") }

        CacheData.iscall = false
        CacheData.iswindow = false
        finishPage(2) // 调用finishPage
    }


    /**
     * Acts only when the time-out belongs to this call's invite. It clears the global call state,
     * notifies the call layer and tears the page down. For videoType 2, the targeted-recommend
     * time-out is also triggered.
     */
    private fun handleOutTime(info: EventVideoLifecycle) {
        if (TextUtils.equals(mCallInviteId, info.inviteID)) {
            LogUtil.reportCallVideo("超时挂断拨打电话：handleOutTime", TAG)
            //cleanCallData
            CacheData.callInfo = ""
            CallAgent.mInvitedId = ""
            CallAgent.mInvitedIdFromMsg = ""
            CallAgent.calling = false
            CallAgent.isCall = false
            CallAgent.callType = 0
            CallAgent.receiverId = ""
            mCallInviteId = ""
            RingToneHelper.getInstance().stop("handleOutTime")
            App.sCall().onInvitationTimeout(info.inviteID ?: "", info.inviteeList)
            VideoChatHelper.resetBackGroundIncomingCallInfo()
            recycleRes(14)
            if (videoType == 2) {
                TargetedRecommendCallTimeout.trigger()
            }
        }
    }


    /**
     * Clears the pending call info, tells the call layer about the acceptance and stops the
     * ringtone. dealAcceptCall runs before showAcceptUserInfo so the heartbeat starts with
     * isAccept true, and the camera cover is then refreshed.
     */
    private fun handleReceiverAccept(info: EventVideoLifecycle) {
        CallAgent.hasAccept = true
        Constants.isVideoIng = true
        CacheData.callInfo = ""
        App.sCall().onInviteeAccepted(
            info.inviteID ?: "",
            info.invitee ?: "",
            info.data ?: ""
        )
        RingToneHelper.getInstance().stop("3")
        dealAcceptCall()
        showAcceptUserInfo()
        updateCloseVideoBg()
    }


    /**
     * Clears the global call state, tells the call layer about the refusal and tears the page
     * down.
     */
    private fun handleReceiverRefuse(info: EventVideoLifecycle) {
        RingToneHelper.getInstance().stop("4")
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId = ""
        CacheData.callInfo = ""
        CallAgent.calling = false
        // 对方拒接之后清除缓存信息
        VideoChatHelper.resetBackGroundIncomingCallInfo()
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        App.sCall().onInviteeRejected(
            info.inviteID ?: "",
            info.invitee ?: "",
            info.data ?: ""
        )
        recycleRes(13)
    }


    /**
     * Stops the presenter and clears the global call state. skipDisconnectFallback is set and the
     * RECRIVER_HANGUP source is passed, so neither a remote hang-up nor a disconnect report is
     * sent for a call the callee ended.
     */
    private fun handleReceiverHangup() {
        LogUtil.reportCallVideo("handleReceiverHangup 接听方主动挂断电话", TAG)
        callPresenter.onDestroy()
        CallAgent.mInvitedId = ""
        CallAgent.hasCancel = true
        Constants.isVideoIng = false
        CallAgent.calling = false
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId = ""
        CacheData.callInfo = ""
        skipDisconnectFallback = true
        sureExitRoom(RECRIVER_HANGUP)
    }


    private fun initViewLambda16() {
    }


    private fun initViewLambda17() {
    }


    fun setupClickListeners() {
    }


    private fun initViewLambda32() {
    }


    /**
     * A page counts as available when it is not finishing and, on API 17 and later, not destroyed.
     */
    fun isCallPageAvailable(): Boolean {
        if (isFinishing) {
            return false
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed
        }
        return true
    }


    fun onCallEnded(code: Int) {
        // 业务事件：网络层会同时回调一次事件回调（与 a4 同源），这里不再做处理，
        // 警告：根据event决定是否在这里做资源清理。主要是拨打方取消通话的流程没走finishPage，这里要注意清理
        //
        // 但是！！如果是主动发起的（通过 disconnect/登出/退房），
        // 由 CallActivity 调用 finishCall() 触发的，网络层后面会补发日志，回调事件，
        // 这里不再调用 recycleRes(CallKitDisconnect) 来回收资源了，已经在 finishCall() 回收
        // 目的是，资源记录只回收一次，避免其他信息被上报
    }


    /**
     * Passes only the code on to onCallEnded.
     */
    fun onCallEnd(code: Int, callStartTime: Long, callType: Int) {
        onCallEnded(code)
    }


    override fun sendImMessageV2Success(userVideoInfo: LiveAct) {
    }
}
