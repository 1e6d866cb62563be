package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.dialog.AlertDialogEvent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.imsdk.conversation.CallCheckPrice
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.SoftKeyBoardListener

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack,
    RechargeVideoFloatHost {

    private var closeVideoBgView: LinearLayout? = null

    private var defaultLocalHeight = 0 //本地小窗高度

    private var defaultLocalwidth = 0 //本地小窗宽度

    private var discountType = 0
    private var friendsCloseVideo = false
    private var isAcceptCalling = false
    private var isClickAccept = false
    private var isExistRoom = false
    private var isHangUp = false
    private var isOpenSex = false
    private var isReject = false
    private var isRestoringActiveCall = false
    private var isStopVideo = false
    var isclosePay = false
    private var isclosevideo = false
    private var sexBgView1: View? = null
    private var small_window_type = 0

    val TAG = ""
    private var userId: String = ""
    private var userNick: String = ""
    private var callType = 0
    private var mExtraType = 0
    var isSmall = false

    private val onSoftKeyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
        }

        override fun keyBoardHide(height: Int) {
        }
    }

    //对方关闭摄像头时覆盖在对方画面上的背景
    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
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
        if (videoCloseViewBg != null) {
            closeVideoBgView?.addView(videoCloseViewBg)
        }
        friendsVideoView.addView(closeVideoBgView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Decided before super.onCreate because the base class calls initView from there, and
        // initView reads this flag. Either the intent extra or a live session snapshot that is
        // already accepted and where this side is the ANSWERER marks the page as resuming a call
        // in progress, not a new incoming ring.
        isRestoringActiveCall = if (intent.getBooleanExtra("restore_active_call", false)) {
            true
        } else {
            val snapshot: CallSessionSnapshot? = CallSessionManager.snapshot()
            snapshot != null && snapshot.accepted && snapshot.role == CallSessionRole.ANSWERER
        }
        super.onCreate(savedInstanceState)
        reportCallChain("activity", "on_create", "restoring=$isRestoringActiveCall")
    }

    private fun onCreate() {
        isAcceptCalling = false
        isExistRoom = false
        isHangUp = false
        VideoChatHelper.resetBackGroundIncomingCallInfo()
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.setSpeedDating(true)
        // When resuming, the stored start time, the presenter call timer and the answer token are
        // kept, so the running call's duration and pricing carry on. A fresh call clears all
        // three.
        if (!isRestoringActiveCall) {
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
        // The exit flag is only reset for a new call; a resumed call keeps the state it already
        // had.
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
        // A resumed call is already accepted and in communication, so these two flags start true.
        // For a new call they stay false until the user accepts.
        isAcceptCalling = restoring
        Constants.isCloseVideo = false
        IMAgent.callingType = 1
        IMAgent.isCalling = true
        Constants.isCommunication = restoring
        Constants.answerFront = true
        Constants.answerFinish = false
        CacheDataUtils.setNotifyCallingInfo("")
        Constants.isCloseVideo = false
        sexBgView1 = LayoutInflater.from(this).inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
        LogUtil.logLogic(TAG, " onCreate")
        // The incoming-call prompt is shown only for a fresh call with small_window_type at 0. A
        // resumed call goes straight to the call UI.
        if (small_window_type == 0 && !isRestoringActiveCall) {
            callComeRemind()
        }
    }

    //来电提醒弹窗
    private fun callComeRemind() {
        pageHelper.acceptRemindDialog(AppUtils.toLong(userId), mExtraType, mExtraType) { event ->
            if (event == AlertDialogEvent.CONFIRM) {
                isAcceptCalling = true
                // Within 2000 ms of the previous accepted tap, updateViewTime rejects the tap, so
                // a double tap cannot accept twice. acceptCall runs only after CAMERA and
                // RECORD_AUDIO have both been granted.
                if (AppUtils.updateViewTime(2000)) {
                    PermissionXUtil.check(
                        this,
                        { acceptCall() },
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"
                    )
                }
            } else if (event == AlertDialogEvent.CANCEL) {
                // On cancel, the ringtone is stopped first and the calling type is cleared before
                // the reject is sent.
                RingToneHelper.getInstance().stop("14")
                IMAgent.callingType = 0
                Constants.isRefuseCall = 1
                if (AppUtils.updateViewTime(2000)) {
                    actionReject(3, 1)
                }
            }
        }
    }

    override fun initView() {
        // Named like the lifecycle method but private and without parameters. All call-state reset
        // runs here, before any view wiring.
        onCreate()
        isClickAccept = false
        Constants.isCall = 2
        Constants.callLength = 0
        Constants.onCallState = 1
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        // Only measured while still 0, so a later initView keeps the small-window size it already
        // computed.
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
        redEnvelopeRainEntryView.setOpenH5Action { url ->
            LogUtil.reportRedPacketRain("接听方_openH5Action，url=$url")
            showCallTransparentWeb(url)
        }
        //拦截点击
        callBalanceLin.setOnClickListener({ v: View ->
        })
        callPayIcon.setOnClickListener ({
            AppUtils.setViewClickableTime(callPayIcon, 1000)
            DialogUtil.showRechargeDialog("接听方：视频余额不足倒计时弹窗缩略")
            AppUtils.trackEvent(this@AnswerActivity, "click_qczxfy_InVedioCall")
        })
        callBalancePay.setOnClickListener( {
            // isclosePay records that the user dismissed the low-balance banner, whether by paying
            // or by closing it.
            isclosePay = true
            callBalanceLin.visibility = View.GONE
            AppUtils.setViewClickableTime(callBalancePay, 1000)
            DialogUtil.showRechargeDialog("接听方：视频余额不足倒计时弹窗按钮")
            AppUtils.trackEvent(this@AnswerActivity, "click_bzyfztk_qcz_InVedioCall")
        })
        callBalanceClose.setOnClickListener( {
            isclosePay = true
            callBalanceLin.visibility = View.GONE
            callPayIcon.visibility = View.VISIBLE
            ensureCallBalanceTop()
            AppUtils.trackEvent(this@AnswerActivity, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this@AnswerActivity, "pop_qczxfy_InVedioCall")
        })
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener(View.OnClickListener {
            // A drag ends in a click event. When the view was moved, the move flag is cleared and
            // the tap is ignored, so dragging the small window does not also swap the views.
            if (findViewById<MyTxCloudView>(R.id.myvideo).isMove()) {
                findViewById<MyTxCloudView>(R.id.myvideo).setMove(false)
                return@OnClickListener
            }
            if (!AppUtils.updateViewTime(2000)) {
                return@OnClickListener
            }
            // Tapping my own video only acts while it is the small window. It swaps back, and the
            // close-camera background moves with it (mode 1).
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
        findViewById<MyTxCloudView>(R.id.default_other_view).isBigView = true
        findViewById<MyTxCloudView>(R.id.default_other_view).setOnClickListener(View.OnClickListener {
            if (findViewById<MyTxCloudView>(R.id.default_other_view).isMove()) {
                findViewById<MyTxCloudView>(R.id.default_other_view).setMove(false)
                return@OnClickListener
            }
            if (!AppUtils.updateViewTime(2000)) {
                return@OnClickListener
            }
            // Tapping the remote view only acts while it is full-size. It becomes the small window
            // (mode 2).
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
            // This uses its own 1500 ms debounce helper, updateViewTime11, separate from the 2000
            // ms one used elsewhere.
            if (!AppUtils.updateViewTime11(1500)) {
                return@OnClickListener
            }
            // The float window opens only when requestOverlayPermission returns false. When it
            // returns true, nothing else happens on this tap.
            if (!requestOverlayPermission()) { //显示通话悬浮窗权限
                CacheData.setIswindow(true)
                showFloatView()
                // For callType 2 or 4 a ChatInfo is built here, but it is neither stored nor
                // passed on.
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
        var hftype = true
        findViewById<ImageView>(R.id.call_startPreview).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.setViewClickableTime(findViewById(R.id.call_startPreview),1000)
            if (hftype) {
                hftype = false
                openCamera()
            }
        })
        findViewById<ImageView>(R.id.call_startPreview2).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.setViewClickableTime(findViewById(R.id.call_startPreview2),1000)
            if (hftype) {
                hftype = false
                openCamera()
            }
        })
    }

}
