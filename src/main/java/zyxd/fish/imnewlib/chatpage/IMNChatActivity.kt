package zyxd.fish.imnewlib.chatpage

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.callenia.baselibrary.adapter.OperationAdapter
import com.callenia.baselibrary.bean.GuardInfo
import com.callenia.baselibrary.bean.HelloGuide
import com.callenia.baselibrary.bean.IncomeDiamondTaskInfo
import com.callenia.baselibrary.bean.IncomeDiamondTaskScrollItem
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.QuicklyGiftInfo
import com.callenia.baselibrary.bean.RedPkgTaskInfo
import com.callenia.baselibrary.bean.VideoPlayInfo
import com.callenia.baselibrary.bean.VideoShowRespond
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.c2cmsgData
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.bean.typingStatusData
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.event.ChatPageEventRes
import com.callenia.baselibrary.event.ChatPageEventRsp
import com.callenia.baselibrary.event.ChatWebEve
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventGiftDialog
import com.callenia.baselibrary.event.EventIncomeDiamondTask
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.event.EventQuickHell
import com.callenia.baselibrary.event.EventUnReadConversation
import com.callenia.baselibrary.event.EventUploadHello
import com.callenia.baselibrary.event.IMessageEvent
import com.callenia.baselibrary.event.RedpackretEve
import com.callenia.baselibrary.event.ShowGuideDialogEvent
import com.callenia.baselibrary.event.TaskC2CEve
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.manager.HomePageTimer2
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.manager.VideoPlayManager
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ConstantsIM
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.QuickHelloHelper
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.VoicePlayerManger
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.view.BannerCustomChatLeftDown
import com.callenia.baselibrary.view.BannerCustomChatLeftUp
import com.callenia.baselibrary.view.BannerCustomChatRight
import com.callenia.baselibrary.view.FixedTextureVideoView2
import com.callenia.baselibrary.view.IndicatorViewCustom
import com.callenia.baselibrary.view.MoveView
import com.callenia.baselibrary.view.MyIndicatorView2
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.callenia.baselibrary.widget.gift.AnimUtils
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.therouter.TheRouter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.bean.IMConversationBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.repository.ConversationIMRepository
import com.daltavia.pins_conversation.repository.ConversationNextRepository
import com.daltavia.pins_imbase.ConversationUnreadTrace
import com.zhpan.bannerview.BannerViewPager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.IMBaseActivity
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.adapter.IMIncomeDiamondShrinkAdapter
import zyxd.fish.imnewlib.adapter.IMIncomeDiamondTaskAdapter
import zyxd.fish.imnewlib.callback.IMHistoryResultCallback
import zyxd.fish.imnewlib.callback.IMUserInfoCallback
import zyxd.fish.imnewlib.chatpage.emoji.IMChatPageFaceManager
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager
import zyxd.fish.imnewlib.chatpage.record.IMChatPageRecordHelper
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgTextHelper
import zyxd.fish.imnewlib.chatpage.widget.SafeDragEditText
import zyxd.fish.imnewlib.data.IMMsgDataHelper
import zyxd.fish.imnewlib.data.IMNewMsgHelper
import zyxd.fish.imnewlib.data.IntoChat
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.imnewlib.init.IMNInitSdk
import zyxd.fish.imnewlib.lovehouse.LoveHouseEnterDialog
import zyxd.fish.imnewlib.lovehouse.LoveHousePreloadPolicy
import zyxd.fish.imnewlib.util.IMNAppUtil
import zyxd.fish.imnewlib.util.IMNLinearLayoutManager

/**
 * 私聊页面（新）
 */
class IMNChatActivity : IMBaseActivity(), ChatPageView, View.OnClickListener {

    /**
     * Shared with the presenter and adapters; initData wires it to this page's data helper and
     * callbacks, and release() tears it down again.
     */
    var chatHelper: IMNChatHelper = IMNChatHelper()
    private val loveHouseEnterDialog = LoveHouseEnterDialog()
    private var recyclerView: RecyclerView? = null
    /**
     * Backing list handed to IMNChatAdapter by reference, so it is cleared and refilled in place
     * rather than replaced; replacing it would leave the adapter on a stale list.
     */
    private val dataList = ArrayList<V2TIMMessage>()
    var dataHelper: IMMsgDataHelper? = null
        private set
    private var userInfoData: impageinfo? = null
    private var chatAdapter: IMNChatAdapter? = null
    private var initCallback: IMUserInfoCallback? = null
    private var msgListCallback: IMHistoryResultCallback? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private val gson = Gson()
    /**
     * Identity token for IMChatPageFaceManager. Shared state such as voice animation, ringtone and
     * the static timer is torn down only while this page still owns it, so an older chat page that
     * is finishing cannot stop playback belonging to a newer one.
     */
    private val facePageOwner = Any()

    private var margin: Int = 0//底部高度

    private var lastMargin: Int = 0

    private var videoCoverInit: Boolean = false

    private var videoPlayManager: VideoPlayManager? = null

    private var clickGuard: Boolean = false

    private var isCloseVideoCover: Boolean = false

    /**
     * Not read anywhere in this file.
     */
    private var count: Int = 4

    /**
     * Makes release() idempotent. onBackPressed, onDestroy and onResume can each call it, and only
     * the first call does the teardown. init() resets it to false so a re-initialised page can be
     * released again.
     */
    private var resourcesReleased = false // 标记 release() 是否已执行

    private var showIncomeDiamondBanner: Boolean = false

    private var showVideoCover: Boolean = false

    private var showGuard = false

    private var videoCoverHideTask: Runnable? = null

    private var guardView: View? = null
    /**
     * Last guard state rendered by loadGuard; -1 matches no server value, so the first non-zero
     * state is always drawn.
     */
    private var mGuardState = -1
    private var nextUserScaleTask: Runnable? = null
    private var nextUserCloseTask: Runnable? = null

    // 下一未读按钮绑定时刻，用于日志
    private var nextUnreadBoundAt: Long = 0

    private var redPkgTaskDialog: CustomDialog? = null
    private var pictureIntimacyDialog: CustomDialog? = null
    private var pictureWarningDialog: CustomDialog? = null

    /** 进入页面时的聊天用户ID，用于未读日志 */
    var unreadPageUserId: String? = null

    /** 同上，配合 [unreadPageUserId] 做日志上下文 */
    private var unreadPageUserName: String? = null

    /**
     * Recycler bottom padding before any entrance space is added. -1 means not captured yet; it is
     * read once, so repeated padding updates add to the original value and never compound.
     */
    private var chatRecycleBasePaddingBottom = -1

    private val tag = "IMNChatActivity_"

    var source: String? = ""


    val presenter: ChatPagePresenter by lazy {
        ChatPagePresenter(this)
    }

    private val quicklyGiftHelper: QuicklyGiftHelper by lazy {
        // Lazy, so the user id is read from Constants.chatPageUserId on first access, which is
        // onCreate's presenter setup, not at construction.
        val stub = findViewById<View>(R.id.viewStubQuicklyGift) as ViewStub
        QuicklyGiftHelper(stub, AppUtils.toLong(Constants.chatPageUserId), 1)
    }
    private val entrancePresenter: EntrancePresenter by lazy {
        EntrancePresenter()
    }
    private val entranceIconHelper: EntranceIconHelper by lazy {
        EntranceIconHelper(entrancePresenter)
    }
    private val incomeTaskAdapter: IMIncomeDiamondTaskAdapter by lazy {
        IMIncomeDiamondTaskAdapter()
    }
    private val incomeTaskShrinkAdapter: IMIncomeDiamondShrinkAdapter by lazy {
        IMIncomeDiamondShrinkAdapter()
    }
    private val newMsgHelper: IMNewMsgHelper by lazy {
        IMNewMsgHelper()
    }


    /**
     * 请求下个未读会话的接口
     */
    val conversationNextRepository: ConversationNextRepository by lazy {
        ConversationNextRepository()
    }

    /**
     * 新会话入口（聊天页简述）：每次进入聊天页生成，贯穿下一未读查询与跳转链路
     */
    val unreadPageId: String = ConversationUnreadTrace.newId("聊天页")

    /**
     * 新会话入口（聊天页简述）：下一未读接口查询链路 traceId
     */
    var nextUnreadTraceId: String = "-"

    private val conversationIMRepository: ConversationIMRepository by lazy {
        ConversationIMRepository()
    }
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    /** 打招呼引导的录音 */
    private val helloGuideRecordHelper = IMChatPageRecordHelper()

    override fun initUerInfoSuccess2(userInfo: impageinfo) {
        // Uses the field userInfoData, not the userInfo argument, so it sees whatever value was
        // stored before this callback.
        chatHelper.showReplyRedPacket(this, userInfoData)
        findViewById<TextView>(R.id.chat_num1).text = userInfo.i2?.title
        findViewById<TextView>(R.id.chat_num2).text = userInfo.i2?.icon
        findViewById<TextView>(R.id.chat_num3).text = userInfo.i2?.subtitle
        findViewById<TextView>(R.id.chat_num4).text = userInfo.i2?.content
        findViewById<TextView>(R.id.chat_num5).text = userInfo.i2?.button
        findViewById<TextView>(R.id.chat_num6).text = userInfo.i2?.url
        // j2 switches the task-centre header. CacheData.active_state persists the expanded or
        // collapsed choice made by the chat_active click handlers in init().
        userInfo.j2.yes {
            findViewById<FrameLayout>(R.id.tasksCenterTopView).visible()
            if (CacheData.active_state) {
                findViewById<ImageView>(R.id.chat_active).visibility = View.GONE
                findViewById<HorizontalScrollView>(R.id.chat_active2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.chat_active_img).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.chat_active).visibility = View.VISIBLE
                findViewById<HorizontalScrollView>(R.id.chat_active2).visibility = View.GONE
                findViewById<ImageView>(R.id.chat_active_img).visibility = View.GONE
            }
        }.otherwise {
            findViewById<FrameLayout>(R.id.tasksCenterTopView).gone()
        }
        initRewardTask(userInfo.j2)
        showQuickHelloGuide(userInfo)
    }

    override fun loadVideoShow(info: VideoShowRespond?) {
        // Reset first so a response with f false, or a null response, leaves the cover flagged
        // off. hideVideoShowByAnima, showVideoShowByAnima and updateVideoShowPosition all return
        // early on false.
        showVideoCover = false
        if (info != null && info.live) {
            showVideoCover = true
            val videoView = findViewById<FixedTextureVideoView2>(R.id.chatPageUserVideoView)
            val videoIcon = findViewById<ImageView>(R.id.chatPageUserVideoViewIcon)
            val videoUrl = AppUtils.getCompletePath(info.cover)
            GlideUtilNew.load(videoIcon, info.url)
            if (videoPlayManager == null) {
                videoPlayManager = VideoPlayManager()
            }
            videoPlayManager?.startPlayVideo(
                videoView,
                videoIcon,
                videoUrl,
                ArmsUtils.dp2px(80f),
                ArmsUtils.dp2px(100f),
                false
            )
            // Kept invisible rather than gone so it still takes part in layout;
            // updateVideoShowPosition reads its position and size to place the movable copy.
            findViewById<MoveView>(R.id.chatPageCoverVideoContainer).invisible()
            // The response is stored as the view tag; the global-layout callback in
            // updateVideoShowPosition reads it back from there.
            findViewById<MoveView>(R.id.chatPageCoverVideoContainer).tag = info
            return
        }
        findViewById<MoveView>(R.id.chatPageCoverVideoContainer).gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page-level globals are reset before anything else in onCreate runs, so values left by a
        // previous chat page are not seen.
        ConstantsIM.hasIcebreakerMsg = false
        intent?.let {
            source = it.getStringExtra("source")
        }
        // Reset to 0 here and incremented after init(), so loadGuideDialog sees exactly 1 on each
        // fresh page and posts the guide event.
        Constants.enterChatDetailCount = 0
        if (AppUtils.getMyGender() == 0) {
            // For gender 0 the window is marked secure, which blocks screenshots and screen
            // recording of this page.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The listed UI types use layout3 and all others use layout2. Every findViewById in this
        // class assumes the chosen layout has the id.
        when (ConfigValue.UI_TYPE) {
            AppUiType.UI6, AppUiType.UI10, AppUiType.UI17, AppUiType.UI19, AppUiType.UI21 -> {
                setContentView(R.layout.threexdjy_chat_page_layout3)
            }

            else -> {
                setContentView(R.layout.threexdjy_chat_page_layout2)
            }
        }

        // Must run after setContentView, because it looks up views in the inflated layout.
        hideViews()
        presenter.entranceIconHelper = entranceIconHelper
        // Touching quicklyGiftHelper here triggers its lazy creation, which reads the ViewStub and
        // the current chat user id.
        presenter.quicklyGiftHelper = quicklyGiftHelper
        YiDunHelper.update()
        ZyBaseAgent.cacheActivity(this)
        IMNAppUtil.cacheChatPage(this)
        // Also repeated in init() and onResume, so whichever chat page was created or resumed last
        // becomes the owner.
        IMChatPageFaceManager.attachOwner(facePageOwner)
        init()
        initEnterAlarm()
        Constants.enterChatDetailCount++
        loadGuideDialog()
        // Snapshot of the global user id at entry. Constants.chatPageUserId can change once
        // another chat page opens, so the logs keep this page's own id.
        unreadPageUserId = Constants.chatPageUserId
        unreadPageUserName = Constants.chatPageUserName
        ConversationUnreadTrace.log("聊天页进入", unreadPageId) {
            "账号=${AppAccountHelper.getUserId()} | 页面用户ID=$unreadPageUserId | 名称=${ConversationUnreadTrace.name(unreadPageUserName)} | 入口=$source | 来自下一未读=${Constants.isFromNextUser}"
        }
        chatHelper.updateMsgAllRead()
        val accountStateManager = GlobalAppConfigManager.appConfig.accountStateManager
        accountStateManager?.updateBanner()
        receiveOperationBannerData()
        // Runs off the main thread; the repository reports the result later through
        // loadNextUnReadUser.
        queryNextUnreadConversation()
        clearUnread()

        updateGiftEntranceAndCornerMark()
    }

    private fun init() {
        // Cleared so a page rebuilt from onResume after release(false) can be released again.
        resourcesReleased = false
        IMChatPageFaceManager.attachOwner(facePageOwner)
        // New helper on every init; chatHelper.initData and presenter.initUserInfo both receive
        // this instance.
        dataHelper = IMMsgDataHelper()
        // 创建监听
        receiveMsgListCallback() // 拉取消息成功后回调
        chatHelper.initData(this, dataHelper, msgListCallback, initCallback, presenter) // 初始化UI、数据、监听等
        initBase() // 初始化base view
        initView() //初始化recycleview,refresh
        // Non-null here because it is assigned three lines above.
        presenter.initUserInfo(Constants.chatPageUserId, dataHelper!!, this)

        // The seek bar only displays a value and is not user-draggable.
        findViewById<SeekBar>(R.id.chat_seekbar).isEnabled = false
        val chatActive = findViewById<View>(R.id.chat_active)
        val chatActive2 = findViewById<View>(R.id.chat_active2)
        val img = findViewById<View>(R.id.chat_active_img)
        chatActive.setOnClickListener {
            chatActive.visibility = View.GONE
            chatActive2.visibility = View.VISIBLE
            img.visibility = View.VISIBLE
            CacheData.active_state = true
        }
        img.setOnClickListener {
            chatActive.visibility = View.VISIBLE
            chatActive2.visibility = View.GONE
            img.visibility = View.GONE
            CacheData.active_state = false

        }

    }

    /**
     * One 15 s countdown. Once it finishes without a new typing status, the "typing" label is
     * swapped back to the top bar.
     */
    private var Inputimer: CountDownTimer? = null

    private fun initBase() {
        chatHelper.back(this) // 初始化返回图标
        chatHelper.clickBottomMore(this) // 更多icon事件
        chatHelper.clickInputText(this, null) // 初始化输入框初始基础事件
        chatHelper.loadVideoCover() // 初始化视频显示控件
    }


    //此方法在获取用户信息后初始化页面事件
    private fun receiveInitCallback() {
        // Every handler below needs the user info; when it is null only the gift dialog check
        // runs.
        if (userInfoData != null) {
            chatHelper.updateUserRelationship(this, userInfoData!!) // 更新好友关系
            chatHelper.remindRisk(this, userInfoData) // 处理风险文案
            chatHelper.clickVideo(this, userInfoData) // 监听视频/语音点击事件
            chatHelper.clickSendGiftMsg(this, userInfoData) // 监听发送礼物信息点击事件
            chatHelper.questionAnswerMsg(this, userInfoData) // 处理连续问答消息事件
            chatHelper.intimacyRaiseTips(this, userInfoData) // 亲密度提高提醒
            chatHelper.callVideoFreeTips(this, userInfoData)
            chatHelper.clickInputText(this, userInfoData) // 更新输入框点击事件
            chatHelper.clickSendMsg(this) // 监听发送文本信息点击事件
            chatHelper.clickEmoJiIcon(this) // emoJi点击事件
            //长按录音
            chatHelper.clickVoiceIcon(this)
            chatHelper.longClickRecordVoice(this)
            chatHelper.initBusiness()
            chatHelper.initNextUser(this)
            chatHelper.moreDialog(this, userInfoData) // 更多点击事件
            chatHelper.clickRandomGift(this, userInfoData) // 礼物随机事件
            chatHelper.clickTopCentreIntimacyIcon(this, userInfoData)
            chatHelper.contentScrollListener(this) // 列表滑动监听
            chatHelper.clickBottomMore(this)
            //破冰入口
            chatHelper.clickIcebreaker(this)
            // The preference is written false in both branches, so the official-chat prompt is
            // offered at most once per install and only when r2 holds text.
            if (SpUtils2.getBoolean(SpKey.KEY_UPDATE_FIRST_OFFICIAL_CHAT, true)
                && userInfoData?.r2 != null && userInfoData?.r2 != ""
            ) {
                SpUtils2.putBoolean(SpKey.KEY_UPDATE_FIRST_OFFICIAL_CHAT, false)
                findViewById<RelativeLayout>(R.id.official_re).visibility = View.VISIBLE
                findViewById<TextView>(R.id.chatPageInput2).text = userInfoData?.r2
                findViewById<SVGAImageView>(R.id.officialSendSvgStart).setOnClickListener {
                    val sendMsgTextHelper = IMSendMsgTextHelper()
                    // Falls back to a helper from IMNAppUtil in case this page's helper has
                    // already been cleared by release().
                    if (dataHelper == null) dataHelper =
                        IMNAppUtil.getDataHelper()
                    sendMsgTextHelper.sendText(userInfoData?.r2, Constants.chatPageUserId, dataHelper)
                    findViewById<RelativeLayout>(R.id.official_re).visibility = View.GONE
                    presenter.hideQuickHelleGirl(1)
                }
                // 拦截点击，避免穿透
                findViewById<RelativeLayout>(R.id.official_re).setOnClickListener {

                }
            } else {
                SpUtils2.putBoolean(SpKey.KEY_UPDATE_FIRST_OFFICIAL_CHAT, false)
                findViewById<RelativeLayout>(R.id.official_re).visibility = View.GONE
            }
        }
        showGiftDialog()
    }

    override fun loadOperationLeftBottomDown(infoList: MutableList<banner>?) {
        val view = findViewById<BannerCustomChatLeftDown>(R.id.chatPageLeftBottomOperation2)
        // The same banner setup as loadOperationLeftBottomUp; this version uses MyIndicatorView2
        // and adapter type 2.
        if (infoList != null && infoList.isNotEmpty()) {
            view.visible()
            val indicatorView = MyIndicatorView2(KBaseAgent.context.applicationContext)
            val adapter = OperationAdapter(R.layout.threexdjy_base_operation_layout, infoList, 2)
            indicatorView.setIndicatorColor(Color.parseColor("#CCCCCC"))
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#AA52F5"))
            indicatorView.params.bottomMargin = 0
            indicatorView.setIndicatorRadius(2.5F)
            indicatorView.setIndicatorSpacing(2F)
            view.setIndicator(indicatorView)
            view.setAutoPlay(true)
            // Auto-turns every 3000 ms; isEnabled is false so the banner does not respond to
            // touch.
            view.setAutoTurningTime(3000)
            view.isEnabled = false
            view.setAdapter(adapter)
        } else {
            view.gone()
        }
    }


    /**
     * 获取消息列表成功
     */
    private fun receiveMsgListCallback() {
        // Wraps the body so the callback can be nulled in release() without leaving a live lambda
        // in the data helper.
        msgListCallback =
            IMHistoryResultCallback { list, isMax -> receiveMsgListCallbackBody(list, isMax) }
    }

    private fun receiveMsgListCallbackBody(list: List<V2TIMMessage>?, isMax: Boolean) {
        if (ConfigValue.openLog()) Log.d(tag, "receive history messages: " + (list?.size ?: 0))
        // Runs before the empty-list check, so love-house and guard entrances are evaluated even
        // when history comes back empty.
        userInfoData?.let {
            loadLoveHouse(it.score, 1)
            loadGuard(it.guardInfo)
        }
        if (list == null || list.size == 0) {
            return
        }
        // Lazily finds the recycler and refresh views, because this callback can arrive after
        // release() nulled them.
        initView()
        val originalCount = dataList.size
        // Ids are snapshotted before the list is cleared; they are needed only for the append
        // check on a non-history (isMax false) update.
        val previousMsgIds = if (!isMax && chatAdapter != null) {
            dataList.map { it.msgID }
        } else {
            emptyList()
        }
        val incomingCount = list.size
        dataList.clear()
        dataList.addAll(list)
        if (dataHelper != null) {
            userInfoData = dataHelper?.chatUserInfo
            chatHelper.updateViewByUserInfo(this, userInfoData)
        }

        // First load: attach the adapter and jump to the newest message, skipping the input-hint
        // update below.
        if (chatAdapter == null) {
            chatAdapter = IMNChatAdapter(dataList, dataHelper)
            recyclerView?.adapter = chatAdapter
            recyclerView?.scrollToPosition(dataList.size - 1)
            return
        } else {
            // isMax false means the list grew at the end. If every old id is still at its old
            // index, only the tail is notified. Example: 20 old and 23 new with the first 20 ids
            // matching gives notifyItemRangeInserted(20, 3); any mismatch forces a full refresh.
            if (!isMax) {
                val appendedCount = incomingCount - originalCount
                val oldMessagesUnchanged = originalCount > 0 && previousMsgIds.indices.all { index ->
                    previousMsgIds[index] == dataList.getOrNull(index)?.msgID
                }
                if (appendedCount > 0 && oldMessagesUnchanged) {
                    chatAdapter?.notifyItemRangeInserted(originalCount, appendedCount)
                } else {
                    chatAdapter?.notifyDataSetChanged()
                }
                recyclerView?.scrollToPosition(dataList.size - 1)
            } else {
                val insertedCount = incomingCount - originalCount
                if (insertedCount > 0) {
                    chatAdapter?.notifyItemRangeInserted(0, insertedCount)
                    recyclerView?.scrollToPosition(insertedCount - 1)
                } else {
                    chatAdapter?.notifyDataSetChanged()
                }
            }
        }
        // mSex 0 derives the hint locally from custom message data; other values ask the
        // presenter.
        if (CacheData.mSex == 0) {
            updateInputHintForGirl()
        } else {
            presenter.updateInputHintBoy()
        }
    }

    private fun updateInputHintForGirl() {
        val messages = dataHelper?.dataList
        // Prefers the last message's cloudCustomData and falls back to the second-to-last when the
        // last one's is empty or null; a list of one message reads no fallback.
        val bean = parseMsgCustomInfo(
            messages
                ?.lastOrNull()
                ?.cloudCustomData
                ?.takeIf(String::isNotEmpty)
                ?: messages
                    ?.getOrNull(messages.size - 2)
                    ?.cloudCustomData,
        )
        // The reward hint needs non-empty defaultContent and an expireTime still in the future
        // (milliseconds). A missing expireTime counts as 0, so it has expired.
        val hasReplyReward = !bean?.defaultContent.isNullOrEmpty()
                && (bean?.expireTime ?: 0L) > System.currentTimeMillis()
        findViewById<SafeDragEditText>(R.id.chatPageInput).hint =
            if (hasReplyReward) "回复得奖励..." else "撩他..."
    }

    override fun updateInputHintBoy(hintText: String) {
        // An empty hintText clears the hint.
        if (!TextUtils.isEmpty(hintText)) findViewById<SafeDragEditText>(R.id.chatPageInput).hint =
            hintText
        else findViewById<SafeDragEditText>(R.id.chatPageInput).hint = ""

    }

    private fun initView() {
        //初始化recycleview对象
        if (recyclerView == null) {
            recyclerView = findViewById(R.id.chatPageRecycle)
            recyclerView?.adapter = null
            // Only set up once; later calls reuse the existing views.
            recyclerView?.setHasFixedSize(true)
            recyclerView?.isNestedScrollingEnabled = true
            (recyclerView?.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
            // The line above only matters until the animator is removed here; with no item
            // animator, inserts and changes apply instantly, which keeps the scroll-to-bottom
            // calls accurate.
            recyclerView?.itemAnimator = null
            val layoutManager = IMNLinearLayoutManager(this, RecyclerView.VERTICAL, false)
            recyclerView?.layoutManager = layoutManager
            // Stacks items from the bottom so short conversations sit next to the input area.
            layoutManager.stackFromEnd = true
            recyclerView?.layoutManager = layoutManager
            recyclerView?.clipToPadding = false
            // The base bottom padding is captured when the view is first found, before any
            // entrance space is added.
            chatRecycleBasePaddingBottom = recyclerView?.paddingBottom ?: 0
            // 入口栏高度变化时（如快捷礼物稍后加载），重新为列表底部预留其高度
            (((findViewById<View>(R.id.chatPageLoveHouseEnter).parent as? View)?.parent as? View)?.parent as? View)
                ?.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                    if (bottom - top != oldBottom - oldTop) updateChatContentBottomPaddingAfterLayout()
                }
        }

        //初始化refresh对象
        if (refreshLayout == null) {
            refreshLayout = findViewById<SmartRefreshLayout>(R.id.chatPageRefresh)
            refreshLayout?.setFooterHeight(0F) //底部加载更多布局高度
            refreshLayout?.setEnableLoadMore(false) //初始化是否可以加载更多
            // Pull-to-refresh loads older messages; the result returns through the isMax branch of
            // receiveMsgListCallbackBody. The indicator is closed after 300 ms regardless of the
            // load.
            refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
                refreshLayout.finishRefresh(300)
                dataHelper?.getMoreMessage()
            } //初始化下拉监听
        }
    }

    private var msgListener: V2TIMSimpleMsgListener? = null

    private fun initEnterAlarm() {
        // 15000 ms total with 1000 ms ticks; only onFinish does anything.
        Inputimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                findViewById<View>(R.id.chat_top_lin).visible()
                findViewById<View>(R.id.chat_input_text).gone()
            }
        }
        // Registered with the IM SDK globally, so it must be removed in onDestroy; it holds this
        // activity.
        msgListener = object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CTextMessage(msgID: String, sender: V2TIMUserInfo, text: String) {
                super.onRecvC2CTextMessage(msgID, sender, text)
                CacheData.isInput = true

            }

            override fun onRecvC2CCustomMessage(
                msgID: String,
                sender: V2TIMUserInfo,
                customData: ByteArray
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
                // Ignores custom messages from anyone but the current chat user, and any payload
                // that does not mention user_typing_status.
                if (sender.userID != Constants.chatPageUserId) return
                val customStatus = customData.toString(Charsets.UTF_8)
                    .takeIf { it.contains("user_typing_status") } ?: return
                // Malformed JSON is logged and dropped rather than letting the listener throw.
                val typingStatus = try {
                    gson.fromJson(customStatus, typingStatusData::class.java)
                } catch (error: RuntimeException) {
                    Log.w(tag, "Ignore malformed typing status", error)
                    return
                }
                // Status 1 shows "typing" and restarts the 15 s fallback; any other value restores
                // the top bar at once and cancels the timer.
                if (typingStatus.typingStatus == 1) {
                    findViewById<View>(R.id.chat_top_lin).gone()
                    findViewById<View>(R.id.chat_input_text).visible()
                    Inputimer?.start()

                } else {
                    findViewById<View>(R.id.chat_top_lin).visible()
                    findViewById<View>(R.id.chat_input_text).gone()
                    Inputimer?.cancel()
                }
            }
        }
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
    }

    private fun parseMsgCustomInfo(data: String?): MsgCustomInfoBean? {
        // Null or empty data returns null without calling Gson.
        if (data.isNullOrEmpty()) return null
        return try {
            gson.fromJson(data, MsgCustomInfoBean::class.java)
        } catch (error: RuntimeException) {
            Log.w(tag, "Ignore malformed message custom data", error)
            null
        }
    }

    override fun onResume() {
        super.onResume()
        ZyBaseAgent.cacheActivity(this)
        HomePageTimer2.onResume(2) // 私聊
        // chatHelper can never be null; the check effectively tests dataHelper, which release()
        // clears. A page released without finishing is rebuilt here.
        if (chatHelper != null && dataHelper != null) {
            IMNAppUtil.cacheChatPage(this)
            IMChatPageFaceManager.attachOwner(facePageOwner)
        } else {
            release(false)
            IMNAppUtil.cacheChatPage(this)
            IMChatPageFaceManager.attachOwner(facePageOwner)
            init()
        }
        // The registration is paired with the unregister in onPause.
        FloatScreenFullPlayHelper.registerActivityFloatScreenHandler(this, FloatScreenTypeEnum.C2C) // 私聊
        updateBottomViewBg()
    }

    private fun updateBottomViewBg() {
        findViewById<LinearLayout>(R.id.chatBottomBgViewLine)?.setBackgroundColor(Color.WHITE)
    }

    override fun onPause() {
        super.onPause()
        HomePageTimer2.onPause()
        FloatScreenFullPlayHelper.unRegisterActivityFloatScreenHandler(this)
    }


    override fun onBackPressed() {
        // The super call may already finish the activity; release(true) then finishes only if
        // isFinishing is still false.
        super.onBackPressed()
        release(true)
    }

    /**
     * 页面不可见时：仍是当前聊天页则停止语音动画与铃声，否则清除本页回调。
     */
    override fun onStop() {
        super.onStop()
        // While this page is still the face owner it only stops sound and animation, since it may
        // come back. If another chat page has taken over, this page's callbacks are detached so
        // events are not handled twice.
        if (IMChatPageFaceManager.isOwner(facePageOwner)) {
            IMNChatPlayVoiceManager.recycleAnimation()
            RingToneHelper.getInstance().stopPlayVoice("私聊页面")
            return
        }
        chatHelper.clearChatPageCallbacks()
        chatAdapter?.clearChatPageCallbacks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChatPageEvent(event: ChatPageEventRsp) {
        // Only the owning page reacts, because EventBus delivers to every registered chat page.
        // Flag 50 means refreshing the user info and nothing else.
        if (!IMChatPageFaceManager.isOwner(facePageOwner)) return
        if (event.flag == 50) {
            presenter.updateUserInfo(Constants.chatPageUserId)
            return
        }
        chatHelper.receiveChatPageEvent(event)
        chatAdapter?.receiveChatPageEvent(event)
    }

    fun release(isFinish: Boolean) {
        if (resourcesReleased) {
            // Already released: only honour a finish request.
            if (isFinish && !isFinishing) {
                finish()
            }
            return
        }
        ConversationUnreadTrace.log("聊天页释放", unreadPageId) {
            "页面用户ID=$unreadPageUserId | 名称=${ConversationUnreadTrace.name(unreadPageUserName)} | 全局用户ID=${Constants.chatPageUserId} | 候选查询=$nextUnreadTraceId | 结束页面=$isFinish"
        }
        // Set before teardown so a re-entrant call during cleanup returns early.
        resourcesReleased = true
        isShowLoveHouse = false
        loveHouseEnterDialog.release()
        // Global statics are reset only when this page still owns the face manager; otherwise they
        // belong to a newer chat page.
        if (IMChatPageFaceManager.recycle(facePageOwner)) {
            Constants.chatPageUserIcon = ""
            Constants.chatPageUserName = ""
            // 释放礼物动画队列
            IMNAppUtil.releaseGiftAnimationQueue()
            // 清除动画资源
            IMNChatPlayVoiceManager.recycleAnimation()
            // 停止铃声/语音
            RingToneHelper.getInstance().stopPlayVoice("26")
            VoicePlayerManger.setPlayCompleteCallback(null)
            VoicePlayerManger.onDestroy()

            // 取消消息观察者
            IMNInitSdk.releaseReceiverListener()
            ToastUtil.cancel()
            // The timer lives in a static on IMNChatHelper, so it outlives this page unless it is
            // cancelled here.
            IMNChatHelper.timer?.cancel()
            IMNChatHelper.timer = null
            IMNChatHelper.time = 0
            CacheData.isInput = false
            AppUtils.removeClickTask()
        }

        initCallback = null
        msgListCallback = null
        refreshLayout?.setOnRefreshListener(null)
        refreshLayout = null
        dismissPageDialogs()

        // The shrink banner was started only if showIncomeDiamondBanner is true, and it is stopped
        // here only in that case.
        if (showIncomeDiamondBanner) {
            showIncomeDiamondBanner = false
            findViewById<BannerViewPager<*>>(R.id.chatIncomeDiamondTaskCloseBanner).apply {
                onPause()
                onDestroy()
            }
        }

        chatHelper.release()
        IMNAppUtil.clearChatPage(this)
        // Posts with the global user id, which may already belong to a newer page if ownership
        // moved.
        EventBus.getDefault().post(IntoChat(Constants.chatPageUserId))
        if (recyclerView != null) {
            dataList.clear()
            chatAdapter = null
            recyclerView?.adapter = null
            recyclerView?.layoutManager = null
            recyclerView?.clearAnimation()
            recyclerView = null
        }
        videoPlayManager?.destroy()
        videoPlayManager = null

        // finish() runs before the rest of cleanup; the remaining statements still execute in the
        // same call.
        if (isFinish) finish()
        guideTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
            guideTask = null
        }
        videoCoverHideTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        videoCoverHideTask = null
        entrancePresenter.onDestroy()
        presenter.onDestroy()

        // 清除数据引用
        quickHelloGirlHelper = null
        quickHelloFreelyHelper = null
        quickHelloGirlData = null
        quickHelloFreelyData = null
        userInfoData = null
        dataHelper = null

        //停止下一未读动画
        recycleNextUserUnReadAnima()
    }

    /**
     * Each dialog is closed on its own and always nulled, so a failure in one does not stop the
     * others or leave a stale reference.
     */
    private fun dismissPageDialogs() {
        try {
            pictureIntimacyDialog?.closeDialog()
        } catch (ignored: RuntimeException) {
            // 忽略关闭异常
        } finally {
            pictureIntimacyDialog = null
        }
        try {
            pictureWarningDialog?.closeDialog()
        } catch (ignored: RuntimeException) {
            // 忽略关闭异常
        } finally {
            pictureWarningDialog = null
        }
        try {
            redPkgTaskDialog?.closeDialog()
        } catch (ignored: RuntimeException) {
            // 忽略关闭异常
        } finally {
            redPkgTaskDialog = null
        }
    }

    fun getUserBaseInfo(): impageinfo? {
        return dataHelper?.chatUserInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMessage(event: IMessageEvent) {
        val message = event.message
        try {
            dataHelper?.updateMessage(message)
            // Replaces only the first message with a matching id and redraws that row; no match
            // means no UI change.
            for (i in 0 until dataList.size) {
                val localMessage = dataList[i]
                if (TextUtils.equals(localMessage.msgID, message.msgID)) {
                    dataList[i] = message
                    chatAdapter?.notifyItemChanged(i)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun scrollRecycleView() {
        // Nothing to do with no recycler or an empty list; scrollToPosition(-1) is never issued.
        if (recyclerView == null || dataList.size <= 0) return
        recyclerView?.scrollToPosition(dataList.size - 1)
    }

    private fun updateChatContentBottomPaddingAfterLayout() {
        // Posted so that entrance visibility changes have been laid out before heights are read.
        recyclerView?.post {
            updateChatContentBottomPadding()
        }
    }

    private fun updateChatContentBottomPadding() {
        val recycle = recyclerView ?: return
        if (chatRecycleBasePaddingBottom < 0) {
            chatRecycleBasePaddingBottom = recycle.paddingBottom
        }
        val loveHouseEnter = findViewById<View>(R.id.chatPageLoveHouseEnter)
        val guardEnter = findViewById<View>(R.id.chatPageGuardEnter)
        // 入口可见时，为列表底部预留入口所在容器的高度
        val extraBottom = if (loveHouseEnter.isVisible || guardEnter.isVisible) {
            (((loveHouseEnter.parent as? View)?.parent as? View)?.parent as? View)
                ?.height
                ?.takeIf { it > 0 }
                ?: ArmsUtils.dp2px(44f)
        } else {
            0
        }
        val expectedPaddingBottom = chatRecycleBasePaddingBottom + extraBottom
        // Padding is set only on change, which avoids a needless relayout.
        if (recycle.paddingBottom != expectedPaddingBottom) {
            recycle.setPadding(
                recycle.paddingLeft,
                recycle.paddingTop,
                recycle.paddingRight,
                expectedPaddingBottom
            )
        }
    }

    fun showLoveHouseDialog() {
        // Guards against showing a dialog on a released or dead page, since the click can arrive
        // late.
        if (resourcesReleased || isFinishing || isDestroyed) return
        loveHouseEnterDialog.show()
    }

    override fun onDestroy() {
        // release(false) runs first; the IM listener and timer below are owned by the activity and
        // are not touched by release.
        release(false)
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener)
        msgListener = null
        Inputimer?.cancel()
        Inputimer = null
        chatHelper.releaseRecordVoice()
        helloGuideRecordHelper.release()
        quicklyGiftHelper.onViewDestroy()
        window?.decorView?.clearAnimation()
        super.onDestroy()
    }

    override fun initUerInfoSuccess(userInfo: impageinfo) {
        userInfoData = userInfo
        chatAdapter?.refreshCardInfo()
        receiveInitCallback()
    }

    override fun updateUerInfoSuccess(userInfo: impageinfo) {
        userInfoData = userInfo
        chatAdapter?.refreshCardInfo()
        chatHelper.updateViewByUserInfo(this, userInfo)
    }

    override fun cacheQuickHelloData(
        chatType: Int,
        helloInfo: MyHelloContentCfg,
        quickHelloGirlHelper: QuickHelloHelper
    ) {
        // chatType 1 is the free-chat variant and every other value is the regular one; the two
        // keep separate helpers and data.
        if (chatType == 1) {
            this.quickHelloFreelyHelper = quickHelloGirlHelper
            this.quickHelloFreelyData = helloInfo
        } else {
            this.quickHelloGirlHelper = quickHelloGirlHelper
            this.quickHelloGirlData = helloInfo
        }
    }

    override fun hideQuickHelloGirl() {
        findViewById<View>(R.id.chatFreelyEntra).gone()
        findViewById<View>(R.id.chatPageSayHelloGirlParent).gone()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.chatPageSayHelloGirlParent -> {
                // The tag holds the eventType set in loadQuickHelloGirl (0, 1 or 2). A view with
                // no Int tag would throw here.
                showQuickDialog(v.tag as Int)
            }

            R.id.chatFreelyEntra -> {
                showQuickDialog(v.tag as Int, 1)
            }
        }
    }


    // eventType 0 弹出弹框  1 发送快捷招呼  2 跳到编辑
    // chatType 0 常规情况  1 畅聊
    override fun showQuickDialog(eventType: Int, chatType: Int, type: Int) {
        // Always a one-item list with the current chat user.
        val ids = mutableListOf<Long>()
        ids.add(AppUtils.toLong(Constants.chatPageUserId))
        val helper = if (chatType == 1) {
            if (quickHelloFreelyHelper == null) {
                quickHelloFreelyHelper = QuickHelloHelper()
            }
            quickHelloFreelyHelper
        } else {
            if (quickHelloGirlHelper == null) {
                quickHelloGirlHelper = QuickHelloHelper()
            }
            quickHelloGirlHelper
        }
        when (eventType) {
            0 -> {
                helper?.showDialog(ids, type, chatType)
            }

            1 -> {
                helper?.autoSendQuickHello(
                    if (chatType == 1) quickHelloFreelyData else quickHelloGirlData, 1, ids, false
                )
            }

            2 -> {
                appModuleRouter?.jumpToEditHelloPage(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RedpackretEve(event: RedpackretEve) {
        // The packet is shown only while d2 is negative, meaning it has not been set yet. The !!
        // throws if userInfoData or d2 is null.
        if (userInfoData?.d2!! < 0) {
            userInfoData?.d2 = event.time
            chatHelper.showReplyRedPacket(this, userInfoData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ChatWebEve(event: ChatWebEve) {
        if (CacheData.mSex == 0) {
            val diamondUrl = CacheData3.diamondUrl
            CommonWebHalfDialog.newInstance(diamondUrl, AppUtils.dip2px(375f), "私聊钻石规则说明")
                .show(supportFragmentManager, "私聊钻石规则说明")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun TaskC2CEve(event: TaskC2CEve) {
        if (event.data == null) return
        // Replaces f2 wholesale from the event; the null check below only trips when userInfoData
        // itself is null.
        userInfoData?.f2 = c2cmsgData(
            event.data.taskId,
            event.data.countdown,
            event.data.redPacketBottomDesc,
            event.data.windowTitle,
            event.data.windowText,
            event.data.countdownType,
            event.data.countdownTotal
        )
        if (userInfoData?.f2 == null) return
        // Status 1 completes the countdown immediately through onFinish. Otherwise the done toast
        // is shown if present, the timer is dropped and the red packet is redrawn.
        if (event.data.status == 1) {
            IMNChatHelper.timer?.onFinish()
        } else {
            if (event.data.doneToast != null && event.data.doneToast != "") ToastUtil.showToast(event.data.doneToast)
            IMNChatHelper.timer?.cancel()
            IMNChatHelper.timer = null
            chatHelper.showReplyRedPacket(this, userInfoData)
        }
    }

    fun getHelloTag(): Any {
        // Returns -1 when no tag has been set yet.
        return if (findViewById<LinearLayout>(R.id.chatPageSayHelloGirlParent).tag != null) findViewById<LinearLayout>(
            R.id.chatPageSayHelloGirlParent
        ).tag else -1
    }


    /**
     * Formats seconds as HH:MM:SS with two-digit zero padding. Example: 3725 gives "01:02:05" and
     * 125 gives "00:02:05". Hours beyond 99 print as more digits.
     */
    fun timeConversion(time: Int): String {
        val hour: Int
        val minute: Int
        val second: Int
        val temp = time % 3600
        if (time > 3600) {
            hour = time / 3600
            if (temp != 0) {
                if (temp > 60) {
                    minute = temp / 60
                    val temp2 = temp % 60
                    if (temp2 != 0) {
                        second = temp2
                    } else {
                        second = 0
                    }
                } else {
                    minute = 0
                    second = temp
                }
            } else {
                minute = 0
                second = 0
            }
        } else {
            hour = 0
            minute = time / 60
            val temp2 = time % 60
            if (temp2 != 0) {
                second = temp2
            } else {
                second = 0
            }
        }

        return (if (hour < 10) {
            "0$hour"
        } else {
            hour.toString()

        }) + ":" + (if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }) + ":" + (if (second < 10) {
            "0$second"
        } else {
            second.toString()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePriceSetting(event: EventPriceSetting) {
        // Types 1 and 2 save a price setting and type 3 reports one; other types are ignored.
        when (event.type) {
            1, 2 -> {
                presenter.priceSetting(event)
            }

            3 -> {
                presenter.priceReport(event)
            }
        }
    }

    private var guideTask: Runnable? = null
    override fun loadGiftIconGuide(userInfo: impageinfo) {
        // Cancels a pending auto-hide from an earlier call so two hide tasks never race.
        guideTask?.apply {
            ZyBaseAgent.HANDLER.removeCallbacks(this)
            guideTask = null
        }
        val giftGuideChat = SwitchHelper.getGiftGuideChat()
        if (TextUtils.isEmpty(giftGuideChat)) return
        // Shown at most once per install: the flag is written true as soon as the guide appears.
        if (SpUtils2.getBoolean(SpKey.KEY_GIFT_GUIDE_CHAT, false)) return
        val chatPageGiftIconGuideParent =
            findViewById<LinearLayout>(R.id.chatPageGiftIconGuideParent).apply { visible() }
        findViewById<RoundTextView>(R.id.chatPageGiftIconGuideText).text = giftGuideChat
        SpUtils2.putBoolean(SpKey.KEY_GIFT_GUIDE_CHAT, true)
        guideTask = Runnable {
            chatPageGiftIconGuideParent.gone()
            guideTask = null
        }
        // Auto-hides after 5000 ms unless it is tapped first.
        ZyBaseAgent.HANDLER.postDelayed(guideTask!!, 5000)
        chatPageGiftIconGuideParent.setOnClickListener {
            chatPageGiftIconGuideParent.gone()
        }
        findViewById<RoundTextView>(R.id.chatPageGiftIconGuideText).setOnClickListener {
            chatPageGiftIconGuideParent.gone()
            chatHelper.showGiftDialog(this, userInfo)
        }
    }

    override fun loadSendPictureIcon(userInfo: impageinfo) {
        findViewById<ImageView>(R.id.chatMediaPicture).setOnClickListener {
            if (dataHelper != null) {
                presenter.clickSendPictureIcon(this, userInfo, dataHelper!!, true)
            }
        }
    }

    override fun showPicturesIntimacyDialog() {
        // Any open copy is closed first, so repeated calls never stack dialogs.
        pictureIntimacyDialog?.closeDialog()
        pictureIntimacyDialog = null
        if (userInfoData == null) {
            ToastUtil.showToast("加载异常")
            return
        }
        pictureIntimacyDialog =
            CustomDialog(this, R.layout.threexdjy_chat_page_pictures_intimacy_dialog).apply {
                fromBottom()
                show()
            }
        val content1 = pictureIntimacyDialog?.findViewById<TextView>(R.id.pictureContentTv1)
        val content1Text = userInfoData?.m2
        val content2 = pictureIntimacyDialog?.findViewById<TextView>(R.id.pictureContentTv2)
        val content2Text = userInfoData?.o2
        val pictureIcon = pictureIntimacyDialog?.findViewById<ImageView>(R.id.pictureIcon)
        val pictureIconUrl = userInfoData?.n2
        if (!TextUtils.isEmpty(content1Text) && content1 != null) {
            content1.text = Html.fromHtml(content1Text)
        }
        if (!TextUtils.isEmpty(content2Text) && content2 != null) {
            content2.text = Html.fromHtml(content2Text)
        }
        pictureIntimacyDialog?.findViewById<View>(R.id.pictureIvClose)?.setOnClickListener {
            pictureIntimacyDialog?.closeDialog()
            pictureIntimacyDialog = null
        }
        pictureIntimacyDialog?.findViewById<TextView>(R.id.pictureBtGift)?.setOnClickListener {
            chatHelper.showGiftDialog(this, userInfoData)
            pictureIntimacyDialog?.closeDialog()
            pictureIntimacyDialog = null
        }
        GlideUtilNew.load(pictureIcon, pictureIconUrl)
        pictureIntimacyDialog?.findViewById<TextView>(R.id.pictureBtChat)?.setOnClickListener {
            pictureIntimacyDialog?.closeDialog()
            pictureIntimacyDialog = null
        }
    }

    override fun showPicturesWarningDialog() {
        pictureWarningDialog?.closeDialog()
        pictureWarningDialog = null
        pictureWarningDialog =
            CustomDialog(this, R.layout.threexdjy_dialog_layout_friend_remind).apply {
                fromBottom()
                show()
            }
        pictureWarningDialog?.findViewById<View>(R.id.remindBtConfirm)?.setOnClickListener {
            if (userInfoData != null && dataHelper != null) {
                presenter.clickSendPictureIcon(this, userInfoData!!, dataHelper!!, false)
            }
            pictureWarningDialog?.closeDialog()
            pictureWarningDialog = null
        }
        pictureWarningDialog?.findViewById<View>(R.id.remindBtCheckParent)?.setOnClickListener {
            val checkBox = pictureWarningDialog?.findViewById<ImageView>(R.id.remindBtCheck)
            // Toggles the "don't remind" preference; the icon shows the new state, so an old value
            // of false switches to the checked icon.
            val sp = SpUtils2.getBoolean(SpKey.KEY_SEND_PICTURE_NOT_REMIND, false)
            SpUtils2.putBoolean(SpKey.KEY_SEND_PICTURE_NOT_REMIND, !sp)
            if (sp) {
                checkBox?.setBackgroundResource(R.mipmap.threexdjy_chat_tsic)
            } else {
                checkBox?.setBackgroundResource(R.mipmap.threexdjy_chat_tsic2)
            }
        }
        pictureWarningDialog?.findViewById<TextView>(R.id.remindContent)?.text =
            "照片请勿作假，涉黄，如被举报并核实，系统将会自动禁用图片功能， " + "严重者冻结账号。"
    }

    override fun loadRedPkgTask(taskInfo: RedPkgTaskInfo?) {
        redPkgTaskDialog?.closeDialog()
        redPkgTaskDialog = null
        if (taskInfo == null) {
            findViewById<FrameLayout>(R.id.redPkgTaskBoyParent)?.gone()
            return
        }
        // b, c and d are all needed to build the card; if any is missing the card is hidden rather
        // than partly filled.
        if (taskInfo.taskName == null || TextUtils.isEmpty(taskInfo.taskDesc) || taskInfo.taskIcon == null) {
            findViewById<FrameLayout>(R.id.redPkgTaskBoyParent)?.gone()
            return
        }
        // Example: b "Reply", f 2 and e 5 give "Reply(2/5)".
        val text1 = taskInfo.taskName + "(" + taskInfo.total + "/" + taskInfo.progress + ")"
        findViewById<FrameLayout>(R.id.redPkgTaskBoyParent)?.visible()
        findViewById<TextView>(R.id.redPkgTaskCount).text = taskInfo.taskIcon
        findViewById<TextView>(R.id.redPkgTaskUnit).text = taskInfo.taskDesc
        findViewById<TextView>(R.id.redPkgTaskContent).text = text1
        when (ConfigValue.UI_TYPE) {
            AppUiType.UI6, AppUiType.UI10, AppUiType.UI17, AppUiType.UI19, AppUiType.UI21 -> {
                findViewById<TextView>(R.id.redPkgTaskContent)
                    .setTextColor(Color.parseColor("#FFCCBFBF"))
            }

            else -> {}
        }
        GlideUtilNew.load(findViewById<ImageView>(R.id.redPkgTaskIcon), taskInfo.buttonText)
        findViewById<LinearLayout>(R.id.redPkgTaskClickView).setOnClickListener {
            redPkgTaskDialog =
                CustomDialog(this, R.layout.threexdjy_dialog_style_12_layout).apply {
                    fromBottom()
                    show()
                }
            val title = redPkgTaskDialog?.findViewById<TextView>(R.id.dialogTitle)
            val content = redPkgTaskDialog?.findViewById<TextView>(R.id.dialogContent)
            val confirm = redPkgTaskDialog?.findViewById<TextView>(R.id.dialogConfirm)
            val close = redPkgTaskDialog?.findViewById<ImageView>(R.id.dialogClose)
            title?.text = taskInfo.jumpUrl
            if (TextUtils.isEmpty(taskInfo.actionUrl)) {
                content?.text = ""
            } else {
                content?.text = Html.fromHtml(taskInfo.actionUrl)
            }
            close?.setOnClickListener {
                redPkgTaskDialog?.closeDialog()
                redPkgTaskDialog = null
            }
            confirm?.setOnClickListener {
                redPkgTaskDialog?.closeDialog()
                redPkgTaskDialog = null
            }
        }
    }

    override fun showGiftDialog() {
        // One-shot request flag, consumed only once user info exists, so a request made before
        // loading is honoured by the next call.
        if (Constants.chatPageOpenGift) {
            userInfoData?.let {
                Constants.chatPageOpenGift = false
                chatHelper.showGiftDialog(this, it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGiftEvent(event: EventGiftDialog) {
        showGiftDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCustomerUnReadNumEvent(event: UpdateCustomerUnReadNumEvent) {
        chatHelper.requestBottomTabData()
    }

    private fun loadGuideDialog() {
        if (!SwitchHelper.getIsGetWindowInfo()) return
        // True only on the first entry, because onCreate resets the count to 0 and then increments
        // it.
        if (Constants.enterChatDetailCount == 1) {
            EventBus.getDefault().post(ShowGuideDialogEvent(3, this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendQuicklyGiftSuccess(giftInfo: QuicklyGiftInfo) {
        // Only gift kinds 2 and 3 play an animation.
        if (giftInfo.g == 2 || giftInfo.g == 3) {
            chatHelper.playGIftAnim(giftInfo.h)
        }
    }

    override fun initRewardTask(isActiveCenter: Boolean) {
        presenter.initRewardTaskRequest(this, isActiveCenter)
    }

    override fun showQuickHelloGuide(userInfo: impageinfo?) {
        if (userInfo == null || userInfo.q2.isEmpty()) {
            findViewById<FrameLayout>(R.id.chatPageQuickHelloTipView)?.gone()
            return
        }
        GlideUtilNew.loadNoBg(
            findViewById<ImageView>(R.id.chatPageQuickHelloTip),
            userInfo.q2
        )
        AnimUtils.animUpDownLoop(findViewById<FrameLayout>(R.id.chatPageQuickHelloTipView), 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestQuickHello(event: EventQuickHell) {
        presenter.checkQuickHelloState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadHelloSuccessUpdate(event: EventUploadHello) {
        if (userInfoData != null) {
            presenter.loadQuickHelleGirl(userInfoData!!, 0)
            presenter.loadQuickHelleGirl(userInfoData!!, 1)
        }
    }

    override fun loadQuickMessage(userInfo: impageinfo) {
        chatHelper.quickHelloData(this, userInfo)
    }

    fun updateOperationMarginBottom(margin: Int) {
        chatHelper.updateOperationLeftBottomMargin(this, margin)
        chatHelper.updateOperationRightBottomMargin(this, margin)
        // The cover animations run only when the margin changes; the guard visibility is refreshed
        // on every call.
        if (lastMargin != margin) {
            lastMargin = margin
            if (showVideoCover) {
                if (margin > 0) {
                    hideVideoShowByAnima()
                } else {
                    showVideoShowByAnima()
                }
            }
        }
        updateGuardShow(margin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOperationLeftBottomData(event: EventBannerInfo) {
        when (event.type) {
            BannerLocation.CHAT_PAGE_LEFT_BOTTOM_1, BannerLocation.CHAT_PAGE_LEFT_BOTTOM_2 -> presenter.receiveOperationLeftBottomData(
                event
            )

            else -> {}
        }
    }

    //底部运营位
    override fun loadOperationLeftBottomUp(infoList: MutableList<banner>?) {
        val view = findViewById<BannerCustomChatLeftUp>(R.id.chatPageLeftBottomOperation1)
        if (infoList == null || infoList.size == 0) {
            view.gone()
        } else {
            view.visible()
            val indicatorView = IndicatorViewCustom(KBaseAgent.context.applicationContext)
            val adapter = OperationAdapter(R.layout.threexdjy_base_operation_layout, infoList, 1)
            indicatorView.setIndicatorColor(Color.parseColor("#CCCCCC"))
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#AA52F5"))
            indicatorView.params.bottomMargin = 0
            indicatorView.setIndicatorRadius(2.5F)
            indicatorView.setIndicatorSpacing(2F)
            view.setIndicator(indicatorView)
            view.setAutoPlay(true)
            view.setAutoTurningTime(3000)
            view.isEnabled = false
            view.setAdapter(adapter)
        }
    }

    private fun updateGuardShow(margin: Int) {
        this.margin = margin
        // A positive margin means the bottom area is raised, so the guard is fully gone; at 0 it
        // is only invisible, keeping its layout slot.
        if (margin > 0) {
            findViewById<MoveView>(R.id.operationGuardContainer)?.gone()
        } else {
            findViewById<MoveView>(R.id.operationGuardContainer)?.invisible()
        }

        val guard = findViewById<FrameLayout>(R.id.operationRightMoveContainer)
            .findViewById<View>(R.id.operationGuardContainer)
        // The guard may have been moved out of operationRightMoveContainer; then only the cached
        // guardView is toggled.
        if (guard == null) {
            guardView?.let { existing ->
                if (margin > 0) {
                    existing.gone()
                } else {
                    existing.invisible()
                }
            }
            return
        }
        // showGuard latches on the first time the guard is seen visible, and only after that does
        // this method make it visible.
        if (!showGuard) {
            if (guard.visibility != View.VISIBLE) return
            showGuard = true
        }
        if (margin > 0) {
            guard.gone()
        } else {
            guard.visible()
        }

    }

    override fun loadGuard(guardInfo: GuardInfo?) {
        if (guardInfo == null) return
        // For mSex 1 the guard is skipped while the boy hello container is showing.
        if (CacheData.mSex == 1 && findViewById<View>(R.id.chatPageHelloBoyContainer).isVisible) return
        // guard 0 hides the entrance every time, bypassing the dedup below, so a hide is never
        // skipped.
        if (guardInfo.guard == 0) {
            findViewById<View>(R.id.chatPageGuardEnter).gone()
            updateChatContentBottomPaddingAfterLayout()
            return
        }
        // Repeating the same non-zero state does nothing, which avoids rebinding the click each
        // time.
        if (mGuardState == guardInfo.guard) return
        mGuardState = guardInfo.guard
        val guardEnter = findViewById<View>(R.id.chatPageGuardEnter)
        val guardText = findViewById<TextView>(R.id.chatPageGuardText)
        guardEnter.click {
            clickGuardOperation(guardInfo)
        }
        when (guardInfo.guard) {
            0 -> {
                guardEnter.gone()
                updateChatContentBottomPaddingAfterLayout()
            }

            1 -> {
                guardEnter.visible()
                updateChatContentBottomPaddingAfterLayout()
                guardText.text = if (AppUtils.getMyGender() == 0) "邀请守护" else "守护她"
            }

            2 -> {
                guardEnter.visible()
                updateChatContentBottomPaddingAfterLayout()
                guardText.text = if (AppUtils.getMyGender() == 0) "邀请延长守护" else "延长守护"
            }
        }
    }

    override fun loadGuard(info: impageinfo) {
    }

    private fun clickGuardOperation(guardInfo: GuardInfo) {
        if (guardInfo.guard == 1) {
            AppUtils.trackEvent(KBaseAgent.context, "click_GuardHer_Male_InMsgPage")
        } else {
            AppUtils.trackEvent(KBaseAgent.context, "click_ExtendGuardHer_Male_InMsgPage")
        }
        val res = ChatPageEventRes()
        res.flag = 54
        res.msg = Constants.chatPageUserId
        res.data = userInfoData
        res.code = 0
        EventBus.getDefault().post(res)
    }

    //移动运营位停止回调
    override fun updateMoveOperationPosition() {
        updateVideoShowPosition()
    }

    private fun updateVideoShowPosition() {
        if (!showVideoCover) return
        val ob = findViewById<MoveView>(R.id.chatPageCoverVideoContainer)
        ob.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<MoveView>(R.id.chatPageCoverVideoContainer).viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                if (findViewById<MoveView>(R.id.chatPageCoverVideoContainer).getTag() == null) return
                val data = findViewById<MoveView>(R.id.chatPageCoverVideoContainer).getTag() as VideoShowRespond
                val iconUrl = data.url
                val videoUrl = AppUtils.getCompletePath(data.cover)
                val top = findViewById<MoveView>(R.id.chatPageCoverVideoContainer).top
                val left = findViewById<MoveView>(R.id.chatPageCoverVideoContainer).left
                // right and bottom hold the width and height, not edge coordinates; they size the
                // new container.
                val right = findViewById<MoveView>(R.id.chatPageCoverVideoContainer).width
                val bottom = findViewById<MoveView>(R.id.chatPageCoverVideoContainer).height
                // The layout listener can fire again before removal takes effect, and the callback
                // may run on later calls too; videoCoverInit ensures the view moves into a new
                // container only once.
                if (videoCoverInit) return
                videoCoverInit = true
                // 把视频控件移入可拖动的新容器
                val newContainer =
                    LayoutInflater.from(this@IMNChatActivity).inflate(R.layout.threexdjy_chat_page_operation_right_video_cover_show, null)
                val background = newContainer.findViewById<MoveView>(R.id.chatPageCoverVideoContainer)
                val newParent = background.findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent)
                // The video parent is swapped out of the template and the page's own parent is
                // moved into the draggable container, so the running video view keeps its state.
                background.removeView(newParent)
                findViewById<MoveView>(R.id.chatPageCoverVideoContainer).removeView(findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent))
                findViewById<MoveView>(R.id.chatPageCoverVideoContainer).addView(newParent)
                if (findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent).parent != null) {
                    (findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent).parent as ViewGroup).removeView(
                        findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent)
                    )
                }
                background.addView(findViewById<FrameLayout>(R.id.chatPageUserVideoViewParent))
                if (newContainer.parent != null) {
                    (newContainer.parent as ViewGroup).removeView(newContainer)
                }
                findViewById<FrameLayout>(R.id.operationRightMoveContainer).addView(newContainer)
                val bottomIcon = newContainer.findViewById<ImageView>(R.id.operationVideoShowBottomIcon)
                val iconLayoutParams = bottomIcon.layoutParams
                val startMargin =
                    if (iconLayoutParams is FrameLayout.LayoutParams) {
                        iconLayoutParams.leftMargin
                    } else {
                        ArmsUtils.dp2px(1f)
                    }
                resetBottomIconLeftMargin(bottomIcon, startMargin)
                bottomIcon.bringToFront()
                background.setViewSize(right, bottom)
                val lay = FrameLayout.LayoutParams(right, bottom)
                lay.leftMargin = left
                lay.topMargin = top
                // Also positions the copy where the original container was laid out.
                lay.setMargins(left, top, 0, 0)
                newContainer.layoutParams = lay
                newContainer.visible()
                val closeVideoIv = newContainer.findViewById<View>(R.id.closeVideoIv)
                closeVideoIv?.bringToFront()
                closeVideoIv?.setOnClickListener {
                    showVideoCover = false
                    newContainer.gone()
                }
                background.setEventCallback {
                    resetBottomIconLeftMargin(bottomIcon, startMargin)
                }
                background.setCallback { cancel ->
                    resetBottomIconLeftMargin(bottomIcon, startMargin)
                    // Taps do nothing while the cover is being hidden, when the drag was
                    // cancelled, or during a video call.
                    if (isCloseVideoCover) return@setCallback
                    if (cancel) return@setCallback
                    if (Constants.videoCalling) return@setCallback
                    clickVideoShow(videoUrl, iconUrl)
                }
            }
        })
    }

    private fun resetBottomIconLeftMargin(view: ImageView, leftMargin: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams !is FrameLayout.LayoutParams) return
        // Returns early when the margin is unchanged, so no redundant layout pass is triggered.
        if (layoutParams.leftMargin == leftMargin) return
        layoutParams.leftMargin = leftMargin
        layoutParams.marginStart = leftMargin
        view.layoutParams = layoutParams
    }

    //点击视频封面
    private fun clickVideoShow(videoUrl: String, iconUrl: String) {
        val info = userInfoData ?: return
        val isVip = info.topicCount != 0
        val toLong: Long = AppUtils.toLong(Constants.chatPageUserId)
        val chatPageUserIcon = Constants.chatPageUserIcon
        val chatPageUserName = Constants.chatPageUserName
        // Throws if userInfoData was cleared after the first check or isOnline or h returns null.
        val online = userInfoData?.isOnline!!
        val identity = userInfoData?.age!!
        val content = userInfoData?.myVideoCornerMarkInfo?.mainColor
        val text = userInfoData?.myVideoCornerMarkInfo?.text
        val videoPlayInfo = VideoPlayInfo(
            toLong,
            chatPageUserIcon,
            chatPageUserName,
            online,
            isVip,
            iconUrl,
            videoUrl,
            false,
            0,
            identity,
            false,
            content,
            text
        )
        videoPlayManager?.openVideoPage(videoPlayInfo, videoUrl, iconUrl, "私聊页视频封面")
    }

    private fun hideVideoShowByAnima() {
        if (!showVideoCover) return
        // Set before animating so a tap on the fading cover is ignored.
        isCloseVideoCover = true
        findViewById<MoveView>(R.id.chatPageCoverVideoContainer).gone()
        val view =
            findViewById<FrameLayout>(R.id.operationRightMoveContainer)?.findViewById<View>(R.id.chatPageCoverVideoContainer)
                ?: return
        val set = AnimationSet(true)
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000L
        set.addAnimation(alphaAnimation)
        view.visible()
        // Slides right by one screen width while fading over 1000 ms; the posted task hides it
        // when the animation ends.
        val translateAnimation =
        TranslateAnimation(0f, AppUtils.getWidthPx(KBaseAgent.context.applicationContext).toFloat(), 0f, 0f)
        translateAnimation.duration = 1000L
        set.addAnimation(translateAnimation)
        view.startAnimation(set)
        // A hide still pending from an earlier call is cancelled so it cannot hide a cover shown
        // again since.
        videoCoverHideTask?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        videoCoverHideTask = Runnable {
            view.gone()
            view.clearAnimation()
            videoCoverHideTask = null
        }
        ZyBaseAgent.HANDLER.postDelayed(videoCoverHideTask!!, 1000L)
    }


    private fun showVideoShowByAnima() {
        if (!showVideoCover) return
        isCloseVideoCover = false
        findViewById<MoveView>(R.id.chatPageCoverVideoContainer).invisible()
        val view =
            findViewById<FrameLayout>(R.id.operationRightMoveContainer)?.findViewById<View>(R.id.chatPageCoverVideoContainer)
                ?: return
        val set = AnimationSet(true)
        val alphaAnimation: Animation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 1000L
        set.addAnimation(alphaAnimation)
        view.visible()
        val translateAnimation = TranslateAnimation(
            AppUtils.getWidthPx(KBaseAgent.context.applicationContext).toFloat(),
            0f,
            0f,
            0f
        )
        translateAnimation.duration = 1000L
        set.addAnimation(translateAnimation)
        view.startAnimation(set)
    }

    override fun loadNextUnReadUser(conversation: IMConversationBean.Conversation?) {
        nextUnreadBoundAt = SystemClock.elapsedRealtime()
        ConversationUnreadTrace.log("下一未读按钮绑定", nextUnreadTraceId) {
            "页面=$unreadPageId | 页面用户ID=$unreadPageUserId | 当前名称=${ConversationUnreadTrace.name(unreadPageUserName)} | 目标会话ID=${conversation?.conversationID()} | 目标用户ID=${conversation?.userID()} | 目标名称=${ConversationUnreadTrace.name(conversation?.showName())} | 快照未读=${conversation?.unreadCount()}"
        }
        // A null result hides the button and clears the flag saying this page was reached from the
        // next-unread button.
        if (conversation == null) {
            findViewById<LinearLayout>(R.id.chatPageNextParent).gone()
            Constants.isFromNextUser = false
            return
        }
        findViewById<LinearLayout>(R.id.chatPageNextParent).visible()
        // When arriving from a next-unread jump, the hint text is hidden at once instead of
        // animated.
        if (!Constants.isFromNextUser) {
            scaleNextUnReadUserIcon()
        } else {
            findViewById<LinearLayout>(R.id.chatPageNextContent).gone()
        }
        findViewById<LinearLayout>(R.id.chatPageNextParent).setOnClickListener {
            // The listener removes itself so a double tap cannot start two jumps.
            findViewById<LinearLayout>(R.id.chatPageNextParent).setOnClickListener(null)
            clickNextUserUnRead(conversation)
        }
    }

    private fun clickNextUserUnRead(conversation: IMConversationBean.Conversation) {
        ConversationUnreadTrace.log("下一未读按钮点击", nextUnreadTraceId) {
            "页面=$unreadPageId | 页面用户ID=$unreadPageUserId | 当前名称=${ConversationUnreadTrace.name(unreadPageUserName)} | 全局用户ID=${Constants.chatPageUserId} | 目标会话ID=${conversation.conversationID()} | 目标用户ID=${conversation.userID()} | 目标名称=${ConversationUnreadTrace.name(conversation.showName())} | 快照未读=${conversation.unreadCount()} | 绑定后毫秒=${SystemClock.elapsedRealtime() - nextUnreadBoundAt}"
        }
        recycleNextUserUnReadAnima()
        // Set before jumping so the next page knows it was entered from this button.
        Constants.isFromNextUser = true
        findViewById<View>(R.id.chatPageNextContent).clearAnimation()
        chatHelper.jumpToNextConversation(this, conversation)
        AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_NextBT_InMsgPage")
    }

    private fun recycleNextUserUnReadAnima() {
        nextUserScaleTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
            nextUserScaleTask = null
        }
        nextUserCloseTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
            nextUserCloseTask = null
        }
    }

    // 延时播放下一未读提示的缩放动画，结束后隐藏提示文字
    private fun scaleNextUnReadUserIcon() {
        // Earlier tasks are cancelled so only one scale and close sequence is pending.
        recycleNextUserUnReadAnima()
        nextUserScaleTask = Runnable {
            val animation = AnimationUtils.loadAnimation(this, R.anim.chat_page_right_scal)
            findViewById<View>(R.id.chatPageNextContent).startAnimation(animation)
            nextUserCloseTask = Runnable {
                findViewById<View>(R.id.chatPageNextContent).gone()
                findViewById<View>(R.id.chatPageNextContent).clearAnimation()
            }
            ZyBaseAgent.HANDLER.postDelayed(nextUserCloseTask!!, 250L)
        }
        // The scale starts after 3000 ms, and the hint is hidden 250 ms after that.
        ZyBaseAgent.HANDLER.postDelayed(nextUserScaleTask!!, 3000L)
    }

    override fun loadOperationBanner(dataList: MutableList<banner>) {
        val bannerView = findViewById<BannerCustomChatRight>(R.id.operationRightBanner)
        val adapter = IMNChatBusinessAdapter(R.layout.threexdjy_chat_task_banner_view, dataList, 1)
        // The indicator and auto-play are used only with more than one banner.
        if (dataList.size > 1) {
            val indicatorView = MyIndicatorView2(this)
            indicatorView.setIndicatorColor(Color.parseColor("#CCCCCC"))
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#AA52F5"))
            bannerView.setIndicator(indicatorView)
            bannerView.setAutoPlay(true)
            bannerView.setAutoTurningTime(3000)
            bannerView.isEnabled = false
        }
        val bannerLayout = findViewById<View>(R.id.bannerLayout)
        findViewById<View>(R.id.closeBannerIv)?.setOnClickListener {
            bannerLayout.gone()
        }
        bannerLayout.visible()
        bannerView.setAdapter(adapter)
    }

    override fun loadDiamondTask(incomeTaskInfo: IncomeDiamondTaskInfo) {
        val taskList = incomeTaskInfo.taskList
        if (taskList.isNullOrEmpty()) {
            findViewById<View>(R.id.chatIncomeDiamondParent).gone()
            return
        }
        incomeTaskAdapter.incomeTaskInfo = incomeTaskInfo
        findViewById<TextView>(R.id.chatPageIncomeTaskSendCount).text = incomeTaskInfo.progress.toString()
        val size = incomeTaskAdapter.data.size
        // First load only: the recycler is set up and scrolled so item a sits 50 px from the
        // start. Later calls only update data in place.
        if (size == 0) {
            incomeTaskAdapter.setList(taskList)
            val taskRecycler = findViewById<RecyclerView>(R.id.chatPageIncomeTaskRV)
            val animator = DefaultItemAnimator()
            animator.changeDuration = 0
            taskRecycler.itemAnimator = animator
            taskRecycler.layoutManager = LayoutManagerUtil.getHorizontalLinearLayoutManager(taskRecycler.context)
            taskRecycler.setHasFixedSize(true)
            taskRecycler.adapter = incomeTaskAdapter
            incomeTaskAdapter.notifyItemRangeInserted(0, taskList.size)
            val layoutManager = findViewById<RecyclerView>(R.id.chatPageIncomeTaskRV).layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(incomeTaskInfo.total, 50)
            }
        }
        // Uses the size read before setList, so on first load this covers 0 items.
        incomeTaskAdapter.notifyItemRangeChanged(0, size)
        findViewById<View>(R.id.chatIncomeDiamondParent).visible()
        findViewById<LinearLayout>(R.id.chatIncomeDiamondTaskOpenIcon).setOnClickListener {
            loadDiamondTaskShrink(incomeTaskInfo)
            findViewById<View>(R.id.chatIncomeDiamondParent).gone()
            SpUtils2.putBoolean(SpKey.KEY_INCOME_DIAMOND_UI_SHRINK, true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun loadDiamondTaskShrink(incomeTaskInfo: IncomeDiamondTaskInfo) {
        val scrollList = incomeTaskInfo.scrollList
        // An empty scroll list stops the banner and hides the shrink view; showIncomeDiamondBanner
        // stays false so release() skips it.
        if (scrollList.isNullOrEmpty()) {
            showIncomeDiamondBanner = false
            findViewById<BannerViewPager<IncomeDiamondTaskScrollItem>>(R.id.chatIncomeDiamondTaskCloseBanner).apply {
                onPause()
                onDestroy()
            }
            findViewById<View>(R.id.chatIncomeDiamondParentShrink).gone()
            return
        }
        val pager = findViewById<BannerViewPager<IncomeDiamondTaskScrollItem>>(R.id.chatIncomeDiamondTaskCloseBanner)
        pager.visible()
        // Orientation 1 scrolls vertically. The loop auto-plays with an 800 ms scroll duration.
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        pager.setAdapter(incomeTaskShrinkAdapter)
            .setScrollDuration(800)
            .setAutoPlaySmoothly(true)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorVisibility(View.GONE)
            .create(scrollList)
        // 拦截触摸，禁止手动滑动
        findViewById<RelativeLayout>(R.id.chatIncomeDiamondTaskStopScrollView).setOnTouchListener { _, _ -> true }
        // Marks the banner as running so release() pauses and destroys it.
        showIncomeDiamondBanner = true
        findViewById<View>(R.id.chatIncomeDiamondParentShrink).visible()
        findViewById<FrameLayout>(R.id.chatIncomeDiamondTaskCloseIcon).setOnClickListener {
            showIncomeDiamondBanner = false
            loadDiamondTask(incomeTaskInfo)
            findViewById<View>(R.id.chatIncomeDiamondParentShrink).gone()
            findViewById<BannerViewPager<IncomeDiamondTaskScrollItem>>(R.id.chatIncomeDiamondTaskCloseBanner).apply {
                onPause()
                onDestroy()
            }
            SpUtils2.putBoolean(SpKey.KEY_INCOME_DIAMOND_UI_SHRINK, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateIncomeDiamondTask(event: EventIncomeDiamondTask) {
        if (event.data != null) {
            getUserBaseInfo()?.let {
                presenter.requestIncomeDiamondTaskInfo(it)
            }
        }
    }

    private var quickHelloGirlHelper: QuickHelloHelper? = null
    private var quickHelloFreelyHelper: QuickHelloHelper? = null

    private var quickHelloGirlData: MyHelloContentCfg? = null
    private var quickHelloFreelyData: MyHelloContentCfg? = null


    private var isShowLoveHouse = false

    override fun loadLoveHouse(intimacy: Long, flag: Int) {
        // Shown at most once until release() resets the flag.
        if (isShowLoveHouse) return
        if (CacheData.mSex == 0 && presenter.showQuickHello) return
        if (CacheData.mSex == 0 && findViewById<View>(R.id.chatPageSayHelloGirlParent).isVisible) return
        if (CacheData.mSex == 0 && findViewById<View>(R.id.chatFreelyEntra).isVisible) return
        val quickReplyTextList = userInfoData?.quickReplyTextList
        // flag 1 comes from history load and 2 from the quick-entry refresh; quick-reply text
        // blocks the entrance only for flag 1.
        if (CacheData.mSex == 1 && !quickReplyTextList.isNullOrEmpty() && flag == 1) return

        if (CacheData.mSex == 1 && findViewById<View>(R.id.chatPageHelloBoyContainer).isVisible) return
        isShowLoveHouse = true
        val loveHouseEntry = findViewById<View>(R.id.chatPageLoveHouseEnter).apply { visible() }
        updateChatContentBottomPaddingAfterLayout()
        if (LoveHousePreloadPolicy.shouldPreload(ConfigValue.isCheckServer())) {
            loveHouseEnterDialog.preload()
        }
        loveHouseEntry.setOnClickListener { showLoveHouseDialog() }
    }

    /**
     * 根据礼物入口开关更新礼物入口显示
     */
    private fun updateGiftEntranceAndCornerMark() {
        val showGiftEntrance = !SwitchHelper.closeGiftInlet()
        findViewById<View>(R.id.chatGiftSvgaLl).visibility = if (showGiftEntrance) View.VISIBLE else View.GONE
        findViewById<View>(R.id.chatGiftLl).visibility = if (showGiftEntrance) View.VISIBLE else View.GONE
        findViewById<View>(R.id.chatGiftTagLl).visibility = if (showGiftEntrance) View.VISIBLE else View.GONE
    }

    override fun loadHelloGuideView(helloGuide: HelloGuide) {
        findViewById<View>(R.id.remindVoiceSendView).visibility = if (helloGuide.helloGuide) View.VISIBLE else View.GONE

        initHelloGuideRecordAction()

        findViewById<TextView>(R.id.tvQuickVoice).text = if (helloGuide.quickHello) "发送快捷招呼" else "录制快捷语音招呼"
        findViewById<View>(R.id.flQuickVoice).setOnClickListener {
            if (helloGuide.quickHello) {
                ToastUtil.showToast("向该用户打招呼第1条消息只能发语音哦~")
                // type 2 is passed through to the dialog.
                showQuickDialog(0, type = 2)
            } else {
                appModuleRouter?.jumpToEditHelloVoicePage(this)
            }
        }

        findViewById<TextView>(R.id.tvFastVoice).text = if (helloGuide.easyHello) "发送畅聊招呼" else "录制畅聊语音招呼"
        findViewById<View>(R.id.flFastVoice).setOnClickListener {
            if (helloGuide.easyHello) {
                ToastUtil.showToast("向该用户打招呼第1条消息只能发语音哦~")
                showQuickDialog(0, 1, 2)
            } else {
                appModuleRouter?.jumpToEditHelloVoicePage(this, 1)
            }
        }
    }

    override fun loadQuickHelloGirl(
        helloInfo: MyHelloContentCfg,
        quickHelloGirlHelper: QuickHelloHelper,
        hasQuickHello: Boolean,
        hasCompleteData: Boolean,
        isCondition: Boolean,
        chatType: Int
    ) {
        cacheQuickHelloData(chatType, helloInfo, quickHelloGirlHelper)

        if (!presenter.showQuickHello) {
            hideQuickHelloGirl()
            return
        }

        //畅聊
        if (chatType == 1) {
            val flf = findViewById<TextView>(R.id.chatFreelyEntra)
            flf.setOnClickListener(this)
            flf.visibility = View.VISIBLE

            // Tag 0 opens the dialog, 1 sends the quick hello directly, and 2 goes to the edit
            // page (see showQuickDialog).
            if (hasCompleteData && !isCondition) {
                flf.tag = 0
                flf.text = "发送畅聊招呼"
            } else if (hasCompleteData) {
                flf.tag = if (hasQuickHello) 1 else 0
                flf.text = "发送畅聊招呼"
            } else {
                flf.tag = 2
                flf.text = "录制畅聊招呼"
            }

        } else {// 常规情况
            val flLayout = findViewById<View>(R.id.chatPageSayHelloGirlParent)
            val flLeft = findViewById<View>(R.id.chatPageSayHelloGirlAddIcon)
            val flRight = findViewById<TextView>(R.id.chatPageSayHelloGirlContent)
            flLeft.visibility = View.VISIBLE
            flLayout.setOnClickListener(this)

            if (hasCompleteData && !isCondition) {
                flLayout.tag = 0
                flLeft.setBackgroundResource(R.mipmap.threexdjy_talk_icon_send)
                flRight.text = "发送快捷消息"
            } else if (hasCompleteData) {
                flLeft.setBackgroundResource(R.mipmap.threexdjy_talk_icon_send)
                flLayout.tag = if (hasQuickHello) 1 else 0
                flRight.text = "发送快捷消息"
            } else {
                flLayout.tag = 2
                flLeft.setBackgroundResource(R.mipmap.threexdjy_talk_icon_add)
                flRight.text = "发送快捷消息"
            }
        }
    }


    override fun refreshQuickHelloQuickMsgEnterView(showQuickHello: Boolean, showQuickMsg: Boolean) {
        val tipView = findViewById<View>(R.id.chatPageQuickHelloTipView)
        if (!showQuickHello) {
            hideQuickHelloGirl()
            tipView?.gone()
        } else {
            tipView?.visibility =
                if (userInfoData != null && userInfoData?.q2.isNoEmpty()) View.VISIBLE else View.GONE
            findViewById<View>(R.id.chatPageSayHelloGirlParent)?.visibility = View.VISIBLE
            findViewById<View>(R.id.chatFreelyEntra).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.chatPageHelloBoyContainer).visibility =
            if (showQuickMsg) View.VISIBLE else View.GONE
        if (!showQuickMsg) {
            userInfoData?.let {
                loadLoveHouse(it.score, 2)
            }
        }
    }

    private fun hideViews() {
        // Applies only when isCheckServer is true; otherwise the layout defaults stay.
        if (!ConfigValue.isCheckServer()) return
        findViewById<View>(R.id.chatPageInoutLeftIcon).visibility =
            if (ConfigValue.isHideSignAndPrivateChatVoice()) View.GONE else View.VISIBLE
    }

    override fun shouldRemoveGlobalClickTaskOnDestroy(): Boolean {
        // The global click task is instead cleared in release() while this page owns the face
        // manager.
        return false
    }

    /**
     * 实时消息（公共消息监听回调转发）
     */
    fun onRecvNewMessage(msg: V2TIMMessage) {
        newMsgHelper.onRecvNewMessage(msg, Constants.chatPageUserId, dataHelper)
    }

    fun onRecvMessageRevoked(msgID: String) {
        newMsgHelper.onRecvMessageRevoked(msgID, dataHelper)
    }

    fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {
        newMsgHelper.onRecvC2CReadReceipt(receiptList, dataHelper)
    }

    fun onRecvMessageModified(msg: V2TIMMessage) {
        newMsgHelper.onRecvMessageModified(msg)
    }

    /**
     * banner数据接收
     */
    private fun receiveOperationBannerData() {
        lifecycleScope.launch {
            // Collects only while the page is started, and restarts on each return to the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectOperationBanners()
            }
        }
    }

    /**
     * 查询下一个未读会话
     */
    private fun queryNextUnreadConversation() {
        val fromUserId = Constants.chatPageUserId
        // A non-numeric user id skips the query and leaves the next button unbound.
        if (fromUserId.toLongOrNull() == null) {
            ConversationUnreadTrace.log("下一未读查询跳过", unreadPageId) { "用户ID无效" }
            return
        }
        val traceId = ConversationUnreadTrace.newId("下一未读")
        ConversationUnreadTrace.log("下一未读查询调度", traceId) {
            "页面=$unreadPageId | 用户ID=$unreadPageUserId | 名称=${ConversationUnreadTrace.name(unreadPageUserName)}"
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val next = conversationNextRepository.getConversationNextUser(
                traceId = traceId,
                fromUserId = fromUserId,
                from = "聊天页",
            )
            launch(Dispatchers.Main) { presenter.receiveOperationNetUserData(next) }
        }
    }

    /**
     * 清除当前会话未读数
     */
    private fun clearUnread() {
        val reason = ConversationUnreadTrace.newId("页面清零")
        ConversationUnreadTrace.log("聊天页发起清零", reason) {
            "页面=$unreadPageId | 用户ID=${Constants.chatPageUserId} | 名称=${ConversationUnreadTrace.name(Constants.chatPageUserName)}"
        }
        // Uses the global id and name at call time, which onCreate has just set for this page.
        conversationIMRepository.clearUnreadMessage(
            Constants.chatPageUserId,
            reason,
            Constants.chatPageUserName,
        )
    }

    /**
     * 打招呼语音引导：点击后申请录音权限并录制
     */
    private fun initHelloGuideRecordAction() {
        findViewById<View>(R.id.llFirstSendVoice).setOnClickListener {
            PermissionAgent.checkRequest2(this@IMNChatActivity, { code ->
                if (code != 1) {
                    return@checkRequest2
                }
                helloGuideRecordHelper.longClickRecordVoiceRemind(
                    this@IMNChatActivity,
                    dataHelper,
                    Constants.chatPageUserId,
                )
            }, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)

        }
    }

    /**
     * 下一个未读会话事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOperationNetUserData(event: EventUnReadConversation) {
    }


}
