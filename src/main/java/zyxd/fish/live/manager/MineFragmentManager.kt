/*
 * Drives the personal "mine" screen of the home page. initUserInfo stores a UserInfo, and the
 * render methods use it to fill the wealth, recharge, VIP, invite, family and charm widgets for
 * the current InitConfig.UI_TYPE and CacheData.mSex. Each initTabUIxx method rebuilds tabMap
 * through shared tag helpers, where insertion order is display order, and then hands it to
 * loadTabUI1 or loadTabUI11. Those two filter the map, compare it with the last rendered snapshot
 * and rebuild the grid after the next global layout. Every native tab's container carries its icon
 * resource id as its tag, and onClickUI1 maps that id to a jump method; several jumps first pass
 * checkVerify, which chains phone, real-person and real-name checks. Most methods return early or
 * change nothing while userInfo is null, so initUserInfo has to run before any render call.
 */
package zyxd.fish.live.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.MyFamilyInfo
import com.callenia.baselibrary.bean.MyRewardInfo
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventRequestHtmlInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.decorate.HorizontalItemSpaceDecoration
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.youth.banner.Banner
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.adapter.MyRewardBannerAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.function.signIn.adapter.SignInMineAdapter
import zyxd.fish.live.utils.MFGT
import java.util.LinkedHashMap
import zyxd.fish.live.data.CacheData.mSex
import zyxd.fish.live.ui.activity.CompanionActivity
import zyxd.fish.live.utils.AppUtil
import android.app.Activity
import com.callenia.baselibrary.extras.isNoEmpty
import android.os.Build
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.web.MyInComeActivity
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.daltavia.pins_account.helper.AppAccountHelper
import kotlin.math.min
import zyxd.fish.live.ui.activity.DynamicSelfPage
import zyxd.fish.live.ui.activity.ReportCentrePage
import zyxd.fish.live.ui.activity.SettingActivity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import zyxd.fish.live.ui.view.AutomaticLineLayoutTwo
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.widget.FrameLayout
import com.callenia.baselibrary.bean.CharmInfo
import com.callenia.baselibrary.callback.CallbackBoolean
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.GaoSiImageView
import zyxd.fish.live.ui.activity.SignTrueLoveActivity
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.ui.view.HomeNewRewardDialog
import zyxd.fish.live.utils.HomeInit
import zyxd.fish.live.utils.HomeInitHelper

/**
 * 我的页面管理器
 *
 * Binds the mine page's wealth, recharge and entrance widgets from the cached userInfo, branching
 * on CacheData.mSex (0 female, 1 male in these branches). The invite and income URLs are resolved
 * once and reused. Builds the tab menus of the mine screen.
 */
class MineFragmentManager {

    private val TAG = "MineFragmentManager_"

    /**
     * Last UserInfo given to initUserInfo. Tab builders, render methods and several jumps read it,
     * and most of them return early or add nothing while it is still null.
     */
    private var userInfo: UserInfo? = null

    /**
     * Set by initHtmlInfo from the help-center link with the current sex appended as a query
     * parameter.
     */
    private var helpUrl: String? = ""
    /**
     * Set by initHtmlInfo from the same logout link that it also copies into Constants.resetUrl.
     */
    private var resetUrl: String? = ""
    /**
     * Built by initHtmlInfo. jumpToInvite fills it from GlobalHtmlHelper when it is empty and
     * writes the result back here, so later invites reuse that value.
     */
    private var inviteUrl: String? = ""

    /**
     * Set to true by resume and to false by pause.
     */
    private var isOnResume = false

    /**
     * Replaced in initUserInfo only when the incoming url is non-empty, so an empty url keeps the
     * previous value.
     */
    private var customWebUrl: String? = ""

    /**
     * 下方 tab map. Insertion order of this LinkedHashMap is the order the tabs are shown, so the
     * order of the put calls and init calls below sets the tab order.
     */
    private var tabMap: LinkedHashMap<String, Int>? = null



    /**
     * Looked up once by updateStatuesBar from the home page and cached here for the calls that
     * follow.
     */
    private var statuesView: View? = null


    /**
     * Created by the first loadDailySign call and reused afterwards. The item decoration and the
     * adapter are therefore attached to the RecyclerView only once.
     */
    private var signInMineAdapter: SignInMineAdapter? = null

    // 渲染网格时使用的 enterMenuVoList
    private var gridEnterMenus: List<UserInfo.Menu>? = null

    // 仅渲染网格时使用的原生菜单
    private var gridNativeMenus: List<Pair<String, Int>>? = null

    /**
     * Backing list for the reward banner. loadRewardBanner replaces its contents only when
     * taskTips is non-null, so a null taskTips keeps the tasks from the previous call.
     */
    private val rewardTaskList = mutableListOf<MyRewardInfo>()

    /**
     * Created on first access and then shared by every loadRewardBanner call, so the pager always
     * receives the same adapter instance.
     */
    private val rewardAdapter by lazy { MyRewardBannerAdapter() }

    /**
     * pause stops it. resume starts it only while the mine tab is the selected bottom tab.
     */
    private var mineBanner: Banner<*, *>? = null

    /**
     * Filled by initHtmlInfo from the HTML info; it is null when that info or its field is null.
     */
    var videoCoverUrl: String? = ""
    /**
     * Filled by initHtmlInfo. jumpToMyIncome falls back to GlobalHtmlHelper.myRewardUrl when this
     * is empty and stores the fallback here.
     */
    var incomeUrl: String? = ""


    /**
     * 初始化用户信息
     */
    fun initUserInfo(userInfo: UserInfo) {
        // Stored first so that the edit-info refresh at the end, and every later render or tab
        // call, sees this user.
        this.userInfo = userInfo
        // getUserName returns the current CacheData.mNick when nickName is empty, so an empty nick
        // leaves the cached one unchanged.
        CacheData.mNick = getUserName(userInfo)
        // Posts the request over EventBus and does not wait for an answer; the HTML links arrive
        // separately through initHtmlInfo.
        requestHtml()

        if (!TextUtils.isEmpty(userInfo.url)) customWebUrl = userInfo.url


        // Runs last, after userInfo and customWebUrl are in place.
        initOrUpdateEditInfo()
    }

    /**
     * 刷新首页的编辑资料信息
     */
    private fun initOrUpdateEditInfo() {
        // Nothing is refreshed when the home page is finishing. Otherwise initEditInfo runs before
        // updateEditInfo on the page's edit presenter.
        val page = HomePageData.getPage()
        if (!AppUtils.isPageFinish(page)) {
            val editPresenter = page.editPresenter
            editPresenter.initEditInfo()
            editPresenter.updateEditInfo()
        }
    }

    /**
     * 请求H5链接信息
     */
    fun requestHtml() {
        // The event carries true and is posted on the default EventBus; any subscriber registered
        // for it handles the request.
        val info = EventRequestHtmlInfo(true)
        EventBus.getDefault().post(info)
    }

    /**
     * 家族入口点击：未加入家族进入家族广场，否则进入家族群聊
     */
    private fun onFamilyEntranceClick(data: MyFamilyInfo) {
        // When the library isEmpty check reports a empty, the family plaza opens. Otherwise the
        // family chat opens with a as its argument. Both routes use the top activity and the same
        // source label.
        if (data.a.isEmpty()) {
            MFGT.gotoFamilyPlazaActivity(ActivityUtils.getTopActivity(), "我的页面家族入口")
        } else {
            MFGT.gotoFamilyChatActivity(ActivityUtils.getTopActivity(), data.a!!, "我的页面家族入口")
        }
    }

    /**
     * 奖励任务轮播
     */
    fun loadRewardBanner(view: View?, info: UserInfo) {
        // Only UI5, UI10 and UI13 carry this banner. Every other UI type returns before touching
        // the view or the task list.
        val type = InitConfig.UI_TYPE
        if (type != AppUiType.UI5 && type != AppUiType.UI10 && type != AppUiType.UI13) return
        if (view == null) return

        // The pager is looked up by resource name through AppUtils.getViewId rather than by a
        // compiled id.
        val pager = view.findViewById<BannerViewPager<MyRewardInfo>>(AppUtils.getViewId("myDailyWomanBannerVp"))
        // A non-null taskTips replaces the list completely, including with an empty list. A null
        // taskTips leaves the previous tasks in place.
        if (info.taskTips != null) {
            rewardTaskList.clear()
            rewardTaskList.addAll(info.taskTips!!)
        }

        // Example: the first call with taskTips null leaves the list at size 0, so the pager is
        // hidden and no adapter is attached.
        if (rewardTaskList.size <= 0) {
            pager.gone()
            return
        }

        pager.visible()
        // Sets up a vertical, auto-playing, looping carousel with a 500 ms scroll and no
        // indicator. create hands it the shared rewardTaskList.
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        pager.setAdapter(rewardAdapter)
            .setScrollDuration(500)
            .setAutoPlaySmoothly(true)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorVisibility(View.GONE)
            .create(rewardTaskList)
        // Every page click, whichever task it shows, opens the reward activity with the same
        // argument "3".
        pager.setOnPageClickListener { _, _ ->
            // 点击奖励轮播进入奖励页
            MFGT.gotoMyRewardActivity("3")
        }
    }


    /**
     * 替换底图
     */
    @SuppressLint("SetTextI18n")
    private fun loadFamilyReplacement(view: View?, isReplacement: Boolean): Boolean {
        // Returns false and changes nothing when the entrance has no parent or neither replacement
        // layout id exists under that parent. The caller in loadFamilyEntrance uses that false to
        // decide how to hide the entrance itself.
        val parent = view?.parent as? View ?: return false
        val replacementView = parent.findViewById<View>(R.id.myFamilyReplacementLl)
            ?: parent.findViewById<View>(R.id.myFamilyReplacementLl12)
            ?: return false

        // The entrance and its replacement swap places. A true argument shows the entrance and
        // removes the replacement; false keeps the entrance's space (INVISIBLE) and shows the
        // replacement.
        view.visibility = if (isReplacement) View.VISIBLE else View.INVISIBLE
        replacementView.visibility = if (isReplacement) View.GONE else View.VISIBLE

        // When the entrance itself is shown, the replacement is not configured and the method
        // reports success.
        if (isReplacement) return true

        // Despite its name, this flag is true exactly when CacheData.mSex is 0. It selects the
        // diamond background, the diamond titles and the diamond jump; otherwise the dynamic ones
        // are used.
        val isMale = CacheData.mSex == 0
        val resId = if (isMale) R.mipmap.threexdjy_mine_family_daily_diamond_bg else R.mipmap.threexdjy_mine_family_dynamic_bg
        val titleView = replacementView.findViewById<TextView>(R.id.myFamilyReplacementTitle)
            ?: replacementView.findViewById<TextView>(R.id.myFamilyReplacementTitle12)
        titleView?.text = if (isMale) {
            // UI14 uses its own title text for the mSex 0 case; every other UI type uses the
            // common one.
            if (InitConfig.UI_TYPE == AppUiType.UI14) "每日砖石" else "每日领钻石"
        } else {
            "我的动态"
        }

        // [UI19/UI20] 图标模式：清除背景，设置图标
        if (InitConfig.UI_TYPE == AppUiType.UI19 || InitConfig.UI_TYPE == AppUiType.UI20) {
            // The background is cleared so that only the icon shows. Bounds are set to 36dp square
            // because setCompoundDrawables draws the drawable with exactly the bounds it already
            // has.
            replacementView.background = null
            val drawable = AppCompatResources.getDrawable(replacementView.context, resId)?.apply {
                val iconSize = ArmsUtils.dp2px(36f)
                setBounds(0, 0, iconSize, iconSize)
            }
            // Puts the icon above the title text.
            titleView?.setCompoundDrawables(null, drawable, null, null)
        }
        // 横版模式：图标+副标题
        else {
            // Layouts that have the extra icon view take the icon there and drop the background.
            // Layouts without it use the same resource as the background.
            val iconView = replacementView.findViewById<ImageView>(R.id.myFamilyReplacementIcon12)
            if (iconView != null) {
                // 横版图标模式：清除背景，设置图标
                replacementView.background = null
                iconView.setImageResource(resId)
            } else {
                // 无图标控件：只设置背景
                replacementView.setBackgroundResource(resId)
            }

            // The subtitle is searched under both layout ids, and its text follows the same mSex 0
            // split as the title.
            val subTitleView = replacementView.findViewById<TextView>(R.id.myFamilyReplacementSub)
                ?: replacementView.findViewById<TextView>(R.id.myFamilyReplacementSub12)
            subTitleView?.text = if (isMale) "钻石多多" else "记录精彩瞬间"
        }

        // 点击入口按性别跳转
        replacementView.setOnClickListener {
            // The listener captures isMale when it is bound, so a later change of CacheData.mSex
            // takes effect only when this method runs again. With mSex 0, UI14 posts
            // EventDailyMalachite; other UI types open the diamond page.
            if (isMale) {
                if (InitConfig.UI_TYPE == AppUiType.UI14) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(zyxd.fish.live.ui.event.EventDailyMalachite())
                } else {
                    MFGT.gotoMyDiamondActivity("我的页面积分入口", "每日领钻石")
                }
            } else {
                jumpToMyDynamicPage()
            }
        }


        // True here means the replacement view was found and is now visible.
        return true
    }

    /**
     * [UI20] 初始化tabs
     */
    @SuppressLint("SetTextI18n")
    fun initTabUI20(view: View?) {
        // Without a root view neither the tabs nor the widgets are touched.
        if (null == view) return

        // Builds the mSex 0 order. Example with the task menu on, charm enabled and video and
        // hello switched on: daily, goddess, report, help, dynamic, optional write-invite, dress,
        // props, video cover, hello, setting. initMyDress takes its default branch on UI20.
        if (CacheData.mSex == 0) {
            tabMap = linkedMapOf()

            // 添加菜单项
            if (userInfo?.isShowTaskMenu == true) {
                // The task tab is added only when isShowTaskMenu is true. A null userInfo skips
                // it, and every later userInfo-based tag skips too.
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
            }

            loadGoodnessTabEntrance(userInfo)

            tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
            tabMap!![AppUtils.getString(R.string.my_help_ui6)] = R.mipmap.threexdjy_mine_help_icon
            tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic

            // 处理我的装扮
            initMyDress()

            // 处理视频页
            initVideoPageTag(userInfo)

            // 处理打招呼
            initSayHelloTag(userInfo)


            tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon

        } else {
            // The non-0 order is fixed: rewards, dynamic, report, help, then initMyDress's
            // entries, then setting.
            tabMap = linkedMapOf()
            tabMap!!["我的奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
            tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
            tabMap!![AppUtils.getString(R.string.my_help_ui6)] = R.mipmap.threexdjy_mine_help_icon
            initMyDress()
            tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
        }

        // Renders the tab map. It runs before the widget block so the tabs update even when
        // userInfo is null.
        loadTabUI1(view)

        // The widget block below needs userInfo, so with no user only the tabs are rendered.
        userInfo?.let { info ->
            val bottomMargin =
                if (CacheData.mSex == 0) ArmsUtils.dp2px(2f) else ArmsUtils.dp2px(
                    12f
                )

            // Top padding is always 14dp. Bottom padding is 2dp for mSex 0 and 12dp otherwise.
            view.findViewById<View?>(R.id.myInviteBg)?.setPadding(
                0, ArmsUtils.dp2px(14f), 0, bottomMargin
            )

            // The value goes through a string template, so a null lastLoginTime is shown as the
            // text "null".
            view.findViewById<TextView?>(R.id.myPaySubMan)?.text = "${info.lastLoginTime}"


            view.findViewById<View?>(R.id.myGoldLl)?.visibility =
                if (CacheData.mSex == 0) View.VISIBLE else View.GONE
            // A null frame is shown as 0.
            view.findViewById<TextView?>(R.id.myGoldNum)?.text = "${info.frame ?: 0}"


            view.findViewById<TextView?>(R.id.myGoldUnit)?.text = info.bubble ?: ""

            // Passes the whole root so that loadFamilyEntrance can also reach the name and label
            // views next to the entrance.
            loadFamilyEntrance(view, view.findViewById<View?>(R.id.myFamilyLl))
            view.findViewById<View?>(R.id.myInviteLl)?.visibility =
                if (info.inviteTag == 1) View.VISIBLE else View.GONE

            // The daily row needs both mSex 1 and the task-menu switch; any other combination
            // removes it from the layout.
            view.findViewById<View?>(R.id.myDailyLl)?.visibility =
                if (CacheData.mSex == 1 && info.isShowTaskMenu) View.VISIBLE else View.GONE

            view.findViewById<View?>(R.id.myVipLlMan)?.visibility =
                if (info.vipInOff == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * [UI4] 每日签到
     */
    fun loadDailySign(view: View?, activity: FragmentActivity) {
        // Only UI4 has the sign-in list; other UI types return before an adapter is created.
        if (InitConfig.UI_TYPE != AppUiType.UI4) return

        // Reuses the cached adapter when there is one. The lambda given to a new adapter calls
        // loadDailySign again with the same view and activity, which then reuses that adapter and
        // reloads the data.
        val adapter = signInMineAdapter ?: SignInMineAdapter(activity) {
            loadDailySign(view, activity)
        }.also { newAdapter ->
            view?.findViewById<RecyclerView>(R.id.rvFourSign)?.let { recyclerView ->
                recyclerView.addItemDecoration(
                    HorizontalItemSpaceDecoration(ArmsUtils.dp2px(3f), ArmsUtils.dp2px(10f), 0)
                )
                // When the RecyclerView is missing, the adapter is still cached but never
                // attached, and later calls will not retry attaching it.
                recyclerView.adapter = newAdapter
            }
            signInMineAdapter = newAdapter
        }

        // Runs in the activity's lifecycleScope, so the load is cancelled when the activity is
        // destroyed. loadDailySignData receives the adapter, the view, the activity and this
        // manager.
        activity.lifecycleScope.launch {
            // 拉取签到数据后刷新签到列表
            loadDailySignData(adapter, view, activity, this@MineFragmentManager)
        }
    }


    /**
     * 初始化H5链接信息
     */
    fun initHtmlInfo(htmlInfo: HtmlInfo?) {
        // Example: helpCenter "h" with mSex 1 gives "h?sex=1". The template is built even when
        // htmlInfo is null.
        helpUrl = "${htmlInfo?.helpCenter}?sex=${CacheData.mSex}"
        // A null htmlInfo or a null videoConver, superUserV2 or logoutH5 leaves the matching url
        // null or empty.
        videoCoverUrl = htmlInfo?.videoConver
        incomeUrl = htmlInfo?.incomeUrl
        // Example: inviteH5 "i", userId 7 and mSex 0 give "i?userId=7&sex=0". The same string is
        // copied into CacheData.inviteUrlPath below.
        inviteUrl = "${htmlInfo?.inviteH5}?userId=${CacheData.mUserId}&sex=${CacheData.mSex}"
        // The cached copies use "" instead of null, while the fields of this class keep the raw
        // value.
        CacheData.videoConverUrl = htmlInfo?.videoConver ?: ""
        CacheData.qualityGoddessUrl = htmlInfo?.superUserV2 ?: ""
        resetUrl = htmlInfo?.logoutH5

        // 赋值重置账号
        Constants.resetUrl = htmlInfo?.logoutH5
        // Uses the inviteUrl built above, so both copies always match after this call.
        CacheData.inviteUrlPath = inviteUrl
    }


    /**
     * 获取用户名称
     */
    fun getUserName(info: UserInfo): String {
        // Falls back to the current cached nick, so an empty nickName never replaces a known name
        // with an empty one.
        val name = info.nickName
        return if (TextUtils.isEmpty(name)) {
            CacheData.mNick
        } else {
            name
        }
    }

    /**
     * 获取用户头像
     */
    @SuppressLint("SuspiciousIndentation")
    fun getIconUrl(info: UserInfo): String? {
        // Writes city into the library's CacheData avatar on every call. That object is separate
        // from the app CacheData used on the following lines.
        com.callenia.baselibrary.utils.CacheData.mAvatar = info.city
        // Lookup order is company first, then city, then the cached app avatar.
        var iconUrl = info.company

        // Example: company "", city "c1" and a cached avatar "c0" give "c1". The cache becomes
        // "c1" and the IM profile is refreshed. If city were also "", the result would be "c0" and
        // no refresh would happen.
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = info.city

            if (TextUtils.isEmpty(iconUrl))
                iconUrl = CacheData.mAvatar
            else {
                if (!TextUtils.equals(CacheData.mAvatar, iconUrl)) {
                    iconUrl?.let { CacheData.mAvatar = it }
                    IMLoginManager.updateSelfInfo()
                }
            }
        }
        // Every non-null result is also stored as the avatar under review.
        iconUrl?.let { CacheData.mAvatarReview = it }
        return iconUrl
    }


    /**
     * 初始化财富/魅力等级点击开关
     */
    fun initRichCharClickSwitch(info: UserInfo) {
        // Both branches take the threshold from hideLevCfg. mSex 0 compares charmLev against it
        // and any other value compares occupation. Example: hideLevCfg 5 and charmLev 7 make the
        // level clickable; charmLev 4 does not.
        if (CacheData.mSex == 0) {
            Constants.richCharmLvClickLv = info.hideLevCfg
            Constants.richCharmLvClick =
                info.charmLev >= Constants.richCharmLvClickLv
        } else {
            Constants.richCharmLvClickLv = info.hideLevCfg
            Constants.richCharmLvClick =
                info.occupation >= Constants.richCharmLvClickLv
        }

    }

    /**
     * 跳转到我的详情页
     */
    fun jumpToHomePage3Own() {
        // Does nothing when no current activity is available.
        ZyBaseAgent.getActivity()?.let {
            MFGT.goToPersonaHomePage3Own(it, CacheData.mUserId)
        }
    }


    fun copyUserId() {
        val activity = ZyBaseAgent.getActivity() ?: return
        // The numeric user id is copied as its decimal text.
        AppUtil.copyData(activity, CacheData.mUserId.toString())
    }

    fun jumpToRelationPage(index: Int) {
        val activity = ZyBaseAgent.getActivity() ?: return
        MFGT.gotoRelationActivity(activity, index)
    }

    fun jumpToGuardPage() {
        val activity = ZyBaseAgent.getActivity() ?: return
        AppUtils.startActivity(activity, CompanionActivity::class.java, false)
    }

    // 设置任务中心、充值、vip等界面显示部分
    private fun loadRichesUi11(view: View?) {
        // Needs both userInfo and view; without either of them nothing changes.
        val tempInfo = userInfo ?: return
        view ?: return
        // The lookup result is not null-checked, so this layout must contain myDailyLl. The row
        // shows only with the task menu on and mSex 1.
        view.findViewById<View>(R.id.myDailyLl).apply {
            visibility =
                if (tempInfo.isShowTaskMenu && mSex == 1) View.VISIBLE else View.GONE
        }
        // The medal text goes into myPaySubMan for both sexes.
        view.findViewById<TextView?>(R.id.myPaySubMan)?.setText(tempInfo.medal.toString())
        // mSex 0 refreshes the charm block; any other value fills the daily subtitle instead.
        if (mSex == 0) {
            updateCharmInfo(view, view.findViewById(R.id.myCharmLl))
        } else {
            view.findViewById<TextView?>(R.id.myDailySub)?.setText(tempInfo.remark)
        }
        view.findViewById<View?>(R.id.myGoldLl)?.visibility =
            if (mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myVipLlMan)?.visibility =
            if (mSex == 1) View.VISIBLE else View.GONE
        // Gold number and unit are filled only for mSex 0, and the VIP subtitle only otherwise,
        // matching the visibility set just above.
        if (mSex == 0) {
            view.findViewById<TextView?>(R.id.myGoldNum)?.setText(tempInfo.frame.toString())
            view.findViewById<TextView?>(R.id.myGoldUnit)?.setText(tempInfo.bubble.toString())
        } else {
            view.findViewById<TextView?>(R.id.myVipSubMan)?.setText(tempInfo.nameplate.toString())
        }

    }

    private fun loadRichesUi6(view: View?) {
        val userInto = userInfo ?: return
        view ?: return
        // Unlike UI11, the daily row here depends on the task-menu switch alone, whatever the sex.
        view.findViewById<View?>(R.id.myDailyLl)
            ?.visibility =
            if (userInto.isShowTaskMenu) View.VISIBLE else View.GONE
        view.findViewById<TextView?>(R.id.myDailySub)?.setText(userInto.remark)
        // Pay and VIP rows show for mSex 1 and the gold row for mSex 0, so each sex sees exactly
        // one of the two groups.
        view.findViewById<View?>(R.id.myPayLl)?.visibility = if (mSex == 1) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myGoldLl)?.visibility = if (mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myVipLlMan)?.visibility =
            if (mSex == 1) View.VISIBLE else View.GONE
        if (mSex == 0) {
            view.findViewById<TextView?>(R.id.myGoldNum)?.setText(userInto.frame.toString())
            view.findViewById<TextView?>(R.id.myGoldUnit)?.setText(userInto.bubble.toString())
            updateCharmInfo(view, view.findViewById(R.id.myCharmLl))
        } else {
            view.findViewById<TextView?>(R.id.myPaySub)?.setText(userInto.medal.toString())
            view.findViewById<TextView?>(R.id.myVipSubMan)?.setText(userInto.nameplate.toString())
        }

    }

    fun initTabUI23(view: View?) {
        // Female order: daily diamonds, goddess, video, hello, VIP, pay, then initMyDress's and
        // initHelpTag's default entries. Male order: rewards, dress entries, invite, help entries.
        // initTabUI25 and initTabUI26 use this same order.
        val sex = mSex
        if (sex == 0) {
            tabMap = LinkedHashMap()
            userInfo?.let {
                if (it.isShowTaskMenu) tabMap!!.put("每日钻石", R.mipmap.threexdjy_mine_rewards_icon)
            }
            loadGoodnessTabEntrance(userInfo)
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initVipTag(userInfo)

            tabMap!!.put(AppUtils.getString(R.string.my_pay), R.mipmap.threexdjy_my_icon_pay_woman_b)
            initMyDress()
            initHelpTag()

        } else {
            tabMap = LinkedHashMap()
            tabMap!!.put("奖励", R.mipmap.threexdjy_mine_tab_icon_rewards)
            initMyDress()
            userInfo?.let {
                if (it.inviteTag == 1) tabMap!!.put("邀请", R.mipmap.threexdjy_mine_invite_icon)
            }
            initHelpTag()
        }
        // Renders the tabs before the widget section, so a null userInfo still leaves the tab grid
        // rendered.
        loadTabUI1(view)

        // The widget section below needs userInfo.
        val userInto = this.userInfo ?: return
        // These views are looked up by resource name. The man-only frame and second row show for
        // mSex 1, and the woman item group shows for mSex 0.
        view?.findViewById<View?>(AppUtils.getViewId("myInviteBg"))?.apply {
            visibility =
                if (mSex == 1) View.VISIBLE else View.GONE
        }
        view?.findViewById<View?>(AppUtils.getViewId("secondViewMan"))
            ?.apply { visibility = if (mSex == 1) View.VISIBLE else View.GONE }
        view?.findViewById<View?>(AppUtils.getViewId("itemViewWoman"))?.apply {
            visibility =
                if (mSex == 0) View.VISIBLE else View.GONE
        }
        if (mSex == 0) {

            view?.findViewById<TextView?>(R.id.myGoldNum)?.apply {
                text = userInto.frame.toString()
            }
            view?.findViewById<TextView?>(R.id.myGoldUnit)?.apply {
                text = userInto.bubble.toString()
            }
            view?.findViewById<View?>(R.id.myInviteLl)?.apply {
                // INVISIBLE rather than GONE, so the invite cell keeps its place in the row when
                // it is hidden.
                visibility = if (userInto.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myInviteSub)?.apply {
                text = userInto.tag
            }
            // mSex 0 passes the alternate family entrance looked up by name; other values pass the
            // standard myFamilyLl.
            loadFamilyEntrance(
                view,
                view?.findViewById<View?>(
                    AppUtils.getViewId("myFamilyLl12")
                )
            )
        } else {
            view?.findViewById<View?>(R.id.myDailyLl)?.apply {
                // Hidden cells stay INVISIBLE, which keeps the row layout stable.
                visibility = if (!userInto.isShowTaskMenu) View.INVISIBLE else View.VISIBLE
            }
            view?.findViewById<TextView?>(R.id.myDailySub)?.apply {
                text = userInto.remark
            }
            view?.findViewById<View?>(R.id.myVipLlMan)?.apply {
                visibility = if (userInto.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
                text = userInto.nameplate.toString()
            }
            view?.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = userInto.medal.toString()
            }
            loadFamilyEntrance(view, view?.findViewById<View?>(R.id.myFamilyLl))
        }

    }

    fun initTabUI24(view: View?) {
        val currentSex = mSex
        // Female order: daily, goddess, dress entries, pay, video, hello, help entries. Male
        // order: rewards, invite (when inviteTag is 1), dress entries, help entries.
        if (currentSex == 0) {
            tabMap = LinkedHashMap()
            userInfo?.let {
                if (it.isShowTaskMenu) tabMap!!.put("每日领钻石", R.mipmap.threexdjy_mine_rewards_icon)
            }
            loadGoodnessTabEntrance(userInfo)
            initMyDress()

            tabMap!!.put(
                AppUtils.getString(R.string.my_pay), R.mipmap.threexdjy_my_icon_pay_woman_b
            )
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap()
            tabMap!!.put("我的奖励", R.mipmap.threexdjy_mine_tab_icon_rewards)
            userInfo?.let {
                if (it.inviteTag == 1) tabMap!!.put("邀请有奖", R.mipmap.threexdjy_mine_invite_icon)
            }
            initMyDress()
            initHelpTag()
        }
        loadTabUI1(view)

        // Everything after the tab render needs userInfo.
        val info = userInfo ?: return
        view?.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
            text = info.nameplate.toString()
        }
        view?.findViewById<TextView?>(AppUtils.getViewId("myVipOpen"))?.apply {
            // Shows the open-VIP text only when the user has neither VIP nor SVIP; either flag
            // switches it to the view label.
            text = if (!info.isVip && !info.isSvip) "开通VIP" else "查看"
        }
        // The family entrance is loaded before the sex-specific rows, for both sexes.
        loadFamilyEntrance(view, view?.findViewById<View>(R.id.myFamilyLl))
        if (mSex == 0) {// 这里女有钻石，男有充值
            // For mSex 0 the daily and pay rows are always hidden and the gold row is always
            // shown.
            view?.findViewById<View?>(R.id.myDailyLl)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myPayLlMan)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myGoldLl)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.myGoldNum)?.text = info.frame.toString()
            view?.findViewById<TextView?>(R.id.myGoldUnit)?.text = info.bubble.toString()
            view?.findViewById<View?>(R.id.myInviteLl)?.apply {
                visibility = if (info.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myInviteSub)?.setText(info.tag)

        } else {
            // For any other value the gold and invite rows are removed. The daily row keeps its
            // space when the task menu is off.
            view?.findViewById<View?>(R.id.myGoldLl)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myInviteLl)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myDailyLl)?.visibility =
                if (info.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView?>(R.id.myDailySub)?.setText(info.remark)
            view?.findViewById<View?>(R.id.myPayLlMan)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = info.medal.toString()
            }
        }
    }


    /**
     * 初始化 Tab UI 25
     */
    fun initTabUI25(view: View?) {
        // Builds the same tab order and widget state as initTabUI23.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!!["每日钻石"] = R.mipmap.threexdjy_mine_rewards_icon
            }
            loadGoodnessTabEntrance(userInfo)
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initVipTag(userInfo)
            val my_pay = AppUtils.getString(R.string.my_pay)
            tabMap!![my_pay] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initMyDress()
            initHelpTag()
        } else {
            tabMap = LinkedHashMap()
            tabMap!!["奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            if (userInfo?.inviteTag == 1) {
                tabMap!!["邀请"] = R.mipmap.threexdjy_mine_invite_icon
            }
            initHelpTag()
        }
        loadTabUI1(view)
        // Widget updates need userInfo.
        val user = userInfo ?: return
        view?.findViewById<View>(AppUtils.getViewId("myInviteBg"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("secondViewMan"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("itemViewWoman"))?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        if (CacheData.mSex == 0) {
            view?.findViewById<TextView>(R.id.myGoldNum)?.text = user.frame.toString()
            view?.findViewById<TextView>(R.id.myGoldUnit)?.text = user.bubble.toString()
            view?.findViewById<View>(R.id.myInviteLl)?.visibility =
                if (user.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myInviteSub)?.text = user.tag
            loadFamilyEntrance(
                view,
                view?.findViewById(AppUtils.getViewId("myFamilyLl12"))
            )
        } else {
            view?.findViewById<View>(R.id.myDailyLl)?.visibility =
                if (user.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myDailySub)?.text = user.remark
            view?.findViewById<View>(R.id.myVipLlMan)?.visibility =
                if (user.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myVipSubMan)?.text = user.nameplate.toString()
            view?.findViewById<TextView>(R.id.myPaySubMan)?.text = user.medal.toString()
            loadFamilyEntrance(
                view,
                view?.findViewById(R.id.myFamilyLl)
            )
        }
    }

    /**
     * 初始化 Tab UI 26
     */
    fun initTabUI26(view: View?) {
        // Same body as initTabUI25; the two UI types share the tab order and the widget rules.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!!["每日钻石"] = R.mipmap.threexdjy_mine_rewards_icon
            }
            loadGoodnessTabEntrance(userInfo)
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initVipTag(userInfo)
            val my_pay = AppUtils.getString(R.string.my_pay)
            tabMap!![my_pay] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initMyDress()
            initHelpTag()
        } else {
            tabMap = LinkedHashMap()
            tabMap!!["奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            if (userInfo?.inviteTag == 1) {
                tabMap!!["邀请"] = R.mipmap.threexdjy_mine_invite_icon
            }
            initHelpTag()
        }
        loadTabUI1(view)
        // Widget updates need userInfo.
        val user = userInfo ?: return
        view?.findViewById<View>(AppUtils.getViewId("myInviteBg"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("secondViewMan"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("itemViewWoman"))?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        if (CacheData.mSex == 0) {
            view?.findViewById<TextView>(R.id.myGoldNum)?.text = user.frame.toString()
            view?.findViewById<TextView>(R.id.myGoldUnit)?.text = user.bubble.toString()
            view?.findViewById<View>(R.id.myInviteLl)?.visibility =
                if (user.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myInviteSub)?.text = user.tag
            loadFamilyEntrance(
                view,
                view?.findViewById(AppUtils.getViewId("myFamilyLl12"))
            )
        } else {
            view?.findViewById<View>(R.id.myDailyLl)?.visibility =
                if (user.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myDailySub)?.text = user.remark
            view?.findViewById<View>(R.id.myVipLlMan)?.visibility =
                if (user.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myVipSubMan)?.text = user.nameplate.toString()
            view?.findViewById<TextView>(R.id.myPaySubMan)?.text = user.medal.toString()
            loadFamilyEntrance(
                view,
                view?.findViewById(R.id.myFamilyLl)
            )
        }
    }

    /**
     * UI 13 版本底部UI
     */
    fun initUI13BottomUI(view: View?, mainActivity: Activity?) {
        // Returns before touching any view when userInfo or the view is missing.
        val user = userInfo ?: return
        if (view == null) return

        // 充值UI模块
        loadUI13Recharge(view)

        // VIP
        view.findViewById<View>(R.id.myVipLl)?.visibility =
            if (CacheData.mSex == 0 && user.vipInOff == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myVipSub)?.text = user.nameplate.toString()

        // 每日钻石-女
        val myDailyWomanLl = view.findViewById<View>(R.id.myDailyWomanLl)
        // The daily cell needs mSex 0, the task menu, and the reward icon not being taken over by
        // the family replacement. With the replacement active on UI13, shouldHideFamilyMenu
        // returns true for mSex 0, so the cell stays hidden.
        myDailyWomanLl?.visibility =
            if (CacheData.mSex == 0 && user.isShowTaskMenu
                && !shouldHideFamilyMenu(R.mipmap.threexdjy_mine_rewards_icon)
            ) View.VISIBLE else View.GONE
        // A click opens the task page through initUI13BottomUIClick.
        myDailyWomanLl?.setOnClickListener { initUI13BottomUIClick(it) }

        // 动态
        view.findViewById<View>(R.id.myDynamicLl)?.visibility =
            if (shouldHideFamilyMenu(R.mipmap.threexdjy_mine_tab_icon_dynamic)) View.GONE else View.VISIBLE

        // 充值中心-女
        view.findViewById<View>(R.id.myPayLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myPaySub)?.text = user.medal.toString()

        // 男性数据
        view.findViewById<View>(R.id.myGoldLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        // 邀请
        view.findViewById<View>(R.id.myInviteLlMan)?.visibility =
            if (CacheData.mSex == 1 && user.inviteTag == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myInviteSubMan)?.text = user.tag

        // 视频开场白
        view.findViewById<View>(R.id.myVideoCoverLl)?.visibility =
            if (user.videoCoverOff) View.VISIBLE else View.GONE
        // A null tip falls back to the default subtitle string.
        view.findViewById<TextView>(R.id.myVideoCoverSub)?.text =
            user.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        // 自定义文本打招呼
        view.findViewById<View>(R.id.myHiLl)?.visibility =
            if (user.helloContentOff) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myHiSub)?.text =
            user.helloTips ?: AppUtils.getString(R.string.my_custom_hell_sub)

        // 填写邀请码
        showMyWriteInviteLl(view, user.isHaveBindInviteCodeOff)
    }

    /**
     * UI 15 版本底部UI
     */
    fun initUI15BottomUI(view: View?, mainActivity: Activity?) {
        // Returns before touching any view when userInfo or the view is missing.
        val user = userInfo ?: return
        if (view == null) return

        // 充值UI模块
        loadUI15Recharge(view)

        // 家族
        loadFamilyEntrance(
            view,
            view.findViewById(R.id.myFamilyLl)
        )

        // 女神
        view.findViewById<View>(R.id.myGoddessLl)?.visibility =
            if (CacheData.mSex == 0 && user.charmInfo?.enabled == true) View.VISIBLE else View.GONE

        // 邀请
        view.findViewById<View>(R.id.myInviteLl)?.visibility =
            if (user.inviteTag == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myInviteSub)?.text = user.tag

        // 每日钻石
        view.findViewById<View>(R.id.myDailyLl)?.visibility =
            if (user.isShowTaskMenu) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myDailySub)?.text = user.remark

        // VIP
        view.findViewById<View>(R.id.myVipLl)?.visibility =
            if (user.vipInOff == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myVipSub)?.text = user.nameplate

        // 充值中心-女
        view.findViewById<View>(R.id.myPayWomanLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myPayWomanSub)?.text = user.medal
        // The lookup is not null-checked, so the layout must contain myPayWomanLl. A click opens
        // the recharge page.
        view.findViewById<View>(R.id.myPayWomanLl).setOnClickListener { initUI15BottomUIClick(it) }

        // 视频开场白
        view.findViewById<View>(R.id.myVideoCoverLl)?.visibility =
            if (user.videoCoverOff) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myVideoCoverSub)?.text =
            user.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        // 自定义文本打招呼
        view.findViewById<View>(R.id.myHiLl)?.visibility =
            if (user.helloContentOff) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myHiSub)?.text =
            user.helloTips ?: AppUtils.getString(R.string.my_custom_hell_sub)

        // 填写邀请码
        showMyWriteInviteLl(view, user.isHaveBindInviteCodeOff)
    }


    /**
     * Returns before touching any view when userInfo or the view is missing.
     */
    fun initUI16BottomUI(currentView: View?, mActivity: Activity?) {
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        // Sets the gold amount text and the pay subtitle.
        loadUI16Recharge(currentView)

        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        // 女神入口
        val mMyGodLl = currentView.findViewById<View?>(R.id.myGoddessLl)
        // The goddess cell needs mSex 0 and charm info that is present and enabled.
        mMyGodLl?.visibility = if (CacheData.mSex == 0 && (userInfo.charmInfo?.enabled == true)
        ) View.VISIBLE else View.GONE

        //邀请码
        val mMyInviteLl = currentView.findViewById<View?>(R.id.myInviteLl)
        mMyInviteLl?.visibility = if (userInfo.inviteTag == 1) View.VISIBLE else View.GONE
        val mMyInviteSub = currentView.findViewById<TextView?>(R.id.myInviteSub)
        mMyInviteSub?.text = userInfo.tag

        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility = if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.remark

        // vip
        val mMyVipLl = currentView.findViewById<View?>(R.id.myVipLl)
        mMyVipLl?.visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.GONE
        val mMyVipSub = currentView.findViewById<TextView?>(R.id.myVipSub)
        mMyVipSub?.text = userInfo.nameplate

        //充值中心
        val mPayCenterLl = currentView.findViewById<View?>(R.id.myPayWomanLl)
        mPayCenterLl?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        val mPayCenterSub = currentView.findViewById<TextView?>(R.id.myPayWomanSub)
        mPayCenterSub?.text = userInfo.medal
        // The lookup is not null-checked, so the layout must contain myPayWomanLl. A click opens
        // the recharge page.
        currentView.findViewById<View>(R.id.myPayWomanLl).setOnClickListener { initUI16BottomUIClick(it) }

        //视频作为封面
        val mVideoCoverLl: View? = currentView.findViewById<View?>(R.id.myVideoCoverLl)
        mVideoCoverLl?.visibility = if (userInfo.videoCoverOff) View.VISIBLE else View.GONE
        val mMyVideoCoverSub: TextView? = currentView.findViewById<TextView?>(R.id.myVideoCoverSub)
        mMyVideoCoverSub?.text =
            userInfo.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        //自定义开场语
        val mMyCustomHiLl = currentView.findViewById<View?>(R.id.myHiLl)
        mMyCustomHiLl?.visibility = if (userInfo.helloContentOff) View.VISIBLE else View.GONE
        val mMyCustomHiSub = currentView.findViewById<TextView?>(R.id.myHiSub)
        mMyCustomHiSub?.text = userInfo.helloTips
            ?: AppUtils.getString(R.string.my_custom_hell_sub)


        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
    }

    /**
     * Returns before touching any view when userInfo or the view is missing.
     */
    fun initUI18BottomUI(currentView: View?, mActivity: Activity?) {
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        // These three lookups are not null-checked, so this UI's layout must contain all of them.
        currentView.findViewById<TextView>(R.id.myGoldNumUI1).text = userInfo.lastLoginTime.toString()
        // Example: mSex 0 with income 30 shows "30". Income 0, or any other sex, shows an empty
        // text.
        currentView.findViewById<TextView>(R.id.mineDiamond).text =
            if (CacheData.mSex == 0 && userInfo.income > 0) "${userInfo.income}" else ""
        currentView.findViewById<TextView>(R.id.mineMoneyTip)
            .setText(if (CacheData.mSex == 0) "钻石" else "钻石奖励")

        // Refreshes the charm block for both sexes.
        updateCharmInfo(currentView, currentView.findViewById(R.id.myCharmLl))

        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility =
            if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.remark
        // The daily row title comes from a different string resource for mSex 0.
        val title = AppUtils.getString(
            if (CacheData.mSex == 0) R.string.my_daily_ui10 else R.string.my_daily
        )
        currentView.findViewById<TextView?>(R.id.myDailyContent)?.text = title

        //女神入口
        val mMyGodLl = currentView.findViewById<View?>(R.id.myGoddessLl)
        mMyGodLl?.visibility =
            if (CacheData.mSex == 0 && (userInfo.charmInfo?.enabled == true)) View.VISIBLE else View.GONE

        //VIP
        val mMyVipLl = currentView.findViewById<View?>(R.id.myVipLl)
        mMyVipLl?.visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.GONE
        val mMyVipSub = currentView.findViewById<TextView?>(R.id.myVipSub)
        mMyVipSub?.text = userInfo.nameplate.toString()

        //邀请码
        val mMyInviteLl = currentView.findViewById<View?>(R.id.myInviteLlMan)
        // Uses the man-side invite ids for every sex, and shows the cell only when inviteTag is 1.
        mMyInviteLl?.visibility = if (userInfo.inviteTag == 1) View.VISIBLE else View.GONE
        val mMyInviteSub = currentView.findViewById<TextView?>(R.id.myInviteSubMan)
        mMyInviteSub?.text = userInfo.tag

        //视频作为封面
        val mVideoCoverLl: View? = currentView.findViewById<View?>(R.id.myVideoCoverLl)
        mVideoCoverLl?.visibility = if (userInfo.videoCoverOff) View.VISIBLE else View.GONE
        val mMyVideoCoverSub: TextView? = currentView.findViewById<TextView?>(R.id.myVideoCoverSub)
        mMyVideoCoverSub?.text =
            userInfo.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        //自定义开场语
        val mMyCustomHiLl = currentView.findViewById<View?>(R.id.myHiLl)
        mMyCustomHiLl?.visibility = if (userInfo.helloContentOff) View.VISIBLE else View.GONE
        val mMyCustomHiSub = currentView.findViewById<TextView?>(R.id.myHiSub)
        mMyCustomHiSub?.text = userInfo.helloTips
            ?: AppUtils.getString(R.string.my_custom_hell_sub)

        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
    }

    /**
     * Returns before touching any view when userInfo or the view is missing.
     */
    fun initUI19BottomUI(currentView: View?, mActivity: Activity?) {
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        // Sets pay, gold, family, invite, daily and VIP rows through the UI19 recharge loader
        // first.
        loadUI19Recharge(currentView)

        // The dynamic cell is hidden only when the family replacement takes the dynamic role,
        // which on UI19 happens for mSex 1.
        currentView.findViewById<View>(R.id.myDynamicLl)?.visibility =
            if (shouldHideFamilyMenu(R.mipmap.threexdjy_mine_tab_icon_dynamic))
                View.GONE else View.VISIBLE

        currentView.findViewById<View?>(R.id.myGoddessLl)?.visibility =
            if (CacheData.mSex == 0 && (userInfo.charmInfo?.enabled == true)) View.VISIBLE else View.GONE

        currentView.findViewById<View?>(R.id.myGoldLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        //充值
        currentView.findViewById<View>(R.id.myPayLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myPaySub)?.apply {
            // A null medal is shown as an empty text.
            text = userInfo.medal ?: ""
        }

        //视频作为封面
        val mVideoCoverLl: View? = currentView.findViewById<View?>(R.id.myVideoCoverLl)
        mVideoCoverLl?.visibility = if (userInfo.videoCoverOff) View.VISIBLE else View.GONE
        val mMyVideoCoverSub: TextView? = currentView.findViewById<TextView?>(R.id.myVideoCoverSub)
        mMyVideoCoverSub?.text =
            userInfo.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        //自定义开场语
        val mMyCustomHiLl = currentView.findViewById<View?>(R.id.myHiLl)
        mMyCustomHiLl?.visibility = if (userInfo.helloContentOff) View.VISIBLE else View.GONE
        val mMyCustomHiSub = currentView.findViewById<TextView?>(R.id.myHiSub)
        mMyCustomHiSub?.text = userInfo.helloTips
            ?: AppUtils.getString(R.string.my_custom_hell_sub)

        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
    }

    /**
     * Returns before touching any view when userInfo or the view is missing.
     */
    fun initUI21BottomUI(currentView: View?, mActivity: Activity?) {
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility = if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.remark

        // Man-side pay and VIP rows show for mSex 1; the gold row shows for mSex 0.
        currentView.findViewById<View>(R.id.myPayLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myGoldLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myVipLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        if (CacheData.mSex == 0) {
            currentView.findViewById<TextView?>(R.id.myGoldNum)?.apply {
                text = userInfo.frame.toString()
            }
            currentView.findViewById<TextView?>(R.id.myGoldUnit)?.apply {
                text = userInfo.bubble.toString()
            }
            updateCharmInfo(currentView, currentView.findViewById(R.id.myCharmLl))
        } else {
            currentView.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = userInfo.medal.toString()
            }
            currentView.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
                text = userInfo.nameplate.toString()
            }
        }
        // A second group of rows follows the opposite split: man gold for mSex 1, and pay and VIP
        // for mSex 0. So each sex sees one row from each group.
        currentView.findViewById<View>(R.id.myGoldLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myPayLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myPaySub)?.run {
            text = userInfo.medal ?: ""
        }
        currentView.findViewById<View>(R.id.myVipLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myVipSub)?.run {
            text = userInfo.nameplate.toString()
        }

        //视频作为封面
        val mVideoCoverLl: View? = currentView.findViewById<View?>(R.id.myVideoCoverLl)
        mVideoCoverLl?.visibility = if (userInfo.videoCoverOff) View.VISIBLE else View.GONE
        val mMyVideoCoverSub: TextView? = currentView.findViewById<TextView?>(R.id.myVideoCoverSub)
        mMyVideoCoverSub?.text =
            userInfo.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        //自定义开场语
        val mMyCustomHiLl = currentView.findViewById<View?>(R.id.myHiLl)
        mMyCustomHiLl?.visibility = if (userInfo.helloContentOff) View.VISIBLE else View.GONE
        val mMyCustomHiSub = currentView.findViewById<TextView?>(R.id.myHiSub)
        mMyCustomHiSub?.text = userInfo.helloTips
            ?: AppUtils.getString(R.string.my_custom_hell_sub)

        //邀请码
        val mMyInviteLl = currentView.findViewById<View?>(R.id.myInviteLl)
        mMyInviteLl?.visibility = if (userInfo.inviteTag == 1) View.VISIBLE else View.GONE

        // The write-invite cell is updated before the family entrance.
        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        // The level cell is looked up by resource name without a null check. It shows only when
        // newGoddessLevelUrl is non-empty, and a click opens that URL through jumpGoddessH5.
        currentView.findViewById<View>(
            AppUtils.getViewId("myGoddessLevLl")
        ).apply {
            visibility = if (userInfo.newGoddessLevelUrl.isNoEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                initUI21BottomUIClick(mActivity, it)
            }
        }
    }
    
    fun loadRichesUi12(currentView: View?) {
        // Any exception thrown while the widgets are filled is printed and the rest of the update
        // is skipped, so a partial update is possible.
        try {
            val userInfo = userInfo ?: return
            if (currentView == null) {
                return
            }
            // The man-only frame and second row show for mSex 1, and the woman group for mSex 0.
            currentView.findViewById<View>(
                AppUtils.getViewId("myInviteBg")
            )?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
            currentView.findViewById<View>(
                AppUtils.getViewId("secondViewMan")
            )?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE


            //金币group
            currentView.findViewById<View>(
                AppUtils.getViewId("itemViewWoman")
            )?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
            if (CacheData.mSex == 0) {
                currentView.findViewById<TextView?>(R.id.myGoldNum)?.text =
                    userInfo.frame.toString()
                currentView.findViewById<TextView?>(R.id.myGoldUnit)?.text =
                    userInfo.bubble.toString()

                // The invite cell keeps its space when hidden.
                currentView.findViewById<View?>(R.id.myInviteLl)?.visibility =
                    if (userInfo.inviteTag == 1) View.VISIBLE else View.INVISIBLE
                currentView.findViewById<TextView?>(R.id.myInviteSub)?.text = userInfo.tag
                loadFamilyEntrance(
                    currentView,
                    currentView.findViewById(
                        AppUtils.getViewId("myFamilyLl12")
                    )
                )
            } else {
                //任务
                currentView.findViewById<View?>(R.id.myDailyLl)
                    ?.apply {
                        // Hidden daily and VIP cells stay INVISIBLE so the man row keeps its
                        // layout.
                        visibility =
                            if (userInfo.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
                    }
                currentView.findViewById<TextView?>(R.id.myDailySub)?.apply {
                    text = userInfo.remark
                }

                //vip
                currentView.findViewById<View?>(R.id.myVipLlMan)
                    ?.apply {
                        visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.INVISIBLE
                    }
                currentView.findViewById<TextView?>(R.id.myVipSubMan)?.text =
                    userInfo.nameplate.toString()
                currentView.findViewById<TextView?>(R.id.myPaySubMan)?.text =
                    userInfo.medal.toString()
                loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * UI14财富区：按性别显示金币、邀请、每日任务、VIP等入口。
     */
    fun loadRichesUi14(v: View?) {
        // Requires a view and userInfo. Every widget update runs inside the try, so an exception
        // stops the rest of the update.
        if (v == null) return
        val userInfo = userInfo ?: return
        try {
            val myInviteBg1 =
                v.findViewById<View?>(AppUtils.getViewId("myInviteBg"))
            // The man-only frame and second row show for mSex 1, and the woman group for mSex 0.
            myInviteBg1?.setVisibility(if (CacheData.mSex == 1) View.VISIBLE else View.GONE)
            val secondViewMan1 =
                v.findViewById<View?>(AppUtils.getViewId("secondViewMan"))
            secondViewMan1?.setVisibility(if (CacheData.mSex == 1) View.VISIBLE else View.GONE)
            val itemViewWoman =
                v.findViewById<View?>(AppUtils.getViewId("itemViewWoman"))
            itemViewWoman?.setVisibility(if (CacheData.mSex == 0) View.VISIBLE else View.GONE)

            // 金币框
            if (CacheData.mSex == 0) {
                val myGoldNum =
                    v.findViewById<TextView?>(R.id.myGoldNum)
                myGoldNum?.setText(userInfo.frame.toString())
                val myGoldUnit =
                    v.findViewById<TextView?>(R.id.myGoldUnit)
                myGoldUnit?.setText(userInfo.bubble.toString())
                // 邀请入口
                val myInviteLl =
                    v.findViewById<View?>(R.id.myInviteLl)
                // The invite cell keeps its space when hidden.
                myInviteLl?.visibility =
                    if (userInfo.inviteTag == 1) View.VISIBLE else View.INVISIBLE
                val mTvInviteSub =
                    v.findViewById<TextView?>(R.id.myInviteSub)
                mTvInviteSub?.setText(userInfo.tag)
                // 家族入口
                val myFamilyLl12 =
                    v.findViewById<View?>(AppUtils.getViewId("myFamilyLl12"))
                loadFamilyEntrance(v, myFamilyLl12)
            } else {
                val myDailyLl =
                    v.findViewById<View?>(R.id.myDailyLl)
                myDailyLl?.visibility =
                    if (userInfo.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
                val mMyDailyTextSub =
                    v.findViewById<TextView?>(R.id.myDailySub)
                mMyDailyTextSub?.setText(userInfo.remark)

                val myVipLl =
                    v.findViewById<View?>(R.id.myVipLlMan)
                // The VIP cell keeps its space when it is switched off.
                myVipLl?.visibility =
                    if (userInfo.vipInOff == 1) View.VISIBLE else View.INVISIBLE
                val myVipSubMan =
                    v.findViewById<TextView?>(R.id.myVipSubMan)
                myVipSubMan?.setText(userInfo.nameplate.toString())

                val myPaySub =
                    v.findViewById<TextView?>(R.id.myPaySubMan)
                myPaySub?.setText(userInfo.medal.toString())

                // 家族入口
                val myFamilyLl =
                    v.findViewById<View?>(R.id.myFamilyLl)
                loadFamilyEntrance(v, myFamilyLl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * UI17财富区：女用户展示金币与魅力值，男用户展示余额与VIP
     */
    fun loadRichesUi17(v: View?) {
        // Checked once here, which lets the !! reads below rely on userInfo staying set during
        // this call.
        if (userInfo == null) return
        // Runs even with a null root; loadFamilyEntrance then only updates the replacement and the
        // stored family values.
        loadFamilyEntrance(v, v?.findViewById<View>(R.id.myFamilyLl))

        // The daily row depends only on the task-menu switch. Pay and VIP rows show for mSex 1,
        // and the gold row for mSex 0.
        v?.findViewById<View>(R.id.myDailyLl)?.visibility =
            if (userInfo!!.isShowTaskMenu) View.VISIBLE else View.GONE
        v?.findViewById<TextView>(R.id.myDailySub)?.text = userInfo!!.remark
        v?.findViewById<View>(R.id.myPayLl)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        v?.findViewById<View>(R.id.myGoldLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        v?.findViewById<View>(R.id.myVipLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        if (CacheData.mSex == 0) {//女用户-展示我的金币
            v?.findViewById<TextView>(R.id.myGoldNum)?.text = userInfo!!.frame.toString()
            v?.findViewById<TextView>(R.id.myGoldUnit)?.text = userInfo!!.bubble.toString()
            //魅力值刷新
            updateCharmInfo(v, v?.findViewById(R.id.myCharmLl))
        } else {
            //男用户-展示我的余额
            v?.findViewById<TextView>(R.id.myPaySub)?.text = userInfo!!.medal.toString()//充值余额
            v?.findViewById<TextView>(R.id.myVipSubMan)?.text =
                userInfo!!.nameplate.toString()//VIP入口文字展示
        }
    }


    /**
     * UI13充值
     */
    fun loadUI13Recharge(v: View) {
        // Fills no view until userInfo is set.
        if (userInfo == null) return
        // The man-only frame and second row show for mSex 1, and the woman group for mSex 0.
        val myInviteBg = v.findViewById<View>(AppUtils.getViewId("myInviteBg"))
        myInviteBg?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val secondViewMan = v.findViewById<View>(AppUtils.getViewId("secondViewMan"))
        secondViewMan?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val itemViewWoman = v.findViewById<View>(AppUtils.getViewId("itemViewWoman"))
        itemViewWoman?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE

        // 金币框
        if (CacheData.mSex == 0) {
            (v.findViewById<View>(R.id.myGoldNum) as TextView).text =
                userInfo!!.frame.toString()
            (v.findViewById<View>(R.id.myGoldUnit) as TextView).text =
                userInfo!!.bubble.toString()

            // 家族入口
            val myFamilyLl12 = v.findViewById<View>(AppUtils.getViewId("myFamilyLl12"))
            loadFamilyEntrance(v, myFamilyLl12)

            // 邀请入口
            val myInviteLl = v.findViewById<View>(R.id.myInviteLl)
            // The invite cell keeps its space when hidden. These lookups are not null-checked, so
            // the views must exist for the branch taken.
            myInviteLl.visibility =
                if (userInfo!!.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            val mTvInviteSub = v.findViewById<TextView>(R.id.myInviteSub)
            mTvInviteSub.text = userInfo!!.tag
        } else {
            val myDailyLl = v.findViewById<View>(R.id.myDailyLl)
            // The daily cell stays INVISIBLE when the task menu is off, keeping the man row
            // layout.
            myDailyLl.visibility =
                if (userInfo!!.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            val mMyDailyTextSub = v.findViewById<TextView>(R.id.myDailySub)
            mMyDailyTextSub.text = userInfo!!.remark

            // 家族入口
            val myFamilyLl = v.findViewById<View>(R.id.myFamilyLl)
            loadFamilyEntrance(v, myFamilyLl)

            val myVipLl = v.findViewById<View>(R.id.myVipLlMan)
            myVipLl.visibility =
                if (userInfo!!.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            val myVipSubMan = v.findViewById<TextView>(R.id.myVipSubMan)
            myVipSubMan.text = userInfo!!.nameplate.toString()

            val myPaySub = v.findViewById<TextView>(R.id.myPaySubMan)
            // Unlike some other loaders, the medal is assigned as it is, without toString.
            myPaySub.text = userInfo!!.medal
        }
    }

    /**
     * UI15充值
     */
    fun loadUI15Recharge(v: View) {
        // Fills no view until userInfo is set.
        if (userInfo == null) return

        // The gold amount shows only when frame is non-empty and not "0". The text is frame
        // followed directly by bubble; for example "120" and "x" give "120x". The view is looked
        // up by name and must exist.
        if (!TextUtils.isEmpty(userInfo!!.frame) && !TextUtils.equals("0", userInfo!!.frame)) {
            v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")).visibility = View.VISIBLE
            (v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")) as TextView).text =
                userInfo!!.frame + userInfo!!.bubble
        } else {
            val myGoldNumMan = v.findViewById<View>(AppUtils.getViewId("myGoldNumMan"))
            myGoldNumMan.visibility = View.GONE
        }
        // For mSex 0 the pay row is hidden and the charm block refreshed. Any other value shows
        // the pay row with the medal and hides the charm row.
        if (CacheData.mSex == 0) {
            val payLl: View? = v.findViewById(R.id.myPayLl)
            payLl?.visibility = View.GONE

            //魅力值刷新
            updateCharmInfo(v, v.findViewById(R.id.myCharmLl))
        } else {
            val payLl: View? = v.findViewById(R.id.myPayLl)
            payLl?.visibility = View.VISIBLE
            val paySub: TextView? = v.findViewById(R.id.myPaySub)
            paySub?.text = userInfo!!.medal

            val charmLl: View? = v.findViewById(R.id.myCharmLl)
            charmLl?.visibility = View.GONE//男不显示
        }
    }

    /**
     * UI16充值
     */
    fun loadUI16Recharge(v: View) {
        // Fills no view until userInfo is set.
        if (userInfo == null) return

        // Same rule as the UI15 loader: a non-empty frame other than "0" shows frame plus bubble,
        // and anything else hides the view.
        if (!TextUtils.isEmpty(userInfo!!.frame) && !TextUtils.equals("0", userInfo!!.frame)) {
            v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")).visibility = View.VISIBLE
            (v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")) as TextView).text =
                userInfo!!.frame + userInfo!!.bubble
        } else {
            val myGoldNumMan = v.findViewById<View>(AppUtils.getViewId("myGoldNumMan"))
            myGoldNumMan.visibility = View.GONE
        }

        // The pay subtitle gets the medal for every sex.
        val paySub = v.findViewById<TextView>(R.id.myPaySub)
        paySub?.text = userInfo!!.medal
    }

    /**
     * UI19充值
     */
    fun loadUI19Recharge(v: View) {
        // Fills no view until userInfo is set.
        if (userInfo == null) return
        val payLl = v.findViewById<View>(R.id.myPayLlMan)
        // Man pay shows for mSex 1 and gold for mSex 0.
        payLl?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val goldLl = v.findViewById<View>(R.id.myGoldLl)
        goldLl?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        val goldNum = v.findViewById<TextView>(R.id.myGoldNum)
        // A null frame is shown as 0 and a null bubble as an empty text.
        goldNum?.text = (userInfo!!.frame ?: 0).toString()
        val goldUnit = v.findViewById<TextView>(R.id.myGoldUnit)
        goldUnit?.text = userInfo!!.bubble ?: ""
        val paySubMan = v.findViewById<TextView>(R.id.myPaySubMan)
        // The man pay subtitle shows lastLoginTime as text.
        paySubMan?.text = userInfo!!.lastLoginTime.toString()

        // 家族入口
        loadFamilyEntrance(v, v.findViewById(R.id.myFamilyLl))
        // The invite cell is removed from the layout when inviteTag is not 1.
        v.findViewById<View>(R.id.myInviteLl)?.apply {
            visibility = if (userInfo!!.inviteTag == 1) View.VISIBLE else View.GONE
        }
        v.findViewById<View>(R.id.myDailyLl)?.apply {
            // The daily cell also gives way to the family replacement. On UI19 that happens for
            // mSex 0 when the replacement is active.
            visibility =
                if (userInfo!!.isShowTaskMenu && !shouldHideFamilyMenu(R.mipmap.threexdjy_mine_rewards_icon)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        v.findViewById<View>(R.id.myVipLlMan)?.apply {
            visibility = if (userInfo!!.vipInOff == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示或隐藏填写邀请码入口
     */
    fun showMyWriteInviteLl(v: View?, isShowWriteInvite: Boolean) {
        // The view is looked up by resource name. The click listener is bound even when the cell
        // is hidden, so it is already in place once the cell shows.
        val myWriteInviteLl = v?.findViewById<View>(AppUtils.getViewId("myWriteInviteLl"))
        myWriteInviteLl?.visibility = if (isShowWriteInvite) View.VISIBLE else View.GONE
        // 填写邀请入口
        myWriteInviteLl?.setOnClickListener { showMyWriteInviteLlClick(it) }
    }

    /**
     * 此处更新魅力值UI
     */
    fun updateCharmInfo(view: View?, root: View?) {
        // Needs both the root used for the lookups and the charm container.
        if (view == null || root == null) return
        val charmInfo = userInfo?.charmInfo
        val titleView = view.findViewById<TextView?>(R.id.myCharmTitle)
        // With no charm info, nothing is changed: visibility, label, title and subtitle all keep
        // their previous state.
        if (charmInfo != null) {
            if (charmInfo.enabled) {
                root.visible()
            } else {
                // On UI18 a disabled block keeps its space (INVISIBLE); other UI types remove it
                // (GONE).
                if (InitConfig.UI_TYPE == AppUiType.UI18) {
                    root.invisible()
                } else {
                    root.gone()
                }
            }
            // 角标
            val labelView = view.findViewById<View>(R.id.myCharmLabel)
            // The corner label is looked up without a null check and follows the highlighted flag.
            labelView.visibility = if (charmInfo.highlighted) View.VISIBLE else View.GONE
            // 标题
            if (!charmInfo.label.isEmpty()) {
                titleView?.text = charmInfo.label
            }
            // The subtitle is updated for both enabled and disabled charm info.
            updateCharmSub(view, charmInfo)
        }
    }

    /**
     * 跳转每日任务页
     */
    fun jumpToTaskPage() {
        // Does nothing without a current activity. The activity is cached as the home activity
        // before the tracking event and the request.
        val activity = ZyBaseAgent.getActivity() ?: return
        ZyBaseAgent.cacheHomeActivity(activity)
        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(activity, "click_DailyReward_Female")
        } else {
            AppUtil.trackEvent(activity, "click_DailyReward_Male")
        }
        // The reward page opens only when the daily-sign request answers 1. When no daily-sign
        // object is available, nothing happens.
        HomePageData.getDailySign()?.request {
            if (it == 1) {
                AppUtils.startActivity(activity, DailyRewardActivity::class.java, false)
            }
        }
    }

    /**
     * 跳转 邀请好友
     */
    fun jumpToInvite() {
        // Runs only after checkVerify passes. A false result, or no current activity, ends the
        // call.
        checkVerify {
            if (!it) return@checkVerify
            if (ZyBaseAgent.getActivity() == null) return@checkVerify
            // On both SDK branches an empty inviteUrl is filled from GlobalHtmlHelper with the
            // user id and sex and written back, and then startInvitePage runs.
            if (Build.VERSION.SDK_INT >= 29) {
                if (TextUtils.isEmpty(inviteUrl)) {
                    inviteUrl = GlobalHtmlHelper.getInviteUrl(
                        CacheData.mUserId,
                        CacheData.mSex
                    )
                }
                startInvitePage(inviteUrl)
                return@checkVerify
            }
            if (TextUtils.isEmpty(inviteUrl)) {
                inviteUrl = GlobalHtmlHelper.getInviteUrl(
                    CacheData.mUserId,
                    CacheData.mSex
                )
            }
            startInvitePage(inviteUrl)
        }
    }

    private fun startInvitePage(url: String?) {
        // Without an activity nothing opens. An empty URL shows a toast instead of a page.
        val activity = ZyBaseAgent.getActivity() ?: return
        if (!TextUtils.isEmpty(url)) {
            AppUtil.jumpToMyWebPage(activity, url, "邀请拿奖励", false)
            return
        }
        ToastUtil.showToast("jumpToInvite null")
    }

    /**
     * 跳转到视频封面设置页
     */
    fun jumpToVideoPage() {
        val activity = ZyBaseAgent.getActivity() ?: return
        AppUtil.trackEvent(activity, "click_VideoCover_InMyPage")
        MFGT.gotoVideoCoverAt(activity)
    }

    /**
     * 跳转 VIP 页面
     */
    fun jumpToVipPage() {
        val activity = ZyBaseAgent.getActivity() ?: return
        // The success flag is cleared before the VIP page starts, so a true value seen later was
        // set after this launch.
        CacheData.isRechargeVipSuccess = false
        AppUtils.startActivity(activity, VipMemberCenterActivity::class.java, false)
        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(activity, "click_VIP_InMyPage_Female")
        } else {
            AppUtil.trackEvent(activity, "click_VIP_InMyPage_Male")
        }
    }

    /**
     * 跳转 我的收益页面
     */
    fun jumpToMyIncome() {
        // After verification passes, an empty incomeUrl falls back to
        // GlobalHtmlHelper.myRewardUrl. The value is copied into the library CacheData before
        // MyInComeActivity starts. With both URLs empty, nothing opens.
        checkVerify {
            if (!it) return@checkVerify
            if (TextUtils.isEmpty(incomeUrl)) {
                incomeUrl = GlobalHtmlHelper.myRewardUrl
            }
            val activity = ZyBaseAgent.getActivity() ?: return@checkVerify
            if (!TextUtils.isEmpty(incomeUrl)) {
                ZyBaseAgent.cacheHomeActivity(activity)
                com.callenia.baselibrary.utils.CacheData.incomeUrl = incomeUrl
                AppUtils.startActivity(activity, MyInComeActivity::class.java, false)
            }
        }
    }

    /**
     * 跳转 充值页面
     */
    fun jumpToRechargePage() {
        val activity = ZyBaseAgent.getActivity() ?: return
        AppUtil.trackEvent(activity, "click_RechargeBT_inMyPage")
        MFGT.gotoEtcActivity("我的页面")
    }

    /**
     * 跳转 女神认证
     */
    fun jumpToGoddessPage() {
        // Verification runs first; onGoddessStateChecked acts only on a true result.
        checkVerify(onGoddessStateChecked)
    }


    fun jumpToMyDynamicPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return
        // The tracking event is logged before the page starts.
        AppUtil.trackEvent(activity, "click_Moments_InMyPage")
        AppUtils.startActivity(activity, DynamicSelfPage::class.java, false)
    }

    /**
     * A false result does nothing. A true result opens the goddess web view and logs the click,
     * provided a current activity exists.
     */
    private val onGoddessStateChecked = { isSuperGirl : Boolean ->
        if (isSuperGirl) {
            val activity = ZyBaseAgent.getActivity()
            if (activity != null) {
                AppUtil.jumpToGoddessWebView(activity)
                AppUtil.trackEvent(activity, "click_Goddess_InMyPage_Female")
            }
        }
    }

    fun jumpToMyDressPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return

        // A missing dress URL shows a toast instead of opening a page.
        val url = GlobalHtmlHelper.userDressUrl
        if (!TextUtils.isEmpty(url)) {
            AppUtils.jumpToMyWebPage(activity, url, "", false)
        } else {
            ToastUtil.showToast("跳转地址没拿到哦，请重启下App再尝试打开")
        }
    }

    fun jumpToHelloPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return
        AppUtil.trackEvent(activity, "click_CustomSalutation_InMyPage")
        MFGT.gotoEditHelloAt(activity)
    }

    fun jumpToReportPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return

        // Prefers the web report page for the account's user id and falls back to the native
        // ReportCentrePage when that URL is empty.
        val url: String = GlobalHtmlHelper.getReportUrl(AppAccountHelper.getUserId())
        if (url.isNoEmpty()) {
            AppUtils.jumpToMyWebPage(activity, url, "举报中心", false)
        } else {
            AppUtils.startActivity(activity, ReportCentrePage::class.java, false)
        }
    }

    fun jumpToHelpPage() {
        AppUtil.startCustomerWeb()
    }

    /**
     * 跳转至设置头像页面
     */
    fun jumpToEditHeadPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return

        MFGT.gotoMyHeadPage(activity)
    }

    /**
     * 跳转至设置页面
     */
    fun jumpToSettingPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return

        // The activity is cached as the home activity before the settings page starts.
        ZyBaseAgent.cacheHomeActivity(activity)
        AppUtils.startActivity(activity, SettingActivity::class.java, false)
    }

    /**
     * 初始化底部tab(ui1)
     */
    fun initTabUI1(rootView: View) {
        // Both builders return without touching tabMap when userInfo is null, so loadTabUI1 then
        // renders the previous map, or nothing if no map was built yet.
        if (CacheData.mSex == 0) {
            initGirlTab(userInfo)
        } else {
            initBoyTab(userInfo)
        }
        loadTabUI1(rootView)
    }

    /**
     *底部tab点击事件(ui1)
     */
    fun onClickUI1(view: View?) {
        if (view == null) return

        // Server menu cells carry their UserInfo.Menu as the tag. Native cells carry their icon
        // resource id as an Int, set on the container in loadTabItem.
        val tag = view.tag
        if (tag is UserInfo.Menu) {
            val activity = ZyBaseAgent.getActivity()
                ?: return
            // A server menu opens its url in a web dialog, and the same url is used as the
            // fragment tag.
            val ui10Dialog =
                CommonWebDialog.newInstance(tag.url, "")
            val supportFragmentManager = activity.supportFragmentManager
            ui10Dialog.show(supportFragmentManager, tag.url)
        } else if (tag is Int) {
            // Icon ids not listed here are ignored. Since the icon id selects the action, two tabs
            // sharing an icon behave the same however they are labeled.
            when (tag) {
                R.mipmap.threexdjy_mine_tab_icon_dynamic -> jumpToMyDynamicPage()

                R.mipmap.threexdjy_fine_girl_icon -> jumpToGoddessPage()

                R.mipmap.threexdjy_my_icon_pay_woman_b -> jumpToRechargePage()

                R.mipmap.threexdjy_mine_tab_icon_rewards -> jumpToMyIncome()

                R.mipmap.threexdjy_mine_invite_icon -> jumpToInvite()

                R.mipmap.threexdjy_mine_video_page -> jumpToVideoPage()

                R.mipmap.threexdjy_say_hello_auto_icon -> jumpToHelloPage()

                R.mipmap.threexdjy_my_icon_write_invite_l-> jumpToInviteCodePage(ActivityUtils.getTopActivity())

                R.mipmap.threexdjy_mine_dress_show_icon -> jumpToMyDressPage()

                R.mipmap.threexdjy_my_icon_props_a-> jumpToMyPropsPage(ActivityUtils.getTopActivity())

                R.mipmap.threexdjy_mine_guard_icon -> jumpToGuardPage()

                R.mipmap.threexdjy_mine_tab_icon_report -> jumpToReportPage()

                R.mipmap.threexdjy_mine_help_icon -> jumpToHelpPage()

                R.mipmap.threexdjy_mine_setting_icon -> jumpToSettingPage()

                // 任务中心
                R.mipmap.threexdjy_mine_rewards_icon -> jumpToTaskPage()

                R.mipmap.threexdjy_mine_vip_page -> jumpToVipPage()
            }
        }
    }

    /**
     * 加载会员入口(ui4)
     */
    fun loadUI4VipEntrance(rootView: View?) {
        // Only UI4 with a root view and a loaded user continues.
        if (InitConfig.UI_TYPE != AppUiType.UI4 || rootView == null ||
            userInfo == null) return

        // Both views are looked up without a null check, so the UI4 layout must contain them.
        val myCharmLl = rootView.findViewById<View>(R.id.myCharmLl)
        var vipBgImgUI4: ImageView = rootView.findViewById(R.id.vipBgImgUI4)

        /** 已开通则显示，否则不显示 */
        vipBgImgUI4.visibility =
            if (userInfo!!.vipInOff == 1) View.VISIBLE else View.GONE

        // For mSex 0 the VIP image is hidden even when VIP is on, and the charm block opens the
        // subsidy center. Any other value hides the charm block and uses the VIP image as the link
        // to the VIP page.
        if (CacheData.mSex == 0) {//女生
            vipBgImgUI4.gone()
            //点击事件-查看补贴中心
            myCharmLl.setOnClickListener {
                gotoGoddessSubsidyCenter(ActivityUtils.getTopActivity())
            }
            updateCharmInfo(rootView, myCharmLl)
        } else {//男生
            myCharmLl.gone()
            //点击事件-查看会员页面
            vipBgImgUI4.setOnClickListener {
                jumpToVipPage()
            }
        }
    }

    /**
     * 初始化男生版本 tab
     */
    private fun initBoyTab(info: UserInfo?) {
        if (info == null) return

        // Starts a fresh map every time; 10 is only the initial capacity, not a limit on entries.
        // Order: VIP, rewards, video, hello, invite, then the guard-to-setting group.
        tabMap = LinkedHashMap(10)
        initVipTag(info)// 会员中心
        initRewardTag(info)// 任务中心
        initVideoPageTag(info)// 视频社交封面
        initSayHelloTag(info)// 打招呼
        initInviteTag(info)// 邀请
        initHelpTagUI1(info)// 守护 、帮助、 设置
    }

    /**
     * 初始化女生版本 tab
     */
    private fun initGirlTab(info: UserInfo?) {
        if (info == null) return

        // Same sequence as the boy builder with the goddess entry first; 13 is only the initial
        // capacity.
        tabMap = LinkedHashMap(13)
        loadGoodnessTabEntrance(info) // 女神入口
        initVipTag(info)// 会员中心
        initRewardTag(info) // 任务中心
        initVideoPageTag(info)// 视频社交封面
        initSayHelloTag(info)// 打招呼信息
        initInviteTag(info)  // 邀请
        initHelpTagUI1(info)// 守护 、帮助、 设置
    }

    /**
     * 帮助tag
     */
    private fun initHelpTagUI1(info: UserInfo?) {
        // Requires a map created by the caller. Order after the guard tab: optional write-invite,
        // dress, props, report, help, setting.
        tabMap!![AppUtils.getString(R.string.my_guard)] = R.mipmap.threexdjy_mine_guard_icon// 守护

        info?.run {
            if (isHaveBindInviteCodeOff) {//填写邀请码
                tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
            }
        }
        tabMap!![AppUtils.getString(R.string.my_dress)] = R.mipmap.threexdjy_mine_dress_show_icon //装扮
        tabMap!![AppUtils.getString(R.string.my_props)] = R.mipmap.threexdjy_my_icon_props_a  //道具
        tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report// 个人举报
        tabMap!![AppUtils.getString(R.string.my_help_ui4)] = R.mipmap.threexdjy_mine_help_icon// 帮助与反馈
        tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon// 设置
    }

    /**
     * 邀请
     */
    private fun initInviteTag(info: UserInfo?) {
        // Adds the invite tab only when inviteTag is 1; a null info adds nothing.
        info?.also {
            if (it.inviteTag == 1) {
                tabMap!![AppUtils.getString(R.string.my_invite)] =
                    R.mipmap.threexdjy_mine_invite_icon
            }
        }
    }

    /**
     * 任务中心tag
     */
    private fun initRewardTag(info: UserInfo) {
        // Uses a different label per sex with the same icon, so the click leads to the task page
        // either way.
        if (info.isShowTaskMenu) {
            if (CacheData.mSex == 0) {
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] =
                    R.mipmap.threexdjy_mine_rewards_icon
            } else {
                tabMap!![AppUtils.getString(R.string.my_daily_man_ui10)] =
                    R.mipmap.threexdjy_mine_rewards_icon
            }
        }
    }

    /**
     * 打招呼信息tag
     */
    private fun initSayHelloTag(info: UserInfo?) {
        // Adds the hello tab only when helloContentOff is true.
        info?.also {
            if (it.helloContentOff) {
                tabMap!![AppUtils.getString(R.string.my_hi_ui6)] =
                    R.mipmap.threexdjy_say_hello_auto_icon
            }
        }
    }

    /**
     * 会员中心信息tag
     */
    private fun initVipTag(info: UserInfo?) {
        // Adds the VIP tab only when vipInOff is 1.
        info?.also {
            if (it.vipInOff == 1) {
                tabMap!![AppUtils.getString(R.string.my_vip)] =
                    R.mipmap.threexdjy_mine_vip_page
            }
        }
    }

    /**
     * 视频社交封面
     */
    private fun initVideoPageTag(info: UserInfo?) {
        // Adds the video-cover tab only when videoCoverOff is true.
        info?.also {
            if (it.videoCoverOff) {
                tabMap!![AppUtils.getString(R.string.my_video_cover)] =
                    R.mipmap.threexdjy_mine_video_page
            }
        }
    }

    /**
     * 帮助
     */
    private fun initHelpTag() {
        // UI1 to UI4 use literal report and service labels, and other UI types use string
        // resources. Both end with setting, so setting is the last tab when this runs last.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI1, AppUiType.UI2, AppUiType.UI3, AppUiType.UI4 -> {
                tabMap!!["举报"] = R.mipmap.threexdjy_mine_tab_icon_report
                tabMap!!["客服"] = R.mipmap.threexdjy_mine_help_icon
                tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
            }
            else -> {
                tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
                tabMap!![AppUtils.getString(R.string.my_help_ui6)] = R.mipmap.threexdjy_mine_help_icon
                tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
            }
        }
    }

    /**
     * 动态、装扮、道具
     */
    private fun initMyDress() {
        // Order depends on the UI type. UI1 to UI4 add dynamic, dress, optional write-invite,
        // props. UI5 and UI6 add dynamic, optional write-invite, dress, props. The rest add
        // optional write-invite, dress, props, with no dynamic entry.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI1, AppUiType.UI2, AppUiType.UI3, AppUiType.UI4 -> {
                //动态、装扮、道具、填写邀请码
                tabMap!!["动态"] = R.mipmap.threexdjy_mine_tab_icon_dynamic
                tabMap!!["装扮"] = R.mipmap.threexdjy_mine_dress_show_icon
                userInfo?.also {
                    if (it.isHaveBindInviteCodeOff) {
                        tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
                    }
                }
                tabMap!!["道具"] = R.mipmap.threexdjy_my_icon_props_a
            }

            AppUiType.UI5, AppUiType.UI6 -> {
                //动态、装扮、道具、填写邀请码
                tabMap!![AppUtils.getString(R.string.my_dynamic)] =
                    R.mipmap.threexdjy_mine_tab_icon_dynamic
                userInfo?.also {
                    if (it.isHaveBindInviteCodeOff) {
                        tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
                    }
                }
                tabMap!![AppUtils.getString(R.string.my_dress)] =
                    R.mipmap.threexdjy_mine_dress_show_icon
                tabMap!![AppUtils.getString(R.string.my_props)] =
                    R.mipmap.threexdjy_my_icon_props_a
            }
            else -> {
                userInfo?.also {
                    if (it.isHaveBindInviteCodeOff) {
                        tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
                    }
                }

                tabMap!![AppUtils.getString(R.string.my_dress)] =
                    R.mipmap.threexdjy_mine_dress_show_icon
                tabMap!![AppUtils.getString(R.string.my_props)] =
                    R.mipmap.threexdjy_my_icon_props_a
            }
        }
    }




    /**
     * Returns without rendering when the view or tabMap is missing.
     */
    private fun loadTabUI1(view: View?) {
        if (view == null) {
            return
        }
        val tab = tabMap
        if (tab == null) {
            return
        }
        // 移除家族菜单
        tab.entries.removeAll {
            shouldHideFamilyMenu(
                it.value,
            )
        }
        val enterMenusNow = getGridEnterMenus()
        // Counts as changed when the server menus differ from the last render. Otherwise it
        // compares the current native pairs with the last rendered native list.
        val menuChanged = if (enterMenusNow == gridEnterMenus) tab.toList() != gridNativeMenus else true
        val newSize = tab.size + enterMenusNow.size
        val tabListView = view.findViewById<LinearLayout>(R.id.mineTabContainerList)
        val childCount = tabListView.childCount
        // The container normally holds a single line layout, so this early exit matches only when
        // the total item count equals 1.
        if (newSize == childCount && !menuChanged) {
            return
        }
        // Example: 8 native tabs plus 2 menus with nothing changed. The inner layout has 10
        // children, so the existing cells get their subtitles and badges refreshed and the grid is
        // not rebuilt.
        val childTab = tabListView.getChildAt(0)
        if (childTab != null) {
            val parentView = childTab as ViewGroup
            val childCountTwo = parentView.childCount
            for (i in 0 until childCountTwo) {
                val itemView = parentView.getChildAt(i) ?: continue
                val itemMenu = itemView.tag
                // Server menu cells are skipped, since they have no native subtitle to refresh.
                if (itemMenu is UserInfo.Menu) {
                    continue
                }
                val nameTv = itemView.findViewById<TextView>(R.id.mineTabName)
                // The key is read back from the cell's visible name, so updateSubView matches on
                // the displayed label.
                val key = AppUtils.getStringByTv(nameTv)
                updateSubView(key, itemView)
            }
            if (newSize == childCountTwo && !menuChanged) {
                return
            }
        }
        // Clears the old grid before the new one is built.
        tabListView.removeAllViews()
        // Build the tab grid once the container has been measured
        tabListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on first call, so each rebuild builds the grid once.
                // Each cell gets a quarter of the measured width; for example 1080 px gives 270 px
                // per cell.
                tabListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadTabItem(tabListView, tabListView.width / 4)
            }
        })
    }

    internal fun loadTabItem(group: LinearLayout, width: Int) {
        // UI types that show server menus use the container's own context; other UI types inflate
        // with the application context.
        val application = if (isGridEnterMenuSupported()) {
            group.context
        } else {
            ZyBaseAgent.getApplication()
        }
        if (application == null) {
            return
        }
        val parentView = AutomaticLineLayoutTwo(application)
        // Requires tabMap to be set; callers reach this only after loadTabUI1 or loadTabUI11 found
        // a map.
        val tab = tabMap!!
        for (key in tab.keys) {
            // Empty labels produce no cell.
            if (TextUtils.isEmpty(key)) {
                continue
            }
            val item = View.inflate(application, R.layout.threexdjy_mine_fragment_tab_item_view, null)
            val container = item.findViewById<RelativeLayout>(R.id.mineTabContainer)
            // The cell container, the name and the subtitle all take the same column width, so the
            // grid keeps four equal columns.
            val tabParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            tabParams.width = width
            container.layoutParams = tabParams
            val iconRes = tab[key]!!
            val icon = item.findViewById<ImageView>(R.id.mineTabIcon)
            icon.setImageResource(iconRes)
            // The icon id on the container is what onClickUI1 and updateOnlineCustomer look for.
            container.tag = iconRes

            // Subtitles and badges are set before the label text is assigned.
            updateSubView(key, item)

            val text = item.findViewById<TextView>(R.id.mineTabName)
            text.width = width
            text.text = key
            item.findViewById<TextView>(R.id.mineTabNameSubtitle).width = width
            container.setOnClickListener { onClickUI1(it) }
            parentView.addView(item)

            // 网格入口菜单跟在 UI1 的守护或其他 UI 的道具后面
            val isGuardOrProp = if (InitConfig.UI_TYPE == AppUiType.UI1) {
                iconRes == R.mipmap.threexdjy_mine_guard_icon
            } else {
                iconRes == R.mipmap.threexdjy_my_icon_props_a
            }
            if (isGridEnterMenuSupported() && isGuardOrProp) {
                loadEnterMenuItems(parentView, width, iconRes)
            }
        }
        // The whole grid is attached at once after every cell is built.
        group.addView(parentView)
        // Records what was rendered. The next loadTabUI1 or loadTabUI11 call compares against
        // these two snapshots to decide whether a rebuild is needed.
        gridEnterMenus = getGridEnterMenus()
        gridNativeMenus = tab.toList()
    }

    private fun isGridEnterMenuSupported(): Boolean {
        // Only UI1 through UI12 show server menus in the grid; other UI types render native tabs
        // only.
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI1,
            AppUiType.UI2,
            AppUiType.UI3,
            AppUiType.UI4,
            AppUiType.UI5,
            AppUiType.UI6,
            AppUiType.UI7,
            AppUiType.UI8,
            AppUiType.UI9,
            AppUiType.UI10,
            AppUiType.UI11,
            AppUiType.UI12,
            -> true
            else -> false
        }
    }

    private fun getGridEnterMenus(): List<UserInfo.Menu> {
        // At most the first two server menus are used. An unsupported UI type, a null user or a
        // null list gives an empty list.
        return if (isGridEnterMenuSupported()) userInfo?.enterMenuVoList?.take(2) ?: emptyList() else emptyList()
    }

    /**
     * Adds one cell per server menu, in list order, next to the native tab that triggered it.
     */
    private fun loadEnterMenuItems(parentView: ViewGroup, width: Int, fallbackIcon: Int) {
        val enterMenus = getGridEnterMenus()
        for (menu in enterMenus) {
            val fallback = View.inflate(parentView.context, R.layout.threexdjy_mine_fragment_tab_item_view, null)
            val params = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            fallback.layoutParams = params
            val icon = fallback.findViewById<ImageView>(R.id.mineTabIcon)
            // The icon size is copied from the intrinsic size of the neighbouring native icon, so
            // server icons line up with it.
            val drawable = parentView.resources.getDrawable(fallbackIcon, parentView.context.theme)
            val layoutParams = icon.layoutParams
            layoutParams.width = drawable.intrinsicWidth
            layoutParams.height = drawable.intrinsicHeight
            icon.layoutParams = layoutParams
            icon.background = null
            // Loads the menu icon; when that load fails, Glide falls back to loading the menu's
            // defaultIcon.
            Glide.with(icon).load(menu.icon).error(Glide.with(icon).load(menu.defaultIcon)).into(icon)

            val text = fallback.findViewById<TextView>(R.id.mineTabName)
            text.width = width
            text.text = menu.name
            // The menu is set as the tag on the cell root, so a click opens its web dialog and the
            // refresh in loadTabUI1 skips this cell.
            fallback.tag = menu
            fallback.setOnClickListener { onClickUI1(it) }
            parentView.addView(fallback)
        }
    }

    private fun updateSubView(key: String, view: View) {
        // The help cell's unread badge is refreshed whenever a view tagged with the help icon
        // passes through here.
        if (view.tag == R.mipmap.threexdjy_mine_help_icon) {
            updateOnlineCustomerBadge(view)
        }
        when (InitConfig.UI_TYPE) {
            // Only UI8 and UI11 show label-based extras: a remind dot on the daily tab, the
            // nameplate on the VIP tab, a subtitle on the invite tab and the goddess tag. On other
            // UI types this step does nothing.
            AppUiType.UI8, AppUiType.UI11 -> {
                when (key) {
                    AppUtils.getString(R.string.my_daily_man_ui10), AppUtils.getString(R.string.my_daily_ui10) -> {
                        updateMineTab(view, userInfo)
                    }
                    "VIP特权" -> {
                        updateVipTab(view, userInfo)
                    }
                    "邀请有奖" -> {
                        updateInviteTab(view, userInfo)
                    }
                    "优质女神" -> {
                        updateWomanTag(view)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun updateVipTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        // Shows the sub icon and uses the nameplate as the VIP subtitle.
        view.findViewById<ImageView>(R.id.mineTabSub).visibility = View.VISIBLE
        val mineTabNameSubtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        mineTabNameSubtitle.visibility = View.VISIBLE
        mineTabNameSubtitle.text = userInfo.nameplate
    }

    private fun updateMineTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        val remindDot = view.findViewById<View>(R.id.mineTabRemind)
        // The remind dot follows isHaveTaskReward on every refresh.
        if (userInfo.isHaveTaskReward) {
            remindDot.visibility = View.VISIBLE
        } else {
            remindDot.visibility = View.GONE
        }
    }

    private fun updateWomanTag(view: View) {
        val imgView = view.findViewById<ImageView>(R.id.mineTabSub)
        // Sets a fixed tag image and a fixed subtitle; neither depends on the user.
        imgView.setImageResource(R.mipmap.threexdjy_my_icon_goddess_tag_ui1)
        imgView.visibility = View.VISIBLE
        val subtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        subtitle.visibility = View.VISIBLE
        subtitle.text = "解锁视频价格"
    }

    private fun updateInviteTab(view: View, userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        val subtitle = view.findViewById<TextView>(R.id.mineTabNameSubtitle)
        subtitle.visibility = View.VISIBLE
        // The invite subtitle shows the backgroundUrl field as text.
        subtitle.text = userInfo.backgroundUrl
    }

    fun initTabUI6(mainView: View) {
        // Female order: goddess, pay, VIP, invite, dress entries, video, hello, help entries. Male
        // order: gold, invite, dress entries, help entries. The riches rows are filled after the
        // tabs.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap(10)
            loadGoodnessTabEntrance(userInfo)
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initVipTag(userInfo)
            initInviteTag(userInfo)
            initMyDress()
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap(6)
            tabMap!![AppUtils.getString(R.string.my_gold)] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initInviteTag(userInfo)
            initMyDress()
            initHelpTag()
        }
        loadTabUI1(mainView)
        loadRichesUi6(mainView)
    }

    fun initTabUI11(mainView: View) {
        // The riches rows are filled before the tabs here, and the tabs render through
        // loadTabUI11.
        if (CacheData.mSex == 0) {
            initGirlTabUI11(userInfo)
        } else {
            initBoyTabUI11(userInfo)
        }
        loadRichesUi11(mainView)
        loadTabUI11(mainView)
    }

    private fun initGirlTabUI11(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        // Called with the userInfo field, so the parameter and this.userInfo refer to the same
        // object. Unlike the other builders, video cover and hello are added unconditionally, and
        // the daily tab goes last.
        tabMap = LinkedHashMap()
        tabMap!![AppUtils.getString(R.string.my_vip)] = R.mipmap.threexdjy_mine_vip_page
        tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
        tabMap!![AppUtils.getString(R.string.my_dress)] = R.mipmap.threexdjy_mine_dress_show_icon
        if (this.userInfo?.inviteTag == 1) {
            tabMap!![AppUtils.getString(R.string.my_invite)] = R.mipmap.threexdjy_mine_invite_icon
        }
        if (this.userInfo?.isHaveBindInviteCodeOff == true) {
            tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
        }
        tabMap!![AppUtils.getString(R.string.my_props)] = R.mipmap.threexdjy_my_icon_props_a
        tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
        tabMap!![AppUtils.getString(R.string.my_help_ui4)] = R.mipmap.threexdjy_mine_help_icon
        loadGoodnessTabEntrance(this.userInfo)
        tabMap!![AppUtils.getString(R.string.my_video_cover)] = R.mipmap.threexdjy_mine_video_page
        tabMap!![AppUtils.getString(R.string.my_hi_ui6)] = R.mipmap.threexdjy_say_hello_auto_icon
        tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
        if (userInfo.isShowTaskMenu) {
            tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
        }
    }

    private fun initBoyTabUI11(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        // Fixed male order: gold, dynamic, dress, optional invite, optional write-invite, props,
        // report, help, setting.
        tabMap = LinkedHashMap()
        tabMap!![AppUtils.getString(R.string.my_gold)] = R.mipmap.threexdjy_mine_tab_icon_rewards
        tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
        tabMap!![AppUtils.getString(R.string.my_dress)] = R.mipmap.threexdjy_mine_dress_show_icon
        if (this.userInfo?.inviteTag == 1) {
            tabMap!![AppUtils.getString(R.string.my_invite)] = R.mipmap.threexdjy_mine_invite_icon
        }
        if (this.userInfo?.isHaveBindInviteCodeOff == true) {
            tabMap!!["填写邀请码"] = R.mipmap.threexdjy_my_icon_write_invite_l
        }
        tabMap!![AppUtils.getString(R.string.my_props)] = R.mipmap.threexdjy_my_icon_props_a
        tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
        tabMap!![AppUtils.getString(R.string.my_help_ui4)] = R.mipmap.threexdjy_mine_help_icon
        tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
    }


    fun initTabUI2(rv: View?) {
        // Builds the same tab order as initTabUI6 and fills the riches rows the same way.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap(10)
            loadGoodnessTabEntrance(userInfo)
            tabMap!![AppUtils.getString(R.string.my_pay)] =
                R.mipmap.threexdjy_my_icon_pay_woman_b
            initVipTag(userInfo)
            initInviteTag(userInfo)
            initMyDress()
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap(6)
            tabMap!!.put(AppUtils.getString(R.string.my_gold), R.mipmap.threexdjy_mine_tab_icon_rewards)
            initInviteTag(userInfo)
            initMyDress()
            initHelpTag()
        }
        loadTabUI1(rv)
        loadRichesUi6(rv)
    }

    fun setGaoSiBg(view: View?, info: UserInfo) {

        if (view == null) {
            return
        }

        // The top activity is needed for the mask color; without it nothing is drawn.
        val act: Context? = ActivityUtils.getTopActivity()

        act ?: return

        // Only UI10 has the blurred avatar background.
        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        val gaoSiBg = view.findViewById<GaoSiImageView>(AppUtils.getViewId("avatarGaoSiBg"))

        // mSex 0 uses the round placeholder, and any other value the rectangular one.
        val defBg = when (CacheData.mSex) {
            0 -> {
                R.mipmap.threexdjy_iv_bg_round_girl
            }

            else -> {
                R.mipmap.threexdjy_iv_bg_rect_boy
            }
        }

        // getIconUrl also updates the cached avatar values and can trigger an IM profile refresh.
        val url = getIconUrl(info)

        // Applies the mask color and shows the mask before the blurred load, which uses a radius
        // of 20.
        gaoSiBg.setMaskColor(
            act.getColor(R.color.color_CC27211B)
        )
        gaoSiBg.showMask()
        gaoSiBg.loadBlurredBitmap(
            url,
            defBg,
            20f
        )
    }

    /**
     * 更新充值的条目
     * 我的充值条目ui 做了一些差异化修改
     * */
    fun loadRechargeItemUI10(view: View?) {

        // Without a view or a loaded user, nothing changes.
        if (view == null) {
            return
        }

        val userInfo = this.userInfo
        userInfo ?: return

        val myDailyLl = view.findViewById<LinearLayout>(R.id.myDailyLl) //日常任务横幅

        val myDailyContent = view.findViewById<TextView>(R.id.myDailyContent) //日常任务文字
        // The daily, invite, charm, pay, gold and VIP titles all get bold italic, whatever the
        // sex.
        myDailyContent?.setTypeface(null, Typeface.BOLD_ITALIC)

        val myInviteLl = view.findViewById<View>(R.id.myInviteLl) //邀请好友横幅
        val myInviteTitle = view.findViewById<TextView>(AppUtils.getViewId("myInviteTitle")) //邀请好友文字
        myInviteTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        val myCharmLl = view.findViewById<FrameLayout>(R.id.myCharmLl) //魅力值横幅
        val myCharmTitle = view.findViewById<TextView>(R.id.myCharmTitle) //魅力值 title
        myCharmTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        when (CacheData.mSex) {
            0 // 女
            -> {
                gone(myDailyLl)
                val myInviteBg = view.findViewById<LinearLayout>(R.id.myInviteBg)

                // For mSex 0 the invite background shows when inviteTag is 1 or the charm info is
                // enabled; it is hidden only when both fail.
                if (userInfo.inviteTag == 1) {
                    visible(myInviteBg)
                } else {
                    val cs = userInfo.charmInfo
                    // When inviteTag is not 1, visibility depends on s1.a; a null s1 hides the
                    // row.
                    if (cs?.enabled != true) {
                        gone(myInviteBg)
                    } else {
                        visible(myInviteBg)
                    }
                }

                // The charm block is refreshed only for mSex 0.
                updateCharmInfo(view, myCharmLl)
            }

            else // 男
            -> {
                // Any other value removes the charm block. The daily row keeps its space when the
                // task menu is off.
                gone(myCharmLl)
                if (userInfo.isShowTaskMenu) {
                    visible(myDailyLl)
                } else {
                    invisible(myDailyLl)
                }
                /**
                 * 每日任务内容
                 * */
                val myDailySub = view.findViewById<TextView>(R.id.myDailySub)
                myDailySub?.setText(userInfo.remark)
            }
        }

        // 设置邀请标签是否显示，1 展示
        if (userInfo.inviteTag == 1) {
            visible(myInviteLl)
        } else {
            gone(myInviteLl)
        }
        /**
         * 邀请好友子标题文字
         * */
        val myInviteSub = view.findViewById<TextView>(R.id.myInviteSub)
        myInviteSub?.setText(userInfo.tag)

        /**
         * 充值中心title
         * */
        val myPayTitle = view.findViewById<TextView>(AppUtils.getViewId("myPayTitle"))
        myPayTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        /**
         * 充值中心内容
         * */
        val myPaySub = view.findViewById<TextView>(R.id.myPaySub)
        myPaySub?.setText(userInfo.medal.toString())

        /**
         * 金币 title
         * */
        val myGoldTitle = view.findViewById<TextView>(R.id.myGoldTitle)
        myGoldTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        val myVipTitle = view.findViewById<TextView>(AppUtils.getViewId("myVipTitle"))
        myVipTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        val myVipLlMan = view.findViewById<LinearLayout>(R.id.myVipLlMan)

        val myGoldLl = view.findViewById<View>(R.id.myGoldLl)

        val myGoldBg = view.findViewById<View>(R.id.myGoldBg)
        // mSex 1 removes the gold row and shows the VIP row when vipInOff is 1. Any other value
        // shows the gold row and removes the VIP row.
        if (CacheData.mSex == 1) { // 男
            gone(myGoldLl)

            if (userInfo.vipInOff == 1) {
                visible(myVipLlMan)
            } else {
                gone(myVipLlMan)
            }
            /**
             * vip 下方内容
             * */
            val myVipSubMan = view.findViewById<TextView>(R.id.myVipSubMan)
            myVipSubMan?.setText(userInfo.nameplate.toString())
        } else { // 女
            myGoldLl?.let { visible(it) }
            gone(myVipLlMan)

            // A non-empty frame shows the gold background with number and unit. An empty frame
            // keeps the background's space but hides it.
            if (!TextUtils.isEmpty(userInfo.frame)) { // 金币数量

                visible(myGoldBg)

                val myGoldNum = view.findViewById<TextView>(R.id.myGoldNum)
                myGoldNum?.setText(userInfo.frame.toString())

                val myGoldUnit = view.findViewById<TextView>(R.id.myGoldUnit)
                myGoldUnit?.setText(userInfo.bubble.toString())

            } else {
                invisible(myGoldBg)
            }


        }

        // The write-invite cell is updated at the end for both sexes.
        showMyWriteInviteLl(view, userInfo.isHaveBindInviteCodeOff)
    }

    /**
     * 魅力分更新 Sub 等级
     * */
    private fun updateCharmSub(view: View?, charmInfo: CharmInfo) {
        // UI3 leaves the charm subtitle untouched.
        if (InitConfig.UI_TYPE == AppUiType.UI3) return

        if (view == null) {
            return
        }
        val mySubTV = view.findViewById<TextView>(R.id.myCharmSub)
        var finalContent: String? = null
        // With a non-empty iconUrl, the subtitle is a per-UI format string filled with iconUrl and
        // targetUrl and rendered as HTML. Otherwise the plain detail text is shown.
        if (!charmInfo.iconUrl.isEmpty()) {
            finalContent = when (InitConfig.UI_TYPE) {
                // UI1 and UI12 share a format; UI10 and UI7, and UI8 and UI9, use two more; every
                // other UI type uses a fourth.
                AppUiType.UI1, AppUiType.UI12 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_d),
                        charmInfo.iconUrl,
                        charmInfo.targetUrl
                    )
                }

                AppUiType.UI10, AppUiType.UI7 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_a),
                        charmInfo.iconUrl,
                        charmInfo.targetUrl
                    )
                }

                AppUiType.UI8, AppUiType.UI9 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_f),
                        charmInfo.iconUrl,
                        charmInfo.targetUrl
                    )
                }

                else -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_e),
                        charmInfo.iconUrl,
                        charmInfo.targetUrl
                    )
                }
            }

            mySubTV?.text = Html.fromHtml(finalContent)
        } else {
            mySubTV?.text = charmInfo.detail
        }
    }

    /**
     * 加载 tab 菜单
     * */
    private fun loadTabUI11(rv: View?) {

        rv ?: return

        val tmpMap = tabMap ?: return

        // Filters tabMap the same way loadTabUI1 does, so the stored map loses the entries the
        // replacement takes over.
        tmpMap.entries.removeAll { shouldHideFamilyMenu(it.value) }

        val enterMenus = getGridEnterMenus()

        // Marked changed when the server menus differ from the last render or, failing that, when
        // the native pairs differ from the last rendered list.
        var changed = gridEnterMenus != enterMenus

        if (!changed) {
            changed = tabMap!!.toList() != gridNativeMenus
        }

        val totalItems = tmpMap.size + enterMenus.size

        val ll =
            rv.findViewById<LinearLayout>(R.id.mineTabContainerList)


        val totalChild = ll.childCount

        if (totalItems == totalChild && !changed) { //数量相同 不需要重新动态加载
            return
        }

        // When nothing changed, existing native cells only get their subtitles and badges
        // refreshed and the grid is not rebuilt.
        val firstChild = ll.getChildAt(0)
        if (firstChild != null) {
            val linearLayout = firstChild as ViewGroup
            val childCount = linearLayout.childCount
            for (i in 0 until childCount) {
                val subView = linearLayout.getChildAt(i)
                if (subView == null || subView.tag is UserInfo.Menu) continue
                //更新已有 tab
                val grid = subView.findViewById<TextView>(R.id.mineTabName)
                val data = AppUtils.getStringByTv(grid)
                updateSubView(data, subView)
            }

            if (totalItems == childCount && !changed) {
                return
            }
        }

        // After clearing, the rebuild is handed to TabLayoutListener11 with the container and this
        // manager, once the next global layout happens.
        ll.removeAllViews()

        //等待UI的加载完
        val vto = ll.viewTreeObserver
        vto.addOnGlobalLayoutListener(
            TabLayoutListener11(
                ll,
                this
            )
        )

    }

    fun editDailyTitle(activity: Activity?) {

        // UI1 keeps the layout's own daily title, and a finishing activity is skipped.
        if (InitConfig.UI_TYPE == AppUiType.UI1) {
            return
        }

        if (AppUtils.isPageFinish(activity)) {
            return
        }

        val myDailyContent = activity?.findViewById<TextView>(R.id.myDailyContent)
        // mSex 0 uses one daily title string and any other value the man variant.
        myDailyContent?.setText(
            AppUtils.getString(
                when (CacheData.mSex) {
                    0 // 女
                    -> {
                        R.string.my_daily_ui10
                    }

                    else // 男
                    -> {
                        R.string.my_daily_man_ui10
                    }
                }
            )
        )
    }


    /**
     * 加载个性签名文案
     * */
    fun loadSign(activity: Activity?) {

        // Only UI10 has the sign line, and it needs a loaded user.
        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        val userInfo = this.userInfo
        userInfo ?: return

        val mySignTxt = activity?.findViewById<TextView>(AppUtils.getViewId("mySignTxt"))

        // The click passes the current nickName, or "", under the "editSign" key to the sign page.
        mySignTxt?.setOnClickListener {
            val params = HashMap<String, Any>()
            params["editSign"] = if (!TextUtils.isEmpty(userInfo.nickName)) {
                userInfo.nickName
            } else {
                ""
            }
            AppUtils.startActivity(
                activity,
                SignTrueLoveActivity::class.java,
                params,
                false
            )
        }

        // The line shows nickName, or the default sign text when nickName is empty.
        mySignTxt?.text = if (!TextUtils.isEmpty(userInfo.nickName)) {
            userInfo.nickName
        } else {
            AppUtils.getString(R.string.my_love_sign)
        }

    }

    fun pause() {
        // Stops the banner whether or not it is running.
        this.isOnResume = false
        this.mineBanner?.stop()
    }

    fun resume() {
        // The resumed flag is set even when another bottom tab is selected, but the banner starts
        // only on the mine tab.
        this.isOnResume = true
        if (Constants.clickBottomIndex != HomePageIndex.MINE) {
            return
        }
        this.mineBanner?.start()
    }

    /**
     * 跳转到我的道具界面
     * */
    fun jumpToMyPropsPage(activity: Activity?) {
        if (activity == null) return

        val videoCardUrl = GlobalHtmlHelper.videoCardUrl
        // With an empty props URL, nothing happens and no message is shown.
        if (videoCardUrl.isNoEmpty()) {
            AppUtil.jumpToMyWebPage(
                activity,
                videoCardUrl,
                "我的道具",
                false
            )
        }
    }

    fun updateStatuesBar(isStart: Boolean) {

        // Only UI10 uses the status bar placeholder.
        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        // The placeholder is looked up only once; a finishing home page skips the lookup and the
        // update.
        if (statuesView == null) {
            val act = HomePageData.getPage()
            if (AppUtils.isPageFinish(act)) {
                return
            }
            statuesView = act.findViewById<View>(R.id.statusBarViewEmpty)
        }

        // Example: isStart true while another tab is selected shows the placeholder. isStart false
        // while the mine tab is selected hides it. The other two cases change nothing.
        if (isStart) {
            if (Constants.clickBottomIndex != HomePageIndex.MINE) {
                visible(statuesView)
            }
        } else {
            if (Constants.clickBottomIndex == HomePageIndex.MINE) {
                gone(statuesView)
            }
        }
    }

    /**
     * 财富等级
     * */
    fun clickCaiFuLevel(view: View?) {
        if (view == null) return

        // Each click reads the current level URL, so a URL that arrives later is still used.
        view.setOnClickListener {

            val activity = ZyBaseAgent.getActivity()

            val str = GlobalHtmlHelper.meiLiCaiFuLevel
            LogUtil.d("财富链接= ", str)
            // Appends type=1 and the UI type to the shared level URL. For example a base of
            // "L?x=1" opens "L?x=1&type=1&u=" followed by the UI type. A finishing activity or
            // empty URL does nothing.
            if (!AppUtils.isPageFinish(activity) && str.isNoEmpty()) {
                AppUtil.jumpToMyWebPage(
                    activity, "$str&type=1&u=${AppUtils.getUiType()}",
                    "", false
                )
            }
        }
    }

    /**
     * 魅力等级
     * */
    fun clickMeiLiLevel(view: View?) {
        if (view == null) return
        view.setOnClickListener {
            val activity = ZyBaseAgent.getActivity()

            val str = GlobalHtmlHelper.meiLiCaiFuLevel
            LogUtil.d(
                "财富链接2= ", str
            )
            // Same shared level URL as the wealth click, with type=2 instead of type=1.
            if (!AppUtils.isPageFinish(activity) && str.isNoEmpty()) {
                AppUtil.jumpToMyWebPage(
                    activity,
                    "$str&type=2&u=${AppUtils.getUiType()}",
                    "",
                    false
                )
            }
        }
    }

    /**
     * 女神补贴中心
     * */
    fun gotoGoddessSubsidyCenter(activity: Activity?) {

        val gender = AppUtils.getMyGender()

        // Only gender 0 goes through verification and opens the subsidy page; other values do
        // nothing.
        if (gender == 0) { //女神才需要认证等

            checkVerify {
                if (it) {
                    activity ?: return@checkVerify

                    val str = GlobalHtmlHelper.goddessSubsidyUrl

                    // An empty subsidy URL silently does nothing after verification passes.
                    if (str.isNoEmpty()) {
                        AppUtil.jumpToMyWebPage(
                            activity,
                            str,
                            "女神补贴中心",
                            false
                        )
                    }
                }
            }


        }
    }

    fun checkVerify(callback: CallbackBoolean) { //检测手机号、实人和真实姓名的
        // With the verify switch off, the callback gets true immediately and no check runs.
        if (!SwitchHelper.mineVerify()) {
            callback.onBack(true)
            return
        }

        // A finishing current activity answers false.
        if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
            callback.onBack(false)
            return
        }

        // Phone, then real person, then real name, each starting only after the previous one
        // passes. A failed step ends the chain without calling the callback, so callers get either
        // true or no answer at all.
        checkPhone {
            if (!it) return@checkPhone

            checkRealPerson {
                if (!it) return@checkRealPerson

                checkRealName {
                    if (!it) return@checkRealName

                    callback.onBack(true)
                }
            }
        }
    }



    private fun checkPhone(callback: CallbackBoolean) {
        // A cached phone verification answers true at once. Otherwise the home presenter refreshes
        // the state. Without a presenter, neither the callback nor a dialog happens.
        if (HomeInit.isVerifyPhone()) {
            callback.onBack(true)
            return
        }
        HomePageData.getPresenter()?.let {
            // A non-null result with f set passes. Otherwise the verify dialog opens with argument
            // 3 on a live activity.
            HomeInitHelper(it).update { result ->
                if (result != null && result.f) {
                    callback.onBack(true)
                } else {
                    val activity = ZyBaseAgent.getActivity()
                    if (!AppUtils.isPageFinish(activity)) {
                        HomeNewRewardDialog().showThreeVerifyHome(activity, null, 3)
                    }
                }
            }
        }
    }

    private fun checkRealPerson(callback: CallbackBoolean) {
        // Same pattern as checkPhone, using the real-person flag, the result's e and dialog
        // argument 1.
        if (HomeInit.isVerifyRealPerson()) {
            callback.onBack(true)
            return
        }
        HomePageData.getPresenter()?.let {
            HomeInitHelper(it).update { result ->
                if (result != null && result.e) {
                    callback.onBack(true)
                } else {
                    val activity = ZyBaseAgent.getActivity()
                    if (!AppUtils.isPageFinish(activity)) {
                        HomeNewRewardDialog().showThreeVerifyHome(activity, null, 1)
                    }
                }
            }
        }
    }

    private fun checkRealName(callback: CallbackBoolean) {
        // Same pattern again, using the real-name flag, the result's g and dialog argument 2.
        if (HomeInit.isVerifyRealName()) {
            callback.onBack(true)
            return
        }
        HomePageData.getPresenter()?.let {
            HomeInitHelper(it).update { result ->
                if (result != null && result.g) {
                    callback.onBack(true)
                } else {
                    val activity = ZyBaseAgent.getActivity()
                    if (!AppUtils.isPageFinish(activity)) {
                        HomeNewRewardDialog().showThreeVerifyHome(activity, null, 2)
                    }
                }
            }
        }
    }

    fun loadFamilyEntrance(view: View?, entranceView: View?) {
        val uiType = InitConfig.UI_TYPE
        // On UI11 with gender 0, the daily row is hidden before the family entrance is set up.
        if (uiType == AppUiType.UI11 && AppUtils.getMyGender() == 0) {
            view?.findViewById<View>(R.id.myDailyLl)?.gone()
        }
        val info = userInfo?.familyInfo
        // True only when familyInfo.c is exactly true. Example: c false or null leads
        // loadFamilyReplacement to show the replacement and hide the entrance; c true shows the
        // entrance and removes the replacement.
        val shouldShowFamily = !shouldShowFamilyReplacement()
        val replaceShown = loadFamilyReplacement(entranceView, shouldShowFamily)
        // With no family info, only the replacement step above runs; no name, click or stored
        // value changes.
        info?.let { familyInfo ->
            familyInfo.a?.let { com.callenia.baselibrary.utils.CacheData.mFamilyGroupId = it }
            if (shouldShowFamily) {
                entranceView?.visible()
                // An empty family name b shows the "no family" string.
                view?.findViewById<TextView>(R.id.myFamilyNameTv)?.text =
                    if (!familyInfo.b.isEmpty()) familyInfo.b else AppUtils.getString(R.string.my_family_null)
                // For mSex 0 on UI12, UI13, UI14, UI23, UI25 and UI26, the same name also goes
                // into the alternate name view looked up by resource name.
                if (CacheData.mSex == 0 && (uiType == AppUiType.UI12 ||
                        uiType == AppUiType.UI23 || uiType == AppUiType.UI25 ||
                        uiType == AppUiType.UI26 || uiType == AppUiType.UI14 ||
                        uiType == AppUiType.UI13)
                ) {
                    view?.findViewById<TextView>(AppUtils.getViewId("myFamilyNameTv12"))?.text =
                        if (!familyInfo.b.isEmpty()) familyInfo.b else AppUtils.getString(R.string.my_family_null)
                }
                // UI11 and UI5 show the loaded label image when d is non-empty and the default tag
                // otherwise. UI19 and UI20 load d as a circle over a named placeholder.
                if (uiType == AppUiType.UI11 || uiType == AppUiType.UI5) {
                    val familyTag = view?.findViewById<ImageView>(AppUtils.getViewId("myFamilyTag"))
                    val familyLabel = view?.findViewById<ImageView>(R.id.myFamilyLabel)
                    if (!familyInfo.d.isEmpty()) {
                        familyLabel?.visible()
                        familyTag?.gone()
                        GlideUtilNew.loadRoundIcon(familyLabel, familyInfo.d, GlideEnum.ALL, 6)
                    } else {
                        familyLabel?.gone()
                        familyTag?.visible()
                    }
                } else if (uiType == AppUiType.UI19 || uiType == AppUiType.UI20) {
                    if (!familyInfo.d.isEmpty()) {
                        ImageLoaderUtils.loadCircleIcon(
                            view?.findViewById<ImageView>(R.id.myFamilyLabel)!!,
                            familyInfo.d!!,
                            AppUtils.getImageId("threexdjy_my_family_bg")
                        )
                    }
                }
            } else if (!replaceShown) {
                // 非家族邀请入口场景：非指定UI直接隐藏家族入口
                if (uiType == AppUiType.UI12 || uiType == AppUiType.UI14 || uiType == AppUiType.UI5 || uiType == AppUiType.UI13) {
                    entranceView?.invisible()
                } else {
                    entranceView?.gone()
                }
            }
            // The listener is bound whether or not the entrance is visible.
            entranceView?.setOnClickListener {
                onFamilyEntranceClick(familyInfo)
            }
            // a, b and d are saved to MMKV on every call, with "" in place of null.
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID, familyInfo.a ?: "")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_NAME, familyInfo.b ?: "")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_COVER, familyInfo.d ?: "")
        }
    }

    /**
     * True unless familyInfo.c is exactly true, so a missing user or missing family info also
     * counts as showing the replacement.
     */
    private fun shouldShowFamilyReplacement(): Boolean = !(userInfo?.familyInfo?.c == true)

    // Whether a tab icon gives way to the family replacement entrance on the current UI type
    private fun shouldHideFamilyMenu(iconRes: Int): Boolean {
        // Example: on UI13 with the replacement active, the rewards icon is hidden for mSex 0 and
        // the dynamic icon for mSex 1. Any other icon, or any UI type not listed, is never hidden.
        if (!shouldShowFamilyReplacement()) {
            return false
        }
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI11, AppUiType.UI20, AppUiType.UI5, AppUiType.UI13, AppUiType.UI19,
            AppUiType.UI12, AppUiType.UI23, AppUiType.UI25, AppUiType.UI26, AppUiType.UI14,
            AppUiType.UI24 ->
                if (iconRes == R.mipmap.threexdjy_mine_rewards_icon) {
                    CacheData.mSex == 0
                } else {
                    iconRes == R.mipmap.threexdjy_mine_tab_icon_dynamic && CacheData.mSex == 1
                }
            else -> false
        }
    }

    private fun loadFamilyReplacementClick(isMale: Boolean, view: View?) {
        // true opens the task page; false opens the user's own dynamic page.
        if (isMale) {
            jumpToTaskPage()
        } else {
            jumpToMyDynamicPage()
        }
    }

    fun updateOnlineCustomer(mineView: View?) {
        val view = mineView ?: return
        val container = view.findViewById<View>(R.id.mineTabContainerList)
        // Finds the help cell by its icon-id tag inside the tab grid, falling back to the fixed
        // help row when the grid or the cell is absent.
        val helpView = container?.findViewWithTag<View>(R.mipmap.threexdjy_mine_help_icon)
            ?: view.findViewById<View>(R.id.myHelpLl)
        helpView?.let { updateOnlineCustomerBadge(it) }
    }

    private fun updateOnlineCustomerBadge(view: View) {
        // Does nothing when the view has no badge text; otherwise the online-service presenter
        // writes the unread count into it.
        val badge = view.findViewById<TextView?>(R.id.mineTabNum) ?: return
        OnlineServiceInfoPre().setUnReadNum(badge)
    }

    private fun loadRewardBannerClick(data: View?, entranceType: Int) {
        jumpToTaskPage()
    }

    fun initTabUI12(view: View?) {
        // The riches rows are filled before the tabs. The mSex 0 order has no goddess entry:
        // daily, video, hello, VIP, pay, dress entries, help entries.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
            }
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initVipTag(userInfo)
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initMyDress()
            initHelpTag()
        } else {
            // Male order: rewards, dress entries, invite, help entries.
            tabMap = LinkedHashMap()
            tabMap!!["奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            initInviteTag(userInfo)
            initHelpTag()
        }
        loadRichesUi12(view)
        loadTabUI1(view)
    }

    /**
     * 跳转到邀请码页面
     */
    fun jumpToInviteCodePage(aty: Activity?) {
        MFGT.gotoInviteCodeActivity(aty)
    }

    private fun initUI13BottomUIClick(view: View?) {
        jumpToTaskPage()
    }

    private fun initUI15BottomUIClick(view: View?) {
        jumpToRechargePage()
    }

    fun initTabUI14(view: View?) {
        // Female order: daily, goddess, VIP, dress entries, pay, video, hello, help entries. The
        // riches rows are filled before the tabs.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
            }
            loadGoodnessTabEntrance(userInfo)
            initVipTag(userInfo)
            initMyDress()
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            // Male order: my rewards, dress entries, invite, help entries.
            tabMap = LinkedHashMap()
            tabMap!!["我的奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            initInviteTag(userInfo)
            initHelpTag()
        }
        loadRichesUi14(view)
        loadTabUI1(view)
    }

    private fun initUI16BottomUIClick(view: View?) {
        jumpToRechargePage()
    }

    fun initTabUI17(view: View?) {
        // Same female order as initTabUI6, with the riches rows filled by the UI17 loader before
        // the tabs.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            loadGoodnessTabEntrance(userInfo)
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
            initVipTag(userInfo)
            initInviteTag(userInfo)
            initMyDress()
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap()
            tabMap!!["我的奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            initInviteTag(userInfo)
            initHelpTag()
        }
        loadRichesUi17(view)
        loadTabUI1(view)
    }

    private fun initUI21BottomUIClick(aty: Activity?, view: View?) {
        jumpGoddessH5(aty)
    }

    fun jumpGoddessH5(aty: Activity?) {
        // A missing user or URL gives "", which shows a toast instead of the dialog when an
        // activity is given.
        val url = userInfo?.newGoddessLevelUrl ?: ""
        aty?.let { act ->
            if (url.isEmpty()) {
                ToastUtil.showToast("暂无可预览的等级页面")
            } else {
                // The activity is cast to FragmentActivity to show the web dialog, so callers must
                // pass one.
                CommonWebDialog.newInstance(
                    url,
                    "我的页面我的等级"
                ).show((act as FragmentActivity).supportFragmentManager, "我的等级跳转")
            }
        }
    }

    private fun showMyWriteInviteLlClick(view: View?) {
        // Uses the top activity rather than the clicked view's context.
        val activity = ActivityUtils.getTopActivity()
        jumpToInviteCodePage(activity)
    }

    fun loadGoodnessTabEntrance(info: UserInfo?) {
        // Despite the variable's name, the goddess tab is added exactly when charmInfo.enabled is
        // true. A null info or charm info adds nothing, and tabMap must already exist.
        val notShowGirlGoodness = info?.charmInfo?.enabled == true
        if (notShowGirlGoodness) {
            tabMap!![AppUtils.getString(R.string.my_goddess)] = R.mipmap.threexdjy_fine_girl_icon
        }
    }
}
