/*
 * Shows one tab's paged list of user cards. FateUserListViewModel supplies the data, and this
 * fragment turns its refresh, load-more, error and page-status LiveData into adapter updates,
 * empty or error views and a loading dialog. initView sets everything up in order, and lazyLoad
 * starts the first load. On the nearby tab each refresh first uploads the location, and location
 * failures arrive as code -100, whose view requests permission or opens system settings; onResume
 * retries after settings. Scrolling drives preloading, a refresh button, a scroll flag in the
 * parent's FateHomeViewModel and, once the list is idle, a random social-action animation and
 * video playback on the card nearest the scroll direction.
 */
package com.daltavia.module_fate.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.baselibrary.manager.VideoPlayManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.TuiRouterLeakCleaner
import com.callenia.baselibrary.view.FixedTextureVideoView2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.SystemServiceUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.adapter.FateUserAdapter
import com.daltavia.module_fate.databinding.ThreexdjyFateFragmentFateUserListBinding
import com.daltavia.module_fate.dialog.FatePositionPermissionsDialog
import com.daltavia.module_fate.manager.FateHomeLayoutManager
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.viewmodel.AMapLocationViewModel
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.module_fate.viewmodel.FateUserListViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppInitService
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.interf.ISocialActionView
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

class FateHomeUserListFragment : BaseListFragment() {

    /**
     * Assigned in onCreateContentView. The public methods refreshViewVisible and scrollToTop check
     * isInitialized because they can be called before the view exists.
     */
    private lateinit var mBinding: ThreexdjyFateFragmentFateUserListBinding

    private val mViewModel by viewModels<FateUserListViewModel>()
    /**
     * Scoped to the parent fragment, so every list fragment under the same parent shares this
     * instance. requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    private val homeViewModel by viewModels<FateHomeViewModel>(ownerProducer = { requireParentFragment() })
    private val locationViewModel by viewModels<AMapLocationViewModel>()

    private var mShowBanner: Boolean = false

    /**
     * Tab type defaults to 1 when the key is missing. With no arguments at all, initTabInfo is
     * never called and the banner stays off.
     */
    private fun initArgs() {
        arguments?.let {
            val tabType = it.getInt("intent_tab_type", 1)
            mShowBanner = it.getBoolean("intent_page_data", false)
            mViewModel.initTabInfo(tabType)
        }
    }

    private fun initRefresh() {
        val nearbyTab = mViewModel.isNearbyTab()
        // Only the nearby tab ties load-more to whether the view model has a location; other tabs
        // keep the base class setting.
        if (nearbyTab) mBinding.refreshLayout.setEnableLoadMore(mViewModel.hasLocation)
        mBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // Once a load-more finishes and the layout returns to idle, item offsets are
                // recomputed so the appended rows get their decoration spacing.
                if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
                    mBinding.recyclerView.invalidateItemDecorations()
                }
            }
        })
        mBinding.refreshLayout.run {
            val layoutParams = layoutParams
            // Forces the refresh layout to the full screen width in pixels, whatever width the XML
            // gives it.
            layoutParams.width = SystemUtil.getWidthPx(this@FateHomeUserListFragment.context)
            this.layoutParams = layoutParams
        }
    }

    /**
     * Only the first LOADING status shows the dialog; initPageState clears this flag.
     */
    private var isInit = true

    /**
     * Shared by every card: 0 means not measured yet. After the first measurement, later cards
     * reuse these sizes rather than measuring their own views.
     */
    private var videoViewW = 0
    private var videoViewH = 0

    /**
     * At most one video plays: earlier views are stopped and the list is cleared before the new
     * pair is added. On the first call the video view is made visible and the size is read in
     * post, after layout, so it is not 0.
     */
    private fun startPlayVideo(
        videoView: FixedTextureVideoView2,
        videoImage: ImageView,
        videoUrl: String,
    ) {
        stopPlayVideo()
        playViewList.add(videoView to videoImage)
        if (videoViewW == 0 || videoViewH == 0) {
            videoView.visibility = View.VISIBLE
            videoView.post {
                videoViewW = videoView.width
                videoViewH = videoView.height
                videoPlayHelper.startPlayVideo(
                    videoView,
                    videoImage,
                    videoUrl,
                    videoViewW,
                    videoViewH,
                    false
                )
            }
        } else videoPlayHelper.startPlayVideo(
            videoView,
            videoImage,
            videoUrl,
            videoViewW,
            videoViewH,
            false
        )
    }

    private fun stopPlayVideo() {
        // Undoes startPlayVideo for each tracked pair: playback stops, the video view is hidden
        // and the cover image is shown again.
        playViewList.forEach {
            it.first.stopPlayback()
            it.first.visibility = View.GONE
            it.second.visibility = View.VISIBLE
        }
        playViewList.clear()
    }

    /**
     * Built on first use with mViewModel.tabId, so initArgs must run before initRecycle touches
     * it.
     */
    private val userAdapter: BaseQuickAdapter<FateUserBean, *> by lazy(mode = LazyThreadSafetyMode.NONE) {
        FateUserAdapter(activity, mViewModel.tabId).createAdapter()
    }
    private val appModuleRouter by lazy {
        TheRouter.get(IAppService::class.java)
    }
    private val appInitRouter by lazy {
        TheRouter.get(IAppInitService::class.java)
    }
    private val loadingDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }
    private val videoPlayHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        VideoPlayManager()
    }
    private val playViewList by lazy(mode = LazyThreadSafetyMode.NONE) {
        mutableListOf<Pair<FixedTextureVideoView2, ImageView>>()
    }
    /**
     * Positions of cards with accost true that were fully inside the list at the last idle scroll;
     * rebuilt on each idle.
     */
    private val fullyVisibleItemList by lazy(mode = LazyThreadSafetyMode.NONE) {
        mutableListOf<Int>()
    }
    /**
     * Supplies the layout manager, its item decoration and bannerPos, which is where refresh data
     * gets the banner row.
     */
    private val fateLayoutManager by lazy(mode = LazyThreadSafetyMode.NONE) {
        FateHomeLayoutManager(context, mViewModel.tabId)
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // lastY keeps the last dy so the idle handler knows which way the list last moved;
                // the distances build up per direction and reset when it reverses.
                private var lastY = 0
                private var scrollUpDistance = 0
                private var scrollDownDistance = 0
                private val scrollThreshold = 200

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    lastY = dy
                    when {
                        dy < 0 -> {
                            // 向上滑动
                            scrollUpDistance += -dy
                            scrollDownDistance = 0
                            val layoutManager =
                                recyclerView.layoutManager as? LinearLayoutManager
                            // Elvis binds tighter than >=, so a missing view at position 0 counts
                            // as top 0.
                            val isFirstItemVisible =
                                layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && layoutManager.findViewByPosition(
                                    0
                                )?.top ?: 0 >= 0
                            if (isFirstItemVisible) {
                                refreshViewVisible(false)
                                scrollUpDistance = 0

                                scrollDownDistance = 0
                            } else {
                                if (scrollUpDistance >= scrollThreshold && mViewModel.mCurrPage > 2) {
                                    refreshViewVisible(true)

                                }
                            }
                        }

                        dy > 0 -> {
                            // 向下滑动
                            scrollDownDistance += dy
                            scrollUpDistance = 0

                            val layoutManager =
                                recyclerView.layoutManager as? LinearLayoutManager ?: return
                            val totalItemCount = layoutManager.itemCount
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            if (!mViewModel.isLoadingData && mViewModel.canLoadMore) {
                                // Counts items after the last visible one. Example: 40 items with
                                // position 29 last visible gives 10, which triggers a preload. The
                                // isLoadingData and canLoadMore guard stops repeated requests
                                // during a fling.
                                val visibleItemCount = totalItemCount - lastVisibleItem - 1
                                if (visibleItemCount <= 10) loadPageData(false)
                            }
                            if (scrollDownDistance >= scrollThreshold) refreshViewVisible(false)
                        }

                        else -> {}
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Tells the shared parent view model whether this list is moving; it is
                    // reported on every state change, before the idle-only work below.
                    homeViewModel.updateListScrollState(newState != RecyclerView.SCROLL_STATE_IDLE)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // NO_POSITION means nothing is laid out, so no animation or playback is tried.
                    if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) return
                    fullyVisibleItemList.clear()
                    (firstVisibleItem..lastVisibleItem).forEach {
                        layoutManager.findViewByPosition(it)?.run {
                            // Fully visible means the card's top and bottom both lie inside the
                            // RecyclerView's height.
                            if (top >= 0 && bottom <= recyclerView.height)
                                if (userAdapter.getItemOrNull(it)?.accost == true)
                                    fullyVisibleItemList.add(it)

                        }
                    }
                    showSocialActionAnimation()
                    // Autoplay is skipped for user sex 0 and for tab 3; the social animation above
                    // still runs.
                    if (AppAccountHelper.getUserSex() == 0) return
                    if (mViewModel.tabId == 3) return
                    when {
                        lastY < 0 -> {
                            // 向上滑动
                            val firstView =
                                layoutManager.findViewByPosition(firstVisibleItem) ?: return
                            val firstViewHeight = firstView.height
                            // The clamped bottom is how much of the first card is still on screen.
                            // Example: a 400 px card with bottom 250 passes the half test (250 >=
                            // 200), so it is tried first. With bottom 150 the next card is tried
                            // instead, as it also is when the first has no video.
                            val firstViewBottom =
                                firstView.bottom.coerceIn(0, firstViewHeight)
                            if (firstViewBottom >= firstViewHeight / 2 && tryPlayVideoAt(firstVisibleItem)) return
                            tryPlayVideoAt(firstVisibleItem + 1)
                        }

                        lastY > 0 -> {
                            // 向下滑动
                            val lastView =
                                layoutManager.findViewByPosition(lastVisibleItem) ?: return
                            val lastViewHeight = lastView.height
                            val lastViewBottom =
                                (recyclerView.height - lastView.top).coerceIn(0, lastViewHeight)
                            if (lastViewBottom >= lastViewHeight / 2 && tryPlayVideoAt(lastVisibleItem)) return
                            tryPlayVideoAt(lastVisibleItem - 1)
                        }
                    }
                }
            })

            setHasFixedSize(true)
            // Turns off change, add, move and remove animations so rebinding and appending rows do
            // not animate.
            itemAnimator?.run {
                if (this is SimpleItemAnimator) supportsChangeAnimations = false
                changeDuration = 0
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
            }
            itemAnimator = null
            // 设置布局管理
            val (layoutManager, itemDecoration) = fateLayoutManager.createLayoutManager()
            // createLayoutManager must return a decoration; null here throws.
            addItemDecoration(itemDecoration!!)
            setLayoutManager(layoutManager)

            setAdapter(userAdapter.apply {
                if (layoutManager is GridLayoutManager) {
                    // Banner rows (view type 2) span the whole grid row; user cards take one cell.
                    setGridSpanSizeLookup { _, viewType, _ ->
                        if (viewType == 2) layoutManager.spanCount
                        else 1
                    }
                }
                setOnItemClickListener { _, _, position ->
                    val userBean = userAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
                    // Live users open the live room only when live is enabled by the init service.
                    // Otherwise the personal home opens. A null router service makes the click do
                    // nothing.
                    if (appInitRouter?.isOpenLive() == true && userBean.isLive) appModuleRouter?.gotoLiveActivity(requireActivity(), userBean.userId, 2)
                    else appModuleRouter?.startPersonaHomeActivity(requireActivity(), userBean.userId.toString(), "")
                }
            })
        }
    }

    /**
     * Stores the age filter and reloads from the first page. It is ignored while the activity is
     * not running.
     */
    fun filterOnlineUserList(list: List<Int>?) {
        if (!AppUtils.isActivityRunning(activity)) return
        mViewModel.updateAgeFilterList(list)
        loadPageData(true)
    }

    /**
     * Used by the refresh button, retries, filtering and scroll preloading (false means next
     * page).
     */
    fun loadPageData(isRefresh: Boolean) {
        if (!AppUtils.isActivityRunning(activity)) return
        mViewModel.loadData(isRefresh)
    }

    /**
     * Picks the adapter's empty view by code: 1001 is plain empty; -100 is location off, with a
     * button that requests the permission or opens location settings; other codes show a retry, or
     * a verification link for 24.
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        loadingDialog.hideLoading()
        userAdapter.setEmptyView(when (errorCode) {
            1001 -> getCommonEmptyView().apply {
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                    this,
                    R.mipmap.threexdjy_common_empty_friend_ic,
                    "空空如也~",
                    0
                )
            }

            POSITIONING_PERMISSION_NOT_ENABLED_CODE -> {
                // The tip text is the location-service text when the permission is already
                // granted, and the permission text otherwise.
                val tips = if (XXPermissions.isGrantedPermission(
                        ArmsUtils.getContext(),
                        PermissionLists.getAccessFineLocationPermission()
                    )
                ) Constants.locationServiceDes else Constants.locationPermissionDes
                getCommonErrorView().apply {
                    CommonPageStatusViewHelper.setCommonErrorViewDetails(
                        this, errorCode, errorMsg, "立即开启定位", R.mipmap.threexdjy_common_empty_location_ic,
                        tips, 0, 0.3f, { code ->
                            if (!XXPermissions.isGrantedPermission(
                                    ArmsUtils.getContext(),
                                    PermissionLists.getAccessFineLocationPermission()
                                )
                            ) {
                                // 无位置权限
                                requestPermission()
                            } else {
                                // 无定位服务
                                if (!SystemServiceUtils.isEnabledLocationService()) {
                                    // Read in onResume so returning from the settings screen
                                    // triggers a reload if the service was turned on.
                                    isClickRequestLocationService = true
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    //跳转完GPS设置界面后再次跳转回来执行回掉
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                            }
                        })
                }
            }

            else -> getCommonErrorView().apply {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(
                    this,
                    errorCode,
                    errorMsg,
                    if (errorCode == 24) "去认证" else "点击重试",
                    0,
                    if (errorCode == 24) "为了更好地为您匹配推荐\n请先到“我的”-“设置”-“我要认证”页面进行认证哦" else errorMsg,
                    0,
                    0.3f,
                    { code ->
                        if (code == 24) appModuleRouter?.startVerifyCentreActivity(context ?: return@setCommonErrorViewDetails)
                        else loadPageData(true)
                    })
            }
        })
    }

    /**
     * Asks for fine location. A full grant loads data. A denial marked do-not-ask-again shows a
     * dialog that opens the permission settings and loads only if everything is then granted. Any
     * other denial does nothing. With no context, no request is made.
     */
    private fun requestPermission() {
        val context = this.context
        val permission = PermissionLists.getAccessFineLocationPermission()
        if (context != null) {
            XXPermissions.with(context).permission(permission).request(object : OnPermissionCallback {
                override fun onPermissionResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    if (deniedList.isNotEmpty()) {
                        // Only an Activity context can be checked for do-not-ask-again; any other
                        // context skips the dialog.
                        if ((context as? Activity)?.run { XXPermissions.isDoNotAskAgainPermissions(this, deniedList) } == true) {
                            FatePositionPermissionsDialog.newInstance()
                                .setOnConfirmClickListener {
                                    XXPermissions.startPermissionActivity(
                                        activity ?: return@setOnConfirmClickListener,
                                        deniedList,
                                        object : OnPermissionCallback {
                                            override fun onPermissionResult(
                                                grantedList: List<IPermission>,
                                                deniedList: List<IPermission>
                                            ) {
                                                if (deniedList.isEmpty()) uploadLocationLoadData()
                                            }
                                        })
                                }.show(childFragmentManager, "FatePositionPermissionsDialog")
                        }
                    } else {
                        uploadLocationLoadData()
                    }
                }
            })
        }
    }

    private fun observePageListChange() {
        mViewModel.mLiveData4Refresh.observe(viewLifecycleOwner) {
            // Works on a copy so the banner row is not added to the view model's list.
            val mutableList = it?.toMutableList()
            val bannerList =
                GlobalBannerHelper.bannerListFlow.value?.homePageBanner
            if (mShowBanner && !mutableList.isNullOrEmpty() && !bannerList.isNullOrEmpty()) {
                // 以首条数据复制出一条 banner 类型的条目
                val fakeUserBean = mutableList.first().copy(
                    banner = bannerList.toMutableList(),
                    itemType = 2
                )
                if (mutableList.size > fateLayoutManager.bannerPos) mutableList.add(
                    fateLayoutManager.bannerPos,
                    fakeUserBean
                )
                else mutableList.add(fakeUserBean)
            }
            // Runs before setList, so it checks the list shown before this refresh.
            updateNearbyTab()
            userAdapter.setList(mutableList)
        }
        mViewModel.mLiveData4LoadMore.observe(viewLifecycleOwner) {
            // Pages from load-more are appended as they are, without a banner row.
            userAdapter.addData(it)
        }
        mViewModel.mLiveData4DataErrorOrEmpty.observe(viewLifecycleOwner) {
            handleErrorOrEmptyView(it.first, it.second)
        }
    }

    fun refreshViewVisible(visible: Boolean) {
        if (!::mBinding.isInitialized) return
        mBinding.tvRefresh.isVisible = visible
    }

    private var socialActionView: ISocialActionView? = null

    private fun showSocialActionAnimation() {
        // The earlier animation is stopped on every idle, even when no card qualifies this time.
        socialActionView?.stopSvgaAnimation()
        if (fullyVisibleItemList.isEmpty()) return
        (userAdapter.getViewByPosition(
            fullyVisibleItemList.random(),
            R.id.socialActionView
        ) as? ISocialActionView)?.run {
            socialActionView = this
            showSvgaAnimation()
        }
    }

    /**
     * Returns false when the item is missing, has no video cover URL, or its views are not bound,
     * so the caller can fall back to the neighbour. Returns true once playback has started.
     */
    private fun tryPlayVideoAt(position: Int): Boolean {
        val data = userAdapter.getItemOrNull(position) ?: return false
        if (data.videoCover.isNullOrEmpty()) return false
        val ivAvatar =
            userAdapter.getViewByPosition(position, R.id.ivAvatar) as? ImageView ?: return false
        val fateVideoCover =
            userAdapter.getViewByPosition(position, R.id.fateVideoCover) as? FixedTextureVideoView2
                ?: return false
        startPlayVideo(fateVideoCover, ivAvatar, data.videoCover!!)
        return true
    }

    fun scrollToTop() {
        if (!::mBinding.isInitialized) return
        mBinding.recyclerView.scrollToPosition(0)
    }

    override fun onDestroyView() {
        // The multi-listener is cleared while the binding is still usable, and playback is stopped
        // after super so the views go back to the cover state.
        mBinding.refreshLayout.setOnMultiListener(null)
        super.onDestroyView()
        stopPlayVideo()
    }

    override fun onDestroy() {
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

    override fun getRecycleView() = mBinding.recyclerView

    override fun getRefreshLayout() = mBinding.refreshLayout

    override fun getListViewModel() = mViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onCreateContentView(): Any {
        // Creates the binding every other method uses; this runs before initView.
        mBinding = ThreexdjyFateFragmentFateUserListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {}

    /**
     * Order matters. initArgs sets the tab before initRefresh checks isNearbyTab, and before
     * initRecycle first builds the adapter and layout manager from tabId.
     */
    override fun initView(root: View, savedInstanceState: Bundle?) {
        super.initView(root, savedInstanceState)
        initArgs()
        initRefresh()
        initPageState()
        initRecycle()
        observePageListChange()
        observeLiveDataChange()
        registerViewClick()
    }

    /**
     * The first load is left to the base class's lazy-load call, so the nearby tab only uploads
     * the location when this is invoked.
     */
    override fun lazyLoad() {
        uploadLocationLoadData()
    }

    private fun observeLiveDataChange() {
    }

    private var isClickRequestLocationService: Boolean = false

    /**
     * The flag is cleared before the check, so one trip to settings gives at most one reload, and
     * only if the location service is now on.
     */
    override fun onResume() {
        super.onResume()
        if (isClickRequestLocationService) {
            isClickRequestLocationService = false
            if (SystemServiceUtils.isEnabledLocationService()) {
                uploadLocationLoadData()
            }
        }
    }

    /**
     * On the nearby tab, the dialog is shown and uploadLocation runs inside a lifecycleScope
     * coroutine, and the refresh starts after it returns. Other tabs refresh at once.
     */
    internal fun uploadLocationLoadData() {
        if (mViewModel.isNearbyTab()) {
            lifecycleScope.launch {
                loadingDialog.showLoading()
                locationViewModel.uploadLocation()
                loadPageData(true)
            }
        } else {
            loadPageData(true)
        }
    }

    private fun registerViewClick() {
        // The button hides itself, jumps to the first item and reloads from page one.
        mBinding.tvRefresh.click {
            it.isVisible = false
            scrollToTop()
            loadPageData(true)
        }
    }

    private fun initPageState() {
        // Any status other than LOADING hides the dialog, so it also hides after loads started
        // elsewhere, such as in uploadLocationLoadData.
        mViewModel.mLiveData4PageStatus.observe(this) {
            if (it == PageStatusEnum.LOADING) {
                if (isInit) {
                    isInit = false
                    loadingDialog.showLoading()
                }
            } else loadingDialog.hideLoading()
        }
    }

    private fun updateNearbyTab() {
        // Asks the parent to update the nearby tab only while this nearby list is still empty.
        if (mViewModel.isNearbyTab() && userAdapter.data.isEmpty()) homeViewModel.requestUpdateNearbyTab()
    }

    companion object {
        /**
         * handleErrorOrEmptyView matches this code to show the location view; newInstance writes
         * the argument keys that initArgs reads.
         */
        const val POSITIONING_PERMISSION_NOT_ENABLED_CODE = -100

        fun newInstance(tabId: Int, showBanner: Boolean) = FateHomeUserListFragment().apply {
            arguments = Bundle().apply {
                putInt("intent_tab_type", tabId)
                putBoolean("intent_page_data", showBanner)
            }
        }
    }

}
