/*
 * Shows a list of share candidates published by the activity-scoped ShareOperationViewModel;
 * refresh and load-more are switched off and loadPageData does nothing. Settings arrive through
 * the arguments Bundle written by newInstance, and initArgs copies them into fields during
 * initView. Tapping an item's menu stores its position on the item and asks ShareViewModel to send
 * share info. When mShareDataResult emits, the fragment opens a chat through the router service
 * and marks that row as shared. ShareViewModel's page status drives a loading dialog that can
 * appear only on the first LOADING.
 */
package com.daltavia.pins_mine.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.pins_mine.R
import com.daltavia.pins_mine.adapter.ShareListAdapter
import com.daltavia.pins_mine.databinding.ThreexdjyMineFragmentShareSubBinding
import com.daltavia.pins_mine.viewmodel.ShareOperationViewModel
import com.daltavia.pins_mine.viewmodel.ShareViewModel
import com.daltavia.widget.statusview.PageStatusEnum

class ShareSearchResultFragment : BaseListFragment() {

    /**
     * Read from "intent_tab_type" and passed to ShareViewModel.initRelation; when it equals 5,
     * useEventBus returns true.
     */
    private var mRelation: Int = 0
    private var mShowOperation = false
    private var mShowEmptyViewBtn: Boolean = false
    private var mSource: String = ""
    private var mShareSourceType: String = ""
    /**
     * When true (the default), the loading dialog may show for the first LOADING status only; see
     * isInit.
     */
    private var mShowFirstLoading: Boolean = true
    private lateinit var mBinding: ThreexdjyMineFragmentShareSubBinding

    private val mViewModel by viewModels<ShareViewModel>()
    private val activityViewModel by activityViewModels<ShareOperationViewModel>()
    private val mAdapter by lazy { ShareListAdapter() }
    /**
     * Called with a safe call, so if the lookup yields null no chat opens, but the row is still
     * marked shared.
     */
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }
    /**
     * Built on first use with requireContext(), so it must only be reached while the fragment is
     * attached.
     */
    private val loadingDialog: ShapeLoadingDialog by lazy { ShapeLoadingDialog.Builder(requireContext()).create() }

    override fun getListViewModel(): ShareViewModel {
        return mViewModel
    }

    override fun getRecycleView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun onCreateContentView(): Any {
        val viewMine = ThreexdjyMineFragmentShareSubBinding.inflate(layoutInflater)
        mBinding = viewMine
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Arguments are copied into fields first, so the setup steps after it see the values set
        // by newInstance.
        initArgs()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initArgs() {
        // Each getter falls back to the field's current value when its key is missing, so the
        // field defaults above apply to a fragment built without newInstance.
        arguments?.apply {
            mRelation = getInt("intent_tab_type", mRelation)
            mShowOperation = getBoolean("intent_page_status", mShowOperation)
            mShowEmptyViewBtn = getBoolean(KEY_EMPTY_VIEW_BTN, mShowEmptyViewBtn)
            mShowFirstLoading = getBoolean(KEY_SHOW_FIRST_LOADING, mShowFirstLoading)
            mSource = getString("intent_open_source", mSource)
            mShareSourceType = getString("intent_room_share_source", mShareSourceType)
        }
    }

    override fun useEventBus() = mRelation == 5

    private fun initRecycle() {
        mBinding.recyclerView.apply {
            animation = null
            adapter = mAdapter
        }

        mAdapter.apply {
            // The position is stored on the item because startChatActivity reads it back from the
            // item that ShareViewModel emits.
            onItemMenuClickLister = { itemData, i, _ ->
                itemData.clickPosition = i
                mViewModel.sendShareInfo(
                    4,
                    "VOICE_ROOM",
                    AppUtils.longToStr(itemData.userId),
                    itemData,
                    "语聊房"
                )
            }
        }
        // Both gestures are off, so rows only change when activityViewModel.dataListResult emits.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        observePageListChange()
        observeLiveDataChange()
        // The observers are registered above, before the view model is configured here.
        mViewModel.initRelation(mRelation)
    }

    override fun lazyLoad() {
        // Rows for this list come from activityViewModel.dataListResult, not from this call.
        loadPageData(true)
    }

    private fun registerViewClick() {}

    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this) {
            when (it) {
                PageStatusEnum.LOADING -> {

                    // isInit is cleared on the first LOADING whether or not the dialog showed, so
                    // later loads never show it. With showFirstLoading=false, the dialog never
                    // appears.
                    if (mShowFirstLoading && isInit) {
                        loadingDialog.showLoading()
                    }
                    isInit = false
                }
                else -> {
                    // Any status other than LOADING closes the dialog, so it does not stay up
                    // after a result or an error.
                    loadingDialog.hideLoading()
                }
            }
        }
    }

    // 监听加载结果
    private fun observePageListChange() {
        activityViewModel.dataListResult.observe(this) {
            // Replaces all adapter data with the list held by the activity-scoped view model.
            mAdapter.setNewInstance(it as MutableList<invitePanelListBean>)
            // 处理空列表
            if (it.size == 0) {
                // Only an empty list installs the empty view here.
                handleErrorOrEmptyView(1001, "")
            }
        }
        mViewModel.mShareDataResult.observe(this) {
            startChatActivity(it)
        }
    }

    private fun startChatActivity(itemData: invitePanelListBean) {
        appModuleRouter?.startChatActivity(requireActivity(), itemData.userId.toString(), itemData.nickname, "", mSource)
        (mAdapter.data[itemData.clickPosition]).isShare = true
        // Rebinds only that row, so its shared state shows without redrawing the whole list.
        mAdapter.notifyItemChanged(itemData.clickPosition)
    }

    private fun observeLiveDataChange() {}

    /**
     * 是否首次加载
     */
    private var isInit = true

    private fun loadPageData(isRefresh: Boolean) {

    }

    /**
     * 处理列表接口返回的错误或者空列表情况
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        val commonEmptyView = getCommonEmptyView()
        // Fills the common empty view with the fixed icon and tip text from the two helpers below,
        // then hands it to the adapter.
        CommonPageStatusViewHelper.setCommonEmptyViewDetails(commonEmptyView, getEmptyViewIconResId(), getEmptyViewTipsMsg())
        mAdapter.setEmptyView(commonEmptyView)
    }

    /**
     * 不同页面占位背景图
     */
    private fun getEmptyViewIconResId(): Int {
        return R.mipmap.threexdjy_common_empty_home_ic
    }

    /**
     * 不同页面占位内容
     */
    private fun getEmptyViewTipsMsg(): String {
        return "暂无数据~"
    }

    private fun onRetryButtonClick(errorCode: Int) {}

    override fun executeAutoRefresh() {}

    companion object {

        /**
         * Keys used by both newInstance and initArgs. The other argument keys are written as
         * literals in both places and must stay identical.
         */
        const val KEY_EMPTY_VIEW_BTN = "showEmptyViewBtn"
        const val KEY_SHOW_FIRST_LOADING = "showFirstLoading"

        /**
         * tab：列表类型
         * showOperation：是否展示操作按钮
         */
        fun newInstance(
            tabType: Int,
            showOperation: Boolean,
            showEmptyViewBtn: Boolean,
            source: String = "",
            showFirstLoading: Boolean = true,
            shareSourceType: String
        ): ShareSearchResultFragment {
            val fragment = ShareSearchResultFragment()
            val bundle = Bundle()
            // Settings travel in the arguments Bundle, which the system keeps when it recreates
            // the fragment, and initArgs reads them back.
            bundle.putInt("intent_tab_type", tabType)
            bundle.putBoolean("intent_page_status", showOperation)
            bundle.putString("intent_open_source", source)
            bundle.putBoolean(KEY_EMPTY_VIEW_BTN, showEmptyViewBtn)
            bundle.putBoolean(KEY_SHOW_FIRST_LOADING, showFirstLoading)
            bundle.putString("intent_room_share_source", shareSourceType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
