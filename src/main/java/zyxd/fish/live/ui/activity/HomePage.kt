/*
 * Runs the app's main screen: an activity whose ViewPager2 of top-level pages is built by
 * HomePageManager2 and switched from the bottom tabs. The page stays registered on the EventBus,
 * so events posted from anywhere are turned, on the main thread, into calls on its presenters and
 * helpers. onCreate resets shared flags and creates pageManager before initView so the pager and
 * its fragments can be built, then starts the first requests; onResume caches the page again,
 * restarts the float-screen queue and refreshes the auto-answer float. Page switches by tag travel
 * as EventFraChange events that this page consumes one tag at a time. A hobby tab chosen at launch
 * waits in pendingMyHobbyTabId until the pager and fragment list exist, and is then routed through
 * those same tag events.
 */
package zyxd.fish.live.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.callenia.baselibrary.bean.FloatScreenInfo
import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.dialog.RechargeFirstWebDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.event.BottomTabEvent
import com.callenia.baselibrary.event.ChatPageEventRes
import com.callenia.baselibrary.event.ErrorCodeEvent
import com.callenia.baselibrary.event.EventBannerJumpPage
import com.callenia.baselibrary.event.EventCallVideoBackFront
import com.callenia.baselibrary.event.EventConnectIm
import com.callenia.baselibrary.event.EventDeepLinkInfo
import com.callenia.baselibrary.event.EventFraChange
import com.callenia.baselibrary.event.EventHtmlTask
import com.callenia.baselibrary.event.EventInitTask
import com.callenia.baselibrary.event.EventInitUnReadConversation
import com.callenia.baselibrary.event.EventJumpChatRoomList
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.event.EventReciprocal
import com.callenia.baselibrary.event.EventRequestHtmlInfo
import com.callenia.baselibrary.event.EventShareInfo
import com.callenia.baselibrary.event.EventStartActivity
import com.callenia.baselibrary.event.EventTabTaskState
import com.callenia.baselibrary.event.EventTaskGuideEntrance
import com.callenia.baselibrary.event.EventUpdateMineUserInfo
import com.callenia.baselibrary.event.EventUploadIconDialog
import com.callenia.baselibrary.event.EventWxTransferAccount
import com.callenia.baselibrary.event.FamilyInviteEvent
import com.callenia.baselibrary.event.FirstRechargeEvent
import com.callenia.baselibrary.event.JoinFamilyEvent1v1
import com.callenia.baselibrary.event.PageEvent
import com.callenia.baselibrary.event.QuickCallEvent
import com.callenia.baselibrary.event.SetPriceBackEvent
import com.callenia.baselibrary.event.ShowGuideDialogEvent
import com.callenia.baselibrary.event.SystemJumpToPageEvent
import com.callenia.baselibrary.event.TotalUnreadCountEvent
import com.callenia.baselibrary.event.UpdateCustomerUnReadMineEvent
import com.callenia.baselibrary.event.VideoPageEventRes
import com.callenia.baselibrary.eventbus.EventFloatScreen
import com.callenia.baselibrary.eventbus.EventFloatScreenFull
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.manager.HomePageFloatScreenHelper
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.conversation.IMConversation
import com.zenvivik.jml.R.id as id2
import com.zenvivik.jml.R.layout
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ktx.appViewModels
import com.daltavia.module_fate.fragment.FateHomeListFragment
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_chatroom.event.ChatRoomRestartEvent
import com.daltavia.pins_common.event.EventCheckDoMain
import com.daltavia.pins_common.utils.FragTag
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import com.daltavia.pins_imbase.bean.GlobalHelloRecommendPopupBean
import com.daltavia.pins_imbase.bean.GlobalRewardPopupBean

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.R
import zyxd.fish.live.R.id
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.HomeFraParentData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.data.TvWallHelper
import zyxd.fish.live.dialog.ReturnGiftPackHelper
import zyxd.fish.live.dialog.UploadAvatarTipDialogDialog
import zyxd.fish.live.event.AutoAnswerStatusChangedEvent
import zyxd.fish.live.event.LogReportEvent
import zyxd.fish.live.event.NotifyCloseHome
import zyxd.fish.live.event.TimeEvent
import zyxd.fish.live.event.callRoom
import zyxd.fish.live.event.paixuSetEve
import zyxd.fish.live.function.entertainment.EntertainmentHelper
import zyxd.fish.live.function.entertainment.chat_room_remind.EntertainChatRoomRemindHelper
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.auto_answer_float.AutoAnswerFloatHelper
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingHelper
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingRepository
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.BindPhoneHelper
import zyxd.fish.live.manager.ChangeNetHelper
import zyxd.fish.live.manager.DailySignHelper
import zyxd.fish.live.manager.DeepLinkHelper
import zyxd.fish.live.manager.HeartAppHelper
import zyxd.fish.live.manager.HomeDialogData
import zyxd.fish.live.manager.HomePageEventHelper
import zyxd.fish.live.manager.HomePageManager2
import zyxd.fish.live.manager.IMLoginManager
import zyxd.fish.live.manager.IMMsgFloat
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.NetHelper
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.TargetedRecommendFactory
import zyxd.fish.live.manager.TodayFateManager
import zyxd.fish.live.manager.UnReadConversationHelper
import zyxd.fish.live.manager.WxAgent
import zyxd.fish.live.manager.YuanFenGirlNew
import zyxd.fish.live.mvp.presenter.EditMyInfoPresenter
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre
import zyxd.fish.live.register.RegisterMyHobbyRouter
import zyxd.fish.live.ui.family.FamilyHomePresenter
import zyxd.fish.live.ui.fragment.DynamicFragment
import zyxd.fish.live.ui.fragment.dating.HomeDatingFra
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.CashRedPackageHelper
import zyxd.fish.live.utils.HomeInit
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.MyLocationManager
import zyxd.fish.live.utils.NetUtil
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ShareUtils
import zyxd.fish.live.utils.SystemJumpPageUtil
import zyxd.fish.live.utils.TimerUtils
import zyxd.fish.live.utils.TuiRouterLeakCleaner
import zyxd.fish.live.utils.UmTrackUtil
import zyxd.fish.live.utils.UploadIconHelper
import zyxd.fish.live.utils.log.XLogManager
import zyxd.fish.live.web.HtmlTaskDialogWeb
import zyxd.fish.live.wellchosen.HomeFraWellChosen

/**
 * 首页主界面
 */
class HomePage : BasePage(), ComponentCallbacks, HomePageView {
    /**
     * Set in onCreate before initView runs; handlers reach it through ?., so an event that arrives
     * while it is null is dropped.
     */
    var pageManager: HomePageManager2? = null
    private val TAG = "HomePage_"
    /**
     * Time of the last accepted back press; onBackPressed ignores presses that come within 500 ms
     * of it.
     */
    private var clickTime: Long = 0

    /**
     * Created on first use; the callback passed in is closeAutoAnswerFromFloat.
     */
    private val autoAnswerFloatHelper by lazy { AutoAnswerFloatHelper(this) { closeAutoAnswerFromFloat() } }
    private val visualCallPriceSettingRepository by lazy { VisualCallPriceSettingRepository() }
    /**
     * Last auto-answer state received through AutoAnswerStatusChangedEvent; while it is null,
     * onResume falls back to SwitchHelper.isAutoAnswerOpen.
     */
    private var autoAnswerStatusOverride: Boolean? = null
    private val conversationViewModel: ConversationViewModel by appViewModels()

    val presenter: HomePagePresenter by lazy { HomePagePresenter(this) }
    private val entrancePresenter: EntrancePresenter by lazy { EntrancePresenter() }
    val tvWallHelper: TvWallHelper by lazy { TvWallHelper(presenter) }
    val homeInitHelper: HomeInitHelper by lazy { HomeInitHelper(presenter) }
    private val updateUserSettingPre: UpdateUserSettingPre by lazy { UpdateUserSettingPre() }
    val rechargeWebHelper: RechargeFirstWebDialog by lazy { RechargeFirstWebDialog() }
    val htmlTaskHelper: HtmlTaskDialogWeb by lazy { HtmlTaskDialogWeb() }
    val floatScreenHelper: HomePageFloatScreenHelper by lazy { HomePageFloatScreenHelper() }
    /**
     * Kept as an explicit Lazy so onDestroy can check isInitialized and avoid creating an
     * IMMsgFloat only to destroy it.
     */
    private val floatMessageHelperDelegate: Lazy<IMMsgFloat> = lazy { IMMsgFloat() }
    val floatMessageHelper: IMMsgFloat by floatMessageHelperDelegate
    val quickHelloGirl: YuanFenGirlNew by lazy { YuanFenGirlNew() }
    val dailySignHelper: DailySignHelper by lazy { DailySignHelper() }
    val familyPresenter: FamilyHomePresenter by lazy { FamilyHomePresenter() }
    private val onlineServiceInfoPre: OnlineServiceInfoPre by lazy { OnlineServiceInfoPre() }
    val cashRedPackageHelper: CashRedPackageHelper by lazy { CashRedPackageHelper(presenter) }
    val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }
    private val unReadConversationHelper: UnReadConversationHelper by lazy { UnReadConversationHelper() }
    val editPresenter: EditMyInfoPresenter by lazy { EditMyInfoPresenter() }
    val heartAppHelper: HeartAppHelper by lazy { HeartAppHelper() }
    private val deepLinkHelper: DeepLinkHelper by lazy { DeepLinkHelper() }
    val entertainBubbleHelper: EntertainChatRoomRemindHelper by lazy { EntertainChatRoomRemindHelper() }
    private var eventHelper: HomePageEventHelper? = null
    val returnGiftPackHelper: ReturnGiftPackHelper by lazy { ReturnGiftPackHelper(this) }
    /**
     * hasHandleSwitchMyHobbyTab lets the switch-config route run at most once.
     * hasRegisterMyHobbyTab is set when the launch intent already chose a tab, and that choice
     * then wins over the config. pendingMyHobbyTabId holds a chosen tab, with 0 meaning none,
     * until consumePendingMyHobbyTabIfReady can route it.
     */
    private var hasHandleSwitchMyHobbyTab: Boolean = false
    private var hasRegisterMyHobbyTab = false
    private var pendingMyHobbyTabId: Int = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPriceBackEvent(setPriceBackEvent: SetPriceBackEvent) {
        // Only a price-set result that asks for a refresh is passed on to the HTML task dialog.
        if (setPriceBackEvent.isRefresh) {
            htmlTaskHelper.setPriceBackEvent()
        }
    }

    /**
     * showUserIconUrl is the avatar now shown on the chat tab, and showUserIconUrl2 is the
     * previous one, which fades out; both start empty.
     */
    private var showUserIconUrl2 = ""
    private var showUserIconUrl = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverFragmentChangEvent(event: EventFraChange) {
        // The tag list works as a queue handled one page at a time. For example, with
        // [ENTERTAINMENT, HOME_GODDESS], the pager moves to the page whose farTag is
        // ENTERTAINMENT, that tag is removed, and [HOME_GODDESS] is posted again 300 ms later for
        // the page just selected. An empty list does nothing.
        val tagList = event.fraTagList
        if (tagList.size > 0) {
            val tag = tagList[0]
            LogUtil.d(TAG, "当前的语娱乐页面信息：homePage:$tag")
            // Fragments are scanned in pager order, so the index i of the matching fragment is
            // also its ViewPager2 position. Only the three page types checked below carry a tag.
            var fragmentList = HomePageData.getFragmentList()
            if (fragmentList.size > 0) {
                var currentTag: FragTag? = null
                for (i in fragmentList.indices) {
                    val fragment = fragmentList[i]
                    if (fragment is FateHomeListFragment) {
                        currentTag = fragment.farTag
                        LogUtil.d(TAG, "当前的语娱乐页面信息：homePage 1:$currentTag")
                    } else if (fragment is DynamicFragment) {
                        currentTag = fragment.farTag
                        LogUtil.d(TAG, "当前的语娱乐页面信息：homePage 2:$currentTag")
                    } else if (fragment is HomeDatingFra) {
                        currentTag = fragment.farTag
                        LogUtil.d(TAG, "当前的语娱乐页面信息：homePage 3:$currentTag")
                    }
                    if (tag == currentTag) {
                        LogUtil.d(TAG, "当前的语娱乐页面信息：homePage currentTag:$currentTag")
                        // Passing false skips the smooth scroll, so the page is selected at once.
                        findViewById<ViewPager2>(id.homePageViewPager2).setCurrentItem(i, false)
                        // The consumed tag is removed from the event's own list before that list
                        // is posted again, so the next page sees only the tags that remain.
                        tagList.removeAt(0)
                        // tabList maps a bottom-tab key to a pager index. Every key whose index
                        // equals i is started, which keeps the bottom menu in step with the page.
                        val tabList = pageManager?.tabList
                        if (tabList != null && tabList.size > 0) {
                            for ((key, value) in tabList) {
                                if (value == i) {
                                    pageManager?.startBottomHomePage(key)
                                }
                            }
                        }
                        // Remaining tags go on only after the delay in dispatchFragmentTags; when
                        // none remain, the chain ends here.
                        if (tagList.size > 0) {
                            this.lifecycleScope.launch {
                                dispatchFragmentTags(tagList)
                            }
                        }
                        // The first match ends the scan. If no page carries the tag, the event is
                        // dropped and its list is left unchanged.
                        return
                    }
                }
            }
        }
    }

    fun resetRoom() {
        presenter.restCallRoom()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These per-session flags and tab-click counters are reset each time the home page is
        // created.
        CacheData3.isShowDailyHello = false
        EntertainmentHelper.setShowEntertainment(false)
        Constants.clickDynamicTabCount = 0
        Constants.clickMessageTabCount = 0
        Constants.clickMineTabCount = 0
        ZyBaseAgent.cacheHomePage(this)
        PayManager.onCreate()
        // The intent's hobby tab is read before homeInitHelper.init, so hasRegisterMyHobbyTab is
        // already set whenever that init callback calls handleSwitchMyHobbyTab.
        handleRegisterMyHobbyTab(intent)
        //在最开始初始化
        homeInitHelper.init { handleSwitchMyHobbyTab(it) }
        cashRedPackageHelper.init()
        CallAgent.prepareInit()
        // 登录 IM：手机号登录、缓存登录进入首页时 IM 还未登录（或仍是上一个账号）
        IMLoginManager.init()
        ChatResourceLoader.init()
        //进入首页时重置直播状态参数
        CacheData.isLive = 0
        // The layout must be set before hideTopMargin and initView look up its views. pageManager
        // must exist before initView asks it to build the bottom menu and fragments.
        setContentView(layout.threexdjy_home_page_layout)
        hideTopMargin()
        useEventBus()
        zyxd.fish.live.data.CacheData.whoLookMecontent = ""
        HomePageData.cacheHomePage(this)
        pageManager = HomePageManager2()
        pageManager?.init(this)
        initView()
        // loadOnCreateData runs in the lifecycle scope, so its requests are cancelled if the page
        // is destroyed first.
        this.lifecycleScope.launch {
            loadOnCreateData()
        }
        HomeDialogData.showingDialog = false
        zyxd.fish.live.data.CacheData.activityQiXiShow = false
        UmTrackUtil.onProfileSignIn()
        SpUtils2.putBoolean(SpKey.KEY_LOGIN_STATE, true)

        //实例化事件帮助类
        eventHelper = HomePageEventHelper()

        NetUtil.init()
        CacheData3.isShowVerifyDialog = false
        //第一次请求
        presenter.singleRequest()
        updateUserSettingPre.reportLocation(this)
        htmlTaskHelper.initWebView()
        familyPresenter.familyGuideInvite(familyPresenter)
        onlineServiceInfoPre.getOnlineServiceInfo()
        guideDialogPre.getFamilyId()
        //初始化电话和聊天背景页
        YiDunHelper.initVideoCall()
        YiDunHelper.initVideoAnswer()

        //家族车展相关的开关
        SpUtils2.getBoolean(SpKey.KEY_FAMILY_CAR)
        SpUtils2.getBoolean(SpKey.KEY_FAMILY_GIFT)
        //判断是否是通知触发的
        startChatPageByNotify(intent)
        // Unread counts are collected for the page's lifetime. startUserHeart registers the timer
        // key that onTimeEvent reads its step from.
        observeUnReadCount()
        startUserHeart()
        // 检查是否需要弹出绑定手机号
        BindPhoneHelper.checkAndShow(this)
        TargetedRecommendFactory.createLogin(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The page is cached again in both holders on every resume.
        ZyBaseAgent.cacheHomePage(this)
        PayManager.onResume()
        HomePageData.cacheHomePage(this)
        // Calling initView again builds nothing new once the pager exists, but it retries any
        // pending hobby tab and sets the sort-overlay listeners again.
        initView()
        pageManager?.updateDateOnResume(this)
        //开启首页的飘屏
        floatScreenHelper.hasPlay.set(false)
        floatScreenHelper.isStop.set(false)
        floatScreenHelper.play()
        AppUtil.parseSystem()
        tvWallHelper.onResume()
        //会话和系统消息
        eventHelper?.onResume()
        FloatScreenFullPlayHelper.registerActivityFloatScreenHandler(
            this,
            FloatScreenTypeEnum.ALL
        )

        //取消重新拉新消息的任务
        unReadConversationHelper.cancelTask()

        //检查位置上传
        checkLocation()
        //处理深度链接
        handleDeepLink()
        // Home 完成初始化后刷新一次浮窗开关
        if (HomeInit.isHasInit()) {
            // An override from AutoAnswerStatusChangedEvent wins over the stored switch. For
            // example, an override of false keeps the float off even while
            // SwitchHelper.isAutoAnswerOpen reads true.
            val enabled = autoAnswerStatusOverride ?: SwitchHelper.isAutoAnswerOpen
            autoAnswerFloatHelper.updateEnabled(enabled)
        }
    }

    private fun handleDeepLink() {
        LogUtil.printLuYuJian("XXX", "handleDeepLink homePage 1")
        // Without a pending deep link nothing happens. Otherwise handling waits until the page is
        // resumed and then another second. This runs on every resume and on every
        // EventDeepLinkInfo.
        if (deepLinkHelper.hasDeepLink()) {
            LogUtil.printLuYuJian("XXX", "handleDeepLink homePage 2")
            this.lifecycleScope.launchWhenResumed {
                LogUtil.printLuYuJian("XXX", "handleDeepLink homePage 3")
                delay(1000)
                LogUtil.printLuYuJian("XXX", "handleDeepLink homePage 4")
                deepLinkHelper.handleDeepLink()
            }
        }
    }

    private fun checkLocation() {
        // Acts only once after the user tapped to open location services; the flag is cleared
        // first, so a later resume does not upload again.
        if (Constants.isClickOpenLocationService) {
            Constants.isClickOpenLocationService = false
            // When ConfigValue reports the map lookup as shielded, a two-element list from
            // MyLocationManager is uploaded as longitude then latitude, with the string "null" as
            // the address; a list of any other size uploads nothing.
            if (ConfigValue.isShieldGaoDeMap()) {
                val locations = MyLocationManager().locations
                if (locations != null && locations.size == 2) {
                    presenter.startUploadLocation(locations[0], locations[1], "null", 0)
                }
            } else {
                // Otherwise the presenter's location lookup is used, and a result is uploaded with
                // its address only when it is non-null and its errorCode is 0.
                presenter.getLocation { aMapLocation ->
                    if (aMapLocation != null && aMapLocation.errorCode == 0) {
                        presenter.startUploadLocation(
                            aMapLocation.longitude, aMapLocation.latitude,
                            aMapLocation.address, 0
                        )
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 停止滚动屏
        pageManager?.hideScrollScreen(this)
    }

    override fun onRestart() {
        super.onRestart()
        //从后台进来该页面时，重新判定开播状态
        if (CacheData.isLive == 1 || CacheData.isLive == 2) {
            startActivity(Intent(this@HomePage, LiveActivity::class.java))
        }
    }

    override fun onPause() {
        super.onPause()
        // 设置停止状态，阻止新的播放
        floatScreenHelper.isStop.set(true)
        // 取消当前属性动画
        floatScreenAnimIn?.cancel()
        //移除首页的飘屏
        FloatScreenFullPlayHelper.unRegisterActivityFloatScreenHandler(this)
        TodayFateManager.release()
        // Only the first HomeFraWellChosen in the parent fragment list has onPause forwarded to
        // it; a null or empty list is skipped.
        run {
            val fragmentList: List<*>? = HomeFraParentData.getFragmentList()
            if (fragmentList != null && fragmentList.size > 0) {
                for (fragment in fragmentList) {
                    if (fragment is HomeFraWellChosen) {
                        fragment.onPause()
                        break
                    }
                }
            }
        }
        //邀请进家族的气泡，在这里主动隐藏
        entertainBubbleHelper.hideFamilyTipBubble()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A home page that is launched again applies the new intent's hobby tab and notification
        // chat, just as onCreate does.
        handleRegisterMyHobbyTab(intent)
        startChatPageByNotify(intent)
    }

    private fun initView() {
        // The pager and its fragments are built only on the first call that finds the view. If the
        // view is missing, the call returns before the pending tab and listeners are handled.
        if (viewPager2 == null) {
            zyxd.fish.live.data.CacheData.sortType = 1
            viewPager2 = id2.homePageViewPager2.let { findViewById(it) }
            if (viewPager2 == null) {
                return
            }
            pageManager?.initBottomMenuButton(this, viewPager2)
            pageManager?.addFragmentList(this, viewPager2)
            viewPager2?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }
        // This runs on every call, so a tab chosen before the pager existed is routed as soon as
        // the pager exists.
        consumePendingMyHobbyTabIfReady()
        // Tapping the sort overlay or its set button hides the overlay and clears firstsortState;
        // the button also posts paixuSetEve(1).
        findViewById<RelativeLayout>(id.chat_paixu_bg).setOnClickListener {
            findViewById<RelativeLayout>(id.chat_paixu_bg).visibility = View.GONE
            zyxd.fish.live.data.CacheData.firstsortState = false
        }
        findViewById<TextView>(id.chat_paixu_set).setOnClickListener {
            findViewById<RelativeLayout>(id.chat_paixu_bg).visibility = View.GONE
            zyxd.fish.live.data.CacheData.firstsortState = false
            EventBus.getDefault().post(paixuSetEve(1))
        }
    }

    /**
     * 是否是通过通知打开的消息
     * @param intent 意图
     */
    private fun startChatPageByNotify(intent: Intent?) {
        // Only intents marked as coming from a notification go on.
        if (intent == null) {
            return
        }
        val isFromNotify = AppUtils.isFromNotify(intent)
        if (!isFromNotify) {
            return
        }
        // The chat user id must parse as a number other than 0. For example, a missing extra or
        // "abc" becomes 0, and nothing opens.
        val userIdStr = intent.getStringExtra("chatUserId")
        val userId = userIdStr?.toLongOrNull() ?: 0L
        if (userId == 0L) {
            return
        }
        val groupId = intent.getStringExtra("chatGroupId")
        val userName = intent.getStringExtra("chatUserName")
        // With no group id, a one-to-one chat is opened using the raw id string. Otherwise the
        // group path runs in a coroutine.
        if (groupId.isNullOrEmpty()) {
            IMNAgent.startChatActivity(
                this, userIdStr, userName, null,
                "通知栏"
            )
        } else {
            //群聊的
            this.lifecycleScope.launch {
                openChatByNotifyGroup(groupId, this@HomePage)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeHomeByNotify(closeHome: NotifyCloseHome) {
        // Any exception from finish is only printed.
        try {
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGlobalRewardPopup(popup: GlobalRewardPopupBean) {
        returnGiftPackHelper.onGlobalRewardPopup(popup)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGlobalHelloRecommendPopupBean(config: GlobalHelloRecommendPopupBean) {
        returnGiftPackHelper.onGlobalHelloRecommendPopup(config)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogReport(event: LogReportEvent) {
        XLogManager.loadLogFileUpload(event.day, false)
    }


    /**
     * 用户接听设置状态已更新，同步浮窗状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoAnswerStatusChanged(event: AutoAnswerStatusChangedEvent) {
        // The override is remembered for onResume. force is passed as true only when the event
        // turns auto-answer on.
        autoAnswerStatusOverride = event.open
        autoAnswerFloatHelper.updateEnabled(enabled = event.open, force = event.open)
    }

    /**
     * 悬浮球内关闭按钮点击，关闭自动接听：失败时通知浮窗，成功时广播状态变化
     */
    fun closeAutoAnswerFromFloat() {
        // open=false 视为关闭接听
        val config = VisualCallPriceSettingHelper.buildAutoAnswerRequest(
            AppUtils.getUserId(), false
        )
        // The request runs in the lifecycle scope. On success the tips are shown and the closed
        // state is broadcast. A failure result or a thrown exception tells the float that the
        // close failed and shows an error; exceptions use code -1.
        this@HomePage.lifecycleScope.launch {
            try {
                when (val result = visualCallPriceSettingRepository.setVisualConfig(config)) {
                    is HttpResult.Success -> {
                        SettingUtil.successCode(this@HomePage, result.tipsMsg)
                        VisualCallPriceSettingHelper.notifyAutoAnswerStatusChanged(false)
                    }
                    is HttpResult.Failure -> {
                        autoAnswerFloatHelper.onCloseRequestFailed()
                        SettingUtil.errorCode(result.errorCode, this@HomePage, result.errorMsg)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled coroutine ends instead of being
                // reported as a failed close.
                throw e
            } catch (e: Exception) {
                autoAnswerFloatHelper.onCloseRequestFailed()
                LogUtil.e(TAG, "悬浮球关闭自动接听失败：${e.message}")
                SettingUtil.errorCode(-1, this@HomePage, e.message)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recharge(event: EventRechargeSend) {
        presenter.recharge(event)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNoticeStatus(callRoomEve: callRoom?) {
        pageManager?.rechargeRemind(this)
    }

    override fun onBackPressed() {
        // Presses within 500 ms of the last accepted one are ignored. For example, after a press
        // accepted at 1000 ms, a press at 1300 ms is ignored and one at 1700 ms is accepted.
        if (System.currentTimeMillis() - clickTime > 500L) {
            clickTime = System.currentTimeMillis()
            // retentionUser is given the exit block, which closes the log, recycles the home data,
            // logs out of both IM agents and ends the process with System.exit(0).
            pageManager?.retentionUser(this) {
                XLogManager.closeXLog()
                HomePageData.recycle()
                IMNAgent.loginOut()
                IMAgent.recycle()
                System.exit(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChatPageEvent(event: ChatPageEventRes?) {
        eventHelper?.receiveChatPageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVideoPageEvent(event: VideoPageEventRes?) {
        eventHelper?.receiveVideoPageEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveQuickCallEvent(msg: QuickCallEvent) {
        // Opens the call activity with the event's price, user and order; the other arguments are
        // fixed values.
        MFGT.gotoCallActivity(
            this, "速配接听", msg.price.toString(), msg.userIcon, msg.userName,
            msg.userId, 4, 30L, 1, msg.orderId
        )
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)

        // The IMMsgFloat is destroyed only if it was ever created. This step and the router
        // cleanup both happen before super.onDestroy.
        if (floatMessageHelperDelegate.isInitialized()) {
            floatMessageHelperDelegate.value.onDestroy(this)
        }
        super.onDestroy()
        TimerUtils.cancelTimer()
        tvWallHelper.release()
        entrancePresenter.onDestroy()
        presenter.onDestroy()
        PayManager.onDestroy()
        autoAnswerFloatHelper.release()
        pageManager?.onDestroy(this, viewPager2)
        // The notify callback runs only when openHomeByNotify1 is set, and the flag is cleared
        // afterwards so a later page does not run it again.
        if (Constants.openHomeByNotify1) {
            HomePageData.getNotifyCallback()?.callback()
        }
        Constants.openHomeByNotify1 = false
        // The finish callback, when one is registered, runs on every destroy.
        HomePageData.getFinishHomePageCallback()?.callback()
        quickHelloGirl.onDestroy()
        TodayFateManager.release()
        updateUserSettingPre.onDestroy()
        familyPresenter.onDestroy()
        onlineServiceInfoPre.onDestroy()
        guideDialogPre.onDestroy()
        editPresenter.onDestroy()
    }

    //---------底部tab-----------------------------
    private var viewPager2: ViewPager2? = null

    //跳转到首页指定的一级页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveJumpBottomTab(msg: BottomTabEvent) {
        // The tab index is stored in Constants before the tab is started.
        Constants.clickBottomIndex = msg.tabIndex
        pageManager?.startBottomHomePage(msg.tabIndex)
    }

    //全局的错误码
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverErrorCode(event: ErrorCodeEvent) {
        // The error is shown on the current activity from ZyBaseAgent, which need not be this
        // page.
        SettingUtil.errorCode(event.code, ZyBaseAgent.getActivity(), event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initTaskEvent(event: EventInitTask) {
        presenter.initTask(event)
    }

    fun requestGiftList(event: PageEvent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHtmlTask(event: EventHtmlTask) {
        // Null data or a null url is passed on as an empty string.
        htmlTaskHelper.show(event.data.orEmpty(), event.url.orEmpty())
    }

    //金额设置成功后处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePriceSuccess(e: EventPriceSetting) {
        // Only a price setting of type 4 reaches the HTML task dialog.
        if (e.type == 4) {
            htmlTaskHelper.adjustSuccess()
        }
    }

    //心跳上报
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeEvent(event: TimeEvent) {
        // The heartbeat step comes from the timer key registered in startUserHeart.
        val step = TimerUtils.getTimerStep("event_key_conversation_refresh")
        heartAppHelper.uploadStartApp(step)
    }

    /**
     * Views of the fourth bottom tab, child index 3, looked up on first use and then kept.
     */
    private var chatIconView: ImageView? = null
    private var chatIconView2: ImageView? = null
    private var chatTabBgIcon: View? = null
    /**
     * Conversation most recently passed to showChatTabIcon. The posted task reads it when it runs,
     * so calls made before the task runs all show the newest conversation.
     */
    private var chatIcnConversation: IMConversation? = null
    /**
     * Starting offset of the slide-in, 24 dp in pixels, computed on first use.
     */
    private var chatIconWidth = 0f

    /**
     * Created once and posted again for every conversation that is shown.
     */
    private var chatIconTask: Runnable? = null

    override fun showChatTabIcon(conversation: IMConversation) {
        // Calls within 2 s of the last shown one are dropped. For example, after a conversation is
        // shown at 10000 ms, a call at 11500 ms has an interval of 1500 and returns, while one at
        // 12100 ms goes on. showTime starts at 0, so the first call always passes.
        if (showTime != 0L) {
            showTimeInterval = System.currentTimeMillis() - showTime
            if (showTimeInterval < 2000) {
                return
            }
        }
        chatIcnConversation = conversation
        // showTime is recorded before the task runs, so the 2 s window counts from the request.
        showTime = System.currentTimeMillis()
        if (chatIconTask == null) {
            // The task runs on the main handler and looks up the tab views only if they are not
            // yet kept.
            chatIconTask = Runnable {
                if (chatIconView == null) {
                    chatIconView =
                        findViewById<LinearLayout>(id.homePageBottomMenuParent).getChildAt(
                            3
                        ).findViewById<ImageView>(
                            id2.homePageBottomIcon
                        )
                }
                if (chatIconView2 == null) {
                    chatIconView2 =
                        findViewById<LinearLayout>(id.homePageBottomMenuParent).getChildAt(
                            3
                        ).findViewById<ImageView>(
                            id2.homePageBottomIcon2
                        )
                }
                if (chatTabBgIcon == null) {
                    chatTabBgIcon =
                        findViewById<LinearLayout?>(id.homePageBottomMenuParent).getChildAt(
                            3
                        )
                            .findViewById<View?>(id2.homePageBottomMenuBg)
                }
                chatIconView?.visibility = View.VISIBLE
                chatIconView2?.visibility = View.VISIBLE
                // Without a conversation the task stops here, after both icons have been made
                // visible.
                val chat = chatIcnConversation ?: return@Runnable
                // An empty face URL falls back to the default icon. On the first run the outgoing
                // icon shows the same avatar as the incoming one.
                showUserIconUrl = chat.getC2cFaceUrl()!!;
                if (showUserIconUrl.isEmpty()) {
                    showUserIconUrl = AppInit.getDefaultIcon();
                }
                if (showUserIconUrl2.isEmpty()) {
                    showUserIconUrl2 = showUserIconUrl;
                }
                if (chatIconWidth == 0f) {
                    chatIconWidth = AppUtils.dip2pxFloat(24f)
                }
                // The incoming icon slides from chatIconWidth to 0. The keyframes are evenly
                // spaced, so it reaches 0 one third of the way through its 3 s run and holds there
                // for the rest.
                if (fadeAnimIn == null) {
                    fadeAnimIn = ObjectAnimator.ofFloat(
                        chatIconView!!, "translationX", chatIconWidth, 0f,
                        0f, 0f
                    )
                    fadeAnimIn?.setDuration(3000)
                }
                // The previous avatar fades from alpha 1 to 0 over 1 s on the second icon view.
                if (fadeAnimIOut == null) {
                    fadeAnimIOut =
                        ObjectAnimator.ofFloat(chatIconView2!!, "alpha", 1f, 0f)
                    fadeAnimIOut?.setDuration(1000)
                }
                if (animSet == null) {
                    animSet = AnimatorSet()
                }
                // Cancelling first restarts both animations when a new conversation arrives while
                // they are still running.
                animSet?.cancel()
                animSet?.playTogether(fadeAnimIOut, fadeAnimIn)
                animSet?.start()
                chatTabBgIcon?.invisible()

                //加载图片头像
                GlideUtilNew.loadCircle(chatIconView2, showUserIconUrl2)
                GlideUtilNew.loadCircle(chatIconView, showUserIconUrl)
                showUserIconUrl2 = showUserIconUrl
            }
        }
        ZyBaseAgent.HANDLER.post(chatIconTask!!)
    }

    private var fadeAnimIn: ObjectAnimator? = null
    private var fadeAnimIOut: ObjectAnimator? = null
    private var animSet: AnimatorSet? = null
    private var showTime: Long = 0
    private var showTimeInterval: Long = 0

    override fun hideChatTabIcon() {
        // Looks up the same three views as showChatTabIcon if they are still missing, hides both
        // icons and shows the tab background again.
        if (chatIconView == null) {
            chatIconView =
                findViewById<LinearLayout>(id.homePageBottomMenuParent).getChildAt(3)
                    .findViewById<ImageView>(
                        id2.homePageBottomIcon
                    )
        }
        if (chatIconView2 == null) {
            chatIconView2 =
                findViewById<LinearLayout>(id.homePageBottomMenuParent).getChildAt(3)
                    .findViewById<ImageView>(
                        id2.homePageBottomIcon2
                    )
        }
        if (chatTabBgIcon == null) {
            chatTabBgIcon =
                findViewById<LinearLayout?>(id.homePageBottomMenuParent).getChildAt(
                    3
                )
                    .findViewById<View?>(id2.homePageBottomMenuBg)
        }
        chatIconView?.visibility = View.GONE
        chatIconView2?.visibility = View.GONE
        chatTabBgIcon?.visible()
    }


    //飘屏
    private var floatScreenAnimIn: ObjectAnimator? = null
    /**
     * Both offsets are computed once. The banner starts at the screen width and ends 344 dp left
     * of zero, so it fully crosses the screen; for example, on a 1080 px screen at density 3 it
     * runs from 1080 to -1032.
     */
    private var floatScreenOutScreenW: Float = 0f
    private var floatScreenOutSw: Float = 0f
    private var floatScreenAniListener: Animator.AnimatorListener? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventFloat(msg: EventFloatScreen) {
        showFloatScreen(msg.floatInfo)
    }

    override fun showFloatScreen(floatInfo: FloatScreenInfo) {
        if (floatScreenOutSw == 0f) {
            floatScreenOutSw = AppUtils.int2Float(AppUtils.dip2px(344f))
        }
        if (floatScreenOutScreenW == 0f) {
            floatScreenOutScreenW = AppUtils.int2Float(AppUtils.getWidthPx(this))
        }
        if (floatScreenAniListener == null) {
            floatScreenAniListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // When the pass ends, the banner is hidden and the helper is cleared and asked to
                // play its next queued item, so items show one after another.
                override fun onAnimationEnd(animation: Animator) {
                    //view隐藏
                    findViewById<LinearLayout>(R.id.floatScreenParent).gone()
                    floatScreenHelper.hasPlay.set(false)
                    floatScreenHelper.play()
                }

                // A cancel, such as the one in onPause, only clears hasPlay and does not start the
                // next item; onResume restarts the queue.
                override fun onAnimationCancel(animation: Animator) {
                    // 动画被取消时重置状态
                    floatScreenHelper.hasPlay.set(false)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }
        }
        // The animator and listener are created on the first float and reused, so each item runs
        // the same 10 s pass. A later call while a pass is running restarts the same animator.
        if (floatScreenAnimIn == null) {
            floatScreenAnimIn = ObjectAnimator.ofFloat(
                findViewById<LinearLayout?>(id.floatScreenParent)!!,
                "translationX",
                floatScreenOutScreenW,
                -floatScreenOutSw
            )
            floatScreenAnimIn?.setDuration(10000)
            floatScreenAnimIn?.addListener(floatScreenAniListener)
        }
        //加载头像
        GlideUtilNew.loadCircle(
            findViewById<ImageView>(R.id.floatScreenUserIcon),
            floatInfo.userHeadImg
        )
        //标题文案
        val s1JumpMap = floatInfo.s1JumpMap
        // Without jump targets the title is plain HTML. With them it is rich text whose links come
        // from a copy of the map. The content below follows the same rule.
        if (s1JumpMap.isNullOrEmpty()) {
            findViewById<TextView>(R.id.floatScreenTitle).setText(
                Html.fromHtml(floatInfo.s1)
            )
        } else {
            val jumpMap = java.util.HashMap<String, Any>()
            jumpMap.putAll(s1JumpMap)
            RichTextUtil.loadRichText(
                findViewById<TextView>(R.id.floatScreenTitle),
                floatInfo.s1,
                jumpMap,
                AppUtils.dip2px(20f),
                false,
                0,
                "首页飘屏标题"
            )
        } //内容文案
        val s2JumpMap = floatInfo.s2JumpMap
        if (s2JumpMap.isNullOrEmpty()) {
            findViewById<TextView>(R.id.floatScreenContent).setText(
                Html.fromHtml(floatInfo.s2)
            )
        } else {
            val jumpMap = java.util.HashMap<String, Any>()
            jumpMap.putAll(s2JumpMap)
            RichTextUtil.loadRichText(
                findViewById<TextView>(R.id.floatScreenContent),
                floatInfo.s2,
                jumpMap,
                AppUtils.dip2px(20f),
                false,
                0,
                "首页飘屏内容"
            )
        }
        //礼物图片
        GlideUtilNew.load(findViewById<ImageView>(id.floatScreenGiftIcon), floatInfo.icon)
        //背景图
        GlideUtilNew.load(findViewById<ImageView>(id.floatScreenBg), floatInfo.backgroundImg)
        //view显示
        findViewById<LinearLayout>(id.floatScreenParent).visible()
        //开始动画
        floatScreenAnimIn?.start()

        // The same listener is set on the background, the title and the content.
        val listener = View.OnClickListener { view: View? ->
            val jumpConfig = floatInfo.globalJumpConfig
            val jumpUrl = jumpConfig.url
            if (!jumpUrl.isNullOrEmpty()) {
                // A non-empty jump URL has the user id added with & if it already has a query and
                // with ? otherwise. For example, "a?x=1" becomes "a?x=1&userId=" followed by the
                // id, and "a" becomes "a?userId=" followed by the id.
                if (jumpUrl.contains("?")) {
                    // This writes into the shared jump config for this click only; the stored URL
                    // is put back after the click is handled.
                    jumpConfig.url = jumpUrl + "&userId=" + AppUtils.getUserId()
                } else {
                    jumpConfig.url = jumpUrl + "?userId=" + AppUtils.getUserId()
                }
            }
            RichTextUtil.doClickLogic(jumpConfig, 0, "首页飘屏")
            jumpConfig.url = jumpUrl
        }
        findViewById<ImageView>(id.floatScreenBg).setOnClickListener(listener)
        findViewById<TextView>(id.floatScreenContent).setOnClickListener(listener)
        findViewById<TextView>(id.floatScreenTitle).setOnClickListener(listener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fullFloatScreen(event: EventFloatScreenFull) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun firstRechargeEvent(event: FirstRechargeEvent) {
        // Navigation starts from the top activity, or from this page when there is none.
        val activity = ActivityUtils.getTopActivity() ?: this
        VideoCallNavigationCoordinator.navigate(activity, firstRechargeNavigation(event, activity))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciprocal(event: EventReciprocal) {
        presenter.requestReciprocal()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun systemJumpToPageEvent(event: SystemJumpToPageEvent) {
        val jumpPageUtil = SystemJumpPageUtil()
        jumpPageUtil.systemJumpPage(event.jumpInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyInviteEvent(event: FamilyInviteEvent) {    //邀请入家族
        familyPresenter.familyInviteOfApp(
            event.otherId,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinFamilyEvent1v1(event: JoinFamilyEvent1v1) {    //1v1加入家族
        familyPresenter.joinFamily1v1(event.familyId, event.otherId, familyPresenter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCustomerUnReadMineEvent(unReadMessageEvent: UpdateCustomerUnReadMineEvent) {
        pageManager?.setUnreadMineCustomerListener(this, unReadMessageEvent.unReadNum > 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGuideDialogEvent(guideDialogEvent: ShowGuideDialogEvent) {
        val date = SpUtils2.getString(SpKey.KEY_CHAT_DETAIL_FRIEND_TODAY)
        val nowDate = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
        // The guide dialog is asked for at most once per calendar day, comparing dates as
        // yyyy-MM-dd. Today is saved only when the callback reports status 1, so any other status
        // allows another try the same day.
        if (TextUtils.equals(nowDate, date)) {
            return
        }
        guideDialogPre.getWindowInfo(
            guideDialogEvent.activity,
            guideDialogEvent.pageType,
            null
        ) { status ->
            if (status == 1L) {
                SpUtils2.putString(
                    SpKey.KEY_CHAT_DETAIL_FRIEND_TODAY, AppUtil.getDate(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventTaskGuideEntrance(event: EventTaskGuideEntrance) { //新手引导弹窗跳转
        guideDialogPre.jumpPage(event.pageType, event.jumpUrl, event.jumpId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBannerJumpPage(event: EventBannerJumpPage) {   //banner点击跳转
        guideDialogPre.bannerJumpPage(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFindUnReadConversation(event: EventInitUnReadConversation) {   //im聊天未读数处理
        unReadConversationHelper.find(event.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMineRewardTaskState(event: EventTabTaskState) {   //「任务」tab状态
        pageManager?.setUnreadMineTaskListener(this, event.hasTask)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateMineUserInfo(event: EventUpdateMineUserInfo) {   //更新头像和用户名
        editPresenter.requestMineUserInfo()
        // While the gift-dialog switch is on, gift info is requested once per successful recharge;
        // rechargeSuccess is cleared first.
        if (Constants.showGiftDialog && Constants.rechargeSuccess) {
            Constants.rechargeSuccess = false
            editPresenter.requestGiftInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRequestHtmlInfo(event: EventRequestHtmlInfo) {   //更新html数据
        editPresenter.requestHtmlInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startRealPersonActivity(event: EventStartActivity) {   //跳转到真人
        // Only the name RealPersonVerifyActivity is handled; other names are ignored.
        if (TextUtils.equals(
                "RealPersonVerifyActivity",
                event.activityName
            )
        ) {
            AppUtil.startRealPersonPage()
        }
    }


    private fun hideTopMargin() {
        val crownViewEmpty = findViewById<View?>(
            id2.statusBarViewEmpty
        )
            ?: return
        // Does nothing when the layout has no empty status-bar view; UI types UI11 and UI5 hide
        // that view.
        if (InitConfig.UI_TYPE === AppUiType.UI11 || InitConfig.UI_TYPE === AppUiType.UI5) {
            crownViewEmpty.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveWxTransferAccount(event: EventWxTransferAccount) {   //微信转账
        WxAgent.transferAccounts(event.query)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUploadIconDialog(event: EventUploadIconDialog) {   //上传头像弹窗
        val topActivity = ActivityUtils.getTopActivity()
        // The dialog needs the top activity's fragment manager, so nothing is shown when that
        // activity is finished or is not an AppCompatActivity. Confirming the dialog starts an
        // upload task.
        if (AppUtils.isPageFinish(topActivity)) {
            return
        }
        if (topActivity is AppCompatActivity) {
            UploadAvatarTipDialogDialog.newInstance(event.data.orEmpty()) {
                val uploadIconHelper =
                    UploadIconHelper()
                uploadIconHelper.createTask()
            }.show(topActivity.supportFragmentManager, "UploadAvatarTipDialogDialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShareEvent(event: EventShareInfo) {   //分享
        LogUtil.d(TAG, "分享信息流程追踪 2：$event")
        val shareInfo = event.shareInfo
        ShareUtils().share(shareInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDeepLinkEvent(event: EventDeepLinkInfo) {
        handleDeepLink()
    }


    private fun observeUnReadCount() {
        this.lifecycleScope.launch {
            // Collection lasts until the lifecycle scope is cancelled at destroy.
            conversationViewModel.unreadCountFlow.collect(unreadCountCollector(this@HomePage))
        }
    }

    private fun startUserHeart() {
        // 开启定时用户心跳
        TimerUtils.startTimer()
        // The key named here is the one onTimeEvent asks TimerUtils for.
        TimerUtils.addTimerKey("event_key_conversation_refresh")
    }

    //崩溃验证
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRestartChatRoom(event: ChatRoomRestartEvent) {
        // Every ChatRoomRestartEvent throws on the main thread, and nothing here catches it.
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveStartActivityByBackGroundToFront(event: EventCallVideoBackFront) {   //后台转前台打开接听页面处理
        VideoChatHelper.startAnswerByBackGroundToForeground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveJumpChatRoomList(event: EventJumpChatRoomList) {   //跳转到聊天室
        val activity = ActivityUtils.getTopActivity()
        // Skips when the top activity is finished; otherwise the chat room page is opened from
        // that activity.
        if (AppUtils.isPageFinish(activity)) {
            return
        }
        MFGT.gotoChatRoomFra(activity)
    }

    /**
     * 网络质量感知校验域名是否有用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkDoMain(event: EventCheckDoMain) {
        val changeDomain = CacheData3.changeNetDomain
        if (changeDomain.isNullOrEmpty()) {
            return
        }
        // The result is applied only while the page is alive, the domain that was checked is still
        // the pending one, and the usable domain differs from it. For example, with pending domain
        // a and result b, the page switches to b; with result a, nothing changes.
        ChangeNetHelper.getUsefulDomainAsync(changeDomain) { useDomain ->
            if (!this.isFinishing && !this.isDestroyed
                && changeDomain == CacheData3.changeNetDomain
                && !TextUtils.equals(changeDomain, useDomain)) {
                //如果所请求的域名是最新的，则刷新域名
                NetHelper.reset(useDomain, 5)
                //更新缓存;
                AppUtils.cacheBaseUrl(useDomain)
                //重置验证返回值;
                AppUtils.cacheCheckIos(0)
            }
        }
    }

    private fun handleRegisterMyHobbyTab(intent: Intent?) {
        // A missing extra or a null intent counts as tab 0.
        val tabId = intent?.getIntExtra("myHobbyTabId", 0) ?: 0
        if (!RegisterMyHobbyRouter.shouldRouteBySwitchConfig(tabId)) {
            return
        }
        // A tab chosen by the intent wins: setting hasRegisterMyHobbyTab stops
        // handleSwitchMyHobbyTab from applying the config's tab later.
        if (shouldIgnoreMyHobbyRoute(intent)) {
            return
        }
        hasRegisterMyHobbyTab = true
        setPendingMyHobbyTab(tabId)
    }

    private fun handleSwitchMyHobbyTab(configRes: switchConfigRes?) {
        // Runs at most once per page, and never after the intent chose a tab.
        val shouldHandle = !hasHandleSwitchMyHobbyTab && !hasRegisterMyHobbyTab
        if (!shouldHandle) {
            return
        }
        // The once-flag is set before the checks, so a config with no routable tab still uses up
        // the one chance.
        hasHandleSwitchMyHobbyTab = true
        val tabId = configRes?.myHobbyTabId ?: 0
        if (!RegisterMyHobbyRouter.shouldRouteBySwitchConfig(tabId)) {
            return
        }
        if (shouldIgnoreMyHobbyRoute(intent)) {
            return
        }
        setPendingMyHobbyTab(tabId)
    }

    private fun shouldIgnoreMyHobbyRoute(intent: Intent?): Boolean {
        // Notification launches and pending deep links lead to their own pages, so the hobby route
        // gives way to them.
        val isFromNotice = AppUtils.isFromNotify(intent)
        if (isFromNotice) {
            return true
        }
        val hasDeepLink = deepLinkHelper.hasDeepLink()
        if (hasDeepLink) {
            return true
        }
        return false
    }

    private fun setPendingMyHobbyTab(tabId: Int) {
        pendingMyHobbyTabId = tabId
        consumePendingMyHobbyTabIfReady()
    }

    private fun consumePendingMyHobbyTabIfReady() {
        val tabId = pendingMyHobbyTabId
        // An unsupported tab, including 0, stays pending and is never routed.
        if (!RegisterMyHobbyRouter.isSupportedTab(tabId)) {
            return
        }
        // Until the pager, pageManager and a non-empty fragment list all exist, the tab stays
        // pending for a later initView.
        if (viewPager2 == null || pageManager == null || HomePageData.getFragmentList().isEmpty()) {
            return
        }
        // Cleared before routing, so each chosen tab is routed once.
        pendingMyHobbyTabId = 0
        // Tab 3 goes through routeMyHobbyTab, and every other supported tab through
        // routeGoddessMyHobbyTab; both wait until the page is resumed.
        if (tabId == 3) {
            this@HomePage.lifecycleScope.launchWhenResumed {
                routeMyHobbyTab()
            }
            return
        }
        val shouldRegisterGoddessHelper = RegisterMyHobbyRouter.shouldRouteGoddess(tabId)
        // When GoddessRoutePreparation says so, the first HomeDatingFra is told before the route
        // is posted.
        if (GoddessRoutePreparation.isRequired(shouldRegisterGoddessHelper, hasRegisterMyHobbyTab)) {
            val first = HomePageData.getFragmentList().filterIsInstance<HomeDatingFra>().firstOrNull()
            first?.prepareRegisterEntertainmentRoute()
        }
        this@HomePage.lifecycleScope.launchWhenResumed {
            routeGoddessMyHobbyTab(shouldRegisterGoddessHelper)
        }
    }

    /**
     * Registers the page's @Subscribe handlers on the event bus, and takes them off again when the
     * page is destroyed.
     */
    override fun useEventBus() {
        // EventBus refuses to register the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this)
            }
        })
    }

    /**
     * What the home page asks the server for once it is created: the HTML task info (kept by
     * HtmlHelper) and the returning user's gift package.
     */
    private suspend fun loadOnCreateData() {
        presenter.initHtmlInfo()
        returnGiftPackHelper.triggerUserGiftPackage()
    }

    /**
     * The rest of the tags go to the page just selected, which takes the next one; it is posted a
     * moment later so that a page the pager has only now created is on the bus.
     */
    private suspend fun dispatchFragmentTags(tagList: MutableList<*>) {
        delay(300)
        EventBus.getDefault().post(EventFraChange(tagList))
    }

    /**
     * A notification of a group message opens the family chat once the user is in the group.
     */
    private suspend fun CoroutineScope.openChatByNotifyGroup(groupId: String, page: HomePage) {
        startChatPageByNotify(groupId, page)
    }

    /**
     * Hobby tab 3: the moments page.
     */
    private fun routeMyHobbyTab() {
        EventBus.getDefault().post(EventFraChange(mutableListOf(FragTag.DYNAMIC)))
    }

    /**
     * Hobby tabs 1 and 2: the entertainment page, on its goddess tab for tab 2 (the HomeDatingFra
     * prepared for it takes that tab itself when its tabs are built only later).
     */
    private fun routeGoddessMyHobbyTab(toGoddess: Boolean) {
        // For example, toGoddess true posts [ENTERTAINMENT, HOME_GODDESS], which
        // receiverFragmentChangEvent consumes one tag per page.
        val tags = mutableListOf(FragTag.ENTERTAINMENT)
        if (toGoddess) {
            tags.add(FragTag.HOME_GODDESS)
        }
        EventBus.getDefault().post(EventFraChange(tags))
    }

    /**
     * The leave flow of a first-recharge event: page type 1 opens customer service, any other the
     * recharge centre with the event's source.
     */
    private fun firstRechargeNavigation(event: FirstRechargeEvent, activity: Activity): () -> Unit = {
        if (event.pageType == 1) {
            // Customer service opens from its own call and does not use the activity passed in.
            AppUtil.startCustomerWeb()
        } else {
            MFGT.gotoEtcActivity(activity, event.source)
        }
    }

    /**
     * Each new count of unread conversations is shown on the chat tab and announced on the bus.
     */
    private fun unreadCountCollector(page: HomePage): FlowCollector<Int> = FlowCollector { count ->
        page.pageManager?.setUnreadMsgCount(page, count)
        // Posted for every count collected, after the tab badge is updated.
        EventBus.getDefault().post(TotalUnreadCountEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeHomeByNotify(unreadCountEvent: TotalUnreadCountEvent) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * 连接im状态 {该页面没有默认下面的提示语}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveConnectIm(event: EventConnectIm) {}
}
