/*
 * Shows the chat conversation list. A ConversationDataHelper feeds a ConversationFraAdapter in
 * mRecyclerView, and pull-to-refresh and load-more are wired to that helper. The list is reloaded
 * or re-notified on resume, on a tab click and on periodic TimeEvents. Most other updates arrive
 * as EventBus events on the main thread, and each one becomes a helper call such as removeItem,
 * notifyDataSetChanged or reloadData. A switchImTab request through the view model drives the
 * header area: goddess mall entry, family group data kept in CacheData and MMKV, chat-room info,
 * the recommendation tips and dialog, and the red-packet strip.
 */
package zyxd.fish.live.ui.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.EventUpdateConversation
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SwitchTabGoddessMall
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.maplocation
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.bean.superUserRecommendData
import com.callenia.baselibrary.bean.superUserRecommendReq
import com.callenia.baselibrary.bean.switchImTabData
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.dialog.RewardBagDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.ChatClickEvent
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.FamilyDissEvent
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.eventbus.EventLoadBanner
import com.callenia.baselibrary.eventbus.EventUpdateEmpty
import com.callenia.baselibrary.extras.doOnUiThread
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.initRefreshLayout
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.UpdateEmptyPage
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.conversation.ConFilterUnAvailable
import com.tencent.imsdk.conversation.ConversationDataHelper
import com.tencent.imsdk.conversation.ConversationFraAdapter
import com.tencent.imsdk.conversation.IMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_common.event.ConversationEvent

import kotlinx.android.synthetic.main.threexdjy_fragment_conversation.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.data.IntoChat
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.event.ConversationFilterEvent
import zyxd.fish.live.event.ConversationOperation
import zyxd.fish.live.event.ConversationRefreshEve
import zyxd.fish.live.event.EventDeleteConversationList
import zyxd.fish.live.event.EventUpdateSystem
import zyxd.fish.live.event.RequestPkgInfoSuccess
import zyxd.fish.live.event.TimeEvent
import zyxd.fish.live.manager.ConversationFraHelper
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.contract.UpdateUserSettingView
import zyxd.fish.live.mvp.model.ConversationModel
import zyxd.fish.live.mvp.presenter.DailyRewardPresenter
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre
import zyxd.fish.live.page.ChatTabFraManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.TimerUtils
import zyxd.fish.live.utils.ToastUtil

/**
 * Implements DailyRewardContract.SimpleView so dailyRewardPresenter can call
 * sendTaskRewardSuccess. It also implements UpdateUserSettingView, which is the callback target
 * handed to updateUserSettingPre.
 */
class ConversationFragment : BaseSimpleFragment(), DailyRewardContract.SimpleView, UpdateUserSettingView {

    private val TAG = "ConversationFragment"

    /**
     * Created eagerly with the fragment as its argument. Every load, reset, removal and list
     * notification in this class goes through this helper.
     */
    private val conversationDataHelper = ConversationDataHelper(this)
    /**
     * Registered with ChatTabFraManager in initViews and released in onDestroy. It also supplies
     * the header view for the online-service unread count.
     */
    private val fraHelper by lazy { ConversationFraHelper() }
    /**
     * Attached to mRecyclerView in initViews. It is notified both directly here, for head rows and
     * the system row, and through conversationDataHelper.
     */
    private val mAdapter by lazy { ConversationFraAdapter(1) }
    /**
     * Recomputed on every scroll-state change as whether the first visible position is 0. It
     * becomes false when the layout manager is not a LinearLayoutManager.
     */
    private var inTop: Boolean = true
    /**
     * True while the list is dragging or settling. It can be read and overwritten from outside
     * through getSliding and setSliding.
     */
    private var sliding = false

    fun getAdapter() = mAdapter
    /**
     * Scoped to this fragment through ViewModelProvider(this). Its switchImTab call serves both
     * requestSwitchImTabInitView and requestSwitchImTab.
     */
    val mViewModel by lazy { ViewModelProvider(this).get(ConversationModel::class.java) }
    /**
     * Attached to this fragment in initViews so that sendTaskRewardSuccess can be called back.
     */
    private val dailyRewardPresenter = DailyRewardPresenter()
    /**
     * The explicit cast selects the UpdateUserSettingView role of this fragment as the presenter's
     * callback.
     */
    private val updateUserSettingPre by lazy { UpdateUserSettingPre(this as UpdateUserSettingView) }
    private val onlineServiceInfoPre by lazy { OnlineServiceInfoPre() }
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }
    private val apiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }
    /**
     * Cleared once the stop-recommend dialog has been shown, so handleRecommendDialog opens it at
     * most once per fragment instance.
     */
    private var isFirstShowRecommendDialog = true

    /**
     * Sets up the UI variant, the red-strip state, the refresh callbacks and the list, then starts
     * loading. The cached list loads before the network load so rows can appear early.
     */
    override fun initViews(view: View) {

        matchUi()

        // Both timestamps are compared as millisecond strings by AppUtils.isSameData. When it
        // reports them as not the same, chatRedShow is set back to true and the time is restamped.
        // This undoes an earlier close from chat_red_close.
        val newTime = System.currentTimeMillis().toString()
        val oldTime = zyxd.fish.live.data.CacheData.chatRedTime.toString()
        if (!AppUtils.isSameData(newTime, oldTime)) {
            zyxd.fish.live.data.CacheData.chatRedShow = true
            zyxd.fish.live.data.CacheData.chatRedTime = System.currentTimeMillis()
        }

        dailyRewardPresenter.attachView(this)
        CacheData.touchHomeTime = System.currentTimeMillis()

        // The first lambda resets the helper and reloads. The second calls loadData without a
        // reset, so it continues from the helper's current state.
        initRefreshLayout( { reloadData() }, { conversationDataHelper.loadData() })
        // The placeholder stays in its loading state until showContent or showError switches it.
        // Tapping the placeholder starts a full reload.
        mPlaceholderView.showLoading()
        mPlaceholderView.setOnPlaceholderListener { reloadData() }
        conversationDataHelper.loadCacheData()
        conversationDataHelper.loadData()

        // fraHelper is registered with the tab manager before its own setup calls run on the
        // inflated view.
        ChatTabFraManager.setConversationFraHelper(fraHelper)
        fraHelper.setMenuClick2(view)
        fraHelper.openPush(view)
        fraHelper.closePushDialog(view)
        fraHelper.loadBanner()
        fraHelper.fateClick(view, activity)
        fraHelper.switchConfig(view)
        initEnterView()

        // Only the UI9 variant gives the list a rounded top background.
        if (InitConfig.UI_TYPE == AppUiType.UI9) {
            mRecyclerView.setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_corner_bg_radius16_top_ffffff)
        }

        val conversationListView = mRecyclerView
        val itemAnimator = DefaultItemAnimator()
        // A zero change duration lets notifyItemChanged and notifyItemRangeChanged rebind rows
        // without the default cross-fade.
        itemAnimator.changeDuration = 0L
        conversationListView.itemAnimator = itemAnimator
        conversationListView.layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(conversationListView.context)
        conversationListView.adapter = mAdapter
        conversationListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                inTop = if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    layoutManager.findFirstVisibleItemPosition() == 0
                } else {
                    false
                }
                sliding = newState != RecyclerView.SCROLL_STATE_IDLE
                // Conversation additions and updates are applied through the helper only when the
                // scroll state returns to idle, not on every state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    conversationDataHelper.executeConversationAdd(false)
                    conversationDataHelper.executeConversationUpdate(false)
                }
            }
        })
        chat_recommend.setOnClickListener {
            requestFlowGoOnRec()
        }

        // The red-packet image opens DailyRewardActivity. In UI5 and UI6, matchUi hides this image
        // and uses chatRedPkgIcon instead.
        chat_red_img.setOnClickListener {
            AppUtils.startActivity(
                activity,
                DailyRewardActivity::class.java,
                false
            )
        }

        // Closing hides the strip and clears chatRedShow, so requestSwitchImTab keeps it hidden
        // until the time check in initViews sets it again.
        chat_red_close.setOnClickListener {
            zyxd.fish.live.data.CacheData.chatRedShow = false
            chat_red_lin.visibility = View.GONE
        }

        chat_goodgirl.setOnClickListener {
            // The request goes out only when AppUtils.updateViewTime(1500) returns true, which
            // gates repeated taps on the button.
            if (AppUtils.updateViewTime(1500)) {
                apiService.superUserRecommend(superUserRecommendReq(zyxd.fish.live.data.CacheData.mUserId, arrayListOf(), 1))
                    .compose(com.callenia.baselibrary.utils.http.rx.SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult ->
                        if (!isAdded) return@subscribe
                        Log.e("superUserRecommend", result.toString())
                        // Code 0 shows the recommended-users dialog built from
                        // superUserRecommendData. Code 17 shows a retention dialog with the server
                        // message. Any other code only shows a toast with the message.
                        if (result.code == 0) {
                            val dialogHelper = DialogHelper()
                            val data = result.data as superUserRecommendData
                            dialogHelper.showGoodGirl(requireActivity() ,data.name ,data.users ,helloPaiPaiPre ,null)
                        } else if (result.code == 17) {
                            val dialogHelper = DialogHelper()
                            dialogHelper.goodgirl_Retain(requireActivity() ,result.msg)
                        } else {
                            ToastUtil.showToast(result.msg)
                        }
                    }, { throwable: Throwable ->
                        ToastUtil.showToast(throwable.message)
                    })
            }
        }
        // At startup, only the goddess mall, the family data, the cleanup value and the chat-room
        // info are filled in. The recommend tips, the good-girl button and the red strip wait for
        // requestSwitchImTab.
        requestSwitchImTabInitView()

        chatGoddessMall?.setOnClickListener {
            // Opens the web page only after goddessMallInfo has stored a non-empty URL. Otherwise
            // the tap does nothing.
            if (Constants.goddessMallUrl.isNoEmpty()){
                AppUtil.jumpToMyWebPage(activity ,Constants.goddessMallUrl,
                    "女神商城" , false)
            }
        }

    }

    /**
     * Asks the server to resume recommendations. It is called from the chat_recommend tap and from
     * confirming the stop-recommend dialog.
     */
    private fun requestFlowGoOnRec(){
        apiService.flowGoOnRec(UserId(zyxd.fish.live.data.CacheData.mUserId))
            .compose(com.callenia.baselibrary.utils.http.rx.SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult ->
                Log.e("flowGoOnRec", result.toString())
                if (result.code == 0) {
                    // On success, the address is toasted only when present, and the recommend tips
                    // bar is hidden either way.
                    val data = result.data as maplocation
                    if (data.address != null){
                        ToastUtil.showToast(data.address)
                    }
                    handleRecommendTipsView(false)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            }, { throwable: Throwable ->
                ToastUtil.showToast(throwable.message)
            })
    }

    /**
     * Only toggles between VISIBLE and GONE. The callers pass the server's version flag, the
     * UnReplyView event flag, or false after a successful resume.
     */
    private fun handleRecommendTipsView(isShow: Boolean){
        chat_recommend_Re.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The reset comes before loadData, so paging starts again from the first page instead of
     * appending.
     */
    private fun reloadData() {
        conversationDataHelper.reset()
        conversationDataHelper.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun FamilyDissEvent(familyDiss: FamilyDissEvent) {
        // When a family is dissolved, the tab data is requested again so the family row and the
        // stored family fields are refreshed.
        requestSwitchImTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPkgInfoSuccess(eve: RequestPkgInfoSuccess) {
        // After package info arrives, the head rows are rebound first and then the helper notifies
        // the whole list.
        notifyItemRangeChanged()
        conversationDataHelper.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntoChat(eve: IntoChat) {
        // The event's userId is only checked for being non-empty. The service data that gets
        // loaded is for Constants.chatPageUserId.
        if (!TextUtils.isEmpty(eve.userId)) {
            val list = arrayListOf(Constants.chatPageUserId)
            conversationDataHelper.loadServiceData(list)
        }
    }

    /**
     * Timestamp of the last onResume that ran fully. It is used to skip repeated work within 1500
     * ms.
     */
    private var onResumeTime = 0L

    /**
     * Head rows occupy positions 0 up to the head count minus one. For example, a count of 3
     * rebinds positions 0, 1 and 2, and a count of 0 rebinds nothing.
     */
    private fun notifyItemRangeChanged() {
        try {
            val size = conversationDataHelper.getHeadViewCount()
            if (size > 0) {
                mAdapter.notifyItemRangeChanged(0, size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the base class and this class reach the SmartRefreshLayout. It is null when the
     * synthetic view is unavailable.
     */
    override fun getRefreshLayout(): SmartRefreshLayout? {
        return smart_refresh
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationDeleteSuccess(conList: List<IMConversation>) {
        conversationDataHelper.removeItem(conList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkConversationList(selectEvent: ConversationEvent.ConversationTabClick) {
        checkData()

        // Push display is turned off while the chat tab is in front. onPause turns it back on.
        Constants.showAppPush = false
        fraHelper.getUserPackageInfo()
        // A repeated tap on the already selected tab scrolls to the top and triggers the refresh
        // header.
        if (selectEvent.isRepetition) {
            mRecyclerView?.scrollToPosition(0)
            getRefreshLayout()?.autoRefresh()
        }
        if (selectEvent.isHomeClick) {
            chat_red_img.startAnimation()
            requestSwitchImTab()
        }
        // On the first page a full reload is cheap. Deeper pages are kept and only re-notified, so
        // the loaded pages are not dropped.
        if (conversationDataHelper.isFirstPage()) {
            reloadData()
        } else {
            conversationDataHelper.notifyDataChanged()
        }
    }


    /**
     * Counts reloads that checkData starts. It is only incremented in this class.
     */
    private var loadDataCount = 0

    /**
     * A list holding no more items than the head rows counts as empty. For example, with 2 head
     * rows and 2 items it reloads while the counter is 5 or less, which allows six reloads (counts
     * 0 to 5). After that it shows the content.
     */
    private fun checkData() {
        if (mAdapter.data.size <= conversationDataHelper.getHeadViewCount() && loadDataCount <= 5) {
            reloadData()
            loadDataCount++
        } else {
            showContent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeEvent(eventTime: TimeEvent) {
        // The timer step decides the work. Every 20th step with sortType 1 runs a refresh check
        // and sets the four close flags, and every 3rd step runs checkData. For example, step 60
        // does both and step 9 only checks.
        val step = TimerUtils.getTimerStep("event_key_conversation_refresh")
        if (step % 20 == 0) {
            if (zyxd.fish.live.data.CacheData.sortType == 1) {
                conversationDataHelper.checkConversationRefresh()
                zyxd.fish.live.data.CacheData.iscloseRefresh = true
                zyxd.fish.live.data.CacheData.iscloseRefresh2 = true
                zyxd.fish.live.data.CacheData.iscloseRefresh3 = true
                zyxd.fish.live.data.CacheData.iscloseRefresh4 = true
            }
        }
        if (step % 3 == 0) {
            checkData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ConversationRefresh(eve: ConversationRefreshEve) {
        // The refresh header is shown and the list is reloaded directly. finishRefresh(1000)
        // closes the header after 1000 ms, whatever the load result.
        smart_refresh.autoRefresh()
        reloadData()
        smart_refresh.finishRefresh(1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPinnedEvent(event: ConversationOperation) {
        // opt 0 reloads. opt 1 removes the event's conversation, which becomes an empty removal
        // when it is null. opt 2 resets visitors and reloads after 300 ms. Other values are
        // ignored.
        when (event.opt) {
            0 -> reloadData()
            1 -> {
                val remove = arrayListOf<IMConversation>()
                event.conversation?.let { remove.add(it) }
                conversationDataHelper.removeItem(remove)
            }
            2 -> {
                postDelay(300) {
                    apiService.initVisitor(UserId(zyxd.fish.live.data.CacheData.mUserId))
                        .compose(com.callenia.baselibrary.utils.http.rx.SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result: HttpResult ->
                            Log.e("initVisitor", result.toString())
                            if (result.code == 0) {
                                // A successful initVisitor response zeroes the cached visitor
                                // count.
                                zyxd.fish.live.data.CacheData.whoLookMeNum = 0
                            } else {
                                ToastUtil.showToast(result.msg)
                            }
                        }, { throwable: Throwable ->
                            ToastUtil.showToast(throwable.message)
                        })
                    // This reload runs right after the request is subscribed, not after the
                    // response arrives.
                    reloadData()
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversationList(event: EventDeleteConversationList){
        val list = event.dataList
        // A null or empty list is ignored, so removeItem is only called with something to remove.
        if (list != null && !list.isEmpty()){
            conversationDataHelper.removeItem(list)
        }
    }

    /**
     * Lets other code check whether the list is mid-scroll before changing it.
     */
    fun getSliding() = sliding

    fun setSliding(sliding: Boolean) {
        this.sliding = sliding
    }

    /**
     * The reward dialog is shown on the current top activity, which may be a different screen than
     * this fragment's host. Nothing happens when bag or the top activity is null.
     */
    override fun sendTaskRewardSuccess(taskInfoResponds: TaskInfoResponds) {
        val bag = taskInfoResponds.bag
        if (bag != null) {
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) {
                val dialog = RewardBagDialog()
                dialog.getRewardBagDialog(activity, bag.b, bag.c)
            }
        }
    }

    fun showContent() {
        // Switching to the UI thread lets this be called from any thread. The null check on
        // mPlaceholderView covers calls made after the view is gone.
        doOnUiThread {
            mPlaceholderView?.showContent()
        }
    }

    fun showError() {
        doOnUiThread {
            mPlaceholderView?.showError()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the tab-click and onResume paths that set showAppPush to false.
        Constants.showAppPush = true
    }

    override fun onResume() {
        super.onResume()

        // Online-service info is fetched on every resume, before the 1500 ms guard. For example,
        // resumes at 10000 ms and 11000 ms run only this on the second one, while a resume at
        // 11600 ms runs everything.
        onlineServiceInfoPre.getOnlineServiceInfo()
        if (onResumeTime != 0L && System.currentTimeMillis() - onResumeTime < 1500) {
            return
        }
        onResumeTime = System.currentTimeMillis()
        updateFilterConversation()
        // After 200 ms, push display is suppressed only if bottomMenuIndex is 3 at that moment.
        com.callenia.baselibrary.extras.postDelay(200) {
            if (Constants.bottomMenuIndex == 3) {
                Constants.showAppPush = false
            }
        }
        fraHelper.getUserPackageInfo()

        // Clears the task-banner click flag so it applies to a single resume.
        if (Constants.isClickChatTaskBanner) {
            Constants.isClickChatTaskBanner = false
        }

        bannerHelper.checkUpdate()

        // Same rule as the tab click: reload only on the first page, otherwise just re-notify.
        if (conversationDataHelper.isFirstPage()) {
            reloadData()
        } else {
            conversationDataHelper.notifyDataChanged()
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_fragment_conversation
    }

    override fun onDestroy() {
        // Releases the helpers and presenters in turn. Because bannerPresenter is lazy, calling
        // onDestroy on it creates the presenter if it was never used.
        super.onDestroy()
        conversationDataHelper.release()
        TimerUtils.cancelTimer()
        fraHelper.release()
        updateUserSettingPre.onDestroy()
        onlineServiceInfoPre.onDestroy()
        helloPaiPaiPre.onDestroy()
        bannerPresenter.onDestroy()
    }

    private val bannerPresenter by lazy { EntrancePresenter() }
    /**
     * Built around bannerPresenter, so the helper and onDestroy share the same presenter instance.
     */
    private val bannerHelper by lazy { EntranceIconHelper(bannerPresenter) }
    private val guideDialogPre by lazy { GuideDialogPre() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadBanner(eveBanner: EventLoadBanner) {
        val mutableListOf = mutableListOf<BannerLocation>()
        mutableListOf.add(BannerLocation.CONVERSATION_TOP)
        bannerHelper.updateData(BannerLocation.CONVERSATION_TOP)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs the base check first and then this fragment's empty-state check.
     */
    override fun checkDataResult() {
        super.checkDataResult()
        startCheckResult()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataResult(eventUpdateEmpty: EventUpdateEmpty) {
        // Only events for the CHAT_CONVERSATION page trigger the empty-state check.
        if (eventUpdateEmpty.page == UpdateEmptyPage.CHAT_CONVERSATION) {
            startCheckResult()
        }
    }

    /**
     * Does nothing while a banner shows or there is no view. When the item count differs from
     * Constants.chatHeadCount, the empty background and container are hidden. For example, 5 items
     * against 3 head rows hides them, while equal counts leave them as they are.
     */
    private fun startCheckResult() {
        if (fraHelper.isShowBanner()){
            return
        }
        if (mAdapter == null){
            return
        }
        if (view == null){
            return
        }
        val dataSize = mAdapter.itemCount
        val chatHeadCount = Constants.chatHeadCount
        val emptyLayout = view?.findViewById<View>(com.zenvivik.jml.R.id.emptyContainer)
        val emptyIcon = emptyLayout?.findViewById<ImageView>(com.zenvivik.jml.R.id.emptyIcon)
        val emptyDesc = emptyLayout?.findViewById<TextView>(com.zenvivik.jml.R.id.emptyTips)
        val emptyButton = emptyLayout?.findViewById<TextView>(com.zenvivik.jml.R.id.emptyButton)

        if (dataSize != chatHeadCount) {
            mAdapter.setShowEmptyBg(false)
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * This UpdateUserSettingView callback does nothing, and the three that follow only delegate to
     * super.
     */
    override fun updateUserSettingBack() {
    }

    override fun setContactDetailsSuccess(status: Int, userId: String) {
        super.setContactDetailsSuccess(status, userId)
    }


    override fun showError(status: Int, subStatus: Int, errorMsg: String) {
        super.showError(status, subStatus, errorMsg)
    }

    override fun uploadUserAuthDataSuccess(status: Int, msg: String?, data: refreshHello2?) {
        super.uploadUserAuthDataSuccess(status, msg, data)
    }

    /**
     * For UI9 and UI19, the entry view's bottom margin becomes 100 dp converted to pixels. It
     * returns when the view or the entry layout is missing. The cast expects margin layout params
     * from the parent.
     */
    private fun initEnterView() {
        if (view == null) {
            return
        }
        if (InitConfig.UI_TYPE == AppUiType.UI9 || InitConfig.UI_TYPE == AppUiType.UI19) {
            val conversationEnterView = view?.findViewById<LinearLayout>(R.id.conversationEnterView) ?: return
            val params = conversationEnterView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = AppUtils.dip2px(100f)
            conversationEnterView.layoutParams = params
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSystemInfo(event: EventUpdateSystem) {
        // Rebinds only the adapter row at systemPosition.
        mAdapter.notifyItemChanged(mAdapter.systemPosition)
        event.conversation
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFilterConversation(event: ConversationFilterEvent) {
        // Type 2 triggers an automatic refresh after 1000 ms. Any other type runs the
        // cleanup-message check instead.
        if (event.type == 2) {
            ZyBaseAgent.HANDLER.postDelayed({
                getRefreshLayout()?.autoRefresh()
            }, 1000)
        } else {
            updateFilterConversation()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateReplyView(event: ConversationEvent.UnReplyView) {
        // The event decides directly whether the recommend tips bar shows.
        handleRecommendTipsView(event.isShowView)
    }


    private fun handleRecommendDialog(){
        // The dialog is shown only when mSex is 0 and it has not been shown yet. The confirm
        // callback requests resuming recommendations, and the flag is cleared right after show.
        if (checkNeedShowStopRecommendDialog()){
            val dialog = CommonTipsDialog.newInstance(
                CommonTipsDialogConfig(titleText = "", contentText = "您当前未回复消息较多，已暂停为您推荐消息。解除后将继续为您推流，确认解除消息推荐限制吗？",
                    leftBtnText = "再想想", rightBtnText = "确定")
            ) {
                if (it) { requestFlowGoOnRec() }
            }

            dialog.show(childFragmentManager, "StopRecommendTipsDialog")
            isFirstShowRecommendDialog = false
        }
    }

    private fun checkNeedShowStopRecommendDialog(): Boolean{
        return zyxd.fish.live.data.CacheData.mSex == 0 && isFirstShowRecommendDialog
    }

    /**
     * 清理无效会话后，延迟刷新列表并提示
     */
    private fun updateFilterConversation() {
        // Runs only while the chat tab is the selected bottom page. Otherwise any pending cleanup
        // message stays stored for a later call.
        if (Constants.clickBottomIndex != HomePageIndex.CHAT) {
            return
        }
        val cleanMsg = ConFilterUnAvailable.getCleanMsg()
        if (TextUtils.isEmpty(cleanMsg)) {
            return
        }
        // The message is cleared before the delayed toast, so each cleanup message produces a
        // single refresh and toast.
        ConFilterUnAvailable.setCleanMsg("")
        ZyBaseAgent.HANDLER.postDelayed({
            // The refresh layout is null-checked because the view may be gone when the delayed
            // task runs.
            getRefreshLayout()?.autoRefresh()
            ToastUtil.showToast("已帮您清理无效消息")
        }, 1000)
    }

    /**
     * Starts at 30 and is overwritten with data.f when requestSwitchImTabInitView succeeds.
     */
    private var cleanMsgIntimacyValue: Long = 30



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateConversation(event: EventUpdateConversation) {
        // The whole list is re-notified only when the event carries a non-empty a.
        if (!TextUtils.isEmpty(event.a)) {
            conversationDataHelper.notifyDataSetChanged()
        }
    }

    fun setCleanMsgIntimacyValue(cleanMsgIntimacyValue: Long) {
        this.cleanMsgIntimacyValue = cleanMsgIntimacyValue
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBannerInfo(eventBannerInfo: EventBannerInfo) {
    }

    private var bannerBottomRightDataList: List<Any> = arrayListOf()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatClickEvent(event: ChatClickEvent) {
        // Points the unread-count display at fraHelper's header view, then fetches fresh
        // online-service info.
        onlineServiceInfoPre.setUnReadNumChatTab(fraHelper.getTopUIView(view))
        onlineServiceInfoPre.getOnlineServiceInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCustomerUnReadNumEvent(event: UpdateCustomerUnReadNumEvent){
        // Only rebinds the unread-count view. No new fetch is made.
        onlineServiceInfoPre.setUnReadNumChatTab(fraHelper.getTopUIView(view))
    }

    private fun handleBannerLayoutStatus(show: Boolean){
    }

    /**
     * UI5 and UI6 hide chat_red_img and make chatRedPkgIcon open DailyRewardActivity. Other
     * variants only set the icon. In both cases the icon is chosen by whether mSex is non-zero.
     */
    private fun matchUi(){
        if (InitConfig.UI_TYPE == AppUiType.UI5 || InitConfig.UI_TYPE == AppUiType.UI6) {
            chat_red_img.gone()
            chatRedPkgIcon.setBackgroundResource(if (zyxd.fish.live.data.CacheData.mSex != 0) com.zenvivik.jml.R.mipmap.threexdjy_chat_red_icon else com.zenvivik.jml.R.mipmap.threexdjy_chat_red_female_ic)
            chatRedPkgIcon.setOnClickListener {
                AppUtils.startActivity(
                    activity,
                    DailyRewardActivity::class.java,
                    false
                )
            }
        } else {
            chatRedPkgIcon.setBackgroundResource(if (zyxd.fish.live.data.CacheData.mSex != 0) com.zenvivik.jml.R.mipmap.threexdjy_chat_red_icon else com.zenvivik.jml.R.mipmap.threexdjy_chat_red_female_ic)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOfficialHelperEvent(event: ConversationEvent.OfficialAssistant){
        // Only a hide event acts: it clears r1 on the home-init switch data and removes the
        // official row. A show event is ignored.
        if (!event.isShow){
            SwitchHelper.getHomeInit()?.r1 = false
            conversationDataHelper.removeOfficial()
        }
    }

    private fun requestSwitchImTabInitView(){
        mViewModel.switchImTab(object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, subCode: Int) {
                super.onSuccess(obj, msg, code, subCode)
                // The response object is serialized and parsed again so that whatever type obj has
                // becomes a switchImTabData.
                val data = Gson().fromJson(Gson().toJson(obj), switchImTabData::class.java)
                goddessMallInfo(data.e)
                setCleanMsgIntimacyValue(data.f)
                // Family data comes from d here. The family ID, name and cover are stored in MMKV,
                // with an empty string in place of null.
                val info = data.d
                if (info != null){
                    ConversationDataHelper.setFamilydata(info)
                    conversationDataHelper.notifyDataChanged()
                    val groupId = info.f
                    if (groupId != null){
                        CacheData.mFamilyGroupId = groupId
                    }
                    MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID ,info.f ?:"")
                    MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_NAME ,info.b ?:"")
                    MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_COVER ,info.d ?:"")
                }
                ConversationDataHelper.setChatRoomInfo(data.h)
                // notifyDataChanged runs again after the chat-room info is set, even when the
                // family branch already notified.
                conversationDataHelper.notifyDataChanged()
            }

            override fun onFail(msg: String?, code: Int, subCode: Int) {
                super.onFail(msg, code, subCode)
            }
        })
    }


    private fun requestSwitchImTab(){
        mViewModel.switchImTab(object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, subCode: Int) {
                super.onSuccess(obj, msg, code, subCode)
                val data = Gson().fromJson(Gson().toJson(obj), switchImTabData::class.java)
                // The version flag both opens the stop-recommend dialog (once per instance) and
                // shows the tips bar. When it is false, the bar is hidden.
                if (data.version){
                    handleRecommendDialog()
                }
                handleRecommendTipsView(data.version)
                // Flag c alone decides whether the good-girl button is shown.
                if (data.c) {
                    chat_goodgirl.visible()
                } else {
                    chat_goodgirl.gone()
                }
                goddessMallInfo(data.e)
                familyInfo(data)
                zyxd.fish.live.data.CacheData.conversationCoinsShow = data.label
                ConversationDataHelper.setChatRoomInfo(data.h)
                conversationDataHelper.notifyDataChanged()
                // The red strip is decided only when g is null or empty. For example, with g
                // empty, label true and chatRedShow true the strip shows, while a non-empty g
                // leaves it untouched.
                if (data.g != null && data.g!!.size > 0) {
                    handleBannerLayoutStatus(true)
                } else {
                    handleBannerLayoutStatus(false)
                    if (data.label && zyxd.fish.live.data.CacheData.chatRedShow) {
                        chat_red_lin?.visible()
                    } else {
                        chat_red_lin?.gone()
                    }
                }
                val mutableListOf = mutableListOf<BannerLocation>()
                mutableListOf.add(BannerLocation.CONVERSATION_TOP)
                mutableListOf.add(BannerLocation.CONVERSATION_BOTTOM_RIGHT)
                // Asks bannerHelper to push entrance updates for both the top and the bottom-right
                // conversation locations.
                bannerHelper.pushEntranceEvent(mutableListOf)
            }

            override fun onFail(msg: String?, code: Int, subCode: Int) {
                super.onFail(msg, code, subCode)
            }
        })
    }

    /**
     * A null mall hides the entry. The title is loaded as an image into the button, and enabled
     * toggles its visibility.
     */
    fun goddessMallInfo(goddessMall: SwitchTabGoddessMall?){
        if (goddessMall != null) {
            if (goddessMall.title.isNoEmpty()) {
                GlideUtilNew.loadNoBg(chatGoddessMall, goddessMall.title)
            }
            if (goddessMall.enabled) {
                chatGoddessMall.visible()
            } else {
                chatGoddessMall.gone()
            }
            // A URL is stored only when non-empty, so an earlier URL stays in Constants when a
            // later response sends none.
            if (goddessMall.url.isNoEmpty()){
                Constants.goddessMallUrl = goddessMall.url
            }
        } else {
            chatGoddessMall.gone()
        }
    }
    /**
     * The group query runs only when info.f is non-null; the stored-ID branch below still checks
     * it.
     */
    fun familyInfo(data: switchImTabData?){
        // Family data comes from the family field here, while requestSwitchImTabInitView reads d.
        val info = data?.family
        if (info != null){
            val groupIDList = ArrayList<String>()
            info.f?.let { groupIDList.add(it) }
            // Asks the IM SDK for the family group's info. On success, the first head system item
            // gets the member count from the first result.
            if (groupIDList.isNotEmpty()) V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(groupResultList: List<V2TIMGroupInfoResult>?) {
                    if (groupResultList?.size!! > 0) {
                        if (ConversationDataHelper.getHeadSystemList().size > 0) {
                            (ConversationDataHelper.getHeadSystemList()[0] as IMConversation).setMenberNum(
                                groupResultList?.get(0)?.groupInfo?.memberCount!!
                            )
                        }
                    }
                }
                override fun onError(code: Int, desc: String) {}
            })

            // Stores the family data in the helper and re-notifies the list. The ID, name and
            // cover go to CacheData and MMKV as in requestSwitchImTabInitView.
            ConversationDataHelper.setFamilydata(info)
            conversationDataHelper.notifyDataChanged()
            val groupId = info.f
            if (groupId != null){
                CacheData.mFamilyGroupId = groupId
            }
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID ,info.f ?:"")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_NAME ,info.b ?:"")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_COVER ,info.d ?:"")
        }
    }
}
