/*
 * Builds the message tab by stacking optional sections into binding.llTopContainer once the global
 * switch config first arrives: recommend strip, group indicator, shortcut entrances, banner,
 * recent chats and the ConversationFragment list. It then collects flows from MessageViewModel and
 * the app-scoped ConversationViewModel to keep those sections updated. Each onResume runs a popup
 * chain: subsidy guide, then chat-list active dialog, then operation dialog, where each step
 * starts on the previous one's dismissal or skip. Repeats are limited by MessageKV and MMKV values
 * and by in-memory flags. EventBus handlers refresh the list and toggle the recommend strip.
 */
package com.daltavia.module_message.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.daltavia.frame.utils.ktx.appViewModels
import com.therouter.TheRouter
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.TuiRouterLeakCleaner
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.R
import com.daltavia.module_message.TopEntranceManager
import com.daltavia.module_message.manager.TopEntranceManagerImpl
import com.daltavia.module_message.activity.MessageClearActivity
import com.daltavia.module_message.adapter.MessageBannerAdapter
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.module_message.databinding.ThreexdjyMessageFragmentMessageBinding
import com.daltavia.module_message.databinding.ThreexdjyMessageLayoutBannerBinding
import com.daltavia.module_message.databinding.ThreexdjyMessageLayoutConversationContainerBinding
import com.daltavia.module_message.databinding.ThreexdjyMessageLayoutRecentChatsBinding
import com.daltavia.module_message.databinding.ThreexdjyMessageLayoutRecommendBinding
import com.daltavia.module_message.dialog.MessageChatListActiveDialog
import com.daltavia.module_message.dialog.MessageMenuDialog
import com.daltavia.module_message.dialog.MessageSubsidyDialog
import com.daltavia.module_message.kv.MessageKV
import com.daltavia.module_message.viewmodel.HomeMessageViewModel
import com.daltavia.module_message.viewmodel.MessageViewModel
import com.daltavia.module_message.widget.MessageGroupIndicatorView
import com.daltavia.module_message.widget.OpenSystemNotifyView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.event.ConversationEvent
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.dialog.ConversationOperationDialog
import com.daltavia.pins_conversation.fragment.ConversationFragment
import com.daltavia.pins_conversation.router.ConversationRouter
import com.daltavia.pins_conversation.router.ConversationRouterPath
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseFragment() {
    /**
     * Set in onCreateContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ThreexdjyMessageFragmentMessageBinding

    companion object {
        fun newInstance(): MessageFragment = MessageFragment()

    }

    /**
     * A single child instance per fragment, created on first use. The banner click, the top
     * entrances, the event handlers and addConversationListContainer all share it.
     * LazyThreadSafetyMode.NONE means it must only be touched from the main thread.
     */
    internal val conversationFragment: ConversationFragment by lazy(LazyThreadSafetyMode.NONE) {//初始化 TUI 聊天列表
        ConversationFragment()
    }

    /**
     * Filled by each switchImTabFlow emission. showOperationDialog nulls it after showing, so each
     * emission yields at most one operation dialog.
     */
    var mGuideDialogInfo: SwitchImTabBean.GuideBean? = null // 上次展示会话列表引导的数据
    private var topBannerAdapter: MessageBannerAdapter? = null
    /**
     * Lets the switchImTabFlow collector show the operation dialog only while the fragment is
     * resumed.
     */
    private var isOnResume = false
    /**
     * Once true, the active dialog is skipped for the rest of this instance's life, even across
     * resumes.
     */
    private var isShowChatListActiveDialog = false
    /**
     * These bindings stay null until addContentViews runs, so every use goes through safe calls.
     */
    var recentChatsBinding: ThreexdjyMessageLayoutRecentChatsBinding? = null
    private var bannerBinding: ThreexdjyMessageLayoutBannerBinding? = null
    private var recommendBinding: ThreexdjyMessageLayoutRecommendBinding? = null


    private val viewModel by viewModels<MessageViewModel>()//会话列表 viewModel
    /**
     * Owned by the parent fragment, so this fragment must be hosted inside another fragment, or
     * requireParentFragment throws.
     */
    private val homeMessageViewModel by viewModels<HomeMessageViewModel>({ requireParentFragment() })
    //会话列表 IM viewModel
    private val conversationViewModel by appViewModels<ConversationViewModel>()
    /**
     * Reads context on first access, which happens in showTopBanner after the view exists.
     */
    private val bannerIndicator by lazy(LazyThreadSafetyMode.NONE) {
        MyDrawableIndicator(context, R.drawable.threexdjy_theme_shape_dot_banner_normal, R.drawable.threexdjy_theme_shape_dot_banner_selected)
    }//顶部 banner 指示器

    /**
     * Kept in memory only, so a new fragment instance can show the unlock tips dialog once again.
     */
    private var isFirstShowRecommendDialog: Boolean = true// 私聊推荐弹窗是否首次展示

    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }//APP 模块路由


    /**
     * Never reset in this class. After the first call passes the early checks, later calls return
     * at once, including when the daily cap stopped that first call.
     */
    private var isShowOperationDialog = false

    /**
     * 会话列表
     *
     */
    override fun onCreateContentView(): ConstraintLayout {
        // Inflated without a parent; the returned root becomes the content view.
        binding = ThreexdjyMessageFragmentMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        addContentViews() // 添加视图
    }

    /**
     * 展示引导弹窗：官方助手开启或无引导 banner 或 24 小时内已展示时，直接走活跃弹窗
     */
    private fun showGuideDialog() {
        // A missing config counts as the assistant being off.
        val showOfficialAssistant = GlobalSwitchHelper.switchConfigFlow.value?.showOfficialAssistant ?: false
        // With the assistant on and firstOfficial not equal to 1, the subsidy guide is skipped and
        // the chain continues.
        if (showOfficialAssistant && MessageKV.firstOfficial != 1) {
            showChatListActiveDialog { showOperationDialog() }
            return
        }
        val replyGuideBanner = GlobalBannerHelper.bannerListFlow.value?.replyGuideBanner
        if (replyGuideBanner.isNullOrEmpty()) {
            showChatListActiveDialog { showOperationDialog() }
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 一天内只展示一次
        if (currentTimeMillis - MessageKV.chatPeople < 86400000L) {
            showChatListActiveDialog { showOperationDialog() }
            return
        }
        // The time is stored before the dialog shows, so a dismissal still counts as that day's
        // showing.
        MessageKV.chatPeople = currentTimeMillis
        // Only the first reply-guide banner is used.
        val dialog = MessageSubsidyDialog.newInstance().setData(replyGuideBanner[0])
        // Continuing on dismissal makes the dialogs appear one after another instead of stacking.
        dialog.setOnDismissListener {
            showChatListActiveDialog { showOperationDialog() }
        }
        dialog.show(childFragmentManager, "MessageSubsidyDialog")
    }

    /**
     * 展示会话列表活跃弹窗，结束后回调 onFinish
     */
    private fun showChatListActiveDialog(onFinish: () -> Unit) {
        // If the dialog was already shown in this instance, or its own today check says no,
        // onFinish runs at once.
        if (!isShowChatListActiveDialog && !MessageChatListActiveDialog.isTodayNoMore()) {
            val chatListActiveBanner = GlobalBannerHelper.bannerListFlow.value?.chatListActiveBanner
            if (chatListActiveBanner.isNullOrEmpty()) {
                onFinish()
                return
            }
            // Set before showing, so a resume during the dialog does not open a second one.
            isShowChatListActiveDialog = true
            MessageChatListActiveDialog.newInstance().setData(chatListActiveBanner)
                .setOnDismissListener { onFinish() }
                .show(childFragmentManager, "MessageChatListActiveDialog")
            return
        }
        onFinish()
    }

    /**
     * 顶部 banner
     */
    internal fun showTopBanner(banners: List<banner>?) {
        bannerBinding?.root?.visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (banners.isNullOrEmpty()) {
            // Stopping and dropping the adapter means the next non-empty list configures the
            // banner again from scratch.
            bannerBinding?.root?.stop()
            topBannerAdapter = null
            return
        }
        // Setup runs only when there is no adapter yet. Auto-loop is fixed by that list's size: a
        // first list of 1 item turns looping off, and a later 3-item list keeps it off unless an
        // empty list comes in between.
        if (topBannerAdapter == null) {
            topBannerAdapter = MessageBannerAdapter().setOnStartFirstChatClickListener {
                conversationFragment.startFirstChatActivity()
            }
            bannerBinding?.root
                ?.addBannerLifecycleObserver(this)
                ?.isAutoLoop(banners.size > 1)
                ?.setLoopTime(6000L)
                ?.setBannerRound(ArmsUtils.dp2px(8f).toFloat())
                ?.setAdapter(topBannerAdapter)
                ?.setIndicator(bannerIndicator)
                ?.setIndicatorGravity(2)
                ?.start()
        }
        // Later non-empty lists only replace the adapter data.
        topBannerAdapter?.setDatas(banners)
    }

    /**
     * 添加视图
     */

    private fun addContentViews() {
        // The block waits until the view lifecycle is resumed and the config flow emits a non-null
        // value. The order of the add calls sets the vertical order in llTopContainer.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val switchConfig = GlobalSwitchHelper.switchConfigFlow.filterNotNull().first()
            addRecommendView() // 添加正匹配中ui
            if (switchConfig.c2cChatClassificationSwitch) {
                addMessageGroupIndicator() // 添加会话列表分组类型
            }
            createTopEntranceLayout(switchConfig) // 添加上方快捷入口
            addBannerView()  // 添加顶部banner
            addRecentChatsView()  // 添加近期聊天
            addConversationListContainer() // 添加聊天列表
            //设置事件监听
            observerFlow()

        }

    }


    /**
     * 添加正匹配中ui
     */
    private fun addRecommendView() {
        // Inflated against the container for layout params, but attached by the explicit addView.
        recommendBinding = ThreexdjyMessageLayoutRecommendBinding.inflate(layoutInflater, binding.llTopContainer, false)
        binding.llTopContainer.addView(recommendBinding!!.root)
    }

    /**
     * 添加会话列表分组类型
     */

    private fun addMessageGroupIndicator() {
        // 创建ui
        val messageFragmentGroupViewBinding = MessageGroupIndicatorView(requireContext())
        // 添加消息中按分组切换的类型
        messageFragmentGroupViewBinding.setOnGroupClickListener {
            conversationViewModel.updateGroup(it, false)
        }
        binding.llTopContainer.addView(messageFragmentGroupViewBinding)
        // 观察是否切换分组
        lifecycleScope.launch {
            conversationViewModel.groupTypeFlow
                .collect {
                    messageFragmentGroupViewBinding.selectGroup(it)
                }
        }
        lifecycleScope.launch {
            // 观察未读变化
            conversationViewModel.groupUnreadCountFlow.collect {
                // Only badge 3 is updated, from waitMyReplyCount.
                messageFragmentGroupViewBinding.updateGroupBadge(3, it.waitMyReplyCount)
            }
        }
    }

    /**
     * 添加上方快捷入口
     */
    private fun createTopEntranceLayout(switchConfig: SwitchConfigBean) {
        val topEntrance: TopEntranceManager = TopEntranceManagerImpl()
        // A null layout ends the method, so no listener is set and no badge flow is collected.
        val topEntranceView = topEntrance.createTopEntranceLayout(requireContext()) ?: return
        binding.llTopContainer.addView(topEntranceView)
        // The returned flag decides whether the matching badge flow is observed further down.
        val isSetUnrepliedClickListener = topEntrance.setOnUnrepliedClick { // 全部未回复
            ConversationRouter.launchUnrepliedConversationActivity()
        }

        topEntrance.setOnAccostClick { // 撩妹秘书
            // A user sex code of 1 routes to startAccostAideManActivity; any other value routes to
            // startAccostAideActivity.
            if (1 == AppAccountHelper.getUserSex()) {
                appModuleRouter?.startAccostAideManActivity(requireContext())
            } else {
                appModuleRouter?.startAccostAideActivity(requireContext())
            }
        }

        val isSetSeenMeClickListener = topEntrance.setOnSeenMeClick { // 看过我
            conversationFragment.startVisitorsActivity()
        }
        topEntrance.setOnOnlineServiceClick { // 在线客服
            appModuleRouter?.startCustomerWebActivity()
        }
        val isSetCallHistoryClickListener = topEntrance.setOnCallHistoryClick {// 通话记录
            appModuleRouter?.startCallRecordsActivity(requireContext())
            // The missed-call count is cleared after the history screen is launched.
            conversationViewModel.clearMissedCallCount()
        }

        if (isSetUnrepliedClickListener) {// 红点不立即显示，等数据返回再显示
            // The count starts at 0, so the badge shows nothing until data arrives. Example:
            // unrepliedDeadline 0 calls updateUnreplied(false, 0) and starts no collector.
            topEntrance.updateUnreplied(switchConfig.unrepliedDeadline > 0, 0)
            if (switchConfig.unrepliedDeadline > 0)  // 开启了全部未回复
                viewLifecycleOwner.lifecycleScope.launch {
                    // 观察红点变化
                    conversationViewModel.unrepliedUnreadCountFlow.collect {
                        topEntrance.updateUnreplied(true, it)
                    }
                }
        }
        if (isSetSeenMeClickListener) {  // 看过我
            viewLifecycleOwner.lifecycleScope.launch {
                //观察 谁看过我切换
                conversationViewModel.whoHasSeenMeFlow.collect {
                    // Only the first value of the emitted pair is shown.
                    topEntrance.updateSeenMeUnreadCount(it.first)
                }
            }
        }
        if (isSetCallHistoryClickListener) {
            viewLifecycleOwner.lifecycleScope.launch {
                conversationViewModel.missedCallCountFlow.collect {
                    topEntrance.updateCallHistoryTag(it)
                }
            }
        }
    }

    /**
     * 添加顶部banner
     */
    private fun addBannerView() {
        bannerBinding = ThreexdjyMessageLayoutBannerBinding.inflate(layoutInflater, binding.llTopContainer, false)
        binding.llTopContainer.addView(bannerBinding!!.root)

    }

    /**
     * 添加近期聊天
     */
    private fun addRecentChatsView() {
        recentChatsBinding = ThreexdjyMessageLayoutRecentChatsBinding.inflate(layoutInflater, binding.llTopContainer, false)
        binding.llTopContainer.addView(recentChatsBinding!!.root)
    }

    /**
     * 添加聊天列表
     */
    private fun addConversationListContainer() {
        val conversationListContainer = ThreexdjyMessageLayoutConversationContainerBinding.inflate(layoutInflater, binding.llTopContainer, false)
        binding.llTopContainer.addView(conversationListContainer.root)
        // commit is asynchronous, so the list fragment attaches to the container id after this
        // returns.
        childFragmentManager.beginTransaction().add(conversationListContainer.root.id, conversationFragment, "ConversationFragment").commit()
    }


    override fun initData() {
        // Results come back through switchImTabFlow and changeTabFlow, which are collected in
        // observerFlow.
        appModuleRouter?.initSystemMessage()

        viewModel.switchImTab()
        viewModel.changeTab()
    }


    override fun lazyLoad() {

    }

    override fun useEventBus(): Boolean = true

    override fun onResume() {
        super.onResume()
        isOnResume = true

        // Runs on every resume; the flags and stored limits keep dialogs from repeating.
        showGuideDialog()
        // If notifications were enabled in system settings while the app was away, the prompt view
        // is removed here.
        removeNotifyViewIfEnabled()
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    private fun observerFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            val switchConfig = GlobalSwitchHelper.switchConfigFlow.filterNotNull().first()
            // With a value of 0 no collector starts, so the recent chats view keeps its inflated
            // visibility. Example: 5 calls recentChatFlow(5), and an empty result hides the view.
            if (switchConfig.recentlyChatShowNun > 0) {
                //观察最近聊天列表
                conversationViewModel.recentChatFlow(switchConfig.recentlyChatShowNun).collect {
                    recentChatsBinding?.root?.setList(it)
                    recentChatsBinding?.root?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        // 观察顶部推荐Banner
        lifecycleScope.launch {
            viewModel.bannerListFlow.collect {
                showTopBanner(it)
            }
        }
        //观察Switch
        lifecycleScope.launch {
            viewModel.switchImTabFlow.collect {
                mGuideDialogInfo = it?.guideInfo
                // When not resumed, the info stays in mGuideDialogInfo and is used by the next
                // onResume chain.
                if (isOnResume) {
                    showOperationDialog()
                }
            }
        }
        //观察关闭推流
        lifecycleScope.launch {
            viewModel.flowGoOnRecFlow.collect {
                // Any non-null emission hides the recommend strip; null is ignored.
                if (it != null) recommendVisibility(false)
            }
        }

        //观察切换Tab
        lifecycleScope.launch {
            viewModel.changeTabFlow.collect {
                removeNotifyViewIfEnabled()
            }
        }


    }

    /**
     * 是否关闭了系统通知提醒
     */
    internal fun isSystemNotifyTipsClosed(method: Int?): Boolean {
        // Method 1 and method 2 read two separate stored flags. Any other value, including null,
        // reports closed, so unknown methods never show the tips.
        return when (method) {
            1 -> MessageKV.systemNotifyTips
            2 -> MessageKV.systemNotifyTipsInApp
            else -> true
        }
    }

    /**
     * 关闭系统通知提醒
     */
    internal fun closeSystemNotifyTips(method: Int?) {
        // Values other than 1 and 2 change nothing.
        if (method == 1)
            MessageKV.systemNotifyTips = true
        else if (method == 2)
            MessageKV.systemNotifyTipsInApp = true
    }

    /**
     * 显示更多弹窗
     */
    fun showMenuDialog() {
        // Every handled menu id dismisses the dialog; unknown ids leave it open.
        val menuMoreDialog = MessageMenuDialog.newInstance()
            .setOnMoreClickListener { dialog, menuId ->
                when (menuId) {
                    MenuMoreBean.MenuId.ON_READ_ALL -> { // 全部已读
                        conversationViewModel.clearIMAllUnreadMessage()
                        dialog.dismiss()
                    }

                    MenuMoreBean.MenuId.CLEAN_MESSAGE -> { //全部清除
                        dialog.dismiss()
                        MessageClearActivity.start(context, ConversationRouterPath.Unreplied.Source.CONVERSATION)
                    }
                    MenuMoreBean.MenuId.DISTURB_MODE -> { //勿扰模式
                        dialog.dismiss()
                        homeMessageViewModel.updateDisturbSwitchSetting()
                    }
                    MenuMoreBean.MenuId.MESSAGE_NOTIFICATION -> { //消息提醒

                        appModuleRouter?.startMessageNotifyActivity(requireContext())
                        dialog.dismiss()
                    }
                    MenuMoreBean.MenuId.MESSAGE_SETTING -> { //消息设置

                        appModuleRouter?.startMessageSettingActivity(requireContext())
                        dialog.dismiss()
                    }
                }
            }
        menuMoreDialog.show(childFragmentManager, "ConversationMenuDialog")
    }

    /**
     * 会话列表运营弹窗
     */
    internal fun showOperationDialog() {
        // Returns when there is no pending info, when popUpLimit is 0, or when this instance
        // already passed this point.
        val guideDialogInfo = mGuideDialogInfo ?: return
        if (guideDialogInfo.popUpLimit == 0) return
        if (isShowOperationDialog)
            return
        isShowOperationDialog = true

        val showDialogTime = 1
        val day = AppUtils.getDate()
        val showNeedDay: String = MMKVCommonUtils.getString(MMKVCommonKey.SHOW_CHAT_LIST_GUIDE_DATE, "")
        // A stored date different from today resets the daily counter to 0.
        if (!TextUtils.equals(day, showNeedDay)) {
            MMKVCommonUtils.putString(MMKVCommonKey.SHOW_CHAT_LIST_GUIDE_DATE, day)
            MMKVCommonUtils.putInt(MMKVCommonKey.SHOW_CHAT_LIST_GUIDE_TIME, 0)
        }

        val showNum = MMKVCommonUtils.getInt(MMKVCommonKey.SHOW_CHAT_LIST_GUIDE_TIME, 0)
        // Example: popUpLimit 2 and a stored count of 1 today shows the dialog and stores 2; the
        // next attempt that day sees 2 >= 2 and stops.
        if (showNum >= guideDialogInfo.popUpLimit) {
            return
        }
        MMKVCommonUtils.putInt(MMKVCommonKey.SHOW_CHAT_LIST_GUIDE_TIME, showNum + showDialogTime)

        ConversationOperationDialog.newInstance(
            guideInfo = guideDialogInfo,
            source = "会话列表提示弹窗"
        )
            .show(childFragmentManager, "ConversationOperationDialog")
        // Cleared only after showing; when the cap stops the call, the info stays but the flag
        // blocks any retry.
        mGuideDialogInfo = null
    }


    /**
     * 推荐视图可见性
     */
    internal fun recommendVisibility(isShow: Boolean) {
        recommendBinding?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Delivered on the main thread; registration follows useEventBus returning true, and onDestroy
     * unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationTabClick(event: ConversationEvent.ConversationTabClick) {
        if (event.isHomeClick) {
            // Only home-triggered clicks scroll and refresh, but every click clears the
            // conversation state.
            conversationFragment.scrollToTopRefresh()
        }
        conversationViewModel.clearConversation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReplyView(event: ConversationEvent.UnReplyView) {
        recommendVisibility(event.isShowView)
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        // The isRegistered check prevents unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * 是否显示推荐弹窗
     */
    private fun isShowRecommendDialog() = AppAccountHelper.getUserSex() == 0 && isFirstShowRecommendDialog

    internal fun handleRecommendDialog(isShowRecommendIsChecked: Boolean) {
        // An unchecked state does nothing.
        if (!isShowRecommendIsChecked) return
        // 首次展示解除推荐限制弹窗
        if (isShowRecommendDialog()) {
            CommonTipsDialog.newInstance(
                CommonTipsDialogConfig(
                    title = "",
                    rightBtnText = "确定",
                    leftBtnText = "再想想",
                    content = "您当前未回复消息较多，已暂停为您推荐消息。解除后将继续为您推流，确认解除消息推荐限制吗？",
                    canceledOnTouchOutside = false,
                    showCloseIcon = false
                )
            ) {
                if (it) {
                    // Confirming calls flowGoOnRec; its result arrives through flowGoOnRecFlow,
                    // which hides the recommend strip.
                    viewModel.flowGoOnRec()
                }
            }.show(childFragmentManager, "StopRecommendTipsDialog")
            // Cleared whatever the answer, so the tips dialog appears at most once per instance.
            isFirstShowRecommendDialog = false
        }
    }

    private val areNotificationsEnabled: Boolean
        get() {
            // A detached fragment has no context and reports false.
            val context = context ?: return false
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    private fun removeNotifyViewIfEnabled() {
        // The prompt view is found by tag among binding.root's direct children.
        val notifyView = binding.root.findViewWithTag<OpenSystemNotifyView>("OpenSystemNotifyView")
        // With a null context the method returns without changes. Removal needs both notifications
        // enabled and the view present, and it then resets the list's bottom inset to 0.
        if (NotificationManagerCompat.from(context ?: return).areNotificationsEnabled()) {
            if (notifyView != null) {
                binding.root.removeView(notifyView)
                conversationFragment.setListBottomInset(0)
            }
        }
    }
}
