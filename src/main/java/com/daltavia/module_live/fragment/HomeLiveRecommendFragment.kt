/*
 * Shows recommended live rooms in a two-column grid, using BaseListFragment and handing it the
 * view model, recycler view and refresh layout through the overrides. initView sets up page-status
 * handling, the grid and item clicks. initData subscribes to the view model's LiveData, and
 * lazyLoad asks for the first page. Refresh results replace the adapter's list, load-more results
 * are appended, and error or empty pairs install an empty or error view whose retry reloads the
 * first page. A loading dialog is shown only for the first LOADING status.
 */
package com.daltavia.module_live.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.callenia.baselibrary.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.module_live.R
import com.daltavia.module_live.adapter.HomeLiveAdapter
import com.daltavia.module_live.databinding.ThreexdjyLiveFragmentHomeLiveTabBinding
import com.daltavia.module_live.viewmodel.HomeLiveRecommendViewModel
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

/**
 * @description: 首页直播Tab页 - 推荐直播间列表页
 */
class HomeLiveRecommendFragment : BaseListFragment() {

    companion object {
        fun newInstance(): HomeLiveRecommendFragment {
            return HomeLiveRecommendFragment()
        }
    }

    private val viewModel: HomeLiveRecommendViewModel by viewModels()
    private val adapter = HomeLiveAdapter()
    /**
     * Assigned in onCreateContentView, so getRecycleView, getRefreshLayout and initRecycle must
     * run after that call.
     */
    private lateinit var binding: ThreexdjyLiveFragmentHomeLiveTabBinding
    /**
     * Starts true and turns false at the first LOADING status, so later loads such as
     * pull-to-refresh or load-more never reopen the dialog.
     */
    private var isInit = true
    /**
     * Resolved on first use and nullable; if no service is returned, item clicks do nothing.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyLiveFragmentHomeLiveTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getListViewModel(): HomeLiveRecommendViewModel {
        return viewModel
    }

    override fun getRecycleView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initRecycle() {
        adapter.run {
            // In the 2-span grid, view type 1 fills a whole row and every other type takes one
            // column. Two ordinary cards therefore share a row.
            setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                when (viewType) {
                    1 -> 2
                    else -> 1
                }
            }
        }
        val manager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        observePageListChange()
        observeLiveDataChange()
    }

    override fun lazyLoad() {
        // isRefresh is true, so the first result comes back through mLiveData4Refresh and replaces
        // any list already shown.
        loadPageData(true)
    }

    private fun loadPageData(isRefresh: Boolean) {
        viewModel.requestPageData(isRefresh)
    }

    private fun registerViewClick() {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.clItemHomeLiveRecommend) {
                if (AppUtils.updateViewTime(1000)) {
                    // If the fragment is no longer attached, activity is null and the click is
                    // dropped. Otherwise the clicked item's a and the constant 2 are passed to
                    // startLiveActivity.
                    activity?.let { act ->
                        appModuleRouter?.startLiveActivity(
                            act,
                            adapter.getItem(position).a,
                            2
                        )
                    }

                }
            }
        }
    }

    /**
     * 初始化分页状态
     */
    private fun initPageState() {
        viewModel.mLiveData4PageStatus.observe(this) {
            // Any status other than LOADING hides the dialog. A dialog opened by the first load
            // therefore closes when the next status of any kind arrives.
            if (it == PageStatusEnum.LOADING) {
                if (isInit) {
                    loadingDialog.showLoading()
                    isInit = false
                }
            } else {
                loadingDialog.hideLoading()
            }
        }
    }

    /**
     * Built with requireContext on first access, so the first access must happen while the
     * fragment is attached. That first access happens in the page-status observer.
     */
    private val loadingDialog: ShapeLoadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }

    /**
     * 观测数据变化
     */
    private fun observeLiveDataChange() {
        viewModel.mLiveData4HttpResult.observe(this) {
        }
    }

    private fun observePageListChange() {
        // 观察返回的刷新数据
        viewModel.mLiveData4Refresh.observe(this) {
            // Refresh data replaces the whole list.
            adapter.setNewInstance(it)
        }
        // 观察加载更多数据
        viewModel.mLiveData4LoadMore.observe(this) {
            // Load-more data is appended after the current items.
            adapter.addData(it)
        }
        // 观察接口返回的错误或者没有数据
        viewModel.mLiveData4DataErrorOrEmpty.observe(this) { pair ->
            handleErrorOrEmptyView(pair.first, pair.second)
        }
    }

    /**
     * 处理错误或无数据视图
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        // 1001 表示无数据，其余为错误状态或接口请求异常
        val common = if (1001 == errorCode) {
            getCommonEmptyView().apply {
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                    this,
                    getEmptyViewIconResId(),
                    getEmptyViewTipsMsg()
                )
            }
        } else {
            // The retry callback receives the error code, but onRetryButtonClick ignores it and
            // always reloads from the first page.
            getCommonErrorView().apply {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(
                    this,
                    errorCode,
                    errorMsg
                ) { code ->
                    onRetryButtonClick(code)
                }
            }
        }
        // The chosen view becomes the adapter's empty view and is shown while the list has no
        // items.
        adapter.setEmptyView(common)
    }

    /**
     * 空数据视图 图片
     */
    private fun getEmptyViewIconResId(): Int {
        return R.mipmap.threexdjy_common_empty_home_ic
    }

    /**
     * 空数据视图 信息
     */
    private fun getEmptyViewTipsMsg(): String {
        return "还没有人开播哦，去找人聊聊天吧"
    }

    private fun onRetryButtonClick(errorCode: Int) {
        loadPageData(true)
    }

    /**
     * Keeps the base behaviour and also starts the refresh layout's auto refresh.
     */
    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        binding.refreshLayout.autoRefresh()
    }
}
