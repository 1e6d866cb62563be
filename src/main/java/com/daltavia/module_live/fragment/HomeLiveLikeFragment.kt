/*
 * Shows a two-column grid of live items, backed by HomeLiveLikeViewModel on top of
 * BaseListFragment. initView wires the page-status observer, the grid and the item click handler.
 * initData subscribes to the refresh, load-more and error-or-empty LiveData, and lazyLoad sends
 * the first request. Refresh results replace the adapter's list, load-more results are appended to
 * it, and error or empty events swap the adapter's empty view. The loading dialog appears only on
 * the first LOADING status and is hidden by any other status.
 */
package com.daltavia.module_live.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.module_live.R
import com.daltavia.module_live.adapter.HomeLiveAdapter
import com.daltavia.module_live.databinding.ThreexdjyLiveFragmentHomeLiveTabBinding
import com.daltavia.module_live.viewmodel.HomeLiveLikeViewModel
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

/**
 * 首页直播列表Tab
 */
class HomeLiveLikeFragment : BaseListFragment() {

    companion object {
        fun newInstance(): HomeLiveLikeFragment {
            return HomeLiveLikeFragment()
        }
    }

    /**
     * Assigned in onCreateContentView, so every method that reads binding must run after the view
     * is created.
     */
    private lateinit var binding: ThreexdjyLiveFragmentHomeLiveTabBinding

    /**
     * Stays true until the first LOADING status, then turns false so later loads do not show the
     * dialog again.
     */
    private var isInit: Boolean = true

    //初始化viewModel
    private val viewModel: HomeLiveLikeViewModel by viewModels()
    private val adapter = HomeLiveAdapter()
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }

    /**
     * Built lazily because requireContext needs the fragment to be attached.
     */
    private val loadingDialog: ShapeLoadingDialog by lazy { ShapeLoadingDialog.Builder(requireContext()).create() }


    override fun getListViewModel(): HomeLiveLikeViewModel {
        return viewModel
    }

    override fun getRecycleView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding.refreshLayout
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyLiveFragmentHomeLiveTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initRecycle() {
        // Span count 2 places two items in each row.
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }


    override fun initData() {
        observePageListChange()
        observeLiveDataChange()
    }

    override fun lazyLoad() {
        // Requests with isRefresh set to true, the same call the retry button makes.
        loadPageData(true)
    }

    private fun loadPageData(isRefresh: Boolean) {
        viewModel.requestPageData(isRefresh)
    }


    //区分点击哪个条目
    private fun registerViewClick() {
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Only clicks on this child id are handled; clicks on any other child view do
                // nothing.
                R.id.clItemHomeLiveRecommend -> {
                    // If AppUtils.updateViewTime(1000) returns false, the handler ends before
                    // starting the live activity.
                    if (!AppUtils.updateViewTime(1000)) return@setOnItemChildClickListener
                    //跳转到直播间
                    activity?.let { appModuleRouter?.startLiveActivity(it, adapter.getItem(position).a, 2) }
                }
            }
        }
    }

    private fun initPageState() {
        viewModel.mLiveData4PageStatus.observe(this, Observer {
            if (it == PageStatusEnum.LOADING) {
                if (isInit) {
                    loadingDialog.showLoading()
                    isInit = false
                }
            } else {
                // Success, empty and error statuses all hide the dialog.
                loadingDialog.hideLoading()
            }
        })
    }

    private fun observeLiveDataChange() {
        viewModel.mLiveData4HttpResult.observe(this, Observer {

        })
    }


    /**
     * 看直播分页变化
     */
    private fun observePageListChange() {

        viewModel.mLiveData4Refresh.observe(this) {
            // Replaces the whole list, so a refresh drops any pages that were loaded earlier.
            adapter.setNewInstance(it)
        }

        viewModel.mLiveData4LoadMore.observe(this) {
            // Appends each new page after the items already shown.
            adapter.addData(it)
        }

        //设置空布局
        viewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            // The first value of the pair is the error code and the second is the message.
            handleErrorOrEmptyView(it.first, it.second)
        }
    }

    /**
     * 根据错误码或情况显示不同的缺省布局
     *
     * @param errorCode Int
     * @param errorMsg String
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        // Code 1001 is the empty case, which gets the home empty icon and tip text. Any other
        // code, for example 500, gets the error view, and its retry button calls
        // onRetryButtonClick.
        val emptyView: ConstraintLayout = if (1001 == errorCode) {
            CommonPageStatusViewHelper.setCommonEmptyViewDetails(getCommonEmptyView(), getEmptyViewIconResId(), getEmptyViewTipsMsg())
            getCommonEmptyView()
        } else {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(getCommonErrorView(), errorCode, errorMsg) {
                onRetryButtonClick(it)
            }
            getCommonErrorView()
        }
        // The adapter shows this view while its list has no items.
        adapter.setEmptyView(emptyView)
    }


    /**
     * 获取空列表展示时的图标
     *
     * @return Int
     */
    private fun getEmptyViewIconResId(): Int {
        return R.mipmap.threexdjy_common_empty_home_ic
    }


    /**
     * 点击重试按钮
     * @param errorCode Int
     */
    private fun onRetryButtonClick(errorCode: Int) {
        //页面级错误时重新请求数据
        loadPageData(true)
    }

    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        // Runs the base handling first, then calls autoRefresh on the SmartRefreshLayout in this
        // fragment's own layout.
        binding.refreshLayout.autoRefresh()
    }

    private fun getEmptyViewTipsMsg(): String {
        // Tip text shown on the empty view when the code is 1001.
        return "还没有人开播哦，去找人聊聊天吧"
    }


}
