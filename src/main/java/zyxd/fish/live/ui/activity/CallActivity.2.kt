package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.GiftAnimation
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.tencent.imsdk.conversation.IMAgent
import com.daltavia.frame.utils.ktx.click
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SoftKeyBoardListener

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
class CallActivity : BaseActivity(),
    CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView, RechargeVideoFloatHost {

    val TAG = javaClass.simpleName
    var isSmall = false
    private var str_roomId: String? = null
    private val onSoftKeyBoardChangeListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
        }

        override fun keyBoardHide(height: Int) {
        }
    }

    //视频通话或者音频关闭对方视频
    var friendsCloseVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // 由 intent 标记或已接通的会话快照判断是否在恢复通话
        isRestoringActiveCall = intent.getBooleanExtra("restore_active_call", false)
                || CallSessionManager.snapshot()?.accepted == true
        super.onCreate(savedInstanceState)
        ServerTimeUtil.init(CacheData.mUserId)
        SpeedDatingHelper.isSpeedDating = true

        // A restored call keeps its video flag and its saved start time. Clearing them here would
        // reset the running call timer.
        if (!isRestoringActiveCall) {
            Constants.isVideoIng = false
            SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, 0)
        }
        // The default extra type is 2. Types 7 and 8 mark a call that comes from speed dating, and
        // they choose how the room is loaded in initData.
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        isStopVideo = false
        isHangUp = false
        payType = 0
        payMoney = 0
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
        // Speed dating calls close the boy's speed dating page. Every other call clears the exit
        // flag, except a restored call, which keeps the flag it already had.
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.closeSpeedDatingPageBoy()
        } else {
            if (!isRestoringActiveCall) {
                App.sCall().resetExitFlag()
            }
        }
    }

    override fun initData() {

        IMAgent.isCalling = true
        // The snapshot is only read when restoring. A new call reads every value from the intent.
        val restoreSnap = if (isRestoringActiveCall) CallSessionManager.snapshot() else null
        mExtraType = intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 2)
        source = intent.getStringExtra("source")
        price = intent.getStringExtra("price")

        videoType = intent.getIntExtra("video_type", 1)
        anchorId = intent.getLongExtra("user_id", 0)
        LogUtil.reportCallVideo(TAG, 0, "", anchorId, 0L, "调起拨打电话界面")
        // 记录被叫用户ID
        callPresenter.setUserId(anchorId)
        discountType = intent.getIntExtra("discountType", 0)

        Constants.answerUserId = AppUtil.toString(anchorId)

        // On restore the snapshot overrides the intent values read above, including the room ids
        // and elapsed seconds. The user id and answerUserId are set again so that they match the
        // restored anchorId.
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
            callPresenter.setUserId(anchorId)
            Constants.answerUserId = AppUtil.toString(anchorId)
        }

        initTargetedRecommendCameraState()

        // An intent avatar or nickname only replaces the current value when it is non-empty. The
        // plain String checks after TextUtils.isEmpty let the compiler treat the value as
        // non-null.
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
        // orderid keeps its "" default when the intent has no "orderid" extra, so the room request
        // and the snapshot never get null.
        if (intent.getStringExtra("orderid") == null) {
        } else {
            orderid = intent.getStringExtra("orderid")!!
        }
        // Video types 1 and 3 map to request type 1, and every other type maps to 2. The request
        // type goes into VideoInfoRequest when the room is requested.
        type = if (videoType == 1 || videoType == 3) {
            1
        } else {
            2
        }


        // Without a valid callee id the page is closed with tag 11 and nothing further in initData
        // runs: no room request, no snapshot cache and no camera toggle.
        if (anchorId == 0L) {
            finishPage(11)
            return
        }

        // There are three ways to load a room. A restored call reuses its room and asks for no new
        // one. Speed dating hands the prepared RoomConfig straight to the presenter. A normal
        // outgoing call requests a room and starts the ringing tone. If the speed dating room info
        // is null, nothing is loaded.
        if (isRestoringActiveCall && restoreSnap != null) {
            LogUtil.reportCallVideo("恢复仍在进行的拨打通话页面，不重新申请房间", TAG)
        } else if (mExtraType == 7 || mExtraType == 8) {
            // 视频速配进来的，在这里把房间数据加载出来
            val roomInfo: RoomConfig? = SpeedDatingHelper.roomInfo
            if (roomInfo != null) {
                LogUtil.d(TAG, "视频速配信息加载 1")
                // The presenter is attached here, before handleGetRoomSuccess, because initView,
                // which also attaches it, may not have run yet.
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


        // The dialing session is cached only for a new call. This is the snapshot that a later
        // restore reads, so a restore must not overwrite it.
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

        // Only when getMyGender() returns 1 is the close-video toggle shown. Taps within 2000 ms
        // of the previous one are ignored, and Constants.isCloseVideo stores the flipped state.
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
     * 关闭自己的视频
     */
    private var isCloseVideo = false

    override fun initView() {
        logIfEnabled { LogUtil.d(TAG, "通话页面") }
        Constants.isCall = 1
        Constants.callLength = 0
        Constants.isCloseVideo = false
        // The small-window size is measured once and only while it is still 0, so a value that was
        // already set is never recalculated.
        if (defaultLocalwidth == 0) defaultLocalwidth = AppUtils.getSmallVideoWidth(this)
        if (defaultLocalHeight == 0) defaultLocalHeight = AppUtils.getSmallVideoHeight(this)
        // 红包雨入口打开 H5
        redEnvelopeRainEntryView.setOpenH5Action { link ->
            LogUtil.reportRedPacketRain("拨打方_openH5Action，url=$link")
            showCallTransparentWeb(link)
        }
        callBalanceLin.setOnClickListener {
        }

        callPayIcon.setOnClickListener {
            AppUtils.setViewClickableTime(
                 callPayIcon,
                1000
            )
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗缩略图")
            AppUtils.trackEvent(this, "click_qczxfy_InVedioCall")
        }
        // Both the pay and close buttons set isclosePay and hide the low-balance bar. Close also
        // shows the compact pay icon in its place and brings the balance views to the top again.
        callBalancePay.setOnClickListener {
            isclosePay = true
             callBalanceLin.setVisibility(View.GONE)
            AppUtils.setViewClickableTime( callBalancePay, 1000)
            DialogUtil.showRechargeDialog("拨打方：余额不足倒计时弹窗按钮")
            AppUtils.trackEvent(this, "click_bzyfztk_qcz_InVedioCall")

        }
        callBalanceClose.setOnClickListener {
            isclosePay = true
             callBalanceLin.setVisibility(View.GONE)
            callPayIcon.setVisibility(View.VISIBLE)
            ensureCallBalanceTop()
            AppUtils.trackEvent(this, "click_bzyfztk_close_InVedioCall")
            AppUtils.trackEvent(this, "pop_qczxfy_InVedioCall")
        }
        // The two video views ignore taps until isAccept is true. A tap that ends a drag (isMove)
        // only clears the drag flag. A real tap swaps the two views only when it agrees with
        // isSmall and comes at least 2000 ms after the previous one.
        findViewById<MyTxCloudView>(R.id.myvideo).setOnClickListener {
            logIfEnabled { LogUtil.d(TAG, "${Constants.isClickVideo}$isCloseVideo") }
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
        // This handler mirrors the one on myvideo. When isSmall is false, it shrinks the remote
        // view, sets isSmall to true and passes tag 2 to the background update.
        findViewById<MyTxCloudView>(R.id.default_other_view).setOnClickListener {
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "${Constants.isClickVideo}$isCloseVideo"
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
        mPresenter.attachView(this)
        mPresenter2.attachView(this)
        mPresenter3.attachView(this)
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener)
        showUserInfo()
        val data = CacheData
        mPresenter3.getImPageInfo(QuickTipsRequest(data.mUserId, anchorId))
        Log.i("HomeActivityAndCall", "videoType =  $videoType")
        // When mSex is 0, voice types 2 and 4 use showCallSound3 and other types use
        // showCallSound2. Every other sex uses showCallSound for all types.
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
        // Taps within 1500 ms of the previous one are ignored. The close-video background is
        // detached before the float view is shown. If requestOverlayPermission() returns true, the
        // handler stops so no float view is shown yet.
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
        data.iscall = true
        // GiftAnimation.onDestroy() is called when the call page starts. The balance views are
        // then brought to the top after all the other views are set up.
        GiftAnimation.onDestroy()
        ensureCallBalanceTop()
    }
    private var second = 0
    private var defaultLocalwidth = 0
    private var defaultLocalHeight = 0
    private var discountType = 0

    private var mNewRoomId: String? = null
    private var videoType = 0
    private var hasClickSmallVideoView = false

    private var anchorId = 0L
    private var chatsex = 0
    private var closeVideoBgView: LinearLayout? = null
    private var isAccept = false
    private var isHangUp = false
    private var isRestoringActiveCall = false
    private var isStopVideo = false
    private var isclosePay = false
    private var payMoney = 0L
    private var payType = 0
    private var soundnum = 0L
    private var type = 0
    private var anchorAvatar = ""
    private var anchorNick = ""
    private var mExtraType = 0
    private var orderid = ""
    private var source: String? = null
    private var price: String? = null
    private var isCloseVideoInit = 0

}
