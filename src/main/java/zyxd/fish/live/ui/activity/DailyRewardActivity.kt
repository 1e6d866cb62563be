/*
 * Shows a daily reward screen with a sign-in day strip, two task lists and a banner. onCreate
 * picks a layout by UI type and copies the task lists from HomePageData. It then builds the views
 * and starts the looping sign-in background video, while loadSign fills the sign-in strip from
 * SignInRepository inside lifecycleScope. A task tap either claims the reward through
 * DailyRewardPresenter, whose success callback reloads the lists, or jumps to the screen chosen by
 * the task's rewardType. The lists are refreshed in place on each onResume and after settings
 * callbacks, and EventBus events refresh the banner and the sign-in strip.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.TaskInfo
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.dialog.RewardBagDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventUpdateDailySign
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import com.daltavia.frame.utils.ktx.click
import com.daltavia.network.core.HttpResult
import com.youth.banner.Banner
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.HomeBannerAdapter
import zyxd.fish.live.adapter.RewardTaskAdapter
import zyxd.fish.live.adapter.RewardTaskRealAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.signIn.SignInDailyView
import zyxd.fish.live.function.signIn.SignInRepository
import zyxd.fish.live.function.signIn.adapter.SignInDailyAdapter
import zyxd.fish.live.manager.EditDataManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.MineFragmentManager
import zyxd.fish.live.manager.TargetedRecommendFactory
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.contract.UpdateUserSettingView
import zyxd.fish.live.mvp.presenter.BannerListPre
import zyxd.fish.live.mvp.presenter.DailyRewardPresenter
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil

/**
 * Serves as the view for both DailyRewardContract and UpdateUserSettingView, so both presenters
 * call back into the overrides near the end of the class.
 */
class DailyRewardActivity : BasePage(), DailyRewardContract.View,
    UpdateUserSettingView {
    /**
     * Looked up again in both initBannerView and receiverBanner, as home_banner inside the
     * daily_banner container.
     */
    private var bannerView: Banner<banner, HomeBannerAdapter>? = null
    private var currentAlpha = 0
    /**
     * Set only when a task opens the system push settings. From then on onResume reports the push
     * setting instead of refreshing tasks directly, and only onDestroy clears it.
     */
    private var isCheckPush = false
    private var outSingleTaskInfoList: MutableList<TaskInfo> = ArrayList() //任务-非实名任务的单次任务类型
    private var realTaskInfoList: MutableList<TaskInfo> = ArrayList() //任务-实名任务类型


    private val mPresenter: DailyRewardPresenter by lazy { DailyRewardPresenter() }
    private val bannerPresenter: EntrancePresenter by lazy {
        EntrancePresenter()
    }
    private val bannerHelper: EntranceIconHelper by lazy {
        EntranceIconHelper(bannerPresenter)
    }
    private val mineFraManager: MineFragmentManager by lazy {
        MineFragmentManager()
    }

    @Suppress("SameParameterValue")
    private val TAG = "每日奖励："
    /**
     * Built on first use around whatever list object outSingleTaskInfoList holds at that moment,
     * so setTaskInfoList must already have replaced it; later refreshes mutate that same list in
     * place. The row layout depends on whether UI_TYPE is UI5.
     */
    private val rewardTaskAdapter by lazy {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI5 -> RewardTaskAdapter(data = outSingleTaskInfoList, layoutId = R.layout.threexdjy_eview_reward_check_in_task_item_view)
            else -> RewardTaskAdapter(data = outSingleTaskInfoList, layoutId = R.layout.threexdjy_reward_check_in_task_item_view)
        }
    }
    /**
     * Same capture rule as rewardTaskAdapter, here for realTaskInfoList.
     */
    private val rewardTaskRealAdapter by lazy {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI5 -> RewardTaskRealAdapter(data = realTaskInfoList, i = R.layout.threexdjy_eview_reward_check_in_task_item_view)
            else -> RewardTaskRealAdapter(data = realTaskInfoList, i = R.layout.threexdjy_reward_check_in_task_item_view)
        }
    }
    private val updateUserSettingPre by lazy { UpdateUserSettingPre(this) }
    private val bannerListPre by lazy { BannerListPre() }

    /**
     * A tap on any sign-in day opens the sign-in dialog, as do the sign button and the separate
     * last-day view.
     */
    private val signAdapter = SignInDailyAdapter().apply {
        setOnItemClickListener { _, _, _ ->
            showSignInDialog()
        }
    }

    /**
     * These lazy lookups keep whatever the first findViewById returns, so they must first be read
     * after setContentView in onCreate.
     */
    private val signBackground by lazy { findViewById<AnimView>(R.id.dailySignCountParentBg) }
    private val rvSignIn by lazy { findViewById<RecyclerView>(R.id.rvSignIn) }
    private val tvSignInSubtitle by lazy { findViewById<TextView>(R.id.tvSignInSubtitle) }
    private val dailySignCount by lazy { findViewById<TextView>(R.id.dailySignCount) }
    /**
     * The click handler is attached at first access, which happens when loadSign sets the button's
     * visibility.
     */
    private val dailySignButton by lazy {
        findViewById<View>(R.id.dailySignButton)?.apply {
            click {
                showSignInDialog()
            }
        }
    }
    private val itemLastGradientView by lazy {
        findViewById<View?>(R.id.itemLastGradientView)
    }
    /**
     * Shows the final sign-in day outside the RecyclerView; loadSign binds it while the strip gets
     * all earlier days.
     */
    private val itemLastView by lazy {
        findViewById<SignInDailyView?>(R.id.itemLastView)?.apply {
            click {
                showSignInDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for EventBus so that receiverBanner and receiveUpdateDailySignInfo receive
        // their events.
        useEventBus()
        when (InitConfig.UI_TYPE) {
            AppUiType.UI5 -> setContentView(R.layout.threexdjy_eview_activity_daily_reward)
            else -> setContentView(R.layout.threexdjy_activity_daily_reward)
        }
        // initData must run before initView, because it replaces the task lists that the lazy
        // adapters capture when initView first touches them.
        initData()
        initView()
        playSignBackground()
        addScrollUpdateBarAlpha()
        // Both calls use the DAILY_REWARDS_TASK location, the only location receiverBanner
        // accepts.
        bannerHelper.pushEntranceEvent(BannerLocation.DAILY_REWARDS_TASK)
        bannerHelper.updateData(BannerLocation.DAILY_REWARDS_TASK)
        // The factory may return null, in which case no job is started.
        TargetedRecommendFactory.createDailyReward(lifecycleOwner = this@DailyRewardActivity)?.startJob()
    }

    fun initData() {
        mPresenter.attachView(this)
        // Only setType 0 is handled, and it copies the cached task lists.
        setTaskInfoList(0)
    }

    fun initView() {
        initBackView()
        initDailyTaskView()
        // Push and location settings are reported when the screen opens; the updateUserSettingBack
        // override refreshes the task lists whenever it is called.
        updateUserSettingPre.reportPush(this)
        updateUserSettingPre.reportLocation(this)
        initSignRecycleView()
        loadSign()
        initBannerView()
    }

    private fun addScrollUpdateBarAlpha() {
        // The top bar starts fully transparent and fades in as the page scrolls.
        findViewById<LinearLayout>(R.id.dailyRewardTopView).background.alpha = 0
        findViewById<NestedScrollView>(R.id.dailyRewardScroll)?.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Caps the scroll offset at 255, the largest background alpha: scrollY 100 gives
                // alpha 100, and scrollY 400 gives 255.
                var alpha = if (scrollY > 255) 255 else scrollY
                if (alpha >= 0) {
                    currentAlpha = alpha
                    updateTopViewAlpha(alpha)
                }
            }
        })
    }

    private fun updateTopViewAlpha(alpha: Int) {
        findViewById<LinearLayout>(R.id.dailyRewardTopView).background.alpha = alpha
    }

    private fun initSignRecycleView() {
        rvSignIn?.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            adapter = signAdapter

            // Keeps a gradient over the strip's end while the adapter's last day is not fully on
            // screen.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val itemLastGradientView = itemLastGradientView ?: return
                    val data = signAdapter.data
                    val lastPosition = data.lastIndex
                    val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 6 days (lastIndex 5) and item 3 as the last fully visible one, the
                    // gradient shows; once item 5 is fully visible it hides. An empty list keeps
                    // it hidden.
                    itemLastGradientView.isVisible = lastPosition >= 0 && lastCompletelyVisibleItemPosition != lastPosition
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadSign() {
        lifecycleScope.launch {
            val req = SignInRepository().getUserSignData()
            // A non-Success result, or Success with null data, leaves every sign-in view as it
            // was.
            val dailySignData = (if (req is HttpResult.Success) req.data else null) ?: return@launch
            // The last day is left out of the strip and shown in itemLastView instead, so 7 days
            // give the adapter 6.
            signAdapter.setList(dailySignData.signDayInfoList?.dropLast(1))
            itemLastView?.run {
                isVisible = dailySignData.signDayInfoList?.lastOrNull() != null
                bindSignDayInfo(dailySignData.signDayInfoList?.lastOrNull())
            }
            if (dailySignData.getSignPosition() >= 0) {
                rvSignIn?.run {
                    // Caps the scroll target at the strip's last item, because the final day is
                    // not in the adapter: sign position 6 with 6 items scrolls to 5.
                    scrollToPosition(dailySignData.getSignPosition().coerceAtMost(signAdapter.itemCount - 1))
                }
            }
            tvSignInSubtitle?.text = dailySignData.desc
            dailySignCount?.text = dailySignData.signedDay.toString()
            // The sign button shows only while today is not yet signed.
            dailySignButton?.isVisible = !(dailySignData.todaySign)
        }
    }

    private fun initBackView() {
        // mSex 0 and any other value pick different titles. UI5 uses fixed text, and other UI
        // types use string resources.
        val title = when (CacheData.mSex) {
            0 -> {
                when (InitConfig.UI_TYPE) {
                    AppUiType.UI5 -> "每日免费领钻石"
                    else -> AppUtils.getString(R.string.my_daily_ui10)
                }
            }
            else -> {  //男用户
                when (InitConfig.UI_TYPE) {
                    AppUiType.UI5 -> "每日免费领金币"
                    else -> AppUtils.getString(R.string.my_daily_man_ui10)
                }
            }
        }
        // The back arrow runs backPressEvent before finish, so it opens the same follow-up screens
        // as the system back key.
        AppUtil.initBackView(this, title, 0, false) {
            backPressEvent()
            finish()
        }
    }

    /*
      每日任务View初始化
     */
    private fun initDailyTaskView() {
        initRealTaskView()
        initOutSingleTaskView()
    }

    /*
       实名任务View
    */
    private fun initRealTaskView() {
        // Checked once at creation against the list copied by setTaskInfoList; an empty list hides
        // the whole section.
        if (realTaskInfoList.size > 0) {
            findViewById<LinearLayout>(R.id.llDailyContainer1).visibility = View.VISIBLE
            with(findViewById<RecyclerView>(R.id.rvCheckInRealTask)) {
                adapter = rewardTaskRealAdapter
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rewardTaskRealAdapter.setOnItemClickListener { _, _, position ->
                    val taskInfo = realTaskInfoList[position]
                    // A task whose total is 1 is claimed through the presenter; any other value
                    // sends the user to the screen for its rewardType.
                    if (taskInfo.total == 1) {
                        receiveTaskReward(taskInfo.id)
                    } else {
                        toCompleteTaskJump(taskInfo.rewardType, taskInfo.linkUrl)
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.llDailyContainer1).visibility = View.GONE
        }
    }

    /*
         1次性任务View
    */
    private fun initOutSingleTaskView() {
        with(findViewById<RecyclerView>(R.id.rvCheckInTask)) {
            adapter = rewardTaskAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rewardTaskAdapter.setOnItemClickListener { _, _, position ->
                val taskInfo = outSingleTaskInfoList[position]
                // Same rule as the real task list: total 1 claims, anything else jumps.
                if (taskInfo.total == 1) {
                    receiveTaskReward(taskInfo.id)
                } else {
                    toCompleteTaskJump(taskInfo.rewardType, taskInfo.linkUrl)
                }
            }
        }
    }

    /*
       任务列表
    */
    private fun setTaskInfoList(setType: Int) {
        // Returns without touching the lists when HomePageData has no daily sign object or it has
        // no data, which leaves both lists empty.
        val dailySign = HomePageData.getDailySign() ?: return
        val dailySignData = dailySign.data ?: return
        when (setType) {
            0 -> { //初始化数据
                // Replaces the list objects rather than filling them, so the adapters must not
                // exist yet or they would keep the old lists.
                dailySignData.taskList.let { info ->
                    outSingleTaskInfoList = info.tasks.toMutableList()
                }
                dailySignData.dailyTaskList.let { info ->
                    realTaskInfoList = info.tasks.toMutableList()
                }
            }
        }
    }

    private fun refreshDailyTaskData(isRefreshSignItemData: Boolean) {
        val dailySign = HomePageData.getDailySign() ?: return
        // Reloads through the daily sign object, and only result 1 updates the lists.
        dailySign.request { result ->
            if (result == 1) {
                val dailySignData = dailySign.data
                dailySignData.taskList?.let {
                    // Clears and refills the very list the adapter holds, so notifyDataSetChanged
                    // shows the new tasks; assigning a new list would leave the adapter showing
                    // the old one.
                    outSingleTaskInfoList.clear()
                    outSingleTaskInfoList.addAll(it.tasks)
                    rewardTaskAdapter.notifyDataSetChanged()
                }
                dailySignData.dailyTaskList?.let {
                    realTaskInfoList.clear()
                    realTaskInfoList.addAll(it.tasks)
                    rewardTaskRealAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /*
        去完成任务跳转
    */
    private fun toCompleteTaskJump(taskType: Int, url: String) {
        LogUtil.logLogic(TAG, "去完成任务跳转状态j= " + taskType + "-链接k= " + url)
        // Each rewardType maps to one screen. Values not listed, such as 13 or 14, do nothing.
        when (taskType) {
            1 -> {
                // Type 1 opens a different home tab depending on whether mSex is 0.
                if (CacheData.mSex == 0) {
                    MFGT.gotoHomeFoundFra(this)
                } else {
                    MFGT.gotoHomeRecommendFra(this)
                }
            }
            2 -> { //去动态
                MFGT.gotoDynamicTabFra(this)
            }
            3 -> { //沟通消息
                MFGT.gotoMessageTabFra(this)
            }
            4 -> { //添加视频封面
                MFGT.gotoVideoCoverAt(this)
            }
            5 -> { //编辑问候语
                MFGT.gotoEditHelloAt(this)
            }
            6 -> { //添加动态
                AppUtils.startActivity(this, DynamicSelfPage::class.java, false)
            }
            7 -> { //前往个人资料页面
                EditDataManager.reset()
                AppUtil.trackEvent(this, "click_FinishBT_InCompleteMaterial")
                MFGT.gotoEditActivity(this, false)
            }
            8 -> { //绑定手机号
                AppUtil.trackEvent(this, "click_FinishBT_InBindPhone")
                LoginManger.startActivity(this@DailyRewardActivity, 1, false, false, "DailyRewardActivity")
            }
            9 -> { //活动
                AppUtil.jumpToMyWebPage(this, url, "每日奖励活动", false)
            }
            10 -> { //语音签名页
                AppUtils.startActivity(this, SoundSignActivity::class.java, false)
            }
            11 -> { //相册页面
                MFGT.gotoMyAlbumActivity(this)
            }
            12 -> {
                LoginManger.startActivity(this@DailyRewardActivity, 3, false)
            }
            15 -> { //真人认证页面
                AppUtil.startRealPersonPage()
            }
            16 -> { //开启位置信息
                // When the location screen calls back, the location setting is reported again.
                MFGT.gotoOpenLocation(this) {
                    updateUserSettingPre.reportLocation(this)
                }
            }
            17 -> { //开启推送通知
                // Makes the next onResume report the push status instead of refreshing tasks
                // directly.
                isCheckPush = true
                MFGT.gotoSystemPushSetting(this)
            }
            18 -> {
                MFGT.gotoFamilyPlazaListFra(this)
            }
            19 -> { //心动圈
                MFGT.gotoDatingListFra(this)
            }
            20 -> { //交友直播
                MFGT.gotoLiveListFra(this)
            }
        }
    }

    /*
        领取任务奖励
    */
    private fun receiveTaskReward(taskRewardId: Int) {
        // Sends the cached user id together with the tapped task's id.
        mPresenter.sendTaskReward(TaskInfoRequest(CacheData.mUserId, taskRewardId))
    }


    /*
        跳转到个人首页
    */
    private fun jumpToPersonalHomePage() {
        MFGT.gotoUserInfoActivity(this, 0L, "每日奖励")
    }

    /*
        跳转到聊天页面
     */
    private fun jumpToConversationPage() {
    }

    override fun onResume() {
        super.onResume()
        // While isCheckPush is set, the push report replaces the direct refresh of the task lists.
        if (isCheckPush) {
            updateUserSettingPre.reportPush(this@DailyRewardActivity)
        } else {
            refreshDailyTaskData(true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A live state of 1 or 2 reopens LiveActivity when the user comes back to this screen.
        if (com.callenia.baselibrary.utils.CacheData.isLive == 1 || com.callenia.baselibrary.utils.CacheData.isLive == 2) {
            startActivity(Intent(this, LiveActivity::class.java))
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setContactDetailsSuccess(code: Int, msg: String) {
    }

    override fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2) {
    }

    override fun sendTaskRewardSuccess(taskInfoResponds: TaskInfoResponds) {
        // The bag dialog appears only when the response carries a bag; the task lists reload
        // either way.
        if (null != taskInfoResponds.bag) {
            RewardBagDialog().getRewardBagDialog(this, taskInfoResponds.bag?.value, taskInfoResponds.bag?.count)
        }
        refreshDailyTaskData(false)
    }


    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, this@DailyRewardActivity, msg)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        backPressEvent()
    }

    /*
       返回事件处理
   */
    private fun backPressEvent() {
        // Both checks can pass, starting AnswerActivity and then CallActivity; neither starts
        // while iswindow is set.
        if (CacheData.isanswer && !CacheData.iswindow) {
            val intent = Intent(this@DailyRewardActivity, AnswerActivity::class.java)
            intent.putExtra("fromEnter", "L")
            startActivity(intent)
        }
        if (CacheData.iscall && !CacheData.iswindow) {
            startActivity(Intent(this@DailyRewardActivity, CallActivity::class.java))
        }

        // Returns to the home screen only when the screen was opened with fromActivity set to
        // HomePage; a missing extra becomes an empty string.
        val fromActivity: String = intent.getStringExtra("fromActivity") ?: ""
        if (fromActivity.isNotEmpty() && fromActivity == "HomePage") {
            MFGT.gotoHomeActivity(this@DailyRewardActivity)
        }
    }

    private fun playSignBackground() {
        signBackground?.apply {
            setScaleType(ScaleType.CENTER_CROP)
            setMute(true)
            // Loops the muted asset video with no practical end; onDestroy sets the loop count to
            // 0 and stops playback.
            setLoop(Int.MAX_VALUE)
            startPlay(assets, "daily_sign_bg.mp4")
        }
    }

    override fun onDestroy() {
        signBackground?.apply {
            setLoop(0)
            stopPlay()
        }
        super.onDestroy()
        isCheckPush = false
        updateUserSettingPre.onDestroy()
        mPresenter.detachView()
        bannerListPre?.onDestroy()
        bannerPresenter.onDestroy()
    }

    override fun updateUserSettingBack() {
        refreshDailyTaskData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverBanner(eventBannerInfo: EventBannerInfo) {
        // Ignores banner events for other locations. Null or empty info hides the banner container
        // and skips the data update.
        if (eventBannerInfo.type != BannerLocation.DAILY_REWARDS_TASK) return
        val info = eventBannerInfo.info
        if (info == null || info.isEmpty()) {
            findViewById<View?>(R.id.daily_banner)?.apply {
                this.gone()
            }
            return
        } else {
            findViewById<View?>(R.id.daily_banner)?.apply {
                this.visible()
            }
        }
        // Looked up again here because the event may arrive before or after initBannerView has
        // run.
        bannerView = findViewById<View?>(R.id.daily_banner)?.run {
            findViewById<Banner<banner, HomeBannerAdapter>?>(R.id.home_banner)
        }
        bannerView?.setDatas(info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateDailySignInfo(event: EventUpdateDailySign) {
        loadSign()
    }

    private fun initBannerView() {
        bannerView = findViewById<View?>(R.id.daily_banner)?.run {
            findViewById<Banner<banner, HomeBannerAdapter>?>(R.id.home_banner)
        }
        bannerView?.apply {
            setIndicator(
                MyDrawableIndicator(
                    KBaseAgent.application.applicationContext,
                    R.mipmap.threexdjy_banner_normal,
                    R.mipmap.threexdjy_banner_selected
                )
            )
            // Starts with an empty list, and receiverBanner supplies the data later. The corner
            // radius is 6dp converted to pixels.
            setAdapter(HomeBannerAdapter(emptyList(), 8))
            setBannerRound(AppUtils.dip2px(6f).toFloat())
            setIndicatorGravity(2)
        }
    }

    fun showSignInDialog() {
        // lifecycleScope ties the launch to the activity's lifecycle, and the callback passed to
        // the dialog reloads the sign-in strip when it is invoked.
        lifecycleScope.launch {
            RouterFunction.showSignInDialog(supportFragmentManager, {
                loadSign()
            }, false)
        }
    }
}
