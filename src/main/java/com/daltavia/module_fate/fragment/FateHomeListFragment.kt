/*
 * Builds the home tab screen: a collapsing app bar with a top banner, a menu strip and a TabLayout
 * bound to a ViewPager2 of per-tab pages. initView attaches observers and click handlers, and
 * initData asks FateHomeViewModel for the top menu and the tab list. Each tab list that arrives
 * goes to initTabView, which rebuilds tabList and fragmentList side by side and records the
 * nearby, family and default tab indices in the view model. The view model's currTabIndex is the
 * shared state: tab selection writes it, and refresh, filtering and the visibility of the sift
 * button, family rank icon, recruit bonus view and operations layout read it.
 */
package com.daltavia.module_fate.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateFragmentFateHomeBinding
import com.daltavia.module_fate.dialog.FateSiftDialogFragment
import com.daltavia.module_fate.helper.HomeTopMenuUiHelperImpl
import com.daltavia.module_fate.helper.TvNotifyHelper
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.callenia.baselibrary.bean.HomeTabObject
import com.callenia.baselibrary.bean.HomeTopInfo
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 首页 Tab 列表页
 */
class FateHomeListFragment : BaseFragment() {

    /**
     * Resolved on first use, and every call goes through ?., so jumps and web pages are skipped
     * when the lookup returns null.
     */
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }
    companion object {
        /**
         * The source is stored under "intent_open_source", the same key initArgs reads back.
         */
        fun newInstance(source: String) = FateHomeListFragment().apply {
            arguments = Bundle().apply {
                putString("intent_open_source", source)
            }
        }
    }

    /**
     * Assigned in onCreateContentView; homeTabClickRefresh can be called from outside, so it
     * checks isInitialized before touching it.
     */
    private lateinit var mBinding: ThreexdjyFateFragmentFateHomeBinding

    private var mSource = ""

    private val mViewModel: FateHomeViewModel by viewModels()

    /**
     * tabList and fragmentList are kept parallel: index i of both is the same tab, and it matches
     * the TabLayout and ViewPager2 position i.
     */
    private val tabList = arrayListOf<HomeTabObject>()
    private val fragmentList = arrayListOf<Fragment>()
    // 菜单样式管理助手
    private val menuStyleHelper by lazy(LazyThreadSafetyMode.NONE) {
        // Menu clicks are forwarded to the router, with empty strings in place of null subtitle,
        // imageUrl or code.
        HomeTopMenuUiHelperImpl { homeTopInfo ->
            appModuleRouter?.handleHomeTopMenuJump(requireActivity(), homeTopInfo.subtitle ?: "", homeTopInfo.imageUrl ?: "", homeTopInfo.sort, homeTopInfo.code ?: "")

        }
    }
    /*
     *   获取当前fragment
     * */
    private fun getCurrentFragment(): FateHomeUserListFragment? {
        // Returns null before any tabs are loaded, when currTabIndex is out of range, or when the
        // page at that index is not a FateHomeUserListFragment, so callers skip their page work in
        // those cases.
        return fragmentList.getOrNull(mViewModel.currTabIndex) as? FateHomeUserListFragment
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyFateFragmentFateHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(rootView: View, saveInstanceState: Bundle?) {

        // Observers and click handlers are set up here, before any tab data exists, so they read
        // the view model's tab indices only when their events fire.
        initArgs()
        initPageState()
        initRefreshView()
        observeLiveDataChange()
        registerViewClick()
        initAppBar()
        // The helper instance is not kept; it is given this fragment and both TV wall containers.
        TvNotifyHelper(this, mBinding.flTopTvWall, mBinding.flTvWall).startTraining()

        // 初始化招募奖励 view 的回调
        initRecruitBonusViewCallback()

    }

    private fun initArgs() {
        arguments?.let {
            // If the key is missing, the current value of mSource, an empty string, is kept.
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun initRefreshView() {
        with(mBinding.refreshLayout) {
            setOnRefreshListener {

                // 执行下拉刷新操作
                doRefreshAction()

                // 1200 毫秒后关闭刷新状态
                finishRefresh(1200)

            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun doRefreshAction() {
        // 请求顶部信息刷新
        mViewModel.requestHomeTopMenuList()
        // 刷新 viewPager 当前item
        getCurrentFragment()?.loadPageData(true)
        // 家族Tab下刷新招募奖励
        if (mViewModel.isFamilyTab()) {
            mBinding.familyRecruitBonusView?.refresh()
        }
    }

    /**
     * 主框返回点击刷新页面
     */
    fun homeTabClickRefresh() {
        // Any failed guard makes the call a no-op, so a click on the home tab before the view
        // exists or while the fragment is paused does nothing.
        if (!isResumed) return
        if (!this::mBinding.isInitialized) return
        val fragment = getCurrentFragment() ?: return
        // Expands without animation so the refresh header and the list top are visible at once.
        mBinding.appbar.setExpanded(true, false)
        mBinding.refreshLayout.autoRefresh()
        fragment.scrollToTop()
        fragment.refreshViewVisible(false)
    }

    /**
     * Results come back asynchronously through the LiveData and flows observed in
     * observeLiveDataChange.
     */
    override fun initData() {
        // 请求TopMenu数据
        mViewModel.requestHomeTopMenuList()
        // 请求首页Tab栏列表
        mViewModel.requestHomeTableList()
    }

    /**
     * Left empty because all loading is started in initData.
     */
    override fun lazyLoad() {
    }

    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this) {
            mBinding.pageStatusView.showViewByStatus(it)
        }
        // The pair carries an error code first and a message second.
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            handleErrorView(it.first, it.second)
        }
    }

    private fun observeLiveDataChange() {
        // 首页顶部菜单和横幅Banner
        mViewModel.mLiveData4tHomeMenu.observe(this) {
            // A null response is treated as an empty menu with no banner, so the banner frame and
            // the menu container are both hidden.
            val homeTopMenus = it?.infos ?: arrayListOf()
            mBinding.operationsLayout.updateFastDistributionTitle(FateHomeViewModel.getFastDistributionSubTitle(homeTopMenus))
            initTopBannerImage(it?.banner, homeTopMenus.isNotEmpty())
            initTopMenu(homeTopMenus)
        }
        // 首页Tab列表
        lifecycleScope.launch {
            // Each emission with non-null tabs rebuilds every tab and page through initTabView.
            mViewModel.homeTableFlow.collect {
                it?.tabs?.let { list ->
                    initTabView(list)
                }
            }
        }

        // 附近Tab列表
        lifecycleScope.launch {
            mViewModel.updateNearbyTabFlow.collect {
                // 更新附近Tab栏的标题
                if (it == null) return@collect
                val tabId = it.tabId
                val name = it.tabName
                // indexOfFirst returns -1 when no tab has this id; getTabAt(-1) returns null, so
                // the update is skipped.
                val index = tabList.indexOfFirst {
                    it.tabId == tabId
                }
                val tabAt = mBinding.tabLayout.getTabAt(index)
                if (tabAt != null) {
                    // The name is written into tabList as well, so tab views rebuilt later by the
                    // mediator show the new title.
                    tabList[index].tabName = name
                    val customView = tabAt.customView
                    val textView = customView?.findViewById<TextView>(R.id.tvTabTitle)
                    textView?.text = name
                }
            }

        }

    }


    private fun registerViewClick() {
        mBinding.tvSift
            .apply {
                // The button is hidden when getUserSex() returns 0, the same rule
                // updateSiftTextView applies.
                this.visibility = if (AppAccountHelper.getUserSex() == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            .click {
                // The dialog opens with the stored ids preselected; on confirm they are applied
                // and saved only if the current page is a user list, otherwise the choice is
                // dropped.
                FateSiftDialogFragment.newInstance().setFilterIdList(mViewModel.ageFilterList).setOnConfirmClickListener { filterList ->

                    getCurrentFragment()?.let { fragment ->
                        val idList = filterList.map { filter -> filter.id }
                        fragment.filterOnlineUserList(idList)
                        mViewModel.ageFilterList = idList
                        updateSiftTextView()
                    }

                }.show(childFragmentManager, "FateFilterDialogFragment")
            }

        familyRankClick()
    }

    /**
     * 根据当前的tab和选中状态，更新筛选按钮的文本信息
     */
    private fun updateSiftTextView() {
        val age = AppAccountHelper.getUserSex()
        if (age == 0) {
            mBinding.tvSift.visibility = View.GONE
            return
        }
        if (mViewModel.isFamilyTab()) {
            mBinding.tvSift.visibility = View.GONE
            return
        }
        // Text and tint are set only on tabs other than nearby; the last line then sets visibility
        // for every remaining case.
        if (!mViewModel.isNearbyTab()) {
            //显示筛选按钮
            mBinding.tvSift.visibility = View.VISIBLE
            val siftState = mViewModel.ageFilterList
            // filterOpen is true when no ids are stored, e.g. an empty list gives "缘分筛选" in the
            // top menu colour, while [3] gives "已筛选" in main_color.
            val filterOpen = siftState.isNullOrEmpty()
            val siftText = if (filterOpen) "缘分筛选" else "已筛选"
            val openColor = if (filterOpen) ArmsUtils.getColor(R.color.fate_home_top_menu_text_color) else ArmsUtils.getColor(R.color.main_color)
            mBinding.tvSift.setTextColor(openColor)
            // UI_TYPE chooses text only, icon only with the text cleared, or text plus a tinted
            // icon.
            when (ConfigValue.UI_TYPE) {
                // 文本的
                AppUiType.UI20 -> mBinding.tvSift.setText(siftText)
                // 不同的icon
                AppUiType.UI23, AppUiType.UI25, AppUiType.UI26 -> {
                    mBinding.tvSift.setText("")
                    mBinding.tvSift.updateDrawableTint(openColor)
                }

                // 文本+icon
                else -> {
                    mBinding.tvSift.setText(siftText)
                    mBinding.tvSift.updateDrawableTint(openColor)
                }
            }
        }
        // Nearby tab gives GONE, any other tab gives VISIBLE.
        mBinding.tvSift.visibility = if (mViewModel.isNearbyTab()) View.GONE else View.VISIBLE
    }
    /**
     * 家族榜单
     */
    private fun familyRankClick() {
        // Called at setup and on every tab selection, so the icon's visibility follows the current
        // tab.
        if (!mViewModel.isFamilyTab()) {
            mBinding.ivFamilyRank.visibility = View.GONE
            return
        }
        mBinding.ivFamilyRank.visibility = View.VISIBLE
        mBinding.ivFamilyRank.click {
            val familyRankUrl = GlobalHtmlHelper.familyRankUrl
            // With an empty URL the click does nothing.
            if (familyRankUrl.isNotEmpty()) {
                appModuleRouter?.startMyWebPageActivity(requireActivity(),familyRankUrl,"家族榜单")
            }
        }
    }

    /**
     * 初始化顶部的Banner
     */
    private fun initTopBannerImage(banner: banner?, hasMenu: Boolean) {
        // With no banner, the SVGA player is released and the whole banner frame is hidden.
        banner ?: run {
            SvgaManager.release(mBinding.svgaTopBanner)
            mBinding.flTopBanner.visibility = View.GONE
            return
        }
        val url = banner.img ?: ""
        // Any URL containing "svga" anywhere is played as a looping animation, e.g.
        // ".../top.svga"; ".../top.png" or a null img (turned into "") goes to the image branch.
        if (url.contains("svga")) {
            // 显示SVGA动画
            SvgaManager.playUrl(requireContext(), mBinding.svgaTopBanner, url, SvgaPlayOptions.loop())
            mBinding.svgaTopBanner.visibility = View.VISIBLE
            mBinding.ivTopBanner.visibility = View.GONE
        } else {
            // 显示静态图片
            SvgaManager.release(mBinding.svgaTopBanner)
            ImageLoaderUtils.loadIcon(mBinding.ivTopBanner, url)
            mBinding.svgaTopBanner.visibility = View.GONE
            mBinding.ivTopBanner.visibility = View.VISIBLE
        }
        // The listener is replaced on each response and captures this banner's page, url and
        // jumpType.
        mBinding.flTopBanner.setOnClickListener {
            appModuleRouter?.handleBannerJumpPage(banner.page,banner.url ?:"", banner.jumpType)
        }
        mBinding.viewSafeBarSpace.visibility = View.VISIBLE
        mBinding.flTopBanner.visibility = View.VISIBLE
    }

    /**
     * 初始化中部菜单
     */
    private fun initTopMenu(homeTopMenus: List<HomeTopInfo>) {
        if (homeTopMenus.isNotEmpty()) {
            mBinding.llMenuContainer.visibility = View.VISIBLE
            // 使用助手类处理不同的样式
            menuStyleHelper.handleMenuStyle(mBinding.rvMenu, mBinding.indicatorsContainer, homeTopMenus)
        } else {
            // Hides the container; a later response with menus shows it again.
            mBinding.llMenuContainer.visibility = View.GONE
        }
    }


    /**
     * 更新招募奖励和快速分配区域的显示/隐藏
     */
    private fun updateRecruitBonusAndOperationsLayout() {
        // Called on tab selection, in the delayed setup after tabs are built, and when the recruit
        // view reports new data.
        if (mViewModel.isFamilyTab()) {
            // 家族Tab：按接口返回的状态决定是否显示招募奖励，隐藏快速分配
            mBinding.familyRecruitBonusView.visibility = if (mBinding.familyRecruitBonusView.isShowFromApi()) View.VISIBLE else View.GONE
            mBinding.operationsLayout.visibility = View.GONE
        } else {
            // 其他Tab：隐藏招募奖励，显示快速分配
            mBinding.familyRecruitBonusView.visibility = View.GONE
            mBinding.operationsLayout.visibility = View.VISIBLE
        }
    }

    internal fun initTabView(list: List<HomeTabObject>) {
        // Both lists are cleared first, so a new tab response replaces every previous tab and
        // page.
        tabList.clear()
        fragmentList.clear()
        list.forEachIndexed { index, tabEntity ->
            tabList.add(tabEntity)
            val tabId = tabEntity.tabId
            // Tab id 7 gets the family page; every other id gets a user list page.
            val fragment = if (tabId == 7) {
                FateHomeFamilyHotFragment.newInstance(tabId, tabEntity.enabled)
            } else {
                FateHomeUserListFragment.newInstance(tabId, tabEntity.enabled)
            }
            fragmentList.add(fragment)

            // nearbyTabIndex is only written when a tab with id 2 exists; otherwise it keeps its
            // earlier value.
            if (tabId == 2) {
                //附近
                mViewModel.nearbyTabIndex = index
            }

            if (tabId == 7) {
                //家族
                mViewModel.setIsFamilyTabIndex(index)
            }
            //默认选中的tab
            if (tabEntity.sortOrder == 1) {
                mViewModel.currTabIndex = index
            }

        }

        // The adapter hands out the instances built above by position and hosts them under this
        // fragment; the item count comes from tabList, which has the same size as fragmentList.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        mBinding.viewPager2.isUserInputEnabled = true


        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->

            val check = position == mViewModel.currTabIndex
            // The tab at currTabIndex gets the selected style when its custom view is created.
            tab.customView = CommonTabLayoutHelper.getTabCustomView(tabList[position].tabName, check)
            CommonTabLayoutHelper.onTabStatusChange(tab.customView, check)
        }

        tabLayoutMediator.attach()

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // currTabIndex is updated first because the helpers called after it depend on the
                // current tab.
                mViewModel.currTabIndex = tab.position
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, true)
                updateSiftTextView()
                familyRankClick()
                // 更新招募奖励和快速分配区域的显示
                updateRecruitBonusAndOperationsLayout()
                // 每次进入家族Tab都重新调用接口
                if (mViewModel.isFamilyTab()) {
                    mBinding.familyRecruitBonusView.refreshOnTabSwitch()
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Runs 50 ms later, after the mediator has created the tabs. If the default tab is already
        // selected, select() does not fire onTabSelected, so the layout, recruit refresh and rank
        // icon updates are repeated here explicitly.
        mBinding.tabLayout.postDelayed({
            mBinding.tabLayout.getTabAt(mViewModel.currTabIndex)?.apply {
                this.select()
            }
            // 初始化时更新招募奖励和快速分配区域的显示
            updateRecruitBonusAndOperationsLayout()
            // 初始化时如果是家族Tab，获取招募奖励数据
            if (mViewModel.isFamilyTab()) {
                mBinding.familyRecruitBonusView.refreshOnTabSwitch()
            }
            familyRankClick()
            if (mViewModel.isFamilyTab()) {
                mBinding.tvSift.visibility = View.GONE
            }
        }, 50)



    }

    override fun onDestroyView() {
        // Releases the SVGA player before the binding's views go away.
        SvgaManager.release(mBinding.svgaTopBanner)
        super.onDestroyView()
    }
    /*
    *  随AppBar滚动调整顶部安全区高度
    * */
    private fun initAppBar() {
        // c is 4 dp in pixels.
        val c = AppUtils.dip2px(4f)
        val safeBarSpaceLayoutParams = mBinding.viewSafeBarSpace.layoutParams
        mBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                val abs = abs(offset)
                val scrollRange = appBarLayout?.totalScrollRange
                // offset is 0 when the bar is fully expanded and -totalScrollRange when it is
                // fully collapsed. With totalScrollRange 0 and offset 0 the float division gives
                // NaN, the comparison below is false and the height is 0.
                val percent = 1.0f * abs / scrollRange!!
                var alpha = percent + 0.5f
                // alpha runs from 0.5 to 1.5, so the spacer appears once more than 30% is
                // scrolled. Example: c = 12 px and range 300; offset -60 gives alpha 0.7 and
                // height 0; offset -150 gives alpha 1.0 and 12 × 4 = 48 px; fully collapsed gives
                // 54 px.
                val h = if (alpha > 0.8f) {
                    (c * (3 + alpha))
                } else {
                    0f
                }
                safeBarSpaceLayoutParams.height = h.toInt()
                mBinding.viewSafeBarSpace.layoutParams = safeBarSpaceLayoutParams
            }
        })
    }

    private fun handleErrorView(errorCode: Int, errorMsg: String) {
        // Nothing is configured when the status view has no error view.
        mBinding.pageStatusView.errorView?.let {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(it, errorCode, errorMsg) { code ->
                onRetryButtonClick(code)
            }
        }
    }

    /**
     * The code is ignored; a retry only asks for the tab list again and not the top menu.
     */
    private fun onRetryButtonClick(errorCode: Int) {
        mViewModel.requestHomeTableList()
    }

    /**
     * 初始化招募奖励 view 的回调
     */
    private fun initRecruitBonusViewCallback() {

        // The callback only changes layout while the family tab is current.
        mBinding.familyRecruitBonusView.onDataUpdated = {

            // 数据更新后，家族Tab下刷新招募奖励和快速分配区域的显示
            if (mViewModel.isFamilyTab()) {
                updateRecruitBonusAndOperationsLayout()
            }

        }

    }
}
