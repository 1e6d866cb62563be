/*
 * Shows one chat room's ranking as a paged list, with the top three places drawn in a list header
 * and the current user's own standing in a fixed bar. The factory method puts the room, tab type
 * and date type into arguments, and initView reads them back before anything else uses them. The
 * view model is then asked for pages. Its LiveData streams drive the screen: a refresh replaces
 * the podium and the list, load-more appends to the list, and an error or empty result swaps in a
 * status view. A separate stream fills the user's bar.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomRankAdapter
import com.daltavia.module_chatroom.bean.ChatRoomRankBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomRankBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomHeaderViewRoomRankBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomRankViewModel
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

class ChatRoomRankFragment : BaseListFragment() {

    /**
     * Lets the blocking loading dialog appear only for the first LOADING status. Later loads never
     * show it, though any non-loading status still hides it.
     */
    private var isInit = true

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomRankBinding
    private var mSource = ""
    private var mRoomId = 0L
    private var mRoomRankType = 0

    private val mViewModel by viewModels<ChatRoomRankViewModel>()
    /**
     * Lazy so that the adapter is built with the tab type parsed by initArgs. It is first touched
     * in initRecycle, which runs after initArgs.
     */
    private val mAdapter: ChatRoomRankAdapter by lazy { ChatRoomRankAdapter(mRoomRankType) }

    private val loadingDialog: ShapeLoadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext())
            .create()
    }

    /**
     * Inflated against the recycler view without being attached to it. handleRankData adds it to
     * the adapter as a header the first time data arrives.
     */
    private val rankHeaderViewBinding: ThreexdjyChatroomHeaderViewRoomRankBinding by lazy {
        ThreexdjyChatroomHeaderViewRoomRankBinding.inflate(
            LayoutInflater.from(getRecycleView().context),
            getRecycleView(),
            false
        )
    }

    /**
     * Read from arguments under RANK_DATE_TYPE and passed to the view model on every load.
     */
    private var mRankDateType = 0 //日期类型

    override fun getListViewModel(): ChatRoomRankViewModel = mViewModel

    override fun getRecycleView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    /**
     * Assigns mBinding, which getRecycleView, getRefreshLayout and every view lookup below depend
     * on, so it must run before they are called.
     */
    override fun onCreateContentView() = ThreexdjyChatroomFragmentChatRoomRankBinding.inflate(layoutInflater).also { mBinding = it }.root

    override fun initView(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.initView(view, savedInstanceState)

        // The order matters: arguments must be parsed before initRecycle creates the lazy adapter,
        // which reads mRoomRankType.
        initArgs()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initArgs() {
        arguments?.let {
            // Each key falls back to the field's current value, so a missing key leaves the
            // default of empty, zero or zero in place.
            mSource = it.getString("intent_open_source", mSource)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            mRoomRankType = it.getInt("intent_tab_type", mRoomRankType)
            mRankDateType = it.getInt(RANK_DATE_TYPE, mRankDateType)
        }
    }

    private fun registerViewClick() {

    }

    private fun initRecycle() {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        observePageListChange()
        observeLiveDataChange()
    }

    override fun lazyLoad() {
        // The first visible load is a refresh, which requests the first page.
        loadPageData(true)
    }

    private fun loadPageData(isRefresh: Boolean) {
        // The room, tab and date arguments are pushed to the view model before every request,
        // including retries, so it always works on the current values.
        mViewModel.initRankArgs(mRoomId, mRoomRankType, mRankDateType, false)
        mViewModel.requestPageData(isRefresh)
    }

    private fun initPageState() {
        // Any status other than LOADING hides the dialog, whether or not it was ever shown.
        mViewModel.mLiveData4PageStatus.observe(this) {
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

    private fun observeLiveDataChange() {
        /**
         * 我的排名数据变化
         */
        mViewModel.mLiveDataMyRanking.observe(this) { handleMyRankData(it) }
    }

    private fun observePageListChange() {
        /**
         * 下拉刷新数据变化
         */
        mViewModel.mLiveData4Refresh.observe(this) { handleRankData(it) }
        /**
         * 上拉加载更多数据变化
         */
        mViewModel.mLiveData4LoadMore.observe(this) { mAdapter.addData(it) }
        /**
         * 数据异常或没有数据加载
         */
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) { handleErrorOrEmptyView(it.first, it.second) }
    }

    private fun getRankUnitText(): String {
        // Picks the unit label shown after every score. Tab type 6 gets its own label, and 5 or
        // any other type gets the same default label.
        return when (mRoomRankType) {
            5 -> {
                "贡献值"
            }

            6 -> {
                "心动值"
            }

            else -> {
                "贡献值"
            }
        }
    }

    /**
     * Fills the user's own bar with the same per-item rendering as the podium, then adds the rank
     * and a gap message.
     */
    private fun handleMyRankData(myRankItem: ChatRoomRankBean) {
        val tvMyName = mBinding.tvMyName
        val ivMyAvatar = mBinding.ivMyAvatar
        val tvMyTotal = mBinding.tvMyTotal
        val ivMyLevelIcon = mBinding.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon)
        val tvMyLevelText = mBinding.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum)

        handleRankItem(myRankItem, tvMyName, ivMyAvatar, tvMyTotal, mBinding.cosUserGrade, ivMyLevelIcon, tvMyLevelText)

        /**
         * 设置自己的排名
         */
        mBinding.tvMyIndex.text = if (myRankItem.rank > 0) "${myRankItem.rank}" else "--"
        // A rank above zero means the user is on the list, and the gap is to the next place up.
        // Zero or below shows "--" and the gap to get onto the list.
        val rankUnitText = getRankUnitText()
        mBinding.tvMyDifference.text = if (myRankItem.rank > 0) {
            "比上一名差${myRankItem.needValue}${rankUnitText}"
        } else {
            "距上榜差${myRankItem.needValue}${rankUnitText}"
        }

        // Hidden only for rank 1, who has no one above. For example, rank 0 keeps the message
        // visible with the distance-to-list wording.
        mBinding.tvMyDifference.isVisible = myRankItem.rank != 1
    }

    private fun handleRankItem(
            rankBean: ChatRoomRankBean?,
            tvName: TextView,
            ivAvatar: ImageView,
            tvContribution: TextView,
            cosUserGrade: View,
            ivUserGrade: ImageView,
            tvUserGrade: TextView
    ) {
        // A null bean stands for an empty podium slot.
        if (rankBean != null) {
            tvName.text = rankBean.name
            ImageLoaderUtils.loadAvatarCircle(ivAvatar, rankBean.img, rankBean.sex)

            val rankUnitText = getRankUnitText()
            // With SpanUtils, the colour and size calls style the last appended segment. The
            // formatted number keeps the default style, while the unit text is drawn in 30% white
            // at 10dp.
            tvContribution.text = SpanUtils().append(ChatRoomUtils.formatNumber(rankBean.value)).append(" $rankUnitText").setForegroundColor(ArmsUtils.getColor(R.color.transparent_30_white)).setFontSize(AppUtils.dip2px(10F)).create()
        } else {
            tvName.text = "虚位以待"
            // Clears the avatar with an empty URL, passing Int.MIN_VALUE where loadAvatarCircle
            // above receives the user's sex.
            ImageLoaderUtils.loadCircleIcon(ivAvatar, "", Int.MIN_VALUE)
            tvContribution.text = ""
        }

        // An empty slot defaults to level 0, so it still shows a badge reading "0". Only a
        // negative level hides the badge, and isInvisible keeps its space in the layout.
        val levelId = rankBean?.levelId ?: 0
        if (levelId >= 0) {
            val iconUrl = ChatResourceLoader.getChatRoomWealthLevelBg(levelId)
            ImageLoaderUtils.loadRoundIcon(ivUserGrade, iconUrl, placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
            tvUserGrade.text = "$levelId"
            cosUserGrade.isVisible = true
        } else {
            cosUserGrade.isInvisible = true
        }
    }

    private fun handleRankData(rankList: List<ChatRoomRankBean>) {
        // Refreshes arrive repeatedly, so the header is added only when none exists yet.
        if (mAdapter.headerLayoutCount == 0) {
            mAdapter.addHeaderView(rankHeaderViewBinding.root)
        }

        val tempList = mutableListOf<ChatRoomRankBean>()
        var topRankList = rankList
        // Splits the list so that the first three entries go to the podium and the rest go to the
        // adapter. With 5 entries, the podium gets indexes 0 to 2 and the list gets 3 and 4. With
        // 2 entries, the third slot becomes a placeholder and the list is empty.
        if (rankList.size > 3) {
            tempList.addAll(rankList.subList(3, rankList.size))
            topRankList = rankList.subList(0, 3)
        }
        updateTopThreeView(topRankList)
        // Replaces the list rows. Later load-more pages are appended after these with addData, so
        // they never reach the podium.
        mAdapter.setNewInstance(tempList)
    }

    private fun updateTopThreeView(topRankList: List<ChatRoomRankBean>) {
        // getOrNull yields null for a missing place, and handleRankItem renders that as an empty
        // slot.
        topRankList.getOrNull(0).let { rank ->
            handleRankItem(
                    rank,
                    rankHeaderViewBinding.tvNameChampion,
                    rankHeaderViewBinding.ivAvatarChampion,
                    rankHeaderViewBinding.tvContributionChampion,
                    rankHeaderViewBinding.cosUserGradeChampion,
                    rankHeaderViewBinding.cosUserGradeChampion.findViewById(R.id.ivLevelIcon),
                    rankHeaderViewBinding.cosUserGradeChampion.findViewById<TextView>(R.id.tvLevelNum)
            )
        }

        topRankList.getOrNull(1).let { rank ->
            handleRankItem(
                    rank,
                    rankHeaderViewBinding.tvNameSecond,
                    rankHeaderViewBinding.ivAvatarSecond,
                    rankHeaderViewBinding.tvContributionSecond,
                    rankHeaderViewBinding.cosUserGradeSecond,
                    rankHeaderViewBinding.cosUserGradeSecond.findViewById(R.id.ivLevelIcon),
                    rankHeaderViewBinding.cosUserGradeSecond.findViewById<TextView>(R.id.tvLevelNum)
            )
        }

        topRankList.getOrNull(2).let { rank ->
            handleRankItem(
                    rank,
                    rankHeaderViewBinding.tvNameThird,
                    rankHeaderViewBinding.ivAvatarThird,
                    rankHeaderViewBinding.tvContributionThird,
                    rankHeaderViewBinding.cosUserGradeThird,
                    rankHeaderViewBinding.cosUserGradeThird.findViewById(R.id.ivLevelIcon),
                    rankHeaderViewBinding.cosUserGradeThird.findViewById<TextView>(R.id.tvLevelNum)
            )
        }
    }

    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        // Code 1001 is treated as "no data" and gets the empty view. Every other code gets the
        // error view, whose retry button calls back here.
        val statusView: ConstraintLayout = when (errorCode) {
            1001 -> {
                getCommonEmptyView().apply {
                    CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                            errorView = this,
                            emptyIcon = getEmptyViewIconResId(),
                            emptyTipsText = getEmptyViewTipsMsg(),
                            emptyTipsTextColor = ArmsUtils.getColor(R.color.color_white)
                    )
                }
            }

            else -> {
                getCommonErrorView().apply {
                    CommonPageStatusViewHelper.setCommonErrorViewDetails(
                            errorView = this,
                            errorCode = errorCode,
                            errorMsg = errorMsg,
                            errorTipsTextColor = ArmsUtils.getColor(R.color.color_white),
                            invokeErrorCallback = { onRetryButtonClick(it) }
                    )
                }
            }
        }

        // The chosen status view is handed to the adapter as its empty view.
        mAdapter.setEmptyView(statusView)
    }

    private fun getEmptyViewIconResId() = R.mipmap.threexdjy_chatroom_empty_rank_ic

    /**
     * The error code is not used here. Every retry just reloads from the first page.
     */
    private fun onRetryButtonClick(errorCode: Int) {
        loadPageData(true)
    }

    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        // Also starts the refresh layout's own refresh, after the base class's handling.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun getEmptyViewTipsMsg() = "暂无人上榜"

    companion object {
        const val RANK_DATE_TYPE = "rank_date_type"

        /**
         * The bundle keys here must match the ones initArgs reads. tableType ends up in
         * mRoomRankType.
         */
        fun newInstance(
                source: String,
                roomId: Long,
                tableType: Int,
                dateType: Int
        ) = ChatRoomRankFragment().apply {
            arguments = Bundle().apply {
                putString("intent_open_source", source)
                putLong("intent_room_id", roomId)
                putInt("intent_tab_type", tableType)
                putInt(RANK_DATE_TYPE, dateType)
            }
        }
    }
}
