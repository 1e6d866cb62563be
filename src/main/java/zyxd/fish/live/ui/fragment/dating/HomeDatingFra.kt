/*
 * Builds the entertainment home screen: a TabLayout over a ViewPager2 whose pages (family plaza,
 * dating, live, chat room, goddess) come from the cached home tab config, or from the AppInit
 * feature switches when that config is empty. The selected tab decides, through onTabStatusChange
 * and the show*Option methods, which floating action view is visible: the discount toggle, start
 * live, create room, family menu or goddess review entry. A register-to-entertainment flow can ask
 * for the goddess tab. In that case ensureEntertainmentTabs fetches the tabs from the server once,
 * and a generation counter drops late callbacks after onDestroyView before jumping to that page.
 * EventBus subscribers and the DatingVideoView callbacks from datingVideoPre keep the discount
 * button, tab position and goddess entry in step with other screens.
 */
package zyxd.fish.live.ui.fragment.dating

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.HomeTabObjectList
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.event.DatingClickEvent
import com.callenia.baselibrary.event.DatingDiscountEvent
import com.callenia.baselibrary.event.EventFraChange
import com.callenia.baselibrary.event.FamilyPlazaTabClickEvent
import com.callenia.baselibrary.event.FamilyUserFamilyEvent
import com.callenia.baselibrary.event.UpdateDiscountSuccess
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.findView
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataManager
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.therouter.TheRouter
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.fragment.ChatRoomRoomListHomeFragment
import com.daltavia.module_goddess.bean.BeautyGoddessReviewEntryHost
import com.daltavia.module_goddess.bean.BeautyGoddessReviewEntryState
import com.daltavia.module_goddess.fragment.HomeGoddessFragment
import com.daltavia.module_goddess.router.GoddessRouter
import com.daltavia.module_live.fragment.HomeLiveFragment
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_common.router.service.IChatRoomService
import com.daltavia.pins_common.utils.FragTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.DatingDialog
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.family.FamilyHomePresenter
import zyxd.fish.live.ui.family.FamilyPlazaFragment
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.HomeInit
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.MFGT
import java.lang.ref.WeakReference

/**
 * Acts as the DatingVideoView that datingVideoPre calls back into for discount status and pricing.
 * It is also the BeautyGoddessReviewEntryHost that receives review entry state for the goddess
 * action view.
 */
class HomeDatingFra : BaseSimpleFragment(), DatingVideoView,
    BeautyGoddessReviewEntryHost {

    private val TAG = "HomeDatingFra"

    /**
     * Both are kept so detachTabLayout can remove them before initTabView builds new ones. Without
     * this, each rebuild would stack another selection listener on the same TabLayout.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Reads the cache on every call, so it sees whatever requestEntertainmentTabsOnce saved after
     * a fetch.
     */
    private fun getHomeTabConfig(): HomeTabObjectList? {
        return CacheDataManager.getHomeTopIndex()
    }

    /**
     * Returns an empty list when there is no cached config or no fixedTabs, which makes
     * initTabView fall back to the AppInit switches.
     */
    private fun getTabList() = getHomeTabConfig()?.fixedTabs ?: emptyList()

    /**
     * tabFragmentTags and titleArray are parallel: index i of both describes pager page i.
     * initTabView refills them together, and every position lookup in this class indexes
     * tabFragmentTags.
     */
    private val tabFragmentTags = ArrayList<FragTag>()
    private var titleArray = ArrayList<String>()
    /**
     * Set by prepareRegisterEntertainmentRoute. While true, tab building waits for the goddess
     * config to be ready, and consumeRegisterGoddessRoute then jumps to the goddess page once.
     */
    private var pendingRegisterGoddessRoute = false

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_fragment_dating
    }

    override fun initViews(view: View) {
        registerViewClick()
        datingDiscount()
    }

    override fun onResume() {
        super.onResume()
        // Tabs are built on the first resume after the view is created, not in initViews.
        // onDestroyView sets isFirstLoad back to true so a recreated view builds them again.
        if (isFirstLoad) {
            ensureEntertainmentTabs()
            isFirstLoad = false
        }
    }

    /**
     * May be called before the view exists: the flags are stored and the next first onResume acts
     * on them. With a live view, the tabs are resolved immediately.
     */
    fun prepareRegisterEntertainmentRoute() {
        isFromRegisterToEntertainment = true
        pendingRegisterGoddessRoute = true
        if (view != null) {
            ensureEntertainmentTabs()
        }
    }

    /**
     * Has three outcomes. If cached tabs exist and no goddess route is pending or the goddess
     * config is ready, it builds and jumps. Outside the register flow, it builds from whatever is
     * cached, including the fallback. Otherwise it fetches once. Example: register flow, cached
     * fixedTabs, goddess config not ready, so hasFixedTabs is true and goddessReady is false, and
     * a request is sent.
     */
    private fun ensureEntertainmentTabs() {
        val homeTabConfig = getHomeTabConfig()
        val hasFixedTabs = !homeTabConfig?.fixedTabs.isNullOrEmpty()
        val goddessReady = !pendingRegisterGoddessRoute ||
            EntertainmentGoddessConfig.isReady(homeTabConfig?.fixedTabs, homeTabConfig?.goddessTabs)

        if (hasFixedTabs && goddessReady) {
            initTabView()
            consumeRegisterGoddessRoute()
            return
        }

        if (!isFromRegisterToEntertainment) {
            initTabView()
            return
        }

        requestEntertainmentTabsOnce()
    }

    private fun requestEntertainmentTabsOnce() {
        // Blocks a second concurrent request. The flag is cleared only by the callback with the
        // current generation or by onDestroyView.
        if (isLoadingEntertainmentTabs) return

        val userId = CacheData.mUserId
        // With no valid user id, no request is sent; the register route is dropped and tabs are
        // built from the cache or fallback.
        if (userId <= 0) {
            resetRegisterEntertainmentRoute()
            initTabView()
            return
        }

        isLoadingEntertainmentTabs = true
        // Each request takes a new generation number, and callbacks compare it with the current
        // value. Example: a request gets 3, then onDestroyView raises the counter to 4, so the
        // late response sees 3 != 4 and returns.
        val requestGeneration = ++entertainmentRequestGeneration
        // The callback holds only a weak reference, so the pending request does not keep the
        // fragment alive. Posting to the view runs the handling on the main thread and is skipped
        // when the view is gone.
        val weakThis = WeakReference(this)
        RequestManager.requestTabIndex(userId, null, object : RequestBack() {
            override fun onSuccess(p: Any?, msg: String?, msgId: Int, t: Int) {
                super.onSuccess(p, msg, msgId, t)
                (p as? HomeTabObjectList)?.let { CacheDataManager.saveHomeTopIndex(it) }
                weakThis.get()?.view?.post {
                    weakThis.get()?.onEntertainmentTabsLoaded(requestGeneration)
                }
            }

            override fun onFail(msg: String?, msgId: Int, t: Int) {
                super.onFail(msg, msgId, t)
                weakThis.get()?.view?.post {
                    weakThis.get()?.onEntertainmentTabsLoadFailed(requestGeneration)
                }
            }
        })
    }

    private fun onEntertainmentTabsLoaded(requestGeneration: Int) {
        if (requestGeneration != entertainmentRequestGeneration) return
        isLoadingEntertainmentTabs = false
        // The fragment was removed between request and response, so the route is dropped without
        // touching views.
        if (!isAdded || view == null) {
            resetRegisterEntertainmentRoute()
            return
        }
        initTabView()
        consumeRegisterGoddessRoute()
    }

    private fun onEntertainmentTabsLoadFailed(requestGeneration: Int) {
        if (requestGeneration != entertainmentRequestGeneration) return
        isLoadingEntertainmentTabs = false
        if (!isAdded || view == null) {
            resetRegisterEntertainmentRoute()
            return
        }
        // On failure, tabs are still built from whatever is cached, but the goddess jump is
        // abandoned.
        initTabView()
        resetRegisterEntertainmentRoute()
    }

    private fun consumeRegisterGoddessRoute() {
        // Runs at most once per route request because the flags are always reset at the end. If
        // the goddess page is absent or not ready, the pager stays on page 0.
        if (!pendingRegisterGoddessRoute) return

        val homeTabConfig = getHomeTabConfig()
        val goddessIndex = tabFragmentTags.indexOf(FragTag.HOME_GODDESS)
        if (goddessIndex >= 0 && EntertainmentGoddessConfig.isReady(
                homeTabConfig?.fixedTabs,
                homeTabConfig?.goddessTabs
            )
        ) {
            findView<ViewPager2>(R.id.datingVp2)?.setCurrentItem(goddessIndex, false)
        }
        resetRegisterEntertainmentRoute()
    }

    /**
     * Both presenters are created on first use. homePresenter is used only by the create-family
     * click.
     */
    private val homePresenter by lazy {
        FamilyHomePresenter()
    }
    private val datingVideoPre by lazy {
        DatingVideoPre(this)
    }

    /**
     * Each show*Option hides the other tabs' action views and then sets its own, so at most one
     * tab's action view is visible at a time.
     */
    private fun showDatingOption() {
        findView<View>(R.id.home_start_live)?.gone()
        findView<View>(R.id.home_start_room)?.gone()
        findView<View>(R.id.llFamilyMenu)?.gone()
        findView<View>(R.id.home_goddess_review_entry)?.gone()
        findView<View>(R.id.dating_discount)?.apply {
            // The discount toggle appears only for mSex 0 and only while DatingFra.pos equals
            // DatingFra.tehui; other users never see it.
            visibility = if (CacheData.mSex == 0 && DatingFra.pos == DatingFra.tehui) View.VISIBLE else View.GONE
        }
    }

    /**
     * Starts hidden and is replaced by onBeautyGoddessReviewEntryStateChanged. Both the goddess
     * entry's visibility and its label are derived from it.
     */
    private var beautyGoddessReviewEntryState = BeautyGoddessReviewEntryState.hidden()

    private fun showGoddessOption() {
        findView<View>(R.id.dating_discount)?.gone()
        findView<View>(R.id.llFamilyMenu)?.gone()
        findView<View>(R.id.home_start_live)?.gone()
        findView<View>(R.id.home_start_room)?.gone()
        // The label is refreshed before the visibility change, so the entry never appears with
        // text from an older state.
        updateGoddessReviewStatusText()
        findView<View>(R.id.home_goddess_review_entry)?.apply {
            visibility = if (beautyGoddessReviewEntryState.shouldShow) View.VISIBLE else View.GONE
        }
    }

    private fun showLiveOption() {
        findView<View>(R.id.dating_discount)?.gone()
        findView<View>(R.id.home_goddess_review_entry)?.gone()
        findView<View>(R.id.home_start_live)?.gone()
        findView<View>(R.id.home_start_room)?.gone()
        findView<View>(R.id.llFamilyMenu)?.gone()
        findView<View>(R.id.home_start_live)?.apply {
            // The start-live entry depends only on CacheData.isLiveSwitch.
            visibility = if (CacheData.isLiveSwitch) View.VISIBLE else View.GONE
        }
    }

    private fun showRoomOption() {
        findView<View>(R.id.dating_discount)?.gone()
        findView<View>(R.id.home_goddess_review_entry)?.gone()
        findView<View>(R.id.llFamilyMenu)?.gone()
        findView<View>(R.id.home_start_live)?.gone()
        findView<View>(R.id.home_start_room)?.apply {
            visibility = if (SwitchHelper.showRoomCreateBtn()) View.VISIBLE else View.GONE
        }
    }


    /**
     * Hides the create-family button once event.isJoined is true; any other value shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFamilyEvent(event: FamilyUserFamilyEvent) {
        findView<View>(R.id.tvFamilyMenuCreate)?.apply {
            visibility = when (event.isJoined) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun registerViewClick() {
        findView<View>(R.id.home_start_live)?.click {
            // The action depends on HomeInit.liveStatus(). Status 1 opens the live activity.
            // Statuses 2 and 3 show a tips dialog whose listener callbacks do nothing. Statuses 4
            // and 5 open VerifyCentrePage unless the activity is finishing. Any other status
            // toasts the tips, if there are any.
            HomeInit.init("直播Live") { live ->
                when (HomeInit.liveStatus()) {
                    1 -> {
                        MFGT.gotoLiveActivity(activity, CacheData.mUserId, 1)
                    }
                    2,3 -> {
                        activity?.let {
                            DialogHelper().showTipsDialog(
                                it,
                                HomeInit.liveTips(),
                                object : LiveRoomListener {
                                    override fun exitLiveRoom() {}
                                    override fun openLiveRed() {}
                                })
                        }
                    }
                    4,5 -> {
                        activity?.let {
                            if (!AppUtils.isPageFinish(it)) {
                                AppUtils.startActivity(it, null, "VerifyCentrePage")
                            }
                        }
                    }
                    else -> {
                        val tips = HomeInit.liveTips()
                        if (!TextUtils.isEmpty(tips)) {
                            ToastUtil.showToast(tips)
                        }
                    }
                }
            }

        }
        findView<View>(R.id.home_start_room)?.click {
            // 通话中，不能创建房间。
            if (AppUtils.showVideoCallingToast()) {
                return@click
            }

            TheRouter.get(IChatRoomService::class.java)?.checkRoomCreate(requireActivity())
        }
        findView<View>(R.id.home_goddess_review_entry)?.click {
            // Only a state that can open the apply page launches it. reviewStatus 0 shows a toast,
            // and any other state ignores the click.
            if (beautyGoddessReviewEntryState.canOpenApplyPage) {
                GoddessRouter.launchBeautyGoddessApplyActivity(beautyGoddessReviewEntryState.info)
            } else if (beautyGoddessReviewEntryState.reviewStatus == 0) {
                ToastUtil.showToast("正在审核中")
            }
        }

        findView<View>(R.id.ivFamilyMenuSearch)?.click {
            MFGT.gotoFamilyPlazaSearchActivity(requireActivity())
        }
        findView<View>(R.id.tvFamilyMenuCreate)?.click {
            // The create check runs for every user. The Success or OtherWise value only selects
            // which pv and uv report pair is sent: the female pair for mSex 0, the male pair
            // otherwise.
            homePresenter.checkCreateFamily()
            val type = when (CacheData.mSex) {
                0 -> {
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_createBT_female_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_createBT_female_uv.eventID)
                    Success(Unit)
                }
                else -> OtherWise
            }
            when (type) {
                is Success -> {}
                OtherWise -> {
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_createBT_male_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_createBT_male_uv.eventID)
                }
            }
        }
    }

    /**
     * Applies only to mSex 0. It requests the current status, which is answered in
     * getDiscountsVideoPoolStatus, and wires the toggle. It is called once per view from
     * initViews.
     */
    fun datingDiscount() {
        if (CacheData.mSex != 0) {
            return
        }
        datingVideoPre.getDiscountsVideoPoolStatus(requireActivity())
        findView<View>(R.id.dating_discount)?.click {
            // Clicks pass only when AppUtils.updateViewTime3(1000) returns true. After that, the
            // toggle's own label decides the action, so it depends on updateDiscount setting that
            // text: the join label checks the pool, and any other text opens the leave dialog.
            if (AppUtils.updateViewTime3(1000)) {
                if (findView<TextView>(R.id.joinDiscountTv)?.text == "加入特惠") {
                    datingVideoPre.checkDiscountsVideoPoolResult(requireActivity())
                } else {
                    activity?.let {
                        DatingDialog().outDiscountDialog(it, datingVideoPre)
                    }
                }
            }
        }

    }

    /**
     * join false sets the join wording with the main button colors. join true sets the leave
     * wording with grey fill, text and stroke.
     */
    private fun updateDiscount(join: Boolean) {
        val joinDiscountTv = findView<RoundTextView>(R.id.joinDiscountTv)
        val joinDiscountTv2 = findView<RoundTextView>(R.id.joinDiscountTv2)

        if (!join) {
            joinDiscountTv?.text = "加入特惠"
            joinDiscountTv?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.main_color_btn),
                    getColor(R.color.main_color_btn2)
                )
            )
            joinDiscountTv2?.text = "未加入"
            joinDiscountTv2?.setTextColor(getColor(R.color.main_color))
            joinDiscountTv2?.delegate?.setStrokeColor(getColor(R.color.main_color_btn))
        } else {
            joinDiscountTv?.text = "退出特惠"
            joinDiscountTv?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.color_AEAEB2),
                    getColor(R.color.color_AEAEB2)
                )
            )
            joinDiscountTv2?.text = "已加入"
            joinDiscountTv2?.setTextColor(getColor(R.color.color_AEAEB2))
            joinDiscountTv2?.delegate?.setStrokeColor(getColor(R.color.color_AEAEB2))
        }
    }

    /**
     * Re-applies the action view for the currently selected tab. This lets rules that read outside
     * state, such as DatingFra.pos, take effect after the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatingDiscountEvent(event: DatingDiscountEvent) {
        val position =
            findView<TabLayout>(R.id.datingTab)?.selectedTabPosition
        onTabStatusChange(position!!, true)
    }

    /**
     * Rebuilds the pager from scratch each call: it detaches the old mediator and listener,
     * refills both lists, sets a new adapter and attaches a new mediator.
     */
    private fun initTabView() {
        detachTabLayout()
        if (titleArray.isNotEmpty()) {
            titleArray.clear()
            tabFragmentTags.clear()
        }
        // The fallback order is family plaza, dating, then live. Chat room and goddess pages
        // appear only through server tab ids.
        if (getTabList().isEmpty()) {
            if (AppInit.isOpenFamilyPlaza()) {
                titleArray.add("家族广场")
                tabFragmentTags.add(FragTag.FAMILY_PLAZA)
            }
            if (AppInit.isOpenDating()) {
                titleArray.add("约会")
                tabFragmentTags.add(FragTag.DATING)
            }
            if (AppInit.isOpenLive()) {
                titleArray.add("直播")
                tabFragmentTags.add(FragTag.HOME_LIVE)
            }
        } else {
            // Known server tab ids map to pages. Unknown ids are logged and skipped, so positions
            // count only known tabs. Example: tabIds [3, 9, 6] give DATING at 0 and HOME_GODDESS
            // at 1.
            getTabList().forEach { item ->
                when (item.tabId) {
                    2 -> {
                        titleArray.add(item.tabName)
                        tabFragmentTags.add(FragTag.FAMILY_PLAZA)
                    }
                    3 -> {
                        titleArray.add(item.tabName)
                        tabFragmentTags.add(FragTag.DATING)
                    }
                    4 -> {
                        titleArray.add(item.tabName)
                        tabFragmentTags.add(FragTag.HOME_LIVE)
                    }
                    5 -> {
                        titleArray.add(item.tabName)
                        tabFragmentTags.add(FragTag.CHAT_ROOM)
                    }
                    6 -> {
                        titleArray.add(item.tabName)
                        tabFragmentTags.add(FragTag.HOME_GODDESS)
                    }
                    else -> {
                        LogUtil.d(TAG, "未知Tab类型 type = ${item.tabId}")
                    }
                }
            }
        }
        findView<ViewPager2>(R.id.datingVp2)?.apply {
            // The adapter is created with this fragment, so pages become its child fragments. That
            // is what refreshBeautyGoddessReviewInfo searches. Pages are created lazily by
            // position, each tagged through farTag.
            adapter = object : FragmentStateAdapter(this@HomeDatingFra) {
                override fun getItemCount(): Int {
                    return tabFragmentTags.size
                }

                override fun createFragment(position: Int): Fragment {
                    val fraTag = tabFragmentTags[position]
                    return when (fraTag) {
                        FragTag.FAMILY_PLAZA -> FamilyPlazaFragment.newInstance(null, false, "娱乐首页").also {
                            it.farTag = fraTag
                        }
                        FragTag.DATING -> DatingFra().also { it.farTag = fraTag }
                        FragTag.HOME_LIVE -> HomeLiveFragment.newInstance().also {
                            it.farTag = fraTag
                        }
                        FragTag.CHAT_ROOM -> ChatRoomRoomListHomeFragment.newInstance("首页").also {
                            it.farTag = fraTag
                        }
                        FragTag.HOME_GODDESS -> HomeGoddessFragment.newInstance("首页").also {
                            it.farTag = fraTag
                        }
                        else -> ChatRoomRoomListHomeFragment.newInstance("首页").also {
                            it.farTag = fraTag
                        }
                    }
                }
            }
        }
        findView<TabLayout>(R.id.datingTab)!!.apply {
            // The mediator calls this block for each tab on attach. Only position 0 is styled as
            // selected and runs onTabStatusChange, so the action views match the first page before
            // any user selection.
            tabLayoutMediator = TabLayoutMediator(this, findView<ViewPager2>(R.id.datingVp2)!!) { tab, position ->
                val select = position == 0
                tab.customView = CommonTabLayoutHelper.getTabCustomView(titleArray[position], select)
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, select)
                if (select) onTabStatusChange(position, select)
            }.also { it.attach() }
            // Keeps custom tab views styled and the action view updated on every selection;
            // reselecting the current tab does nothing.
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onTabStatusChange(tab.position, true)
                    CommonTabLayoutHelper.onTabStatusChange(tab.customView, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    CommonTabLayoutHelper.onTabStatusChange(tab.customView, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }.also {
                tabSelectedListener = it
                addOnTabSelectedListener(it)
            }
        }
    }

    /**
     * Does nothing when no mediator or listener is held. Clearing both fields keeps a later call
     * from detaching them twice.
     */
    private fun detachTabLayout() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabSelectedListener?.let { listener ->
            findView<TabLayout>(R.id.datingTab)?.removeOnTabSelectedListener(listener)
        }
        tabSelectedListener = null
    }

    private fun onTabStatusChange(tabPos: Int, isSelected: Boolean) {
        // getOrNull sends out-of-range positions, such as -1 when no tab is selected, to the empty
        // branch. Goddess info is refreshed only when that tab is being selected.
        when (tabFragmentTags.getOrNull(tabPos)) {
            FragTag.FAMILY_PLAZA -> {
                showFamilyOption()
            }
            FragTag.DATING -> {
                showDatingOption()
            }

            FragTag.CHAT_ROOM -> {
                showRoomOption()
            }

            FragTag.HOME_GODDESS -> {
                showGoddessOption()
                if (isSelected) {
                    refreshBeautyGoddessReviewInfo()
                }
            }

            FragTag.HOME_LIVE -> {
                showLiveOption()
            }
            else -> {}
        }
    }


    private fun showFamilyOption() {
        findView<View>(R.id.dating_discount)?.gone()
        findView<View>(R.id.home_start_live)?.gone()
        findView<View>(R.id.home_start_room)?.gone()
        findView<View>(R.id.home_goddess_review_entry)?.gone()
        findView<View>(R.id.llFamilyMenu)?.visible()

        // Each time the family tab's options are shown, FamilyPlazaTabClickEvent(1) is posted.
        EventBus.getDefault()
                .post(FamilyPlazaTabClickEvent(1))
    }

    companion object {
        /**
         * cid is stored in the fragment arguments, which Android restores when the fragment is
         * recreated.
         */
        fun getInstance(cid: Int): HomeDatingFra {
            return HomeDatingFra().apply {
                arguments = Bundle().apply {
                    putInt("cid", cid)
                }
            }
        }
    }

    /**
     * The mediator, listener and adapter are released while the view still exists. Raising the
     * generation then makes any pending tab response ignored, and isFirstLoad is restored so the
     * next view rebuilds tabs in onResume.
     */
    override fun onDestroyView() {
        detachTabLayout()
        findView<ViewPager2>(R.id.datingVp2)?.apply {
            adapter = null
        }
        entertainmentRequestGeneration++
        isLoadingEntertainmentTabs = false
        resetRegisterEntertainmentRoute()
        isFirstLoad = true
        super.onDestroyView()
        datingVideoPre.onDestroy()
    }

    override fun onSuccess(result: VideoPoolList) {}

    override fun onFail(code: Int, msg: String?) {}

    /**
     * After joining or leaving, the status is fetched again so updateDiscount follows the server,
     * and UpdateDiscountSuccess tells other screens.
     */
    override fun updateDiscountsVideoPool(type: Int) {
        datingVideoPre.getDiscountsVideoPoolStatus(requireActivity())
        EventBus.getDefault().post(UpdateDiscountSuccess(type))
    }

    override fun getVideoPoolPrice(checkDiscountsVideoPoolRes: CheckDiscountsVideoPoolRes) {
        // The price dialog opens only when count > 0 and at least one price exists; otherwise the
        // presenter is called directly with type 1. Example: count 2 with an empty prices list
        // calls updateDiscountsVideoPool with 1.
        if (checkDiscountsVideoPoolRes.count > 0
            && (checkDiscountsVideoPoolRes.prices?.size ?: 0) > 0
        ) {
            DatingDialog().joinDiscountDialog(
                activity,
                checkDiscountsVideoPoolRes,
                datingVideoPre,
                null
            )
        } else {
            datingVideoPre.updateDiscountsVideoPool(requireActivity(), 1)
        }
    }

    override fun getDiscountsVideoPoolStatus(data: GetDiscountsVideoPoolStatusRes) {
        updateDiscount(data.a)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverFragmentChangEvent(event: EventFraChange) {
        // Handles a chain of nested tabs. When the first tag matches a page here, that page is
        // selected, the tag is removed from the event's own list, and the remainder is reposted
        // for deeper fragments. If nothing matches, the list is left unchanged and nothing is
        // posted.
        val fraList = event.fraTagList
        if (fraList.size <= 0) return
        val fraTag = fraList[0]
        if (this.tabFragmentTags.size <= 0) {
            return
        }
        LogUtil.d(TAG, "当前的语娱乐页面信息：fraTag：$fraTag")
        for ((index, tag) in this.tabFragmentTags.withIndex()) {
            if (fraTag == tag) {
                findView<ViewPager2>(R.id.datingVp2)?.setCurrentItem(index, false)
                fraList.removeAt(0)
                if (fraList.size > 0) {
                    EventBus.getDefault().post(EventFraChange(fraList))
                }
                break
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatingClickEvent(event: DatingClickEvent) {
        // Refreshes the discount status on each dating click, for mSex 0 only.
        if (CacheData.mSex == 0) {
            datingVideoPre.getDiscountsVideoPoolStatus(requireActivity())
        }
    }

    override fun onBeautyGoddessReviewEntryStateChanged(state: BeautyGoddessReviewEntryState) {
        beautyGoddessReviewEntryState = state
        // The state is always stored, but views change only while the goddess tab is selected, so
        // other tabs' action views are not overwritten.
        if (isCurrentTopTabGoddess()) {
            showGoddessOption()
        }
    }

    private fun refreshBeautyGoddessReviewInfo() {
        // Finds the goddess page among the pager's child fragments. If it has not been created
        // yet, nothing is refreshed.
        val goddessFragment = childFragmentManager.fragments
            .mapNotNull { it as? HomeGoddessFragment }
            .firstOrNull()
        goddessFragment?.refreshBeautyGoddessInfo()
    }

    private fun updateGoddessReviewStatusText() {
        // reviewStatus -1 and 0 have their own labels; every other value shows the certified
        // label.
        findView<RoundTextView>(R.id.goddessReviewStatusTv)?.text =
            when (beautyGoddessReviewEntryState.reviewStatus) {
                -1 -> "去认证"
                0 -> "认证中"
                else -> "已认证"
            }
    }

    private fun isCurrentTopTabGoddess(): Boolean {
        val layout = findView<TabLayout>(R.id.datingTab) ?: return false
        val tabPos = layout.selectedTabPosition
        // Position is read from tabFragmentTags, the list the adapter was built from, so unknown
        // server tabIds that were skipped do not shift it.
        return tabFragmentTags.getOrNull(tabPos) == FragTag.HOME_GODDESS
    }

    /**
     * Public entry for message-driven refreshes; it does nothing once the fragment is detached or
     * its view is destroyed.
     */
    fun refreshBeautyGoddessReviewInfoByMessage() {
        if (!isAdded || view == null) return
        refreshBeautyGoddessReviewInfo()
    }

    /**
     * Per-view flags. isFirstLoad gates the first tab build, isFromRegisterToEntertainment marks
     * the register flow, isLoadingEntertainmentTabs blocks duplicate requests, and
     * entertainmentRequestGeneration invalidates stale responses.
     */
    private var isFirstLoad = true
    private var isFromRegisterToEntertainment = false
    private var isLoadingEntertainmentTabs = false
    private var entertainmentRequestGeneration = 0

    /**
     * Clears only the route flags; the loading flag and generation are handled by the callbacks
     * and onDestroyView.
     */
    private fun resetRegisterEntertainmentRoute() {
        isFromRegisterToEntertainment = false
        pendingRegisterGoddessRoute = false
    }
}
