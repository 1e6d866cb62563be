package zyxd.fish.live.manager

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import zyxd.fish.live.data.CacheData

/**
 * 我的页面管理器
 */
class MineFragmentManager {
    /**
     * Insertion order of this LinkedHashMap is the order the tabs are shown, so the order of the
     * put calls and init calls below sets the tab order.
     */
    private var tabMap: LinkedHashMap<String, Int>? = null
    private var userInfo: UserInfo? = null

    /**
     * 初始化 Tab UI 25
     */
    fun initTabUI25(view: View?) {
        // A sex value of 0 builds the woman tab set. Any other value, not just 1, falls into the
        // man tab set.
        if (CacheData.mSex == 0) {
            // The map is replaced on every call, so tabs from an earlier call never carry over.
            tabMap = LinkedHashMap()
            // With no user info, the safe call yields null, which is not true, so the daily
            // diamond tab is left out.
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
            // The man tab set always starts with the reward tab. The invite tab is added only when
            // inviteTag is exactly 1.
            tabMap = LinkedHashMap()
            tabMap!!["奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            if (userInfo?.inviteTag == 1) {
                tabMap!!["邀请"] = R.mipmap.threexdjy_mine_invite_icon
            }
            initHelpTag()
        }
        // Tabs are loaded before the user check, so the tab list still shows when userInfo is
        // null. Only the per-user fields below are skipped.
        loadTabUI1(view)
        // Everything after this point reads user fields, so none of the views below are touched
        // while userInfo is null.
        val user = userInfo ?: return
        // These three sections are looked up by name at runtime, not through R.id. Renaming them
        // in the layout stops them from being found, and the visibility is then silently not set.
        view?.findViewById<View>(AppUtils.getViewId("myInviteBg"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("secondViewMan"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("itemViewWoman"))?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        // Rows that are hidden with INVISIBLE keep their space in the layout. GONE is used only
        // for whole sex-specific sections.
        if (CacheData.mSex == 0) {
            view?.findViewById<TextView>(R.id.myGoldNum)?.text = user.j1.toString()
            view?.findViewById<TextView>(R.id.myGoldUnit)?.text = user.k1.toString()
            view?.findViewById<View>(R.id.myInviteLl)?.visibility =
                if (user.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myInviteSub)?.text = user.f1
            // The woman layout finds its family entry by name, while the man branch uses
            // R.id.myFamilyLl. Both still go through the same loader.
            loadFamilyEntrance(
                view,
                view?.findViewById(AppUtils.getViewId("myFamilyLl12"))
            )
        } else {
            view?.findViewById<View>(R.id.myDailyLl)?.visibility =
                if (user.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myDailySub)?.text = user.e1
            view?.findViewById<View>(R.id.myVipLlMan)?.visibility =
                if (user.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myVipSubMan)?.text = user.g1.toString()
            view?.findViewById<TextView>(R.id.myPaySubMan)?.text = user.h1.toString()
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
        // The tab rules here match initTabUI25: a sex value of 0 builds the woman set and any
        // other value builds the man set.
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
        // Tabs are loaded before the user check, so they appear even when userInfo is null.
        loadTabUI1(view)
        val user = userInfo ?: return
        view?.findViewById<View>(AppUtils.getViewId("myInviteBg"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("secondViewMan"))?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(AppUtils.getViewId("itemViewWoman"))?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        if (CacheData.mSex == 0) {
            view?.findViewById<TextView>(R.id.myGoldNum)?.text = user.j1.toString()
            view?.findViewById<TextView>(R.id.myGoldUnit)?.text = user.k1.toString()
            view?.findViewById<View>(R.id.myInviteLl)?.visibility =
                if (user.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myInviteSub)?.text = user.f1
            loadFamilyEntrance(
                view,
                view?.findViewById(AppUtils.getViewId("myFamilyLl12"))
            )
        } else {
            view?.findViewById<View>(R.id.myDailyLl)?.visibility =
                if (user.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myDailySub)?.text = user.e1
            view?.findViewById<View>(R.id.myVipLlMan)?.visibility =
                if (user.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView>(R.id.myVipSubMan)?.text = user.g1.toString()
            view?.findViewById<TextView>(R.id.myPaySubMan)?.text = user.h1.toString()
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
        // Both guards run before anything is loaded, so a null user or view leaves the whole
        // bottom area untouched, including the recharge module.
        val user = userInfo ?: return
        if (view == null) return

        // 充值UI模块
        loadUI13Recharge(view)

        // VIP
        view.findViewById<View>(R.id.myVipLl)?.visibility =
            if (CacheData.mSex == 0 && user.vipInOff == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myVipSub)?.text = user.g1.toString()

        // 每日钻石-女
        val myDailyWomanLl = view.findViewById<View>(R.id.myDailyWomanLl)
        // The daily row needs three things to show: the woman layout, the task menu flag, and the
        // rewards icon not being hidden by the family menu check.
        myDailyWomanLl?.visibility =
            if (CacheData.mSex == 0 && user.isShowTaskMenu
                && !shouldHideFamilyMenu(R.mipmap.threexdjy_mine_rewards_icon)
            ) View.VISIBLE else View.GONE
        myDailyWomanLl?.setOnClickListener {}

        // 动态
        view.findViewById<View>(R.id.myDynamicLl)?.visibility =
            if (shouldHideFamilyMenu(R.mipmap.threexdjy_mine_tab_icon_dynamic)) View.GONE else View.VISIBLE

        // 充值中心-女
        view.findViewById<View>(R.id.myPayLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myPaySub)?.text = user.h1.toString()

        // 男性数据
        view.findViewById<View>(R.id.myGoldLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        // 邀请
        view.findViewById<View>(R.id.myInviteLlMan)?.visibility =
            if (CacheData.mSex == 1 && user.inviteTag == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myInviteSubMan)?.text = user.f1

        // 视频开场白
        view.findViewById<View>(R.id.myVideoCoverLl)?.visibility =
            if (user.videoCoverOff) View.VISIBLE else View.GONE
        // When the server gives no tip text, the local default string is shown instead.
        view.findViewById<TextView>(R.id.myVideoCoverSub)?.text =
            user.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        // 自定义文本打招呼
        view.findViewById<View>(R.id.myHiLl)?.visibility =
            if (user.helloContentOff) View.VISIBLE else View.GONE
        // When helloTips is null, the default custom greeting hint is used.
        view.findViewById<TextView>(R.id.myHiSub)?.text =
            user.helloTips ?: AppUtils.getString(R.string.my_custom_hell_sub)

        // 填写邀请码
        showMyWriteInviteLl(view, user.isHaveBindInviteCodeOff)
    }

    /**
     * UI 15 版本底部UI
     */
    fun initUI15BottomUI(view: View?, mainActivity: Activity?) {
        // Returns before the recharge module loads when either userInfo or the view is missing.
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
            if (CacheData.mSex == 0 && user.s1?.a!!) View.VISIBLE else View.GONE

        // 邀请
        view.findViewById<View>(R.id.myInviteLl)?.visibility =
            if (user.inviteTag == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myInviteSub)?.text = user.f1

        // 每日钻石
        view.findViewById<View>(R.id.myDailyLl)?.visibility =
            if (user.isShowTaskMenu) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myDailySub)?.text = user.e1

        // VIP
        view.findViewById<View>(R.id.myVipLl)?.visibility =
            if (user.vipInOff == 1) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myVipSub)?.text = user.g1

        // 充值中心-女
        view.findViewById<View>(R.id.myPayWomanLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.myPayWomanSub)?.text = user.h1
        view.findViewById<View>(R.id.myPayWomanLl).setOnClickListener {}

        // 视频开场白
        view.findViewById<View>(R.id.myVideoCoverLl)?.visibility =
            if (user.videoCoverOff) View.VISIBLE else View.GONE
        // When the server gives no tip text, the local default string is shown instead.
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
}
