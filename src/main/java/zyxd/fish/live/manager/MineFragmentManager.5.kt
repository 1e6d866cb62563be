package zyxd.fish.live.manager

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.web.MyInComeActivity

/**
 * Binds the mine page's wealth, recharge and entrance widgets from the cached userInfo, branching
 * on CacheData.mSex (0 female, 1 male in these branches). The invite and income URLs are resolved
 * once and reused.
 */
class MineFragmentManager {

    private var userInfo: UserInfo? = null
    private var inviteUrl: String? = null
    private var incomeUrl: String? = null

    /**
     * UI14财富区：按性别显示金币、邀请、每日任务、VIP等入口。
     */
    fun loadRichesUi14(v: View?) {
        if (v == null) return
        // The local copy shadows the property, so the rest of this method reads one non-null
        // snapshot even if the field is reassigned meanwhile.
        val userInfo = userInfo ?: return
        // Any lookup or cast failure is logged and swallowed, so a layout lacking one of these ids
        // leaves the rest of the screen partly bound instead of crashing.
        try {
            val myInviteBg1 =
                v.findViewById<View?>(AppUtils.getViewId("myInviteBg"))
            // The three containers are keyed by sex: mSex 1 shows the invite background and second
            // row, mSex 0 shows the female item row. Any other value hides all three.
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
                myGoldNum?.setText(userInfo.j1.toString())
                val myGoldUnit =
                    v.findViewById<TextView?>(R.id.myGoldUnit)
                myGoldUnit?.setText(userInfo.k1.toString())
                // 邀请入口
                val myInviteLl =
                    v.findViewById<View?>(R.id.myInviteLl)
                // In this UI the unused entry becomes INVISIBLE rather than GONE, so it keeps its
                // space and the neighbouring entries stay in place.
                myInviteLl?.visibility =
                    if (userInfo.inviteTag == 1) View.VISIBLE else View.INVISIBLE
                val mTvInviteSub =
                    v.findViewById<TextView?>(R.id.myInviteSub)
                mTvInviteSub?.setText(userInfo.f1)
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
                mMyDailyTextSub?.setText(userInfo.e1)

                val myVipLl =
                    v.findViewById<View?>(R.id.myVipLlMan)
                myVipLl?.visibility =
                    if (userInfo.vipInOff == 1) View.VISIBLE else View.INVISIBLE
                val myVipSubMan =
                    v.findViewById<TextView?>(R.id.myVipSubMan)
                myVipSubMan?.setText(userInfo.g1.toString())

                val myPaySub =
                    v.findViewById<TextView?>(R.id.myPaySubMan)
                myPaySub?.setText(userInfo.h1.toString())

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
        // Unlike the UI14 variant, a null v is not rejected here. Every lookup is null-safe, so a
        // null v makes the method a no-op apart from the calls it passes v into.
        if (userInfo == null) return
        loadFamilyEntrance(v, v?.findViewById<View>(R.id.myFamilyLl))

        v?.findViewById<View>(R.id.myDailyLl)?.visibility =
            if (userInfo!!.isShowTaskMenu) View.VISIBLE else View.GONE
        v?.findViewById<TextView>(R.id.myDailySub)?.text = userInfo!!.e1
        v?.findViewById<View>(R.id.myPayLl)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        v?.findViewById<View>(R.id.myGoldLl)?.visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        v?.findViewById<View>(R.id.myVipLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        if (CacheData.mSex == 0) {//女用户-展示我的金币
            v?.findViewById<TextView>(R.id.myGoldNum)?.text = userInfo!!.j1.toString()
            v?.findViewById<TextView>(R.id.myGoldUnit)?.text = userInfo!!.k1.toString()
            //魅力值刷新
            updateCharmInfo(v, v?.findViewById(R.id.myCharmLl))
        } else {
            //男用户-展示我的余额
            v?.findViewById<TextView>(R.id.myPaySub)?.text = userInfo!!.h1.toString()//充值余额
            v?.findViewById<TextView>(R.id.myVipSubMan)?.text =
                userInfo!!.g1.toString()//VIP入口文字展示
        }
    }


    /**
     * UI13充值
     */
    fun loadUI13Recharge(v: View) {
        // These lookups are not null-safe (direct casts and non-null receivers), so this method
        // assumes the UI13 layout contains every referenced id and throws otherwise.
        if (userInfo == null) return
        val myInviteBg = v.findViewById<View>(AppUtils.getViewId("myInviteBg"))
        myInviteBg?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val secondViewMan = v.findViewById<View>(AppUtils.getViewId("secondViewMan"))
        secondViewMan?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val itemViewWoman = v.findViewById<View>(AppUtils.getViewId("itemViewWoman"))
        itemViewWoman?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE

        // 金币框
        if (CacheData.mSex == 0) {
            (v.findViewById<View>(R.id.myGoldNum) as TextView).text =
                userInfo!!.j1.toString()
            (v.findViewById<View>(R.id.myGoldUnit) as TextView).text =
                userInfo!!.k1.toString()

            // 家族入口
            val myFamilyLl12 = v.findViewById<View>(AppUtils.getViewId("myFamilyLl12"))
            loadFamilyEntrance(v, myFamilyLl12)

            // 邀请入口
            val myInviteLl = v.findViewById<View>(R.id.myInviteLl)
            myInviteLl.visibility =
                if (userInfo!!.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            val mTvInviteSub = v.findViewById<TextView>(R.id.myInviteSub)
            mTvInviteSub.text = userInfo!!.f1
        } else {
            val myDailyLl = v.findViewById<View>(R.id.myDailyLl)
            myDailyLl.visibility =
                if (userInfo!!.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            val mMyDailyTextSub = v.findViewById<TextView>(R.id.myDailySub)
            mMyDailyTextSub.text = userInfo!!.e1

            // 家族入口
            val myFamilyLl = v.findViewById<View>(R.id.myFamilyLl)
            loadFamilyEntrance(v, myFamilyLl)

            val myVipLl = v.findViewById<View>(R.id.myVipLlMan)
            myVipLl.visibility =
                if (userInfo!!.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            val myVipSubMan = v.findViewById<TextView>(R.id.myVipSubMan)
            myVipSubMan.text = userInfo!!.g1.toString()

            val myPaySub = v.findViewById<TextView>(R.id.myPaySubMan)
            // Unlike UI14, h1 is assigned directly rather than via toString().
            myPaySub.text = userInfo!!.h1
        }
    }

    /**
     * UI15充值
     */
    fun loadUI15Recharge(v: View) {
        if (userInfo == null) return

        // The gold line is shown only when j1 is non-empty and not the literal "0". It then reads
        // as amount immediately followed by unit, e.g. j1 "120" with k1 "金币" gives "120金币".
        if (!TextUtils.isEmpty(userInfo!!.j1) && !TextUtils.equals("0", userInfo!!.j1)) {
            v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")).visibility = View.VISIBLE
            (v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")) as TextView).text =
                userInfo!!.j1 + userInfo!!.k1
        } else {
            val myGoldNumMan = v.findViewById<View>(AppUtils.getViewId("myGoldNumMan"))
            myGoldNumMan.visibility = View.GONE
        }
        if (CacheData.mSex == 0) {
            val payLl: View? = v.findViewById(R.id.myPayLl)
            payLl?.visibility = View.GONE

            //魅力值刷新
            updateCharmInfo(v, v.findViewById(R.id.myCharmLl))
        } else {
            // For males the pay row is forced visible and the charm row hidden, mirroring the
            // female branch above.
            val payLl: View? = v.findViewById(R.id.myPayLl)
            payLl?.visibility = View.VISIBLE
            val paySub: TextView? = v.findViewById(R.id.myPaySub)
            paySub?.text = userInfo!!.h1

            val charmLl: View? = v.findViewById(R.id.myCharmLl)
            charmLl?.visibility = View.GONE//男不显示
        }
    }

    /**
     * UI16充值
     */
    fun loadUI16Recharge(v: View) {
        if (userInfo == null) return

        if (!TextUtils.isEmpty(userInfo!!.j1) && !TextUtils.equals("0", userInfo!!.j1)) {
            v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")).visibility = View.VISIBLE
            (v.findViewById<View>(AppUtils.getViewId("myGoldNumMan")) as TextView).text =
                userInfo!!.j1 + userInfo!!.k1
        } else {
            val myGoldNumMan = v.findViewById<View>(AppUtils.getViewId("myGoldNumMan"))
            myGoldNumMan.visibility = View.GONE
        }

        // Runs for both sexes. A null result is tolerated because myPaySub may be absent from this
        // layout.
        val paySub = v.findViewById<TextView>(R.id.myPaySub)
        paySub?.text = userInfo!!.h1
    }

    /**
     * UI19充值
     */
    fun loadUI19Recharge(v: View) {
        if (userInfo == null) return
        val payLl = v.findViewById<View>(R.id.myPayLlMan)
        payLl?.visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        val goldLl = v.findViewById<View>(R.id.myGoldLl)
        goldLl?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        val goldNum = v.findViewById<TextView>(R.id.myGoldNum)
        // The fallbacks make a null j1 render as "0" and a null k1 as an empty string instead of
        // the text "null".
        goldNum?.text = (userInfo!!.j1 ?: 0).toString()
        val goldUnit = v.findViewById<TextView>(R.id.myGoldUnit)
        goldUnit?.text = userInfo!!.k1 ?: ""
        val paySubMan = v.findViewById<TextView>(R.id.myPaySubMan)
        paySubMan?.text = userInfo!!.s.toString()

        // 家族入口
        loadFamilyEntrance(v, v.findViewById(R.id.myFamilyLl))
        v.findViewById<View>(R.id.myInviteLl)?.apply {
            visibility = if (userInfo!!.inviteTag == 1) View.VISIBLE else View.GONE
        }
        v.findViewById<View>(R.id.myDailyLl)?.apply {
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
        // Resolving the id by name lets this work with layouts that do not declare it. With a null
        // v or a missing view nothing happens.
        val myWriteInviteLl = v?.findViewById<View>(AppUtils.getViewId("myWriteInviteLl"))
        myWriteInviteLl?.visibility = if (isShowWriteInvite) View.VISIBLE else View.GONE
        // 填写邀请入口
        myWriteInviteLl?.setOnClickListener { onMyWriteInviteClick(it) }
    }

    /**
     * 此处更新魅力值UI
     */
    fun updateCharmInfo(view: View?, root: View?) {
        if (view == null || root == null) return
        val charmInfo = userInfo?.s1
        val titleView = view.findViewById<TextView?>(R.id.myCharmTitle)
        if (charmInfo != null) {
            if (charmInfo.a) {
                root.visible()
            } else {
                // A hidden charm block keeps its space in UI_TYPE_18 and collapses in every other
                // UI type.
                if (InitConfig.UI_TYPE == AppUiType.UI_TYPE_18) {
                    root.invisible()
                } else {
                    root.gone()
                }
            }
            // 角标
            val labelView = view.findViewById<View>(R.id.myCharmLabel)
            // labelView is dereferenced without a null check, so every layout that reaches here
            // must contain myCharmLabel.
            labelView.visibility = if (charmInfo.b) View.VISIBLE else View.GONE
            // 标题
            if (!charmInfo.c.isEmpty()) {
                titleView?.text = charmInfo.c
            }
            updateCharmSub(view, charmInfo)
        }
    }

    /**
     * 跳转每日任务页
     */
    fun jumpToTaskPage() {
        val activity = ZyBaseAgent.getActivity() ?: return
        // The current activity is cached before navigation, so the destination can refer back to
        // the home screen.
        ZyBaseAgent.cacheHomeActivity(activity)
        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(activity, "click_DailyReward_Female")
        } else {
            AppUtil.trackEvent(activity, "click_DailyReward_Male")
        }
        // The reward page opens only when the sign-in request reports 1. Any other result leaves
        // the user where they are.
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
        // Navigation happens only after the verification callback reports true and an activity is
        // still current.
        checkVerify {
            if (!it) return@checkVerify
            if (ZyBaseAgent.getActivity() == null) return@checkVerify
            // Both SDK branches do the same thing: build the invite URL once from user id and sex,
            // cache it in inviteUrl, then open it.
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
        val activity = ZyBaseAgent.getActivity() ?: return
        // An empty URL falls through to a debug toast instead of opening a blank web page.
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
        // The success flag is reset before the VIP page opens, so a value left from an earlier
        // purchase is not mistaken for a result of this visit.
        CacheData.rechargeVipSuccess = false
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
        checkVerify {
            if (!it) return@checkVerify
            if (TextUtils.isEmpty(incomeUrl)) {
                // The income URL is fetched once and reused. If it is still empty, the tap does
                // nothing.
                incomeUrl = GlobalHtmlHelper.getMyRewardUrl()
            }
            val activity = ZyBaseAgent.getActivity() ?: return@checkVerify
            if (!TextUtils.isEmpty(incomeUrl)) {
                ZyBaseAgent.cacheHomeActivity(activity)
                // The URL is handed over through the base library's CacheData, which has the same
                // simple name as this package's CacheData, rather than through an intent extra.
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
        checkVerify(::onGoddessVerifyChecked)
    }
}
