/*
 * Shows a paged list of families in a RecyclerView whose data comes from FateFamilyListViewModel.
 * lazyLoad and the refresh button request a fresh first page, scrolling near the end requests the
 * next page, and LiveData observers push each result into the adapter. When the showBanner
 * argument is set and banner data exists, a copy of the first item with itemType 2 is inserted at
 * the layout manager's bannerPos and spans a whole grid row. initView runs initArgs first so the
 * view model's tab info is set before the layout manager and loads read it.
 */
package com.daltavia.module_fate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.TuiRouterLeakCleaner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.adapter.FateFamilyAdapter
import com.daltavia.module_fate.databinding.ThreexdjyFateFragmentFamilyListBinding
import com.daltavia.module_fate.manager.HomeFamilyLayoutManager
import com.daltavia.module_fate.pins.bean.FateFamilyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltavia.module_fate.viewmodel.FateFamilyListViewModel
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

class FateHomeFamilyHotFragment : BaseListFragment() {
    private lateinit var mBinding: ThreexdjyFateFragmentFamilyListBinding
    /**
     * Read from the "intent_page_data" argument; while false, no banner row is ever inserted into
     * the list.
     */
    private var mShowBanner = false

    //viewModel和tabType绑定
    private val mViewModel by viewModels<FateFamilyListViewModel>()

    //首次进入
    private var isInit: Boolean = true

    /**
     * The unchecked cast lets getItemOrNull return FateFamilyBean directly, so click handlers and
     * the visibility scan can read familyId without casting again.
     */
    private val familyAdapter by lazy(LazyThreadSafetyMode.NONE) { @Suppress("UNCHECKED_CAST") (FateFamilyAdapter().createAdapter() as BaseQuickAdapter<FateFamilyBean, *>) }

    /**
     * Every use goes through a safe call, so clicks and joins do nothing when no IAppService is
     * available.
     */
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }

    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }

    /**
     * Holds adapter positions of items wholly on screen; it is cleared and refilled each time
     * scrolling comes to rest.
     */
    private val fullyVisibleItemList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<Int>()
    }

    /**
     * Reads mViewModel.tabId on first access, so it must not be touched before initArgs has called
     * initTabInfo; in initView its first use is in initRecycle, which runs after initArgs.
     */
    private val fateLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        HomeFamilyLayoutManager(context, mViewModel.tabId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * mBinding is assigned only here, which is why the public refreshViewVisible and scrollToTop
     * check isInitialized before touching views.
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyFateFragmentFamilyListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Order matters: tab info must exist before initRecycle builds the tab-dependent layout
     * manager, and the observers are attached after the adapter is set.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initArgs()
        initRefresh()
        initPageState()
        initRecycle()
        observePageListChange()
        observeLiveDataChange()
        registerViewClick()
    }

    private fun initArgs() {
        arguments?.let {
            // Falls back to tab type 7 when the key is absent; if arguments is null, initTabInfo
            // is never called at all.
            val intTabType = it.getInt("intent_tab_type", 7)
            mShowBanner = it.getBoolean("intent_page_data", false)
            mViewModel.initTabInfo(intTabType)
        }
    }

    private fun initRefresh() {
        // Forces the refresh layout to the screen width reported by SystemUtil, whatever the width
        // from the XML.
        mBinding.refreshLayout.layoutParams.let {
            it.width = SystemUtil.getWidthPx(context)
            mBinding.refreshLayout.layoutParams = it
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Per-listener state: distances add up in one direction and reset when the direction
            // changes, and the 200 threshold is in pixels.
            private var lastY = 0
            private val scrollThreshold = 200 // 设定一个滚动阈值
            private var scrollUpDistance = 0
            private var scrollDownDistance = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastY = dy
                // 判断是否向上滚动
                if (dy < 0) {
                    // Example: three upward scrolls of dy -80 give 80, 160, 240; at 240 the
                    // refresh button appears, but only once mCurrPage is above 2.
                    scrollUpDistance += -dy
                    scrollDownDistance = 0
                    var atTop = false
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val firstCompletelyVisibleItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        // Counts as at the top only when item 0 is completely visible and its top
                        // edge is not above the list, which hides the button and resets both
                        // counters.
                        if (firstCompletelyVisibleItemPosition == 0) {
                            val viewByPosition =
                                layoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
                            atTop = (viewByPosition?.top ?: 0) >= 0
                        }
                    }
                    if (atTop) {
                        refreshViewVisible(false)
                        scrollUpDistance = 0
                        scrollDownDistance = 0
                    } else if (scrollUpDistance >= scrollThreshold && mViewModel.mCurrPage > 2) {
                        // 显示刷新按钮
                        refreshViewVisible(true)
                    }
                } else if (dy > 0) {
                    scrollDownDistance += dy
                    scrollUpDistance = 0
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // Non-linear layout managers end the callback here, so neither load-more nor
                    // hiding the button happens.
                    layoutManager?.let { lm ->
                        val itemCount = lm.itemCount
                        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                        // 接近底部时加载更多
                        if (!mViewModel.isLoadingData && mViewModel.canLoadMore) {
                            // Counts items below the last visible one; with 50 items and the last
                            // visible at 40 that is 9, which is at most 10, so the next page
                            // loads. The isLoadingData and canLoadMore checks stop repeat requests
                            // while one is pending or after the last page.
                            if (itemCount - lastVisibleItemPosition - 1 <= 10) {
                                loadPageData(false)
                            }
                        }
                        // After 200 px of continuous downward scrolling the refresh button is
                        // hidden again.
                        if (scrollDownDistance >= scrollThreshold) {
                            refreshViewVisible(false)
                        }
                    } ?: return
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return

                        // 获取第一项和最后一项的位置
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()

                        // 如果找不到有效位置，直接返回
                        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                            return
                        }
                        // Rebuilt from scratch so positions from an earlier resting point never
                        // linger.
                        fullyVisibleItemList.clear()
                        // 遍历可见项，检查是否是完全可见的
                        for (pos in firstVisibleItemPosition..lastVisibleItemPosition) {
                            val view = layoutManager.findViewByPosition(pos)
                            // 如果 item 的边框完全显示在屏幕内
                            if (view != null && view.top >= 0 && view.bottom <= recyclerView.height) {
                                if (familyAdapter.getItemOrNull(pos) != null) {
                                    fullyVisibleItemList.add(pos)
                                }
                            }
                        }
                    }
                }
            }
        })

        mBinding.recyclerView.setHasFixedSize(true)
        // 设置动画
        mBinding.recyclerView.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            // 禁用动画
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        // With the animator removed, setList and addData updates are drawn without item
        // animations.
        mBinding.recyclerView.itemAnimator = null
        // 设置布局管理器
        val layoutManager = fateLayoutManager.createLayoutManager()
        mBinding.recyclerView.layoutManager = layoutManager
        // banner 类型的条目占满一行
        (layoutManager as? GridLayoutManager)?.let { manager ->
            familyAdapter.setGridSpanSizeLookup { _, viewType, _ ->
                return@setGridSpanSizeLookup when (viewType) {
                    // View type 2 is the banner row built in observePageListChange, so it takes
                    // every column; a normal family item takes one.
                    2 -> {
                        manager.spanCount
                    }

                    else -> {
                        1
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = familyAdapter
        familyAdapter.setOnItemClickListener { _, view, position ->
            val item = familyAdapter.getItemOrNull(position)
            if (item == null) {
                return@setOnItemClickListener
            }
            // A null familyId is passed on as an empty string.
            appModuleRouter?.startFammilyHomeActivity(requireActivity(), item.familyId.orEmpty())
        }
        familyAdapter.setOnItemChildClickListener { _, view, position ->
            val item = familyAdapter.getItemOrNull(position)
            if (item == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.familyHotJoin -> {
                    // The isNoEmpty check comes before the non-null assertion on familyId.
                    if (item.familyId.isNoEmpty()) {
                        appModuleRouter?.joinFamily(requireActivity(), item.familyId!!)
                    }
                }
            }
        }
    }

    override fun getListViewModel(): FateFamilyListViewModel = mViewModel

    override fun getRecycleView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    fun refreshViewVisible(visible: Boolean) {
        if (::mBinding.isInitialized) {
            mBinding.tvRefresh.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }


    /**
     * The first refresh is driven by the base class's lazy-load callback, not by initView.
     */
    override fun lazyLoad() {
        loadPageData(isRefresh = true)
    }

    fun loadPageData(isRefresh: Boolean) {
        mViewModel.loadData(isRefresh)
    }

    private fun registerViewClick() {
        // Hides the button, jumps to the top, then reloads page one so the new list is viewed from
        // its start.
        mBinding.tvRefresh.click {
            it.visibility = View.GONE
            scrollToTop()
            loadPageData(isRefresh = true)
        }
    }

    private fun initPageState() {
        // The loading dialog is shown only for the first LOADING status; any other status hides
        // it, so later refreshes show no dialog.
        mViewModel.mLiveData4PageStatus.observe(this) {
            if (it == PageStatusEnum.LOADING) {
                if (isInit) {
                    isInit = false
                    loadingDialog.showLoading()
                }
            } else {
                loadingDialog.hideLoading()
            }
        }
    }

    private fun observePageListChange() {
        mViewModel.mLiveData4Refresh.observe(viewLifecycleOwner) {
            // A mutable copy is needed so the banner can be inserted; a null list stays null and
            // clears the adapter.
            val familyListData = it?.toMutableList()
            val familyBannerList =
                GlobalBannerHelper.bannerListFlow.value?.familySquareListBanner
            if (mShowBanner && !familyListData.isNullOrEmpty() && !familyBannerList.isNullOrEmpty()) {
                // The banner row reuses the first item's fields, changing only banner and
                // itemType, so it goes through the same adapter type as family items.
                val newBannerData = familyListData.first().copy(
                    banner = familyBannerList,
                    itemType = 2
                )
                val pos = fateLayoutManager.bannerPos
                // Example: with bannerPos 4, a list of 10 gets the banner at index 4, while a list
                // of 3 gets it appended at the end.
                if (familyListData.size > pos) {
                    familyListData.add(pos, newBannerData)
                } else {
                    familyListData.add(newBannerData)
                }
            }
            // A refresh replaces the whole list, while load-more pages are appended below without
            // a banner.
            familyAdapter.setList(familyListData)
        }
        mViewModel.mLiveData4LoadMore.observe(viewLifecycleOwner) {
            familyAdapter.addData(it)
        }
        mViewModel.mLiveData4DataErrorOrEmpty.observe(viewLifecycleOwner) {
            // The pair carries a status code first and an optional message second.
            handleErrorOrEmptyView(it.first, it.second)
        }
    }

    private fun observeLiveDataChange() {

    }

    override fun initData() {

    }

    private fun handleErrorOrEmptyView(code: Int, errorMsg: String?) {
        loadingDialog.hideLoading()
        // Code 1001 selects the empty view; any other code shows the error view, whose retry
        // action reloads page one.
        val emptyLayout = if (code == 1001) {
            getCommonEmptyView().apply {
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(this, R.mipmap.threexdjy_common_empty_home_ic, getString(R.string.family_plaza_null))
            }
        } else {
            getCommonErrorView().apply {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(this, code, errorMsg.orEmpty()) {
                    loadPageData(isRefresh = true)
                }
            }
        }
        // The adapter shows this view only while it holds no items.
        familyAdapter.setEmptyView(emptyLayout)
    }

    fun scrollToTop() {
        if (::mBinding.isInitialized) {
            mBinding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

    companion object {
        /**
         * The argument keys written here must match the ones initArgs reads, or the defaults of
         * tab type 7 and no banner apply.
         */
        fun newInstance(tabType: Int, showBanner: Boolean): FateHomeFamilyHotFragment {
            val fragment = FateHomeFamilyHotFragment()
            val args = Bundle()
            args.putInt("intent_tab_type", tabType)
            args.putBoolean("intent_page_data", showBanner)
            fragment.arguments = args
            return fragment
        }
    }
}
