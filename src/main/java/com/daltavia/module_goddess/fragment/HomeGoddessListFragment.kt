/*
 * Shows one tab of a two-column grid of goddess cards, inserts a full-width banner row and
 * autoplays one card's preview video at a time. The view model's LiveData drives the screen:
 * refresh results get the banner merged in and replace the adapter data, load-more results are
 * appended, and error or empty codes choose the status view. After a refresh renders, or when
 * scrolling stops, tryPlayVisibleVideo picks the first half-visible playable card in scan order.
 * playViewList holds the active video and cover pair, and delayed callbacks check it by identity
 * so superseded playback does nothing. The first page is requested once, and only while the parent
 * host reports this tab as current.
 */
package com.daltavia.module_goddess.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.manager.VideoPlayManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.decorate.InnerSpacingItemDecoration
import com.callenia.baselibrary.view.FixedTextureVideoView2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_goddess.R
import com.daltavia.module_goddess.adapter.HomeGoddessAdapter
import com.daltavia.module_goddess.bean.NewGoddessData
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessFragmentHomeGoddessListBinding
import com.daltavia.module_goddess.viewmodel.HomeGoddessListViewModel
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum
import kotlin.LazyThreadSafetyMode

/**
 * List fragment for one tab; the tab id arrives through the arguments Bundle and is passed to the
 * view model before any request.
 */
class HomeGoddessListFragment : BaseListFragment() {

    companion object {
        /**
         * Stores the tab type under "intent_tab_type", the same key initArgs reads back.
         */
        fun newInstance(tabType: Int): HomeGoddessListFragment {
            val fragment = HomeGoddessListFragment()
            fragment.arguments = Bundle().apply {
                putInt("intent_tab_type", tabType)
            }
            return fragment
        }

        /**
         * Index where the banner row goes when the list has more than four items: four one-span
         * cards, then the banner across both columns.
         */
        private const val BANNER_POSITION = 4
    }

    private lateinit var binding: ThreexdjyGoddessFragmentHomeGoddessListBinding
    private val viewModel: HomeGoddessListViewModel by viewModels()
    private val mAdapter = HomeGoddessAdapter()
    /**
     * Nullable router service; clicks silently do nothing when it resolves to null.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }
    /**
     * Built lazily because requireContext() needs the fragment attached, which holds by the first
     * page-status event.
     */
    private val loadingDialog: ShapeLoadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext())
            .create()
    }

    private val videoPlayHelper by lazy(LazyThreadSafetyMode.NONE) { VideoPlayManager() }
    /**
     * Holds the pair currently playing; startPlayVideo clears it first, so it contains at most one
     * entry.
     */
    private val playViewList by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<Pair<FixedTextureVideoView2, ImageView>>() }
    /**
     * Last nonzero vertical scroll delta; positive means the list moved toward later items. It
     * stays 0 until the user scrolls, which makes the idle handler skip autoplay.
     */
    private var lastScrollDy = 0
    /**
     * Set once so that initData and later lazyLoad calls do not both send the first-page request.
     */
    private var hasRequestedInitialPage = false
    /**
     * Makes only the first LOADING status show the dialog; later refreshes rely on the refresh
     * header.
     */
    private var isInit = true
    private var tabId = 0

    /**
     * 缓存播放器宽高
     */
    private var videoViewW = 0
    /**
     * Measured once from the first video view laid out, then passed to every later playback start.
     */
    private var videoViewH = 0

    /**
     * Returns null for null input and an unchanged copy when the list is empty or no goddess
     * banners exist. The banner row is a copy of the first card with itemType 1 and the banner
     * list. Example: 10 cards become 11 items with the banner at index 4; 3 cards get the banner
     * appended at index 3.
     */
    private fun withHomeBanner(list: List<NewGoddessData>?): MutableList<NewGoddessData>? {
        val result = list?.toMutableList()
        val bannerList = GlobalBannerHelper.bannerListFlow.value?.goddessBanner
        if (result.isNullOrEmpty() || bannerList.isNullOrEmpty()) return result
        val bannerItem = result.first().copy(
            itemType = 1,
            banner = bannerList
        )
        if (result.size > BANNER_POSITION) {
            result.add(BANNER_POSITION, bannerItem)
        } else {
            result.add(bannerItem)
        }
        return result
    }

    private fun initRecyclerView() {
        // View type 1, the banner row, spans both columns; every other type takes one.
        mAdapter.setGridSpanSizeLookup { _, viewType, _ -> if (viewType == 1) 2 else 1 }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
            adapter = mAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Ignores zero-dy callbacks so the last real scroll direction survives
                        // until the list goes idle.
                        if (dy != 0) {
                            lastScrollDy = dy
                            log("列表滚动：dx=$dx, dy=$dy, lastScrollDy=$lastScrollDy")
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        log("列表滚动状态变化：newState=$newState, lastScrollDy=$lastScrollDy")
                        // Autoplay is chosen only when scrolling fully stops, not during drag or
                        // fling.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                        if (lastScrollDy == 0) {
                            log("跳过播放：滚动停止但没有有效滚动方向")
                            return
                        }
                        tryPlayVisibleVideo(recyclerView, "滚动停止")
                    }
                }
            )
            addItemDecoration(InnerSpacingItemDecoration(ArmsUtils.dp2px(8f)))
        }
    }

    override fun getListViewModel(): HomeGoddessListViewModel {
        return viewModel
    }

    override fun getRecycleView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyGoddessFragmentHomeGoddessListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initArgs()
        initPageState()
        initRecyclerView()
        registerViewClick()
    }

    /**
     * The request may be skipped here when this tab is not selected; lazyLoad tries again later,
     * and hasRequestedInitialPage stops a second request.
     */
    override fun initData() {
        observePageListChange()
        requestInitialPageIfCurrentTab()
    }

    override fun lazyLoad() {
        requestInitialPageIfCurrentTab()
    }

    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        binding.refreshLayout.autoRefresh()
    }

    private fun initArgs() {
        // A missing argument falls back to tab id 0.
        tabId = arguments?.getInt("intent_tab_type") ?: 0
        viewModel.initTabId(tabId)
    }

    /**
     * 注册View点击（接口回调事件）
     */
    private fun registerViewClick() {
        // Both branches ignore banner rows (itemType != 0) and act only when
        // AppUtils.updateViewTime(1000) returns true and an activity is still attached.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when {
                view.id == R.id.clItemHomeGoddess -> {
                    // 拦截banner item的点击事件
                    if (item.itemType != 0) return@setOnItemChildClickListener

                    if (AppUtils.updateViewTime(1000)) {
                        val activity = activity ?: return@setOnItemChildClickListener
                        appModuleRouter?.startPersonaHomeActivity(activity, item.userId.toString(), "娱乐女神")
                    }
                }

                view.id == R.id.ivVideo -> {

                    // 拦截banner item的点击事件
                    if (item.itemType != 0) return@setOnItemChildClickListener

                    if (AppUtils.updateViewTime(1000)) {
                        val activity = activity ?: return@setOnItemChildClickListener
                        log("点击视频拨打：userId=${item.userId}")
                        val service = TheRouter.get(IAppService::class.java)
                        service?.callVideo(activity, item.userId, "女神列表")
                    }
                }
            }
        }
    }

    // 数据状态相关设置
    private fun initPageState() {
        // Any status other than LOADING hides the dialog, including the status that ends the first
        // load.
        viewModel.mLiveData4PageStatus.observe(this) {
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
     * 监听刷新/加载更多填充数据对象的变化
     */
    private fun observePageListChange() {
        // Playback stops before the data is replaced, because the new data is bound into the same
        // card views. The play attempt is posted so that it runs after layout, when visible
        // positions and item views exist.
        viewModel.mLiveData4Refresh.observe(this) { list ->
            log("刷新数据返回：size=${list?.size ?: 0}")
            stopPlayVideo()
            mAdapter.setNewInstance(list?.let { withHomeBanner(it) })
            binding.recyclerView.post {
                log("刷新数据已渲染：itemCount=${mAdapter.itemCount}，尝试播放首屏可见视频")
                tryPlayVisibleVideo(binding.recyclerView, "刷新", preferTop = true)
            }
        }
        // Appended pages get no banner and leave the current playback running.
        viewModel.mLiveData4LoadMore.observe(this) { list ->
            log("加载更多返回：size=${list.size}")
            mAdapter.addData(list)
        }
        viewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            log("列表数据异常或为空：code=${it.first}, msg=${it.second}")
            handleErrorOrEmptyView(it.first, it.second)
        }
    }

    /**
     * 尝试播放一屏视频
     */
    private fun tryPlayVisibleVideo(recyclerView: RecyclerView, reason: String, preferTop: Boolean = false) {
        // Only a GridLayoutManager gives the visible-position queries used below; any other
        // manager skips autoplay.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        if (layoutManager == null) {
            log("尝试播放可见视频[$reason]：跳过，layoutManager 不是 GridLayoutManager")
            return
        }

        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        if (firstPos == -1 || lastPos == -1) {
            log("尝试播放可见视频[$reason]：跳过，无有效可见位置 first=$firstPos, last=$lastPos")
            return
        }

        // Scans top-down after a refresh or an upward scroll, and bottom-up after a downward
        // scroll, so the card nearest the newly shown edge wins. Example: first=2, last=7,
        // lastScrollDy=35 scans 7, 6, … 2.
        val posList = if (preferTop || lastScrollDy <= 0) {
            firstPos..lastPos
        } else {
            lastPos downTo firstPos
        }
        log("尝试播放可见视频[$reason]：first=$firstPos, last=$lastPos, lastScrollDy=$lastScrollDy, preferTop=$preferTop")

        for (pos in posList) {
            if (!isItemHalfVisible(recyclerView, layoutManager, pos)) {
                log("尝试播放可见视频[$reason]：跳过 pos=$pos，可见高度不足一半")
                continue
            }

            // Stops at the first card that actually starts; cards without video, banners and
            // mostly hidden cards are passed over.
            if (tryPlayVideoAt(pos, reason)) return
        }

        log("尝试播放可见视频[$reason]：没有找到可播放的可见卡片")
    }

    /**
     * 开始播放视频
     */
    private fun startPlayVideo(videoView: FixedTextureVideoView2, coverView: ImageView, videoUrl: String, canUseVideoCard: Boolean) {
        log("开始播放视频：url=${videoUrl.take(120)} cachedSize=${videoViewW}x${videoViewH}")
        // Clears any previous pair before this one is added, which keeps a single active video.
        stopPlayVideo()
        // Identity token; callbacks compare with === to tell whether this playback is still the
        // current one.
        val activeVideo = videoView to coverView
        playViewList.add(activeVideo)
        val cardView = (videoView.parent as? View)?.findViewById<View>(R.id.ivVideoCard)
        cardView?.visibility = View.GONE
        var hasSeenVideoStart = false
        // Does nothing once the view is detached or another playback has replaced this one. The
        // overlay card appears only after rendering has started, the player is playing and the
        // item allows it; buffering hides it. Returning false leaves the event unhandled.
        videoView.setOnInfoListener { mediaPlayer, what, _ ->
            if (!videoView.isAttachedToWindow || playViewList.none { it === activeVideo }) {
                return@setOnInfoListener false
            }
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    hasSeenVideoStart = true
                    cardView?.visibility = if (canUseVideoCard && mediaPlayer.isPlaying) View.VISIBLE else View.GONE
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_START -> cardView?.visibility = View.GONE
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> cardView?.visibility = if (hasSeenVideoStart && canUseVideoCard && mediaPlayer.isPlaying) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            false
        }
        videoView.setOnCompletionListener {
            cardView?.visibility = View.GONE
        }

        // Rechecks validity because it may run later from a post. The error handler hides the
        // video and overlay and brings the cover back.
        val startPlay = Runnable {
            if (!videoView.isAttachedToWindow || playViewList.none { it === activeVideo }) return@Runnable
            videoPlayHelper.startPlayVideo(videoView, coverView, videoUrl, videoViewW, videoViewH, false)
            videoView.setOnErrorListener { _, _, _ ->
                cardView?.visibility = View.GONE
                coverView.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                videoView.stopPlayback()
                true
            }
        }
        // With a cached size playback starts at once. Otherwise the view is made visible so it
        // gets laid out, and the size is read in a post before starting.
        if (videoViewW != 0 && videoViewH != 0) {
            startPlay.run()
        } else {
            // 尺寸尚未缓存：先显示控件，待布局完成后测量宽高再播放
            videoView.visibility = View.VISIBLE
            videoView.post {
                if (!videoView.isAttachedToWindow || playViewList.none { it === activeVideo }) return@post
                videoViewW = videoView.width
                videoViewH = videoView.height
                log("视频控件测量完成：size=${videoViewW}x${videoViewH}")
                startPlay.run()
            }
        }
    }

    /**
     * Removes the info and completion listeners first so late player events cannot show the
     * overlay again, then hides each video and shows its cover.
     */
    private fun stopPlayVideo() {
        if (playViewList.isNotEmpty()) {
            log("停止播放视频：activeCount=${playViewList.size}")
        }
        playViewList.forEach {
            it.first.setOnInfoListener(null)
            it.first.setOnCompletionListener(null)
            (it.first.parent as? View)?.findViewById<View>(R.id.ivVideoCard)?.visibility = View.GONE
            it.first.stopPlayback()
            it.first.visibility = View.GONE
            it.second.visibility = View.VISIBLE
        }
        playViewList.clear()
    }

    /**
     * Clips the item's bounds to the RecyclerView and needs at least half its height showing.
     * Example: top=-150, bottom=150, height=300 gives 150 ≥ 150, true; top=900, bottom=1200 in a
     * 1000-pixel list gives 100, false.
     */
    private fun isItemHalfVisible(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        pos: Int
    ): Boolean {
        // Returns false for positions without a laid-out view.
        val itemView = layoutManager.findViewByPosition(pos)
        if (itemView == null) {
            log("判断可见高度：pos=$pos 的 itemView 未找到")
            return false
        }
        val visibleTop = itemView.top.coerceAtLeast(0)
        val visibleBottom = itemView.bottom.coerceAtMost(recyclerView.height)
        val visibleHeight = (visibleBottom - visibleTop).coerceAtLeast(0)
        return visibleHeight >= itemView.height / 2
    }

    /**
     * Returns true only when playback was started. It checks data, item type, URL, cover view and
     * video view in that order, and the first failure returns false.
     */
    private fun tryPlayVideoAt(pos: Int, reason: String): Boolean {
        val item = mAdapter.getItemOrNull(pos)
        if (item == null) {
            log("尝试播放指定卡片[$reason]：pos=$pos 跳过，数据为空")
            return false
        }
        if (item.itemType != 0) {
            log("尝试播放指定卡片[$reason]：pos=$pos 跳过，itemType=${item.itemType}")
            return false
        }
        val videoUrl = item.videoShowUrl
        if (videoUrl.isNullOrEmpty()) {
            log("尝试播放指定卡片[$reason]：pos=$pos, userId=${item.userId} 跳过，videoShowUrl 为空")
            return false
        }
        val coverView = mAdapter.getViewByPosition(pos, R.id.ivCover) as? ImageView
        if (coverView == null) {
            log("尝试播放指定卡片[$reason]：pos=$pos, userId=${item.userId} 跳过，ivCover 未找到")
            return false
        }
        val videoView = mAdapter.getViewByPosition(pos, R.id.goddessVideoCover) as? FixedTextureVideoView2
        if (videoView == null) {
            log("尝试播放指定卡片[$reason]：pos=$pos, userId=${item.userId} 跳过，goddessVideoCover 未找到")
            return false
        }

        log("尝试播放指定卡片[$reason]：pos=$pos, userId=${item.userId}，开始播放 url=${videoUrl.take(120)}")
        startPlayVideo(videoView, coverView, videoUrl, item.canUseVideoCard)
        return true
    }

    internal fun requestInitialPageIfCurrentTab() {
        // Requests only when the parent implements HomeGoddessInitialRequestHost and reports this
        // tabId as current; with no such parent nothing is requested.
        val shouldRequest = (parentFragment as? HomeGoddessInitialRequestHost)?.isCurrentHomeGoddessTab(tabId) == true
        if (!shouldRequest) {
            log("跳过首刷：tabId=$tabId 不是当前选中二级 Tab")
            return
        }
        requestInitialPageIfNeeded()
    }

    private fun requestInitialPageIfNeeded() {
        // The flag is set before the request, so a failed first load is not retried here; the
        // retry button calls loadPageData directly.
        if (hasRequestedInitialPage) return
        hasRequestedInitialPage = true
        loadPageData(isRefresh = true)
    }

    /**
     * 请求列表数据
     */
    private fun loadPageData(isRefresh: Boolean) {
        log("请求女神列表：isRefresh=$isRefresh")
        viewModel.requestPageData(isRefresh)
    }

    /**
     * 处理显示异常或空数据View
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String?) {
        // Code 1001 means no data and shows the empty view; any other code shows the error view,
        // whose retry reloads the first page.
        val emptyView = if (1001 == errorCode) {
            // 暂无数据
            getCommonEmptyView().apply {
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                    this,
                    R.mipmap.threexdjy_common_empty_home_ic,
                    "暂无女神在线，去看看其他人吧"
                )
            }
        } else {
            // 异常
            getCommonErrorView().apply {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(
                    this,
                    errorCode,
                    errorMsg.orEmpty()
                ) { onRetryButtonClick() }
            }
        }
        // 设置空数据/异常View
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * View重试按钮点击
     */
    private fun onRetryButtonClick() {
        loadPageData(isRefresh = true)
    }

    /**
     * Stops playback and detaches player listeners when the view hierarchy goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        log("页面销毁，停止视频播放")
        stopPlayVideo()
    }

    /**
     * Writes debug output only when ConfigValue.isOpenLog is set.
     */
    fun log(msg: String) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d("HomeGoddessListFragment", msg)
        }
    }
}
