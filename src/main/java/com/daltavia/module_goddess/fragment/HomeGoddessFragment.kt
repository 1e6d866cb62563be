/*
 * Shows a tab strip built from the cached home index's hidden tabs, with each tab backed by a list
 * fragment in a ViewPager2 that cannot be swiped. Selecting a tab stores its id in currentTabId,
 * asks that tab's list fragment for its first page and reports a review-entry state to the parent
 * fragment. Updates from the view model's info or error live data send the same report. Info loads
 * lazily, on a forced refresh, and three seconds after a review-submitted event. One cleanup runs
 * before inflating and when the view is destroyed.
 */
package com.daltavia.module_goddess.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.bean.HomeTabObject
import com.callenia.baselibrary.utils.CacheDataManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_goddess.bean.BeautyGoddessReviewEntryHost
import com.daltavia.module_goddess.bean.BeautyGoddessReviewEntryState
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessFragmentHomeBinding
import com.daltavia.module_goddess.event.BeautyGoddessReviewSubmittedEvent
import com.daltavia.module_goddess.viewmodel.BeautyGoddessInfoViewModel
import com.daltavia.pins_common.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeGoddessFragment : BaseFragment(), HomeGoddessInitialRequestHost {


    companion object {
        /**
         * 创建美丽女神首页实例
         *
         * @param source 打开来源
         * @return HomeGoddessFragment
         */
        fun newInstance(source: String): HomeGoddessFragment {
            val fragment = HomeGoddessFragment()
            val bundle = Bundle()
            // The source travels in the fragment arguments under intent_open_source, so it
            // survives recreation.
            bundle.putString("intent_open_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val beautyInfoViewModel: BeautyGoddessInfoViewModel by viewModels()
    private var _binding: ThreexdjyGoddessFragmentHomeBinding? = null
    /**
     * Reading this throws when no view exists, that is before inflation or after cleanup.
     */
    private val binding get() = requireNotNull(_binding)
    
    // TabLayout和ViewPager2
    private var tabLayoutMediator: TabLayoutMediator? = null

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var currentTabId = 0
    /**
     * Entries are filled as the pager creates pages and are keyed by tab id. A tab whose page is
     * not built yet has no entry, and a repeated tab id keeps only the newest fragment.
     */
    internal val goddessListFragments = mutableMapOf<Int, HomeGoddessListFragment>()


    override fun onCreateContentView(): Any {
        // Drops any mediator, listener, adapter and binding left from an earlier view before the
        // new binding replaces them.
        bindingCleanup()
        _binding = ThreexdjyGoddessFragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        initTabLayout()
    }

    override fun initData() {
        observeBeautyGoddessInfo()
    }

    override fun lazyLoad() {
        beautyInfoViewModel.requestBeautyGoddessInfo()
    }

    fun refreshBeautyGoddessInfo() {
        beautyInfoViewModel.requestBeautyGoddessInfo(isForce = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautyGoddessReviewSubmitted(event: BeautyGoddessReviewSubmittedEvent) {
        // 延迟3秒后强制刷新一次女神信息
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3_000L)
            beautyInfoViewModel.requestBeautyGoddessInfo(isForce = true)
        }
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout() {
        val tabList = getTabList()
        if (tabList.isEmpty()) {
            return
        }
        
        // 找到标记值为1的Tab作为默认展示
        val defaultTabIndex = tabList.indexOfFirst { it.status == 1 }.takeIf { it >= 0 } ?: 0
        val defaultTab = tabList.getOrNull(defaultTabIndex)
        currentTabId = defaultTab?.tabId ?: 0
        
        // 设置ViewPager2适配器
        binding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabList.size
            }
            
            override fun createFragment(position: Int): Fragment {
                // Records the fragment so that tab selection can reach it. Pages are created
                // lazily, so only built pages are in the map.
                val tabId = tabList[position].tabId
                val fragment = HomeGoddessListFragment.newInstance(tabId)
                goddessListFragments[tabId] = fragment
                return fragment
            }
        }
        
        // 禁用用户输入，只保留 TabLayout 入口
        binding.viewPager2.isUserInputEnabled = false
        
        // 设置TabLayout和ViewPager2的联动
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabList[position].tabName
        }
        // Attaching creates one tab per item and selects the tab at the pager's current item,
        // which is position 0 here.
        tabLayoutMediator?.attach()

        // 设置Tab选中监听，只保留 TabLayout 切换入口
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A position outside the list falls back to id 0.
                val selectedTabId = tabList.getOrNull(tab.position)?.tabId ?: 0
                currentTabId = selectedTabId
                // 请求被选中分类的首屏数据
                requestCurrentListInitialPage()

                notifyBeautyReviewEntryState()
            }
            
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        
        // 设置默认选中项
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(defaultTabIndex))
        // The tab views are children of the TabLayout's first child. Example: with three tabs, the
        // first two get a 12 dp end margin and the last gets 0.
        val tabContainer = binding.tabLayout.getChildAt(0) as ViewGroup

        // 设置tab之间的间距
        val tabGap = ArmsUtils.dp2px(12f)
        tabContainer.children.forEachIndexed { index, view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // 最后一个tab不设置margin
            params.marginEnd = if (index < tabContainer.childCount - 1) tabGap else 0
            view.layoutParams = params
        }
        // 请求默认分类的首屏数据
        requestCurrentListInitialPage()
        // For a non-zero default these calls repeat the listener's work. The request reaches
        // nothing if the default tab's fragment is not in the map yet.
        notifyBeautyReviewEntryState()
    }

    private fun requestCurrentListInitialPage() {
        goddessListFragments[currentTabId]?.requestInitialPageIfCurrentTab()
    }

    /**
     * Answers the HomeGoddessInitialRequestHost question. After cleanup resets currentTabId to 0,
     * only a tab with id 0 matches.
     */
    override fun isCurrentHomeGoddessTab(tabId: Int): Boolean {
        return tabId.shouldRequestHomeGoddessInitialPage(currentTabId)
    }

    private fun observeBeautyGoddessInfo() {
        // Both observers only trigger a report, and the state reads the info value directly. An
        // error or empty result is therefore reported with whatever info is still held.
        beautyInfoViewModel.mLiveData4BeautyGoddessInfo.observe(viewLifecycleOwner) {
            notifyBeautyReviewEntryState()
        }
        beautyInfoViewModel.mLiveData4DataErrorOrEmpty.observe(viewLifecycleOwner) {
            notifyBeautyReviewEntryState()
        }
    }

    /**
     * 获取Tab列表
     */
    private fun getTabList(): List<HomeTabObject> {
        val homeTopIndex = CacheDataManager.getHomeTopIndex()
        // If there is no cached index, the list is empty and initTabLayout returns without
        // installing an adapter or listener.
        val tabList: List<HomeTabObject> = homeTopIndex?.hiddenTabs ?: emptyList()
        return tabList
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        bindingCleanup()

        super.onDestroyView()
    }

    private fun bindingCleanup() {
        // Order matters here. Detaching first stops the mediator from reacting to the adapter
        // removal, and _binding is nulled last because the listener removal and adapter clearing
        // read it.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        _binding?.let { binding ->
            tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        }
        tabSelectedListener = null

        // 清理ViewPager2适配器，释放Fragment引用
        _binding?.viewPager2?.adapter = null
        goddessListFragments.clear()

        // 清理_binding
        _binding = null

        // Reset so that no stale tab id matches until the next initTabLayout.
        currentTabId = 0
    }

    private fun notifyBeautyReviewEntryState() {
        // info is null until the view model has published a value.
        val entryState = BeautyGoddessReviewEntryState.from(
            tabId = currentTabId,
            info = beautyInfoViewModel.mLiveData4BeautyGoddessInfo.value
        )
        (parentFragment as? BeautyGoddessReviewEntryHost)
            ?.onBeautyGoddessReviewEntryStateChanged(entryState)
    }
}
