package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.CharmInfo
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.callback.CallbackBoolean
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.GaoSiImageView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.youth.banner.Banner
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.ui.activity.SignTrueLoveActivity
import zyxd.fish.live.utils.AppUtil

class MineFragmentManager {
    private var isOnResume = false
    private var mineBanner: Banner? = null
    private var tabMap: LinkedHashMap<String, Int>? = null
    private var userInfo: UserInfo? = null
    private var gridEnterMenus: List<*>? = null
    private var gridNativeMenus: List<Pair<String, Int>>? = null

    fun initTabUI2(rv: View?) {
        // Sex 0 builds the larger tab set, which gets capacity 10; other values build the smaller
        // one with capacity 6. The order of the calls below is the order the tabs appear in,
        // because LinkedHashMap keeps insertion order.
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap(10)
            loadGoodnessTabEntrance(userInfo)
            // The pay tab is inserted directly, after the goodness entrance and before the VIP
            // tag, which fixes its position in the menu.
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
        // Both loaders read tabMap, so it must be fully filled before they run.
        loadTabUI1(rv)
        loadRichesUi6(rv)
    }

    fun setGaoSiBg(view: View?, info: UserInfo) {

        if (view == null) {
            return
        }

        val act: Context? = ActivityUtils.getTopActivity()

        act ?: return

        // The blurred avatar background exists only in the UI10 layout; other UI types return
        // before any view lookup.
        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        val gaoSiBg = view.findViewById<GaoSiImageView>(AppUtils.getViewId("avatarGaoSiBg"))

        val defBg = when (CacheData.mSex) {
            0 -> {
                R.mipmap.threexdjy_iv_bg_round_girl
            }

            else -> {
                R.mipmap.threexdjy_iv_bg_rect_boy
            }
        }

        val url = getIconUrl(info)

        gaoSiBg.setMaskColor(
            act.getColor(R.color.color_CC27211B)
        )
        gaoSiBg.showMask()
        // The avatar URL is blurred with radius 20; defBg is the fallback image, chosen by sex.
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

        if (view == null) {
            return
        }

        val userInfo = this.userInfo
        // Everything below reads userInfo, so the whole update is skipped until it has been set.
        userInfo ?: return

        val myDailyLl = view.findViewById<LinearLayout>(R.id.myDailyLl) //日常任务横幅

        val myDailyContent = view.findViewById<TextView>(R.id.myDailyContent) //日常任务文字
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

                if (userInfo.inviteTag == 1) {
                    visible(myInviteBg)
                } else {
                    val cs = userInfo.s1
                    // When inviteTag is not 1, visibility depends on s1.a; a null s1 or a null a
                    // throws here.
                    if (!cs?.a!!) {
                        gone(myInviteBg)
                    } else {
                        visible(myInviteBg)
                    }
                }

                updateCharmInfo(view, myCharmLl)
            }

            else // 男
            -> {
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
                myDailySub?.setText(userInfo.e1)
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
        myInviteSub?.setText(userInfo.f1)

        /**
         * 充值中心title
         * */
        val myPayTitle = view.findViewById<TextView>(AppUtils.getViewId("myPayTitle"))
        myPayTitle?.setTypeface(null, Typeface.BOLD_ITALIC)

        /**
         * 充值中心内容
         * */
        val myPaySub = view.findViewById<TextView>(R.id.myPaySub)
        myPaySub?.setText(userInfo.h1.toString())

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
            myVipSubMan?.setText(userInfo.g1.toString())
        } else { // 女
            myGoldLl?.let { visible(it) }
            gone(myVipLlMan)

            // The gold badge is shown only when j1 has text; otherwise it becomes invisible, which
            // keeps its space in the layout.
            if (!TextUtils.isEmpty(userInfo.j1)) { // 金币数量

                visible(myGoldBg)

                val myGoldNum = view.findViewById<TextView>(R.id.myGoldNum)
                myGoldNum?.setText(userInfo.j1.toString())

                val myGoldUnit = view.findViewById<TextView>(R.id.myGoldUnit)
                myGoldUnit?.setText(userInfo.k1.toString())

            } else {
                invisible(myGoldBg)
            }


        }

        // The bind-invite-code row is refreshed last, whatever sex branch ran above.
        showMyWriteInviteLl(view, userInfo.isHaveBindInviteCodeOff)
    }

    /**
     * 魅力分更新 Sub 等级
     * */
    private fun updateCharmSub(view: View?, charmInfo: CharmInfo) {
        // UI3 never shows the charm sub line, so it returns even before the null-view check.
        if (InitConfig.UI_TYPE == AppUiType.UI3) return

        if (view == null) {
            return
        }
        val mySubTV = view.findViewById<TextView>(R.id.myCharmSub)
        var finalContent: String? = null
        // A non-empty e picks a UI-specific HTML template filled with e and f; an empty e shows
        // the plain text d instead.
        if (!charmInfo.e.isEmpty()) {
            finalContent = when (InitConfig.UI_TYPE) {
                AppUiType.UI1, AppUiType.UI12 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_d),
                        charmInfo.e,
                        charmInfo.f
                    )
                }

                AppUiType.UI10, AppUiType.UI7 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_a),
                        charmInfo.e,
                        charmInfo.f
                    )
                }

                AppUiType.UI8, AppUiType.UI9 -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_f),
                        charmInfo.e,
                        charmInfo.f
                    )
                }

                else -> {
                    String.format(
                        AppUtils.getString(R.string.my_charm_goddess_sub_e),
                        charmInfo.e,
                        charmInfo.f
                    )
                }
            }

            mySubTV?.text = Html.fromHtml(finalContent)
        } else {
            mySubTV?.text = charmInfo.d
        }
    }

    /**
     * 加载 tab 菜单
     * */
    private fun loadTabUI11(rv: View?) {

        rv ?: return

        val tmpMap = tabMap ?: return

        // Family-hidden entries are removed from tabMap itself, not from a copy, so later
        // comparisons and the item count see the pruned map.
        tmpMap.entries.removeAll { shouldHideFamilyMenu(it.value) }

        val enterMenus = getGridEnterMenus()

        // A rebuild is needed when either the server-driven menu list or the native tab list
        // differs from what was last rendered; the native list is compared as ordered pairs, so a
        // reordering also counts as a change.
        var changed = gridEnterMenus != enterMenus

        if (!changed) {
            changed = tabMap!!.toList() != gridNativeMenus
        }

        // The expected child count is native tabs plus server menus, for example 6 native entries
        // and 3 menus give 9.
        val totalItems = tmpMap.size + enterMenus.size

        val ll =
            rv.findViewById<LinearLayout>(R.id.mineTabContainerList)


        val totalChild = ll.childCount

        // The container already holds the same number of items and nothing changed, so the
        // existing views are kept as they are.
        if (totalItems == totalChild && !changed) { //数量相同 不需要重新动态加载
            return
        }

        val firstChild = ll.getChildAt(0)
        if (firstChild != null) {
            val linearLayout = firstChild as ViewGroup
            val childCount = linearLayout.childCount
            for (i in 0 until childCount) {
                val subView = linearLayout.getChildAt(i)
                // Views tagged with a UserInfo.Menu are server menus; only native tabs are
                // refreshed in place here, keyed by their visible name.
                if (subView == null || subView.tag is UserInfo.Menu) continue
                //更新已有 tab
                val grid = subView.findViewById<TextView>(R.id.mineTabName)
                val data = AppUtils.getStringByTv(grid)
                updateSubView(data, subView)
            }

            // The first row's own child count is checked again, because the outer container's
            // children may be rows rather than tabs.
            if (totalItems == childCount && !changed) {
                return
            }
        }

        // Old views are cleared before the listener is added, so the rebuild happens on the next
        // layout pass, once the container has a measured size.
        ll.removeAllViews()

        //等待UI的加载完
        val vto = ll.viewTreeObserver
        vto.addOnGlobalLayoutListener(
            TabLayoutListener(
                ll,
                this
            )
        )

    }

    fun editDailyTitle(activity: Activity?) {

        // UI1 keeps the daily title from its layout; other UI types replace it with the
        // sex-specific text.
        if (InitConfig.UI_TYPE == AppUiType.UI1) {
            return
        }

        if (AppUtils.isPageFinish(activity)) {
            return
        }

        val myDailyContent = activity?.findViewById<TextView>(R.id.myDailyContent)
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

        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        val userInfo = this.userInfo
        userInfo ?: return

        val mySignTxt = activity?.findViewById<TextView>(AppUtils.getViewId("mySignTxt"))

        mySignTxt?.setOnClickListener {
            val params = HashMap<String, String?>()
            // An empty signature is passed as an empty string, so the edit page is never handed
            // null.
            params["editSign"] = if (!TextUtils.isEmpty(userInfo.e)) {
                userInfo.e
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

        mySignTxt?.text = if (!TextUtils.isEmpty(userInfo.e)) {
            userInfo.e
        } else {
            AppUtils.getString(R.string.my_love_sign)
        }

    }

    fun pause() {
        this.isOnResume = false
        this.mineBanner?.stop()
    }

    fun resume() {
        this.isOnResume = true
        // isOnResume is recorded first, but the banner only starts when the Mine tab is the
        // selected bottom page.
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
        if (videoCardUrl.isNoEmpty()) {
            AppUtil.jumpToMyWebPage(
                activity,
                videoCardUrl,
                "我的道具",
                false
            )
        }
    }

    private var statuesView: View? = null
    fun updateStatuesBar(isStart: Boolean) {

        if (InitConfig.UI_TYPE != AppUiType.UI10) {
            return
        }

        // The status-bar view is looked up once from the home page and kept; later calls reuse the
        // cached view.
        if (statuesView == null) {
            val act = HomePageData.getPage()
            if (AppUtils.isPageFinish(act)) {
                return
            }
            statuesView = act.findViewById<View>(R.id.statusBarViewEmpty)
        }

        // Starting shows the spacer only when another tab is selected; stopping hides it only
        // while Mine is selected.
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

        view.setOnClickListener {

            val activity = ZyBaseAgent.getActivity()

            val str = GlobalHtmlHelper.getMeiLiCaiFuLevel()
            LogUtil.d("财富链接= ", str)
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

            val str = GlobalHtmlHelper.getMeiLiCaiFuLevel()
            LogUtil.d(
                "财富链接2= ", str
            )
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

        // Only gender 0 goes through verification; for any other gender this method does nothing.
        if (gender == 0) { //女神才需要认证等

            checkVerify {
                if (it) {
                    // The activity is checked only after verification completes, so a null
                    // activity still triggers the verification steps.
                    activity ?: return@checkVerify

                    val str = GlobalHtmlHelper.getGoddessSubsidyUrl()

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
        // With the verify switch off, the callback receives true at once and no checks run.
        if (!SwitchHelper.mineVerify()) {
            callback.onBack(true)
            return
        }

        // A finished top activity reports false instead of starting the checks.
        if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
            callback.onBack(false)
            return
        }

        // The checks run in order: phone, then real person, then real name. The first failure
        // stops the chain and the callback is never called, so callers get true or nothing.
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

}
