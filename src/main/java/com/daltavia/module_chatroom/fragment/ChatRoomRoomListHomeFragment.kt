/*
 * Shows a tabbed room list whose tabs come from the view model: initData requests the titles, and
 * the tab observer builds a ViewPager2 with one ChatRoomRoomListFragment per label, named by
 * TabLayoutMediator. The same view model drives a red-envelope entrance, which shows an unopened
 * count and may open a room, and a recommendation dialog. onPause stores a leave time in
 * Constants, and on the next onResume handleAutoRefresh uses it to decide whether to reload the
 * tabs. A search guide appears five seconds after the tabs are first built, unless it was already
 * dismissed and stored in MMKV.
 */
package com.daltavia.module_chatroom.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.bean.ChatRoomLabelMain
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventFamilyStatus
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding
import com.daltavia.module_chatroom.dialog.ChatRoomHomeRecommendDialog
import com.daltavia.module_chatroom.router.ChatRoomRouter
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.router.service.IChatRoomService
import com.daltavia.pins_mine.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间列表 Tab VP 主页
 */
class ChatRoomRoomListHomeFragment : BaseFragment() {

    companion object {
        /**
         * Stores the source under "intent_open_source"; initArgs reads it back into mSource and
         * keeps "" when the argument is absent.
         */
        fun newInstance(source: String): ChatRoomRoomListHomeFragment {
            val fragment = ChatRoomRoomListHomeFragment()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding
    /**
     * Set once scheduleSearchGuide posts its delayed task, so later tab rebuilds do not queue a
     * second guide check.
     */
    private var hasScheduleSearchGuide = false
    private var mSource = ""
    private val redEnvelopesViewModel by viewModels<ChatRoomRedEnvelopesViewModel>()
    /**
     * Held in a field so the same instance can be removed and added again; a new lambda each time
     * could not be unregistered.
     */
    private val tabScrollListener = ViewTreeObserver.OnScrollChangedListener { updateGradientMask() }

    /**
     * Runs each time a non-empty tab list arrives, so it replaces the adapter and rebuilds the
     * tabs rather than adding to them.
     */
    private fun initTabLayout(tabList: List<ChatRoomLabelMain>) {
        // 获取选中 tab 下标
        var index = 0
        // Keeps the last label flagged checked; if none is flagged, the first tab (0) is selected.
        tabList.forEachIndexed { i, chatRoomTabLabel ->
            if (chatRoomTabLabel.checked) {
                index = i
            }
        }

        // chatroom 列表
        val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                return ChatRoomRoomListFragment.newInstance(tabList[position].type)
            }
        }
        mBinding.viewPager2.adapter = adapter
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        mBinding.viewPager2.isUserInputEnabled = false

        // tab title
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = tabList[position].name
        }.attach()

        // Must follow attach(), since attach() is what creates the tabs from the adapter.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(index))

        // 设置每个 TAB 间隙
        val tabLayout = mBinding.tabLayout.getChildAt(0) as ViewGroup
        // The tab strip is the TabLayout's first child; every tab view gets a 12dp end margin
        // except the last, so three tabs get 12dp, 12dp and 0.
        val spacing = ArmsUtils.dp2px(12f)
        tabLayout.children.forEachIndexed { index, view ->
            val margin = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = if (index < (tabLayout.childCount - 1)) spacing else 0
            }
            view.layoutParams = margin
        }

        // 左右可滑动显示遮罩
        updateGradientMask()
        // One scroll listener is kept while the view exists. The masks follow the
        // tab strip's scroll position on both sides.
        mBinding.tabLayout.viewTreeObserver.removeOnScrollChangedListener(tabScrollListener)
        mBinding.tabLayout.viewTreeObserver.addOnScrollChangedListener(tabScrollListener)

        // Called on every rebuild; the flag inside keeps the delayed check to one.
        scheduleSearchGuide()
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomFragmentChatRoomRoomListHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Sets up arguments first, then click handlers, the red-envelope view and the observers; the
     * tabs are built later, when the title data arrives.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
        initRedEnvelopesEntrance()
        observeRedEnvelopesData()
    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    override fun lazyLoad() {
    }

    private fun updateGradientMask() {
        // UI19 UI21 不更新渐变遮罩
        if (ConfigValue.UI_TYPE == AppUiType.UI19 || ConfigValue.UI_TYPE == AppUiType.UI21) {
            return
        }
        // Direction 1 tests for content hidden past the right edge and -1 past the left; each mask
        // is shown only while its side can still scroll.
        val canScrollRight = mBinding.tabLayout.canScrollHorizontally(1)
        val canScrollLeft = mBinding.tabLayout.canScrollHorizontally(-1)
        mBinding.rightGradientMask.isVisible = canScrollRight
        mBinding.leftGradientMask.isVisible = canScrollLeft
    }

    private fun onTabStatusChange(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.let {
            val tvTabTitle = it.findViewById<TextView>(R.id.tvTabTitle)
            if (isSelected) {
                tvTabTitle.setTextColor(AppUtils.getColor(R.color.transparent_10_black))
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                tvTabTitle.setTextColor(AppUtils.getColor(R.color.color_AEAEB2))
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    override fun initData() {
        // 请求聊天室列表 TAB
        redEnvelopesViewModel.getRoomTitle()
    }

    private fun registerViewClick() {
        // 全服榜单
        mBinding.btnServerRank.setOnClickListener {
            ChatRoomRouter.launchChatRoomFullServerRankActivity("全服榜单跳转")
        }

        // 搜索
        mBinding.ivChatRoomListSearch.click {
            // Tapping search also dismisses the guide for good, since hideSearchGuide stores the
            // flag.
            if (mBinding.tvChatRoomSearchGuide.isVisible) {
                hideSearchGuide()
            }
            ChatRoomRouter.launchChatRoomSearchActivity("聊天室搜索跳转")
        }

        // 搜索引导
        mBinding.tvChatRoomSearchGuide.setOnClickListener { hideSearchGuide() }
    }

    private fun initRedEnvelopesEntrance() {
        mBinding.viewGetRedEntrance.setRedEntranceVisible(true)
        mBinding.viewGetRedEntrance.onRedEntranceClickListener = {
            handleRedEnvelopesEntranceClick(fromType = 1)
        }
    }

    /**
     * fromType 1 comes from tapping the entrance and 0 from onResume; the observer navigates only
     * for 1, so a resume just refreshes the count. A user id of 0 or below sends no request.
     */
    private fun handleRedEnvelopesEntranceClick(fromType: Int) {
        val userId = AppAccountHelper.getUserId()
        if (userId <= 0) {
            return
        }
        redEnvelopesViewModel.getRedEnvelopesRoom(userId, fromType)
    }

    private fun hideSearchGuide() {
        // The key is written true on dismissal, so hasShownSearchGuide then returns true and the
        // guide is not scheduled again.
        MMKVCommonUtils.putBoolean(MMKVCommonKey.IS_SHOW_CHAT_ROOM_SEARCH_GUIDE, true)
        mBinding.tvChatRoomSearchGuide.isGone = true
    }

    private fun observeRedEnvelopesData() {
        // 红包房间跳转
        redEnvelopesViewModel.redEnvelopesRoomIdResult.observe(this) {
            val roomId = it.roomId
            val unopenRoomCount = it.unopenRoomCount

            // 显示未开红包数量
            mBinding.viewGetRedEntrance.updateUnReadCount(unopenRoomCount)

            // 是否是跳转到红包房间
            if (it.fromType != 1) {
                return@observe
            }
            if (roomId <= 0) {
                return@observe
            }

            // Skipped when the fragment has no activity.
            activity?.let { act ->
                ChatRoomPinsRouter.launchChatRoomActivity(
                    act,
                    roomId,
                    11,
                    "房间列表抢红包入口"
                )
            }
        }

        // 聊天室列表
        redEnvelopesViewModel.mChatRoomTabResult.observe(this) {
            val labelMainList = it.labelMainList
            // An empty label list leaves the current tabs as they are.
            if (labelMainList.isNotEmpty()) {
                initTabLayout(labelMainList)
            }
        }

        // 推荐房间信息
        redEnvelopesViewModel.mRecommendRoomInfoResult.observe(this) {
            val chatRoomService = TheRouter.get(IChatRoomService::class.java)
            // A missing service makes the left side null, which is not false, so the dialog is
            // skipped then too; it shows only when the room is not minimized and the create-room
            // dialog flag is off.
            if (chatRoomService?.isMinimizeRoom() != false ||
                Constants.isShowCreateChatRoomDialog
            ) {
                return@observe
            }
            // 打开推荐弹窗
            val dialog = ChatRoomHomeRecommendDialog.newInstance(it, "")
            dialog.show(childFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // 请求获取未开启红包房人数
        handleRedEnvelopesEntranceClick(fromType = 0)
        // 自动刷新分类
        handleAutoRefresh()
        // 子 Fragment 均未恢复时，按选中 tab 重新设置 ViewPager 位置
        postDelay(200) {
            // Runs 200 ms later so child fragments can resume first; if there are pages but none
            // is resumed, the pager moves without animation to the tab the TabLayout has selected.
            if (childFragmentManager.fragments.isNotEmpty()) {
                var isResumed = false
                childFragmentManager.fragments.forEach { fragment ->
                    isResumed = isResumed || fragment.isResumed
                }
                if (!isResumed) {
                    val index = mBinding.tabLayout.selectedTabPosition
                    mBinding.viewPager2.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // handleAutoRefresh compares this shared leave time with the clock on the next resume.
        Constants.leaveChatRoomListTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(tabScrollListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing it means the next resume, even in a new list, counts as having no recorded
        // leave and refreshes only the recommendation.
        Constants.leaveChatRoomListTime = 0
    }

    /**
     * Every path requests the recommendation and leaves the leave time at 0; the tab titles reload
     * only after more than 5 × 60 × 1000 = 300000 ms away, so leaving 6 minutes ago gives 360000 >
     * 300000 and both reload.
     */
    private fun handleAutoRefresh() {
        // 1.未记录离开时间，只刷新弹窗
        if (Constants.leaveChatRoomListTime == 0L) {
            redEnvelopesViewModel.getRecommendRoomInfo()
            return
        }
        // 2.离开房间列表超过5分钟刷新分类+弹窗
        if (System.currentTimeMillis() - Constants.leaveChatRoomListTime > 5 * 60 * 1000) {
            Constants.leaveChatRoomListTime = 0
            redEnvelopesViewModel.getRoomTitle()
            redEnvelopesViewModel.getRecommendRoomInfo()
            return
        }
        // 3.其他情况，只刷新弹窗
        Constants.leaveChatRoomListTime = 0
        redEnvelopesViewModel.getRecommendRoomInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyStatusEvent(event: EventFamilyStatus) {
        // 家族状态变化时重新刷新
        Constants.leaveChatRoomListTime = 0
        // If this arrives while the list is paused, clearing the leave time means the next resume
        // refreshes only the recommendation.
        redEnvelopesViewModel.getRoomTitle()
        redEnvelopesViewModel.getRecommendRoomInfo()
    }

    private fun hasShownSearchGuide(): Boolean {
        return MMKVCommonUtils.getBoolean(
            MMKVCommonKey.IS_SHOW_CHAT_ROOM_SEARCH_GUIDE,
            false
        )
    }

    private fun scheduleSearchGuide() {
        if (!hasScheduleSearchGuide && !hasShownSearchGuide()) {
            hasScheduleSearchGuide = true
            mBinding.root.postDelayed({
                // Checked again after 5000 ms: the guide stays hidden if the fragment is no longer
                // resumed or the guide was dismissed meanwhile, and the check is not repeated.
                if (isResumed && !hasShownSearchGuide()) {
                    mBinding.tvChatRoomSearchGuide.isVisible = true
                }
            }, 5000)
        }
    }
}
