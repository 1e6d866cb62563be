/*
 * Shows a full chat room ranking page. The first three entries fill a fixed podium, entries from
 * fourth place on go into a RecyclerView adapter, and a separate row shows the current user's own
 * ranking. Arguments from newInstance are read in initView before the adapter is created, because
 * the rank type decides every branch. Types 3 and 4 are room ranks, which switch the grade views,
 * unit text, online count, and the live animation that opens the room. ChatRoomRankViewModel
 * LiveData drives the page: refresh results are split between podium and list, load-more results
 * are appended, and errors or empty results clear the podium and set an adapter empty view.
 */
package com.daltavia.module_chatroom.fragment

import com.daltavia.module_chatroom.bean.ChatRoomRankListBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomFullRankAdapter
import com.daltavia.module_chatroom.bean.ChatRoomRankBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomEmptyUserBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomFullRankBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomRankViewModel
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

class ChatRoomFullRankFragment : BaseListFragment() {
    companion object {
        /**
         * @param source 来源
         * @param rankType 类型
         * @param rankDateType 时间类型
         */
        fun newInstance(source: String, rankType: Int, rankDateType: Int): ChatRoomFullRankFragment {
            // The bundle keys written here must match those read in initArgs. A fragment built
            // without this factory keeps an empty source and rank types of 0.
            val fragment = ChatRoomFullRankFragment()
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            bundle.putInt("intent_tab_type", rankType)
            bundle.putInt("rank_date_type", rankDateType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomFullRankBinding
    /**
     * Both rank values stay 0 until initArgs runs. With type 0 every check takes the non-room
     * branch, and getLevelIconPath returns null.
     */
    private var mRankDateType = 0
    private var mRoomRankType: Int = 0

    /**
     * True until the first LOADING status has shown the dialog. After that, later loads never show
     * it again.
     */
    private var isInit = true

    private var mSource: String = ""

    private val mViewModel: ChatRoomRankViewModel by viewModels()

    override fun getListViewModel(): ChatRoomRankViewModel = mViewModel

    /**
     * No pull-to-refresh layout is given to the base class. In this fragment, loads come only from
     * lazyLoad and the retry button.
     */
    override fun getRefreshLayout(): SmartRefreshLayout? = null

    override fun getRecycleView(): RecyclerView = mBinding.recyclerView

    /**
     * The lazy block reads mRoomRankType on first access, which happens in initRecycle after
     * initArgs. Touching the adapter earlier would fix it to type 0.
     */
    private val mAdapter: ChatRoomFullRankAdapter by lazy {
        ChatRoomFullRankAdapter(mRoomRankType)
    }

    /**
     * Created on first use through requireContext, so it must not be touched before the fragment
     * is attached.
     */
    private val loadingDialog: ShapeLoadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }

    /**
     * One shared instance for all live animation views. This lets handleRankLive remove it by
     * identity before adding it again.
     */
    private val mLiveAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (v as? SVGAImageView)?.startAnimation()
        }

        override fun onViewDetachedFromWindow(v: View) {
            (v as? SVGAImageView)?.stopAnimation()
        }
    }

    /**
     * Inflated with the RecyclerView as parent only for layout params, and not attached. The same
     * view is reused for every empty or error state.
     */
    private val emptyViewBinding: ThreexdjyChatroomEmptyUserBinding by lazy {
        ThreexdjyChatroomEmptyUserBinding.inflate(LayoutInflater.from(context), mBinding.recyclerView, false)
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomFragmentChatRoomFullRankBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * initArgs must run first: initRecycle creates the type-dependent adapter, and the observers
     * rely on the parsed type.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initArgs()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun registerViewClick() {

    }

    private fun initArgs() {
        // Each read falls back to the field's current default when its key is missing.
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            mRoomRankType = it.getInt("intent_tab_type", mRoomRankType)
            mRankDateType = it.getInt("rank_date_type", mRankDateType)
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.adapter = mAdapter
        // Item 点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val rankBean: ChatRoomRankBean = mAdapter.getItem(position)
            // The position indexes adapter data, which starts at fourth place. Clicks do something
            // only on room ranks whose room is open.
            if (isRoomRank()) {
                if (rankBean.roomOpen) {
                    enterChatRoomAct(rankBean.id)
                }
            }
        }
    }

    /**
     * Observers use the fragment as owner, so they are registered once per fragment and outlive
     * view recreation.
     */
    override fun initData() {
        // 分页数据监听
        observePageListChange()

        // 数据监听
        observeLiveDataChange()
    }

    override fun lazyLoad() {
        loadPageData(true)
    }

    /**
     * 初始化榜单数据，需要传递参数
     */
    private fun loadPageData(isRefresh: Boolean) {
        // The rank arguments are set again before every request, so refresh and retry use the same
        // type and date type. The 0 and true are passed through unchanged.
        mViewModel.initRankArgs(0, mRoomRankType, mRankDateType, true)
        mViewModel.requestPageData(isRefresh)
    }

    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this) { pageStatusEnum ->
            if (pageStatusEnum == PageStatusEnum.LOADING) {
                // Only the first LOADING status shows the dialog. Any non-LOADING status hides it,
                // which also covers errors.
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
        // The user's own ranking arrives on its own LiveData, independent of the list refresh.
        mViewModel.mLiveDataMyRanking.observe(this) {
            handleMyRankData(it)
        }
    }

    private fun observePageListChange() {
        mViewModel.mLiveData4Refresh.observe(this) {
            handleRankData(it)
        }

        // Load-more pages only extend the adapter. The podium keeps the three entries from the
        // last refresh.
        mViewModel.mLiveData4LoadMore.observe(this) {
            mAdapter.addData(it)
        }

        // The pair holds an error code and a message. The podium is reset to three empty
        // placeholder slots before the empty or error view is set.
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            updateTopThreeView(arrayListOf())
            handleErrorOrEmptyView(it.first, it.second)
        }
    }

    /**
     * 处理我的榜单排名数据
     *
     * @param myRankItem 代表我的榜单数据
     */
    private fun handleMyRankData(myRankItem: ChatRoomRankBean) {
        // 根据榜单类型决定使用房间等级还是用户等级UI
        val cosGrade: View
        val gradeIcon: ImageView
        val gradeNum: TextView
        // Room ranks use the plain room grade views. Other types use the level icon and number
        // inside the included user grade layout.
        if (mRoomRankType == 3 || mRoomRankType == 4) {
            cosGrade = mBinding.cosRoomGrade
            gradeIcon = mBinding.ivRoomGrade
            gradeNum = mBinding.tvRoomGrade
        } else {
            cosGrade = mBinding.cosUserGrade
            gradeIcon = mBinding.cosUserGrade.findViewById(R.id.ivLevelIcon)
            gradeNum = mBinding.cosUserGrade.findViewById(R.id.tvLevelNum)
        }
        // Hides the grade and identity views of the other rank family before the row is filled.
        showIdView()

        // 处理我的排名Item信息
        handleRankItem(myRankItem, mBinding.tvMyName, mBinding.ivMyAvatar, mBinding.tvMyTotal, cosGrade, gradeIcon, gradeNum, mBinding.svgaRoomLiveMy, true)
        // A rank of 0 or below is shown as "--".
        val rank = if (myRankItem.rank > 0) myRankItem.rank.toString() else "--"
        mBinding.tvMyIndex.text = rank

        // 距离上一名差距
        val unit = getRankUnitText()
        // For example, rank 5 with needValue 120 on type 3 gives "比上一名差120星光值". Rank 0 gives
        // "距上榜差120星光值".
        val differenceStr = if (myRankItem.rank > 0) "比上一名差${myRankItem.needValue}${unit}" else "距上榜差${myRankItem.needValue}${unit}"
        mBinding.tvMyDifference.text = differenceStr
        // The gap text is hidden only for first place, which has no one above it.
        mBinding.tvMyDifference.visibility = if (myRankItem.rank == 1) View.GONE else View.VISIBLE
        handleOnlineCountVisibility(myRankItem)
    }

    private fun handleOnlineCountVisibility(myRankItem: ChatRoomRankBean) {
        // This runs after showIdView, so for room ranks it decides the final visibility of the
        // online count.
        if (isRoomRank()) {
            mBinding.tvMyOnlineCount.visibility = View.VISIBLE
            val onlineCount = myRankItem.onlineNum
            mBinding.tvMyOnlineCount.text = "在线人数: $onlineCount" // TODO 多语言
        } else {
            mBinding.tvMyOnlineCount.visibility = View.GONE
        }
    }

    /**
     * 房间榜需要处理直播动画效果
     *
     */
    private fun handleRankLive(svgaRoomLive: SVGAImageView, isOpenRoom: Boolean, roomId: Long) {
        // Only room rank items with an open room get the animation and a click that enters the
        // room by its id.
        if (isRoomRank() && isOpenRoom) {
            svgaRoomLive.startAnimation()
            svgaRoomLive.visibility = View.VISIBLE
            svgaRoomLive.click {
                enterChatRoomAct(roomId)
            }
            // The shared attach-state listener is removed before it is added, so repeated
            // refreshes of the same view keep only one. Restarting the animation on attach
            // matters because detaching stops it.
            svgaRoomLive.removeOnAttachStateChangeListener(mLiveAttachListener)
            svgaRoomLive.addOnAttachStateChangeListener(mLiveAttachListener)
        } else {
            // Removing the listener here stops a later attach from restarting the animation on a
            // slot that should stay hidden.
            svgaRoomLive.removeOnAttachStateChangeListener(mLiveAttachListener)
            svgaRoomLive.stopAnimation()
            svgaRoomLive.visibility = View.GONE
        }
    }

    /**
     * 级别，从榜单数据中获取：等级Id、等级Icon
     */
    private fun showLevelInfo(rankBean: ChatRoomRankBean, cosGrade: View, ivGrade: ImageView, tvGrade: TextView) {
        val levelId = rankBean.levelId
        // A levelId of 0 or below hides the whole grade container and skips both the icon and the
        // text.
        if (levelId <= 0) {
            cosGrade.visibility = View.GONE
            return
        } else {
            cosGrade.visibility = View.VISIBLE
        }

        // 加载等级图标
        val levelPicPath = getLevelIconPath(rankBean, levelId)
        val defaultBgResId = R.mipmap.threexdjy_mine_grade_default_bg
        levelPicPath?.let { ImageLoaderUtils.loadRoundIcon(ivGrade, it, placeholderResId = defaultBgResId) }

        // 设置等级文字
        if (rankBean.levelName.isEmpty()) {
            tvGrade.text = levelId.toString()
        } else {
            tvGrade.text = rankBean.levelName
        }
    }

    private fun updateTopThreeView(topRankList: List<ChatRoomRankBean>) {
        val championLevelIcon: ImageView
        val championLevelNum: TextView
        val secondLevelIcon: ImageView
        val secondLevelNum: TextView
        val thirdLevelIcon: ImageView
        val thirdLevelNum: TextView
        // Room ranks show the plain grade containers. Other types show the rich ones and set the
        // plain ones to INVISIBLE, so they keep their space.
        if (mRoomRankType == 3 || mRoomRankType == 4) { // 房间榜
            mBinding.cosUserGradeChampion.visibility = View.VISIBLE
            mBinding.cosUserRichGradeChampion.visibility = View.GONE
            championLevelIcon = mBinding.ivUserGradeChampion
            championLevelNum = mBinding.tvUserGradeChampion

            mBinding.cosUserGradeSecond.visibility = View.VISIBLE
            mBinding.cosUserRichGradeSecond.visibility = View.GONE
            secondLevelIcon = mBinding.ivUserGradeSecond
            secondLevelNum = mBinding.tvUserGradeSecond

            mBinding.cosUserGradeThird.visibility = View.VISIBLE
            mBinding.cosUserRichGradeThird.visibility = View.GONE
            thirdLevelIcon = mBinding.ivUserGradeThird
            thirdLevelNum = mBinding.tvUserGradeThird
        } else { // 非房间榜，默认都是用户榜
            mBinding.cosUserGradeChampion.visibility = View.INVISIBLE
            mBinding.cosUserRichGradeChampion.visibility = View.VISIBLE
            championLevelIcon = mBinding.cosUserRichGradeChampion.findViewById(R.id.ivLevelIcon)
            championLevelNum = mBinding.cosUserRichGradeChampion.findViewById(R.id.tvLevelNum)

            mBinding.cosUserGradeSecond.visibility = View.INVISIBLE
            mBinding.cosUserRichGradeSecond.visibility = View.VISIBLE
            secondLevelIcon = mBinding.cosUserRichGradeSecond.findViewById(R.id.ivLevelIcon)
            secondLevelNum = mBinding.cosUserRichGradeSecond.findViewById(R.id.tvLevelNum)

            mBinding.cosUserGradeThird.visibility = View.INVISIBLE
            mBinding.cosUserRichGradeThird.visibility = View.VISIBLE
            thirdLevelIcon = mBinding.cosUserRichGradeThird.findViewById(R.id.ivLevelIcon)
            thirdLevelNum = mBinding.cosUserRichGradeThird.findViewById(R.id.tvLevelNum)
        }

        // 冠军
        val championRankItem = topRankList.getOrNull(0)
        // handleRankItem receives the plain cosUserGrade* container as rankGradeView for room
        // ranks and the rich one for user ranks.
        handleRankItem(championRankItem, mBinding.tvNameChampion, mBinding.ivAvatarChampion, mBinding.tvContributionChampion, if (isRoomRank()) mBinding.cosUserGradeChampion else mBinding.cosUserRichGradeChampion, championLevelIcon, championLevelNum, mBinding.svgaRoomLiveChampion)
        // 亚军
        val secondRankItem = topRankList.getOrNull(1)
        handleRankItem(secondRankItem, mBinding.tvNameSecond, mBinding.ivAvatarSecond, mBinding.tvContributionSecond, if (isRoomRank()) mBinding.cosUserGradeSecond else mBinding.cosUserRichGradeSecond, secondLevelIcon, secondLevelNum, mBinding.svgaRoomLiveSecond)
        // 季军
        val thirdRankItem = topRankList.getOrNull(2)
        handleRankItem(thirdRankItem, mBinding.tvNameThird, mBinding.ivAvatarThird, mBinding.tvContributionThird, if (isRoomRank()) mBinding.cosUserGradeThird else mBinding.cosUserRichGradeThird, thirdLevelIcon, thirdLevelNum, mBinding.svgaRoomLiveThird)
    }

    /**
     * 处理榜单数据
     *
     * @param rankList 代表榜单的完整数据
     */
    private fun handleRankData(rankList: List<ChatRoomRankBean>) {
        // 排名数据处理
        val listFrom4Index = ArrayList<ChatRoomRankBean>()
        val topRankList: List<ChatRoomRankBean>
        // Ten entries put indexes 0 to 2 on the podium and 3 to 9 into the adapter. Three or fewer
        // put everything on the podium and give the adapter an empty list.
        if (rankList.size > 3) {
            // The tail is copied into a new list, while the podium keeps a subList view of
            // rankList.
            listFrom4Index.addAll(rankList.subList(3, rankList.size))
            topRankList = rankList.subList(0, 3)
        } else {
            topRankList = rankList
        }

        // 前三名榜单
        updateTopThreeView(topRankList)
        // 第四名起榜单
        mAdapter.setNewInstance(listFrom4Index)
    }

    /**
     * 榜单空位展示，隐藏等级图标
     */
    private fun showEmptyRankItem(tvName: TextView, ivAvatar: ImageView, tvContribution: TextView, rankGradeView: View) {
        tvName.text = "虚位以待"
        ImageLoaderUtils.loadCircleIcon(ivAvatar, "", Int.MIN_VALUE)
        tvContribution.text = ""
        // INVISIBLE rather than GONE keeps the slot's layout stable. The caller stops the live
        // animation separately.
        rankGradeView.visibility = View.INVISIBLE
    }

    /**
     * 处理Item信息，包括名字、头像、贡献金额、以及等级展示、上榜动画的展示
     *
     * Item 代表每一个榜单的信息元素：前三名的榜单、我的排名信息
     *
     * @param rankBean 榜单信息实体类
     * @param tvName 用户昵称UI
     * @param ivAvatar 用户头像UI
     * @param tvContribution 用户贡献价值UI
     * @param rankGradeView 等级容器
     * @param tvLevelIcon 用户等级ICON
     * @param tvLevelNum  用户等级数字
     * @param svgaRoomLive 房间榜上榜动画
     * @param isMyItem 默认为false, 区别是否渲染我的Item信息，他们贡献文字颜色不一样
     */
    private fun handleRankItem(rankBean: ChatRoomRankBean?, tvName: TextView,
                               ivAvatar: ImageView,
                               tvContribution: TextView,
                               rankGradeView: View,
                               tvLevelIcon: ImageView,
                               tvLevelNum: TextView,
                               svgaRoomLive: SVGAImageView,
                               isMyItem: Boolean = false,
    ) {
        // A missing entry shows the placeholder and turns off the live animation and its listener
        // for that slot.
        if (rankBean == null) {
            showEmptyRankItem(tvName, ivAvatar, tvContribution, rankGradeView)
            handleRankLive(svgaRoomLive, false, 0)
            return
        }

        // 默认头像、昵称
        showUserInfo(rankBean, tvName, ivAvatar)

        // 贡献金额
        showContribution(rankBean, tvContribution, isMyItem)

        // 等级
        showLevelInfo(rankBean, rankGradeView, tvLevelIcon, tvLevelNum)

        // 设置背景图
        updateRankingBackground()

        // 房间榜上榜动画
        handleRankLive(svgaRoomLive, rankBean.roomOpen, rankBean.id)
    }

    /**
     * 默认头像、昵称
     */
    private fun showUserInfo(rankBean: ChatRoomRankBean, tvName: TextView, ivAvatar: ImageView) {
        tvName.text = rankBean.name
        ImageLoaderUtils.loadAvatarCircle(ivAvatar, rankBean.img, rankBean.sex)
    }

    private fun showContribution(rankBean: ChatRoomRankBean, tvContribution: TextView, isMyItem: Boolean) {
        val unit = getRankUnitText()
        // SpanUtils applies the color and the 10dp size to the last appended segment, the unit.
        // The formatted number keeps the TextView's own style.
        tvContribution.text = SpanUtils().append(ChatRoomUtils.formatNumber(rankBean.value))
            .append(unit)
            .setForegroundColor(if (isMyItem) ArmsUtils.getColor(R.color.transparent_60_black) else ArmsUtils.getColor(R.color.transparent_30_white))
            .setFontSize(AppUtils.dip2px(10f))
            .create()
    }

    private fun showIdView() {
        // Each branch hides only the views that belong to the other rank family.
        if (mRoomRankType == 3 || mRoomRankType == 4) {
            mBinding.cosUserGrade.visibility = View.GONE
            mBinding.ivUserIdentity.visibility = View.GONE
        } else {
            mBinding.cosRoomGrade.visibility = View.GONE
            mBinding.tvMyOnlineCount.visibility = View.GONE
        }
    }

    private fun enterChatRoomAct(roomId: Long) {
        ChatRoomPinsRouter.launchChatRoomActivity(requireActivity(), roomId, 1, "房间榜单")
    }

    /**
     * Type 3 and type 4 have their own unit. Every other type, including 0, uses the default unit.
     */
    private fun getRankUnitText() = when (mRoomRankType) {
        3 -> "星光值" // TODO 多语言
        4 -> "经验值" // TODO 多语言
        else -> "心动值" // TODO 多语言
    }

    /**
     * Types 1 and 2 look up the icon by levelId. Types 3 and 4 take the icon from the rank entry.
     * Any other type gives null.
     */
    private fun getLevelIconPath(rankBean: ChatRoomRankBean, levelId: Int) = when (mRoomRankType) {
        1, 2 -> ChatResourceLoader.getChatRoomWealthLevelBg(levelId)
        3, 4 -> rankBean.levelTagIcon
        else -> null
    }

    private fun updateRankingBackground() {
        // 根据当前榜单类型动态更新 BackgroundRes
        val bgResId = when (mRoomRankType) {
            2 -> R.drawable.threexdjy_chatroom_full_rank_my_item_heart_bg
            1 -> R.drawable.threexdjy_chatroom_full_rank_my_item_famous_bg
            4 -> R.drawable.threexdjy_chatroom_full_rank_my_item_roomlevel_bg
            else -> R.drawable.threexdjy_chatroom_full_rank_my_item_room_bg
        }
        mBinding.cosMyRanking.setBackgroundResource(bgResId)
    }

    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String?) {
        val tipsView = emptyViewBinding.root
        // Code 1001 takes the empty branch. Every other code shows the error view, whose retry
        // calls onRetryButtonClick.
        if (1001 == errorCode) {
            CommonPageStatusViewHelper.setCommonEmptyViewDetails(tipsView,
                getEmptyViewIconResId(),
                getEmptyViewTipsMsg(),
                ArmsUtils.getColor(R.color.transparent_60_black)
            )
        } else {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(tipsView,
                errorCode,
                errorMsg.orEmpty(),
                invokeErrorCallback = { this@ChatRoomFullRankFragment.onRetryButtonClick(it) },
                errorTipsTextColor = ArmsUtils.getColor(R.color.transparent_60_black)
            )
        }
        // Because the same view is passed each time, switching between empty and error only
        // changes its contents.
        mAdapter.setEmptyView(tipsView)
    }

    private fun getEmptyViewIconResId() = R.mipmap.threexdjy_chatroom_empty_rank_light_ic

    private fun getEmptyViewTipsMsg() = "暂无人上榜" // TODO 多语言

    /**
     * 重试按钮点击事件
     */
    private fun onRetryButtonClick(errorCode: Int) {
        // The error code is not used. Retry always repeats a full refresh with the stored rank
        // arguments.
        loadPageData(true)
    }

    fun getRuleWebUrl(): String {
        // Reads the latest HTTP result. It returns "" when there is no result yet, when the result
        // is another type, or when the URL is null.
        val rankListBean = mViewModel.mLiveData4HttpResult.value as? ChatRoomRankListBean
        rankListBean?.let {
            return it.rankRuleH5Url ?: ""
        }
        return ""
    }

    // 类型 3、4 为房间榜
    private fun isRoomRank(): Boolean = mRoomRankType == 3 || mRoomRankType == 4
}
