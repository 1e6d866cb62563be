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

class MineFragmentManager {

    private val TAG = "MineFragmentManager_"

    private var userInfo: UserInfo? = null

    private var helpUrl: String? = ""
    private var resetUrl: String? = ""
    private var inviteUrl: String? = ""

    private var isOnResume = false

    private var customWebUrl: String? = ""

    private var tabMap: LinkedHashMap<String, Int>? = null



    private var statuesView: View? = null


    private var signInMineAdapter: SignInMineAdapter? = null

    private var gridEnterMenus: List<MineLeftGridData> = emptyList()

    private var gridNativeMenus: List<MineNativeEntranceData> = emptyList()

    private val rewardTaskList = mutableListOf<MyRewardInfo>()

    private val rewardAdapter by lazy { MyRewardBannerAdapter() }

    private var mineBanner: Banner<*, *>? = null

    var videoCoverUrl: String? = ""
    var incomeUrl: String? = ""


    /**
     * 初始化用户信息
     */
    fun initUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        CacheData.mNick = getUserName(userInfo)
        requestHtml()

        // An empty url leaves the earlier customWebUrl in place.
        if (!TextUtils.isEmpty(userInfo.url)) customWebUrl = userInfo.url


        initOrUpdateEditInfo()
    }

    /**
     * 刷新首页的编辑资料信息
     */
    private fun initOrUpdateEditInfo() {
        val page = HomePageData.getPage()
        // The edit info is refreshed only while the home page is still alive.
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
        val info = EventRequestHtmlInfo(true)
        EventBus.getDefault().post(info)
    }

    /**
     * 家族入口点击：未加入家族进入家族广场，否则进入家族群聊
     */
    private fun onFamilyEntranceClick(data: MyFamilyInfo) {
        // An empty family id means the user has no family, so the family square opens instead of
        // the family chat.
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
        val type = InitConfig.UI_TYPE
        if (type != AppUiType.UI5 && type != AppUiType.UI10 && type != AppUiType.UI13) return
        if (view == null) return

        val pager = view.findViewById<BannerViewPager<MyRewardInfo>>(AppUtils.getViewId("myDailyWomanBannerVp"))
        // A null taskTips keeps the previous list, so the banner keeps its old tasks rather than
        // being hidden.
        if (info.taskTips != null) {
            rewardTaskList.clear()
            rewardTaskList.addAll(info.taskTips!!)
        }

        // With no tasks the pager is hidden and never created, since a looping banner with zero
        // pages has nothing to show.
        if (rewardTaskList.size <= 0) {
            pager.gone()
            return
        }

        pager.visible()
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        pager.setAdapter(rewardAdapter)
            .setScrollDuration(500)
            .setAutoPlaySmoothly(true)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorVisibility(View.GONE)
            .create(rewardTaskList)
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
        // Returns false when the view has no parent or the parent holds neither replacement layout
        // variant, so the caller can tell nothing was swapped; true means the swap was applied.
        val parent = view?.parent as? View ?: return false
        val replacementView = parent.findViewById<View>(R.id.myFamilyReplacementLl)
            ?: parent.findViewById<View>(R.id.myFamilyReplacementLl12)
            ?: return false

        // The original view goes INVISIBLE rather than GONE so it keeps its space in the layout
        // while the replacement is shown in its place; the replacement itself is fully GONE when
        // not needed.
        view.visibility = if (isReplacement) View.VISIBLE else View.INVISIBLE
        replacementView.visibility = if (isReplacement) View.GONE else View.VISIBLE

        // When the original view is kept, nothing below applies, so the replacement's title, icon
        // and click handler are only set up when it is shown.
        if (isReplacement) return true

        // Only mSex == 0 counts as male here; any other value, including an unset one, takes the
        // dynamic-feed branch.
        val isMale = CacheData.mSex == 0
        val resId = if (isMale) R.mipmap.threexdjy_mine_family_daily_diamond_bg else R.mipmap.threexdjy_mine_family_dynamic_bg
        val titleView = replacementView.findViewById<TextView>(R.id.myFamilyReplacementTitle)
            ?: replacementView.findViewById<TextView>(R.id.myFamilyReplacementTitle12)
        titleView?.text = if (isMale) {
            if (InitConfig.UI_TYPE == AppUiType.UI14) "每日砖石" else "每日领钻石"
        } else {
            "我的动态"
        }

        // [UI19/UI20] 图标模式：清除背景，设置图标
        if (InitConfig.UI_TYPE == AppUiType.UI19 || InitConfig.UI_TYPE == AppUiType.UI20) {
            replacementView.background = null
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first;
            // without setBounds the top icon would draw with zero size. 36dp becomes 108px on a
            // 3.0 density screen.
            val drawable = AppCompatResources.getDrawable(replacementView.context, resId)?.apply {
                val iconSize = ArmsUtils.dp2px(36f)
                setBounds(0, 0, iconSize, iconSize)
            }
            titleView?.setCompoundDrawables(null, drawable, null, null)
        }
        // 横版模式：图标+副标题
        else {
            // A layout that has the icon view shows the image in it and drops the background;
            // otherwise the same image is used as the whole background.
            val iconView = replacementView.findViewById<ImageView>(R.id.myFamilyReplacementIcon12)
            if (iconView != null) {
                // 横版图标模式：清除背景，设置图标
                replacementView.background = null
                iconView.setImageResource(resId)
            } else {
                // 无图标控件：只设置背景
                replacementView.setBackgroundResource(resId)
            }

            val subTitleView = replacementView.findViewById<TextView>(R.id.myFamilyReplacementSub)
                ?: replacementView.findViewById<TextView>(R.id.myFamilyReplacementSub12)
            subTitleView?.text = if (isMale) "钻石多多" else "记录精彩瞬间"
        }

        // 点击入口按性别跳转
        replacementView.setOnClickListener {
            if (isMale) {
                if (InitConfig.UI_TYPE == AppUiType.UI14) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(zyxd.fish.live.ui.event.EventDailyMalachite())
                } else {
                    MFGT.gotoMyDiamondActivity("我的页面积分入口", "每日领钻石")
                }
            } else {
                MFGT.gotoMyRewardActivity("3")
            }
        }


        return true
    }

    /**
     * [UI20] 初始化tabs
     */
    @SuppressLint("SetTextI18n")
    fun initTabUI20(view: View?) {
        if (null == view) return

        if (CacheData.mSex == 0) {
            // A LinkedHashMap keeps insertion order, so the order of the puts and helper calls
            // below decides the tab order; setting stays last. Equal titles would replace an
            // earlier entry and keep its position.
            tabMap = linkedMapOf()

            // 添加菜单项
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
            }

            // This and the helpers below are expected to add their own entries to tabMap, which
            // must already be created at this point.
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
            tabMap = linkedMapOf()
            tabMap!!["我的奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            tabMap!![AppUtils.getString(R.string.my_dynamic)] = R.mipmap.threexdjy_mine_tab_icon_dynamic
            tabMap!![AppUtils.getString(R.string.my_report)] = R.mipmap.threexdjy_mine_tab_icon_report
            tabMap!![AppUtils.getString(R.string.my_help_ui6)] = R.mipmap.threexdjy_mine_help_icon
            initMyDress()
            tabMap!![AppUtils.getString(R.string.my_setting)] = R.mipmap.threexdjy_mine_setting_icon
        }

        // Tabs are drawn only after tabMap is fully built for the current sex.
        loadTabUI1(view)

        userInfo?.let { info ->
            val bottomMargin =
                if (CacheData.mSex == 0) ArmsUtils.dp2px(2) else ArmsUtils.dp2px(
                    12
                )

            view.findViewById<View?>(R.id.myInviteBg)?.setPadding(
                0, ArmsUtils.dp2px(14), 0, bottomMargin
            )

            view.findViewById<TextView?>(R.id.myPaySubMan)?.text = "${info.s}"


            view.findViewById<View?>(R.id.myGoldLl)?.visibility =
                if (CacheData.mSex == 0) View.VISIBLE else View.GONE
            // A null j1 shows as 0 and a null k1 as empty text instead of the word "null".
            view.findViewById<TextView?>(R.id.myGoldNum)?.text = "${info.j1 ?: 0}"


            view.findViewById<TextView?>(R.id.myGoldUnit)?.text = info.k1 ?: ""

            loadFamilyEntrance(view, view.findViewById<View?>(R.id.myFamilyLl))
            view.findViewById<View?>(R.id.myInviteLl)?.visibility =
                if (info.inviteTag == 1) View.VISIBLE else View.GONE

            // The daily task row only shows for mSex == 1 with the task menu enabled; the male
            // branch shows the task as a tab instead.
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
        if (InitConfig.UI_TYPE != AppUiType.UI4) return

        // The adapter is built and attached to the RecyclerView only once; later calls reuse it,
        // so the item decoration is never added twice. The callback re-enters this method, which
        // then only refreshes data.
        val adapter = signInMineAdapter ?: SignInMineAdapter(activity) {
            loadDailySign(view, activity)
        }.also { newAdapter ->
            view?.findViewById<RecyclerView>(R.id.rvFourSign)?.let { recyclerView ->
                recyclerView.addItemDecoration(
                    HorizontalItemSpaceDecoration(ArmsUtils.dp2px(3), ArmsUtils.dp2px(10), 0)
                )
                recyclerView.adapter = newAdapter
            }
            signInMineAdapter = newAdapter
        }

        // The refresh runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            // 拉取签到数据后刷新签到列表
            adapter.refreshSignData(activity)
        }
    }


    /**
     * 初始化H5链接信息
     */
    fun initHtmlInfo(htmlInfo: HtmlInfo?) {
        // A null htmlInfo or null helpCenter is written into the string as "null", e.g.
        // "null?sex=0", rather than skipped.
        helpUrl = "${htmlInfo?.helpCenter}?sex=${CacheData.mSex}"
        // videoConver, superUserV2 and logoutH5 are asserted non-null, so a null htmlInfo or a
        // null field throws here; fields assigned before the throw keep their new values while the
        // rest keep the old ones.
        videoCoverUrl = htmlInfo?.videoConver!!
        incomeUrl = htmlInfo?.incomeUrl
        inviteUrl = "${htmlInfo?.inviteH5}?userId=${CacheData.mUserId}&sex=${CacheData.mSex}"
        CacheData.videoConverUrl = htmlInfo?.videoConver!!
        CacheData.qualityGoddessUrl = htmlInfo?.superUserV2!!
        resetUrl = htmlInfo?.logoutH5!!

        // 赋值重置账号
        Constants.resetUrl = htmlInfo?.logoutH5
        CacheData.inviteUrlPath = inviteUrl
    }


    /**
     * 获取用户名称
     */
    fun getUserName(info: UserInfo): String? {
        val name = info.a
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
        // The shared cache avatar is overwritten with info.l first, so the later fallback to
        // CacheData.mAvatar reads this package's cache, not the one just set.
        com.callenia.baselibrary.utils.CacheData.mAvatar = info.l
        var iconUrl = info.x

        // Avatar priority is x, then l, then the cached avatar. Only when l is used and differs
        // from the cache is the cache updated and the IM profile pushed.
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = info.l

            if (TextUtils.isEmpty(iconUrl))
                iconUrl = CacheData.mAvatar
            else {
                if (!TextUtils.equals(CacheData.mAvatar, iconUrl)) {
                    iconUrl?.let { CacheData.mAvatar = it }
                    IMLoginManager.updateSelfInfo()
                }
            }
        }
        // A null result leaves mAvatarReview unchanged instead of clearing it.
        iconUrl?.let { CacheData.mAvatarReview = it }
        return iconUrl
    }


    /**
     * 初始化财富/魅力等级点击开关
     */
    fun initRichCharClickSwitch(info: UserInfo) {
        // Both branches store the same threshold; only the compared level differs, charmLev when
        // mSex is 0 and v otherwise. Clicking is enabled when the level is at least hideLevCfg,
        // e.g. level 5 against threshold 5 allows it.
        if (CacheData.mSex == 0) {
            Constants.richCharmLvClickLv = info.hideLevCfg
            Constants.richCharmLvClick =
                info.charmLev >= Constants.richCharmLvClickLv
        } else {
            Constants.richCharmLvClickLv = info.hideLevCfg
            Constants.richCharmLvClick =
                info.v >= Constants.richCharmLvClickLv
        }

    }

    /**
     * 跳转到我的详情页
     */
    fun jumpToHomePage3Own() {
        ZyBaseAgent.getActivity()?.let {
            MFGT.goToPersonaHomePage3Own(it, CacheData.mUserId)
        }
    }

}
