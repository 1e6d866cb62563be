package zyxd.fish.live.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.em.CallVideoLifecycleType
import com.callenia.baselibrary.event.EventImKick
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.event.EventVideoLifecycle
import com.callenia.baselibrary.event.NoGoldEve
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.conversation.IMAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.TargetedRecommendCallTimeout
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.GiftClickCallBack

@Route(path = Router.Main.AppCallActivity)
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView, RechargeVideoFloatHost {

    companion object {
        const val RES_CODE_CONNECTED = 100
        const val RES_CODE_DISCONNECTED = 1

        private const val TAG_UIDS = "1211"
        const val DEFAULT_CALL_KIT_ROOM_ID = 0

        private const val RESET_FLAGS_AFTER_CALL_KIT_CONNECTED = 8
        private const val RESET_FLAGS_AFTER_RECEIVE_HANG_UP = 10
    }

    private var anchorId: Long = 0
    private var videoType = 0 //是否是 视频通话（videoType=1），语音通话(videoType=2)
    var BalanceTime = 0//余额不足 倒计时
    private val TAG = "CallActivity"
    private var isclosePay = false
    private var mExtraType = 1 // 1-> 视频，2-> 语音
    private var messageAdapter: MsgAdapter? = null // 消息适配器
    private var messageData: MutableList<MessageBean>? = null // 评论列表
    private var mNewRoomId: String? = null // 端云回调roomId
    private var mCallInviteId: String? = null // 通话唯一id
    private var mIsSendCancel = false // 是否主动取消拨打电话发送的消息
    private var isCloseVideo = false
    private val RECRIVER_HANGUP = "接听方挂断电话"
    var friendsCloseVideo = false
    private var type: Int = 0

    private var pendingRedPacketRainH5Url: String? = null
    private var missedRedPacketRainInFloatWindow: Boolean = false

    private var skipDisconnectFallback = false

    val callPresenter: CallPagePresenter = CallPagePresenter(this)

    private val mPresenter2 by lazy {
        ChatEndPresenter(this).apply {
            this.anchorId = this@CallActivity.anchorId
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_call
    }

    override fun initView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initConfig()
        initViews()
        initViewLambda1 {
            Constants.updateUserMobile()
        }
        setupClickListeners()
        initDataAndCallGame()
        initVideoDataIfNeeded()
        initUserDataSplitScreen()
    }

    private fun initConfig() {
        videoType = intent.getIntExtra(Router.Key.videoType, 1)
        // A missing user id falls back to DEFAULT_CALL_KIT_ROOM_ID, that is 0.
        anchorId = intent.getLongExtra(Router.Key.userId, DEFAULT_CALL_KIT_ROOM_ID.toLong())
        if (videoType == 2) {
            AppStatMonitor.reportNoCallOnCallPage()
        }
        CacheData.setAnchorUserId(anchorId)

        VideoChatHelper.EXTRA_TYPE = mExtraType
        messageAdapter = MsgAdapter(this)
        val interval = ConfigValue.getHongNiangTimerIntervalSec()
        // The timer runs only for a positive interval, which is given in seconds and converted to
        // milliseconds; for example, 30 gives 30000.
        if (interval > 0) {
            CallGame.checkRunTimer(interval * 1000)
        }

        LogUtil.reportCallVideo("callActivity", TAG)
        isCloseVideo = ConfigValue.isClose()
        tvCallVideoSmall.setTag(mExtraType)
        Constants.RemoteRender = tvCallVideo.renderImageView
        LocalRender = tvCallVideoSmall.renderImageView
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initViews() {
        this.addListener(this)
        this.initListener()
        tvCallVideo?.initEnvironment()
        tvCallAudio?.initEnvironment()
        Constants.isVideoIng = false
        Constants.isOnChatActivity = true
        Constants.isCloseVideo2 = App.sCall().isclosevideo
        CacheData.isRequestCallForVideo = false
        EventBus.getDefault().register(this)
        // 原 TRTC 路径从 intent 取红包雨 H5 url。tag 由 router 梳理接口通过 tag="Router" jsonObject.url 反序列化后传入。
        intent.getStringExtra(Router.Key.tag)?.let {
            showCallTransparentWeb(it)
        }
    }

    override fun initData() {
    }

    fun initListener() {
        // 1 视频 2语音
        initViews()
        if (videoType == 2) {
            initViewLambda19(feeInfo)
        } else {
            InviteHelper.getFeeLiveConfig(callType) { bean: FeeBean ->
                initViewLambda20(
                    bean
                )
            }
        }
        adjustCallUiLayout()
        startEnterAnimation()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initViewLambda19() {}

    private fun initDataAndCallGame() {
        checkCallBalance()
        initMsgList()
        CallGame.doSawVideo()
        CallGame.init()
        if (videoType == 2) {
            SendMsgHelper.requestHotWord(anchorId, videoType);
        }
    }

    private fun initVideoData() {
        mPresenter.takeView(this)
    }

    private fun initUserDataSplitScreen() {
        showAcceptUserInfo()
    }

    private fun checkCallBalance() {
        if (!isCallBalanceCheckEnabled()) {
            handleBalanceDisabled()
            return
        }
        callPresenter.checkBalance(
            remoteUserId = anchorId,
            callScene = getCallBalanceScene()
        )
    }

    /**
     * Always true, so checkCallBalance always asks the presenter and handleBalanceDisabled is
     * never reached from there.
     */
    private fun isCallBalanceCheckEnabled(): Boolean = true

    private fun getCallBalanceScene(): String {
        return if (videoType == 2) {
            CachePoint.CALL_SCENE_VOICE
        } else {
            CachePoint.CALL_SCENE_NORMAL
        }
    }

    private fun handleBalanceDisabled() {
        callBalanceLin.visibility = View.GONE
        startNoBalanceCountdown()
        countDown
    }

    /**
     *
     * 关闭摄像头
     */
    private fun updateVideoState2(isClose: Boolean) {
        // The view update runs on the UI thread, since this may be called from a non-UI thread.
        runOnUiThread {
            if (isClose) {
                updateCloseVideoBg()
            } else {
                updateVideoState(0)
            }
        }
    }

    /**
     *
     * 捕获红包雨H5不透明状态标记位，重启红包雨H5,保证来的都是透明红包雨
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without a numeric user id is ignored entirely, so the current call's state
        // and views stay as they are.
        val newId = intent.getStringExtra(Router.Key.userId)?.toLongOrNull()
        if (newId == null) return
        anchorId = newId
        // router 的 StringExtra 类型，反序列化时 intent 直传，统一迁移后兼容原 TRTC 的 Int 路径也补一份
        videoType = intent.getStringExtra(Router.Key.videoType)?.toIntOrNull()
            ?: intent.getIntExtra(Router.Key.videoType, videoType)

        try {
            // 取消余额不足计时
            countDownHelper.stop()
            skipDisconnectFallback = false
            initMediaViews()
            // 更新头像昵称渐变背景
            initViewLambda16()
            sbCom.setVisibility(View.VISIBLE)
            rlVoicePic.setVisibility(View.GONE)
            type = 2
            recycleRes(9)
            // 正在视频中，设置关闭视频/麦克风的点击事件
            initViewLambda17()
            // 如果已经通话3分钟，隐藏评论区
            if (videoType == 1) {
                initViewLambda18(isExceedThreeMinute)
            } else {
                messageGame.setVisibility(View.VISIBLE)
                rlMsg.setVisibility(View.GONE)
            }

            setupClickListeners()
            initDataAndCallGame()
            initVideoDataIfNeeded()
            initUserDataSplitScreen()
            // 消息列表数据重置（先清空避免显示上一位对方的消息）
            messageData?.clear()
            messageAdapter?.notifyDataSetChanged()
            rv_message.post {
                messageAdapter?.setList(messageData)
            }
        } catch (e: Exception) {
            // Any failure while resetting the page is only logged; the red-packet H5 calls below
            // still run.
            LogUtil.d(TAG, "onNewIntent openH5 error:" + e.message)
            LogUtil.reportRedPacketRain("onNewIntent 红包雨H5异常:$e")
        }
        showCallTransparentWeb(jumpUrl)
        showPendingRedPacketRainH5()
    }

    /**
     * 视频通话
     */
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverVideoEvent(event: EventVideoInfo) {
        val eventBusContent = event.info
        LogUtil.reportCallVideo(
            ("拨打方页面接收到eventBus消息,name:${event.msg?.nickName}_" +
                    "id:${event.msg?.userID}" + "_content:$eventBusContent"), "CallActivity"
        )
        // Empty or null payloads and events without a sender are dropped before any dispatch.
        if (TextUtils.isEmpty(eventBusContent) || eventBusContent == null) {
            return
        }

        if (event.msg == null) {
            return
        }

        logIfEnabled { LogUtil.print(TAG, "当前接受到的信息：$eventBusContent") }

        // Dispatch is by substring match on the raw payload in this order, so a payload containing
        // several keys is handled only by the first branch that matches.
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
                        // A gift count below 1 is shown as 1.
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
                // A payload that Gson cannot parse is only printed; no animation or message is
                // added.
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
            // getInt throws if "countdown" is missing, and the method declares JSONException; a
            // missing "body" object makes jsonObject null here.
            BalanceTime = jsonObject.getInt("countdown")
            logIfEnabled { LogUtil.d(TAG, "" + BalanceTime) }
            // The NoGoldEve is posted only while the chat page flag is set and the call is in the
            // floating window.
            if (Constants.isOnChatActivity && CacheData.iswindow) {
                // 在聊天页面时
                logIfEnabled { LogUtil.d(TAG, "我在聊天页面") }
                isclosePay = true
                EventBus.getDefault().post(NoGoldEve(BalanceTime)) // 余额不足
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverKickOfflineEvent(event: EventImKick) {
        handleClickCancel()
    }

    /**
     * While this page is not in front, the URL is not shown. In the floating window it is dropped
     * and flagged as missed; otherwise it is kept in pendingRedPacketRainH5Url to be shown later
     * by showPendingRedPacketRainH5.
     */
    override fun showCallTransparentWeb(jumpUrl: String) {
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

    private fun showPendingRedPacketRainH5() {
        // A rain missed in the floating window wins over any pending URL: both are cleared and
        // nothing is shown.
        if (missedRedPacketRainInFloatWindow) {
            pendingRedPacketRainH5Url = null
            missedRedPacketRainInFloatWindow = false
            LogUtil.reportRedPacketRain("跳过待处理的红包雨H5，因为在小窗口中错过了")
            return
        }
        val url = pendingRedPacketRainH5Url ?: return
        // The pending URL is cleared before showing, so each stored URL is opened at most once.
        pendingRedPacketRainH5Url = null
        LogUtil.reportRedPacketRain("打开红包雨H5 url=$url")
        callTransparentWebHelper.show(url)
    }

    /**
     * Keeps the pay icon and balance bar above the red-packet H5. When the H5 is visible the
     * layers are 1000 for the H5, 1100 for the icon and 1200 for the balance bar; otherwise the H5
     * drops to 900 and both controls sit at 1000.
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

    fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) {
            block()
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    fun receiveVideoEvent(event: EventVideoLifecycle) {
        if (event.type == CallVideoLifecycleType.OUT_TIME) {
            handleOutTime(event)
            return
        }
        // Lifecycle events other than OUT_TIME are ignored unless their room id matches this
        // page's mNewRoomId; OUT_TIME is handled before this filter and is matched on the invite
        // id inside handleOutTime instead.
        if (!TextUtils.equals(mNewRoomId, event.newRoomId)) {
            return
        }
        when (event.type) {
            CallVideoLifecycleType.CALL -> {
                mCallInviteId = event.inviteID
                CallSessionManager.updateCallInviteId(event.inviteID)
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

    private fun handleClickCancel() {
        App.sCall().onCallingCancel(anchorId.toString(), mNewRoomId, mExtraType)
    }

    // 拨打方 挂断当前通话
    private fun handleCancel() {
        // mIsSendCancel makes cancelling one-shot: a second CANCEL event or repeated call returns
        // here, so the cancel request, ringtone stop and finishPage(2) run at most once per page
        // instance.
        if (mIsSendCancel) {
            return
        }
        mIsSendCancel = true
        Constants.isCancelCall = 1

        IMAgent.callingType = 0
        val videoCallRoomId = VideoChatHelper.videoCallRoomId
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

    private fun handleOutTime(info: EventVideoLifecycle) {
        // Only the invite this page recorded from the CALL event is torn down; a timeout for any
        // other invite id, or one arriving before CALL set mCallInviteId, is ignored.
        if (TextUtils.equals(mCallInviteId, info.inviteID)) {
            LogUtil.reportCallVideo("超时挂断拨打电话：handleOutTime", TAG)
            //cleanCallData
            CacheData.setCallInfo("")
            CallAgent.mInvitedId = ""
            CallAgent.mInvitedIdFromMsg = ""
            CallAgent.calling = false
            CallAgent.isCall = false
            CallAgent.callType = 0
            CallAgent.receiverId = ""
            // Clearing mCallInviteId means a repeated OUT_TIME for the same invite no longer
            // matches and does nothing.
            mCallInviteId = null
            RingToneHelper.getInstance().stop("handleOutTime")
            App.sCall().onInvitationTimeout(info.inviteID ?: "", info.inviteeList)
            VideoChatHelper.resetBackGroundIncomingCallInfo()
            recycleRes(14)
            // The targeted-recommendation timeout fires only for voice calls (videoType 2), after
            // the shared call state is reset.
            if (videoType == 2) {
                TargetedRecommendCallTimeout.trigger()
            }
        }
    }

    private fun handleReceiverAccept(info: EventVideoLifecycle) {
        CallAgent.hasAccept = true
        Constants.isVideoIng = true
        CacheData.setCallInfo("")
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

    private fun handleReceiverRefuse(info: EventVideoLifecycle) {
        RingToneHelper.getInstance().stop("4")
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId = ""
        CacheData.setCallInfo("")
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

    private fun handleReceiverHangup() {
        LogUtil.reportCallVideo("handleReceiverHangup 接听方主动挂断电话", TAG)
        // The presenter is torn down before the call state is reset and the room is exited.
        callPresenter.onDestroy()
        CallAgent.mInvitedId = ""
        CallAgent.hasCancel = true
        Constants.isVideoIng = false
        CallAgent.calling = false
        CallAgent.isCall = false
        CallAgent.callType = 0
        CallAgent.receiverId = ""
        CacheData.setCallInfo("")
        // Set before sureExitRoom so the exit that follows a remote hang-up does not also run the
        // disconnect fallback; onNewIntent sets it back to false for the next call.
        skipDisconnectFallback = true
        sureExitRoom(RECRIVER_HANGUP)
    }

    private fun initViewLambda16() {
    }

    private fun initViewLambda17() {
    }

    fun setupClickListeners() {
    }

    private fun showAcceptUserInfo() {
        //获取对方信息
        val user = getUserInfo(anchorId.toString())
        user.let {
            initViewLambda32(it)
        }
    }

    private fun initViewLambda32() {
    }

    private fun changeView(user: GetDiscoverListModel) {
        updateCloseVideoBg()
    }

    /**
     * Returns false once the activity is finishing or, on API 17 and above, destroyed; callers use
     * it to skip work on a dead page.
     */
    override fun isCallPageAvailable(): Boolean {
        if (isFinishing) {
            return false
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed
        }
        return true
    }

    override fun closeCallH5Window() {
        // Does nothing once the page is finishing, so the timer is not cancelled and the cancel is
        // not sent again.
        if (isFinishing) {
            return
        }
        RxTimerUtil.cancel()
        handleClickCancel()
    }

    override fun updateCallPageDistance(distanceInfo: String) {
        // The distance is not used if the page is gone or the distance text is empty.
        if (!isCallPageAvailable() || TextUtils.isEmpty(distanceInfo)) {
            return
        }
        getpersonaldata(anchorId.toString(), distanceInfo, true)
    }

    override fun onCallEnded(code: Int) {
        // 业务事件：网络层会同时回调一次事件回调（与 a4 同源），这里不再做处理，
        // 警告：根据event决定是否在这里做资源清理。主要是拨打方取消通话的流程没走finishPage，这里要注意清理
        //
        // 但是！！如果是主动发起的（通过 disconnect/登出/退房），
        // 由 CallActivity 调用 finishCall() 触发的，网络层后面会补发日志，回调事件，
        // 这里不再调用 recycleRes(CallKitDisconnect) 来回收资源了，已经在 finishCall() 回收
        // 目的是，资源记录只回收一次，避免其他信息被上报
    }

    override fun onCallEnd(code: Int, callStartTime: Long, callType: Int) {
        onCallEnded(code)
    }

    override fun onUserEnter(data: RoomPersonData) {
        // The visiting-room flag is set only when the entering user is the current account and the
        // call is not already marked as visiting; a null userId throws here.
        if (data.userId!!.toLong() == CacheData.currentAccountIdLong && !App.getCall().trtcInVisitingRoom) {
            CacheData.trtcInVisitingRoom = true
        }
    }

    override fun onUserLeave(data: RoomPersonData) {
        // Clears the visiting-room flag only when the current account leaves; a null userId throws
        // here.
        if (data.userId!!.toLong() == CacheData.currentAccountIdLong) {
            CacheData.trtcInVisitingRoom = false
        }
    }

    override fun onUserInfoChanged(data: RoomPersonData) {
    }

    //领取补偿余额成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceiveCompensateSuccess(data: event) {
        onReceiveSuccess()
    }

    //领取首充余额成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceiveFirst(data: event1) {
        onReceiveSuccess()
    }

    /**
     * Runs after either compensation or first-recharge balance is claimed: stops the countdown,
     * restarts billing, and shows the pay icon and balance bar again.
     */
    private fun onReceiveSuccess() {

        // 停止余额不足倒计时
        countDownHelper.stop()
        //开始计费
        App.sCall().startDeductMoney()
        initViewLambda33(feeInfo)
        //隐藏收钱界面
        hideCountDownDlg()
        //隐藏按钮
        initViewLambda34(btnGetMoney)

        callPayIcon.visibility = View.VISIBLE
        callBalanceLin.visibility = View.VISIBLE

        initViewLambda35(
            callBalanceLin
        )
        MyImageLoader.load(Constants.moneyImgUrl, callPayIcon)

        LogUtil.d(
            TAG,
            "countDownDlg onReceiveSuccess " + feeInfo?.fee + "  " + "  " + feeInfo?.payRemainTime
        )
    }

    /**
     * 响应点击用户礼物
     */
    override fun onLeftClick(data: RecvUserBody) {
        CacheData.isInspectProfile = true
        RxBus.getInstace().post(ConversationContract.InspectProfile(true))
        val config = getLayoutConfig()

    }

    override fun onRightClick(data: RecvUserBody, type: Int) {
        SendMsgHelper.cl(data.giftId, data.num, 2, 3, anchorId, videoType, mNewRoomId)
    }

    override fun clientPermissionError(s: String?) {

    }

    override fun sendImMessageV2Suceess(info: ChatMessage?) {

    }

    override fun sendImMessageV2Success(userVideoInfo: LiveAct) {
    }

    override fun <BaseEvent> onReceiveEvent(event: BaseEvent?) {

    }
}
