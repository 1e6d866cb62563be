package zyxd.fish.live.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import kotlin.math.min
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.DynamicSelfPage
import zyxd.fish.live.ui.activity.ReportCentrePage
import zyxd.fish.live.ui.activity.SettingActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

class MineFragmentManager {

    private var userInfo: UserInfo? = null
    private var tabMap: LinkedHashMap<String, Int>? = null

    /**
     * These helpers use the activity reported by ZyBaseAgent at call time, so they act on
     * whichever page is current.
     */
    fun jumpToVipPage() { gotoVipPage(ZyBaseAgent.getActivity()) }  // 跳转会员页面

    fun jumpToVideoPage() { gotoVideoCoverPage(ZyBaseAgent.getActivity()) } // 跳转视频封面页

    fun jumpToTaskPage() { gotoTaskCenterPage(ZyBaseAgent.getActivity()) }  // 跳转任务中心页面

    fun jumpToGuardPage() { gotoGuardPage(ZyBaseAgent.getActivity()) }  // 跳转守护页面

    fun jumpToRechargePage() { gotoRechargePage(ZyBaseAgent.getActivity()) } // 跳转充值页

    fun jumpToMyIncome() { gotoMyIncomePage(ZyBaseAgent.getActivity()) } // 跳转我的收益页

    fun jumpToInvite() { gotoInviteMemberPage(ZyBaseAgent.getActivity()) } // 跳转邀请记录页

    fun jumpToMyDynamicPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return
        AppUtil.trackEvent(activity, "click_Moments_InMyPage")
        AppUtils.startActivity(activity, DynamicSelfPage::class.java, false)
    }

    /**
     * The goddess page opens only when the check reports a super girl. A false result, or having
     * no current activity, does nothing.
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

        val url = GlobalHtmlHelper.getUserDressUrl()
        // Without a dress url, the user only gets a toast asking them to restart the app.
        if (!TextUtils.isEmpty(url)) {
            AppUtils.jumpToMyWebPage(activity, url, "", false)
        } else {
            ToastUtil.showToast("跳转地址没拿到哦，请重启下App再尝试打开")
        }
    }

    fun jumpToMyPropsPage(context: Activity) {
        AppUtils.jumpToMyWebPage(
            context, GlobalHtmlHelper.getUserPropsUrl(), "", false
        )
    }

    fun jumpToHelloPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return
        AppUtil.trackEvent(activity, "click_CustomSalutation_InMyPage")
        MFGT.gotoEditHelloAt(activity)
    }

    fun gotoGoddessSubsidyCenter(context: Activity) {
        AppUtil.jumpToGoddessSubsidyWebView(context)
        AppUtil.trackEvent(context, "click_MyHeadPage")
    }

    fun jumpToReportPage() {
        val activity = ZyBaseAgent.getActivity()
            ?: return

        // The report url is built from the current user id. If it is empty, the native report page
        // opens instead of the web page.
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

    fun jumpToInviteCodePage(context: Activity) {
        gotoInviteCodeActivity(context)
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

        // The current activity is cached as the home activity before the settings page opens.
        ZyBaseAgent.cacheHomeActivity(activity)
        AppUtils.startActivity(activity, SettingActivity::class.java, false)
    }

    /**
     * 初始化底部tab(ui1)
     */
    fun initTabUI1(rootView: View) {
        // A value of 0 is read as female, matching the 女生 branch in loadUI4VipEntrance. Any other
        // value, including an unset one, builds the boy tab list.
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

        val tag = view.tag
        // A Menu tag opens its url in a web dialog, and the url also serves as the fragment tag.
        // An Int tag is a drawable id set in loadTabUI1, and an id with no branch does nothing.
        if (tag is UserInfo.Menu) {
            val activity = ZyBaseAgent.getActivity()
                ?: return
            val ui10Dialog =
                CommonWebDialog.newInstance(tag.url)
            val supportFragmentManager = activity.supportFragmentManager
            ui10Dialog.show(supportFragmentManager, tag.url)
        } else if (tag is Int) {
            when (tag) {
                R.mipmap.threexdjy_mine_tab_icon_dynamic -> jumpToMyDynamicPage()

                R.mipmap.threexdjy_fine_girl_icon -> jumpToGoddessPage()

                R.mipmap.threexdjy_my_icon_pay_woman_b -> jumpToRechargePage()

                R.mipmap.threexdjy_mine_tab_icon_rewards -> jumpToMyIncome()

                R.mipmap.threexdjy_mine_invite_icon -> jumpToInvite()

                R.mipmap.threexdjy_mine_video_page -> jumpToVideoPage()

                R.mipmap.threexdjy_say_hello_auto_icon -> jumpToHelloPage()

                // The invite code and props entries take ActivityUtils' top activity rather than
                // ZyBaseAgent's activity.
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
        // This only runs for the UI4 layout and needs userInfo to be set already. Otherwise it
        // returns without touching any views.
        if (InitConfig.UI_TYPE != AppUiType.UI4 || rootView == null ||
            userInfo == null) return

        val myCharmLl = rootView.findViewById<View>(R.id_2.myCharmLl)
        var vipBgImgUI4: ImageView = rootView.findViewById(R.id_2.vipBgImgUI4)

        /** 已开通则显示，否则不显示 */
        vipBgImgUI4.visibility =
            if (userInfo!!.vipInOff == 1) View.VISIBLE else View.GONE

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

    private fun loadTabUI1(rootView: View) {
        with(rootView) {
            val myTabLayout: TabLayout? = findViewById(R.id_2.my_tab_layout)
            myTabLayout?.run {
                if (tabCount > 0) {
                    removeAllTabs()
                }
                // Only the first ten entries in insertion order are shown. tabMap must have been
                // built by initGirlTab or initBoyTab before this runs, or the !! throws. If
                // userInfo was null, neither builder assigns the map.
                val min = min(tabMap!!.size, 10)//最多取十个展示
                for (index in 0 until min) {
                    val title = tabMap!!.keys.elementAt(index)
                    val icon = tabMap!![title]
                    // If the title is empty or the icon is missing or not positive, this returns
                    // from the whole of loadTabUI1, not just this iteration. Later tabs are not
                    // added, and the selection listener below is not attached either.
                    title.isNullOrEmpty() || icon == null || icon <= 0 && return
                    addTab(
                        newTab(), index < min - 1
                    ).getCustomView()?.run {
                        // The drawable id doubles as the action key. onClickUI1 switches on this
                        // tag, so each icon may back only one action, and a new entry needs a
                        // matching branch there.
                        tag = icon

                        val mTvTabTitle: TextView =
                            findViewById(R.id_2.m_tab_item_title)
                        val mIvTabIcon: ImageView =
                            findViewById(R.id_2.m_tab_item_icon)

                        mTvTabTitle.text = title
                        mIvTabIcon.setImageResource(icon)
                    }
                }
                // A second call reuses the same TabLayout, so the listener is attached once.
                // Otherwise every selection would open the page several times.
                if (!hasOnTabSelectedListeners()) {
                    addOnTabSelectedListener(object : OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            onClickUI1(tab.getCustomView())
                            selectTabBg(tab, true)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            selectTabBg(tab, false)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                }
            }
        }
    }

    private fun selectTabBg(tab: TabLayout.Tab, select: Boolean) {
    }

    /**
     * 初始化男生版本 tab
     */
    private fun initBoyTab(info: UserInfo?) {
        if (info == null) return

        // The capacity given here is only an initial size. It does not cap the number of entries;
        // the cut to ten happens in loadTabUI1.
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

        // Keys are display titles, so two entries with the same title collapse into one. The later
        // put keeps the key's original position and replaces its icon.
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
        // The order of these puts sets the tab order, and the tail may be cut once the map passes
        // ten entries.
        tabMap!![AppUtils.getString(R.string.my_guard)] = R.mipmap.threexdjy_mine_guard_icon// 守护

        info?.run {
            if (isHaveBindInviteCodeOff) {//填写邀请码
                // This entry goes between the guard and dress tabs only when the bind-invite flag
                // is on. When it is present, it shifts every later entry one position towards the
                // ten-tab cut.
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
        if (info.isShowTaskMenu) {
            // The task center tab uses a different title string for female (0) and male users, but
            // the same icon and action.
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
     * 更新魅力信息
     */
    @SuppressLint("SetTextI18n")
    fun updateCharmInfo(rootView: View, myCharmLl: View?) {
        // The whole method is a no-op until userInfo is set.
        if (userInfo == null) return

        val myCharmSv: TextView? = myCharmLl?.findViewById(R.id_2.myCharmSv)

        try {
            myCharmSv?.run {
                setTextColor(AppUtils.getColor(R.color.white))
                val s: String = AppUtil.setString(userInfo!!.charmValue)
                text = s
                val vipV: Int = userInfo!!.charmSum
                when {
                    // A charm sum of 3000 or more switches the page background and turns the charm
                    // text from white to the accent color. Below that, the text stays white and
                    // the background is left unchanged.
                    vipV >= 3000 -> {
                        rootView.findViewById<View>(R.id_2.myBg).setBackgroundResource(
                            R.mipmap.threexdjy_my_pic_a
                        )
                        myCharmSv.setTextColor(AppUtils.getColor(R.color.color_EC2678))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
