/*
 * Shows a paged list of users who can each be sent a voice-room share, configured by the arguments
 * that newInstance writes and initArgs reads back. Paging runs through the fragment-scoped
 * ShareViewModel, whose LiveData results feed the adapter; every loaded item is also copied into
 * the activity-scoped ShareOperationViewModel's userDataMap, keyed by userId. initData passes
 * mRelation to the view model, so it carries the argument value only once initArgs has run. A
 * row's menu click starts a share request, and the share result marks that row as shared.
 */
package com.daltavia.pins_mine.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.HomePageIndex
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper.setCommonEmptyViewDetails
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper.setCommonErrorViewDetails
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.pins_mine.R
import com.daltavia.pins_mine.adapter.ShareListAdapter
import com.daltavia.pins_mine.databinding.ThreexdjyMineFragmentShareSubBinding
import com.daltavia.pins_mine.viewmodel.ShareOperationViewModel
import com.daltavia.pins_mine.viewmodel.ShareViewModel
import com.daltavia.widget.statusview.PageStatusEnum

/**
 * @Description 分享 二级列表
 */

class MineShareItemFragment : BaseListFragment() {

    private lateinit var mBinding: ThreexdjyMineFragmentShareSubBinding
    private var mShowEmptyViewBtn = false
    private var mShowOperation = false
    private var mSource = ""
    private var mShareSourceType = ""
    /**
     * Tab type from "intent_tab_type", 1 when absent; it picks the empty-view icon and tip and
     * turns on the event bus when it is 5.
     */
    private var mRelation: Int = 1
    private var mShowFirstLoading = true
    /**
     * Cleared on the first LOADING status whether or not the dialog was shown, so the dialog can
     * appear at most once, for the first load.
     */
    private var isInit = true
    private val mViewModel: ShareViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity rather than owned
     * by this one.
     */
    private val activityViewModel: ShareOperationViewModel by activityViewModels()
    override fun getListViewModel(): ShareViewModel {
        return mViewModel
    }

    companion object {
        const val KEY_EMPTY_VIEW_BTN = "showEmptyViewBtn"
        const val KEY_SHOW_FIRST_LOADING = "showFirstLoading"

        /**
         * The bundle keys here must match the keys initArgs reads; source defaults to "" and
         * showFirstLoading to true.
         */
        fun newInstance(
            tabType: Int, showOperation: Boolean, showEmptyViewBtn: Boolean, source: String = "", showFirstLoading: Boolean = true, shareSourceType: String
        ): MineShareItemFragment {
            return MineShareItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("intent_tab_type", tabType)
                    putBoolean("intent_page_status", showOperation)
                    putString("intent_open_source", source)
                    putBoolean(KEY_EMPTY_VIEW_BTN, showEmptyViewBtn)
                    putBoolean(KEY_SHOW_FIRST_LOADING, showFirstLoading)
                    putString("intent_room_share_source", shareSourceType)
                }
            }
        }
    }

    private val mAdapter by lazy { ShareListAdapter() }
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java)}
    private val loadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }

    override fun getRecycleView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineFragmentShareSubBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initArgs()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    /**
     * Each read falls back to the field's current value when its key is missing, so a fragment
     * built without newInstance keeps the defaults above.
     */
    private fun initArgs() {
        arguments?.also {
            mRelation = it.getInt("intent_tab_type", mRelation)
            mShowOperation = it.getBoolean("intent_page_status", mShowOperation)
            mShowEmptyViewBtn = it.getBoolean(KEY_EMPTY_VIEW_BTN, mShowEmptyViewBtn)
            mShowFirstLoading = it.getBoolean(KEY_SHOW_FIRST_LOADING, mShowFirstLoading)
            mSource = it.getString("intent_open_source", mSource)
            mShareSourceType = it.getString("intent_room_share_source", mShareSourceType)
        }
    }

    override fun useEventBus(): Boolean {
        return mRelation == 5
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {
            setAnimation(null)
            adapter = mAdapter

        }

        mAdapter.run {
            // The position is stored on the bean so startChatActivity can find the row when the
            // share result returns; clickType is not used, and the share is always sent as type 4
            // to "VOICE_ROOM" with the userId turned into a string.
            onItemMenuClickLister = { itemData: invitePanelListBean, position: Int, clickType: Int ->
                itemData.clickPosition = position
                mViewModel.sendShareInfo(4, "VOICE_ROOM", AppUtils.longToStr(itemData.userId), itemData, "语聊房")
            }
        }
    }

    override fun initData() {
        //分页相关
        observePageListChange()
        //其他live data的监听
        observeLiveDataChange()
        mViewModel.initRelation(mRelation)
    }

    override fun lazyLoad() {
        loadPageData(true)
    }

    //region 分页相关数据
    private fun loadPageData(isRefresh: Boolean) {
        mViewModel.requestPageData(isRefresh)
    }

    private fun initPageState() {
        // Any status other than LOADING hides the dialog, including one that was never shown.
        mViewModel.mLiveData4PageStatus.observe(this) { pageStatus ->
            if (pageStatus == PageStatusEnum.LOADING) {
                if (mShowFirstLoading && isInit) {
                    loadingDialog.showLoading()
                }
                isInit = false
            } else {
                loadingDialog.hideLoading()
            }
        }
    }


    private fun observeLiveDataChange() {
        mViewModel.mLiveData4RemoveBlackResult.observe(this) {
            //黑名单移除结果
            handleRemoveDataResult(it)
        }

        // Only a result whose second value is true reaches the handler.
        mViewModel.mLiveData4RemoveIntimacyResult.observe(this) {
            //亲密度为0的好友
            if (it.second) {
                handleRemoveDataResult(it)
            }
        }
    }

    private fun observePageListChange() {
        mViewModel.mLiveData4Refresh.observe(this) {
            //刷新数据返回
            mAdapter.setNewInstance(it)
            // The map is not cleared on refresh, so entries accumulate across pages and refreshes,
            // and a later bean with the same userId replaces the earlier one.
            cacheData(it)
        }

        mViewModel.mLiveData4LoadMore.observe(this) {
            //加载更多数据返回
            mAdapter.addData(it)
            cacheData(it)
        }

        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            handleErrorOrEmptyView(it.first, it.second)
        }

        mViewModel.mShareDataResult.observe(this) {
           startChatActivity(it)
        }
        // Search results are handed straight back to the same shared view model for processing.
        activityViewModel.mSearchResult.observe(this){
            activityViewModel.forEachResult(it)
        }
    }
    //endregion 分页相关数据

    /**
     * 缓存数据
     */
    private fun cacheData(list: List<invitePanelListBean>?) {
        if (!list.isNullOrEmpty()) {
            for (bean in list) {
                activityViewModel.userDataMap[bean.userId] = bean
            }
        }
    }

    /**
     * Marks the clicked row as shared using the index stored at click time: a click at position 3
     * sets data[3].isShare and redraws only item 3.
     */
    private fun startChatActivity(itemData: invitePanelListBean) {
        mAdapter.data[itemData.clickPosition].isShare = true
        mAdapter.notifyItemChanged(itemData.clickPosition)
    }

    /**
     * Error code 1001 means an empty list. With mShowEmptyViewBtn set, it shows an error view
     * whose button switches the bottom tab to NEARBY. Without it, it shows a plain empty view. Any
     * other code shows an error view whose retry reloads from the first page.
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        mAdapter.setEmptyView(
            if (errorCode == 1001) {
                if (mShowEmptyViewBtn) {
                    getCommonErrorView().apply {
                        setCommonErrorViewDetails(
                            this, errorCode,
                            errorMsg,
                            errorRetryBtnText = AppUtils.getString(R.string.flirt_btn),
                            getEmptyViewIconResId(),
                            getEmptyViewTipsMsg()
                        ) {
                            AppUtils.sendBottomTabEvent(HomePageIndex.NEARBY)
                        }
                    }
                } else {
                    getCommonEmptyView().apply {
                        setCommonEmptyViewDetails(this, getEmptyViewIconResId(), getEmptyViewTipsMsg())
                    }
                }
            } else {
                getCommonErrorView().apply {
                    setCommonErrorViewDetails(this, errorCode, errorMsg) { code ->
                        onRetryButtonClick(code)
                    }
                }
            }
        )
    }

    /**
     * result.first is the adapter index to drop; the remaining data is then sent back to the view
     * model so it can report an empty state once the last row is removed.
     */
    private fun handleRemoveDataResult(result: Pair<Int, Boolean>) {
        if (result.second) {
            mAdapter.removeAt(result.first)
            mViewModel.checkDataEmpty(mAdapter.data)
        }
    }

    private fun getEmptyViewIconResId(): Int {
        // Relations 2, 3 and 5 share the chat icon, 1 uses the friend icon, and any other value
        // falls back to the home icon.
        return when (mRelation) {
            2, 3 -> R.mipmap.threexdjy_common_empty_chat_ic
            5 -> R.mipmap.threexdjy_common_empty_chat_ic
            1 -> R.mipmap.threexdjy_common_empty_friend_ic
            else -> R.mipmap.threexdjy_common_empty_home_ic
        }
    }

    private fun getEmptyViewTipsMsg(): String {
        // The tip texts follow the same relation values as the icons, with a generic message for
        // unknown values.
        return when (mRelation) {
            2 -> "多聊天发现喜欢的人哦~"
            3 -> "还没有人喜欢你哦，\n多聊天提升用户注意力哦~"
            1 -> "互相喜欢才会成为好友哦~"
            5 -> "亲密度＞30℃的密友才会显示到这里哦~"
            else -> "暂无数据~"
        }
    }

    /**
     * The error code is ignored; every retry reloads from the first page.
     */
    private fun onRetryButtonClick(errorCode: Int) {
        //刷新当前页面数据
        loadPageData(true)
    }

    /**
     * After the base behaviour, it also starts the refresh layout's own auto refresh.
     */
    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        mBinding.refreshLayout.autoRefresh()
    }
    private fun registerViewClick() {
    }

}
