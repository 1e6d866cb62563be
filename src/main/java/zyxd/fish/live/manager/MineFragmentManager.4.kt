package zyxd.fish.live.manager

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import zyxd.fish.live.data.CacheData

class MineFragmentManager {

    private var userInfo: UserInfo? = null

    fun initUI16BottomUI(currentView: View?, mActivity: Activity?) {
        // Taking a local copy of the field lets every later access use the non-null value, and the
        // method does nothing until user info has been set.
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        loadUI16Recharge(currentView)

        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        // 女神入口
        val mMyGodLl = currentView.findViewById<View?>(R.id.myGoddessLl)
        // The goddess entry needs both mSex 0 and the s1.a flag. For any other sex the entry is
        // hidden.
        mMyGodLl?.visibility = if (CacheData.mSex == 0 && (userInfo.s1?.a!!)
        ) View.VISIBLE else View.GONE

        //邀请码
        val mMyInviteLl = currentView.findViewById<View?>(R.id.myInviteLl)
        mMyInviteLl?.visibility = if (userInfo.inviteTag == 1) View.VISIBLE else View.GONE
        val mMyInviteSub = currentView.findViewById<TextView?>(R.id.myInviteSub)
        mMyInviteSub?.text = userInfo.f1

        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility = if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.e1

        // vip
        val mMyVipLl = currentView.findViewById<View?>(R.id.myVipLl)
        mMyVipLl?.visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.GONE
        val mMyVipSub = currentView.findViewById<TextView?>(R.id.myVipSub)
        mMyVipSub?.text = userInfo.g1

        //充值中心
        val mPayCenterLl = currentView.findViewById<View?>(R.id.myPayWomanLl)
        mPayCenterLl?.visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        val mPayCenterSub = currentView.findViewById<TextView?>(R.id.myPayWomanSub)
        mPayCenterSub?.text = userInfo.h1
        // The click listener is attached whether or not the pay center is visible. A purchase
        // target Activity is passed only in check mode, and null otherwise.
        currentView.findViewById<View>(R.id.myPayWomanLl).setOnClickListener {
            toPurchaseActivity(
                if (BaseAppUtils.isInCheckMode()) BaseAppUtils.getActivity()
                else null
            )
        }

        //视频作为封面
        val mVideoCoverLl: View? = currentView.findViewById<View?>(R.id.myVideoCoverLl)
        mVideoCoverLl?.visibility = if (userInfo.videoCoverOff) View.VISIBLE else View.GONE
        val mMyVideoCoverSub: TextView? = currentView.findViewById<TextView?>(R.id.myVideoCoverSub)
        // Falls back to the default subtitle when the server sends no cover tip.
        mMyVideoCoverSub?.text =
            userInfo.videoCoverTips ?: AppUtils.getString(R.string.my_video_cover_sub)

        //自定义开场语
        val mMyCustomHiLl = currentView.findViewById<View?>(R.id.myHiLl)
        mMyCustomHiLl?.visibility = if (userInfo.helloContentOff) View.VISIBLE else View.GONE
        val mMyCustomHiSub = currentView.findViewById<TextView?>(R.id.myHiSub)
        // Falls back to the default greeting subtitle when helloTips is null.
        mMyCustomHiSub?.text = userInfo.helloTips
            ?: AppUtils.getString(R.string.my_custom_hell_sub)


        // The write-invite entry is always updated last, after every other entry has been set.
        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
    }

    fun initUI18BottomUI(currentView: View?, mActivity: Activity?) {
        // Same early exit: nothing is drawn without user info or a root view.
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        currentView.findViewById<TextView>(R.id.myGoldNumUI1).text = userInfo.s.toString()
        // Diamonds are shown only for mSex 0 with a positive income. For example, an income of 0
        // or a user with mSex 1 leaves the text empty.
        currentView.findViewById<TextView>(R.id.mineDiamond).text =
            if (CacheData.mSex == 0 && userInfo.income > 0) "${userInfo.income}" else ""
        // The label under the amount depends on mSex: 0 gets "钻石" and any other value gets "钻石奖励".
        currentView.findViewById<TextView>(R.id.mineMoneyTip)
            .setText(if (CacheData.mSex == 0) "钻石" else "钻石奖励")

        updateCharmInfo(currentView, currentView.findViewById(R.id.myCharmLl))

        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility =
            if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.e1
        // The task title text depends on mSex: 0 uses the ui10 string and any other value uses the
        // default one.
        val title = AppUtils.getString(
            if (CacheData.mSex == 0) R.string.my_daily_ui10 else R.string.my_daily
        )
        currentView.findViewById<TextView?>(R.id.myDailyContent)?.text = title

        //女神入口
        val mMyGodLl = currentView.findViewById<View?>(R.id.myGoddessLl)
        mMyGodLl?.visibility =
            if (CacheData.mSex == 0 && (userInfo.s1?.a!!)) View.VISIBLE else View.GONE

        //VIP
        val mMyVipLl = currentView.findViewById<View?>(R.id.myVipLl)
        mMyVipLl?.visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.GONE
        val mMyVipSub = currentView.findViewById<TextView?>(R.id.myVipSub)
        // g1 is converted with toString() here, while line 48 assigns it directly.
        mMyVipSub?.text = userInfo.g1.toString()

        //邀请码
        val mMyInviteLl = currentView.findViewById<View?>(R.id.myInviteLlMan)
        mMyInviteLl?.visibility = if (userInfo.inviteTag == 1) View.VISIBLE else View.GONE
        val mMyInviteSub = currentView.findViewById<TextView?>(R.id.myInviteSubMan)
        mMyInviteSub?.text = userInfo.f1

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

    fun initUI19BottomUI(currentView: View?, mActivity: Activity?) {
        // Same early exit: nothing is drawn without user info or a root view.
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        loadUI19Recharge(currentView)

        // The dynamic entry follows the same hide rule as the family menu, keyed by the dynamic
        // tab icon resource.
        currentView.findViewById<View>(R.id.myDynamicLl)?.visibility =
            if (shouldHideFamilyMenu(R.mipmap.threexdjy_mine_tab_icon_dynamic))
                View.GONE else View.VISIBLE

        currentView.findViewById<View?>(R.id.myGoddessLl)?.visibility =
            if (CacheData.mSex == 0 && (userInfo.s1?.a!!)) View.VISIBLE else View.GONE

        // The men's gold entry only appears for mSex 1.
        currentView.findViewById<View?>(R.id.myGoldLlMan)?.visibility =
            if (CacheData.mSex == 1) View.VISIBLE else View.GONE

        //充值
        currentView.findViewById<View>(R.id.myPayLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myPaySub)?.apply {
            // A null h1 is shown as an empty string.
            text = userInfo.h1 ?: ""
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

    fun initUI21BottomUI(currentView: View?, mActivity: Activity?) {
        // Same early exit: nothing is drawn without user info or a root view.
        val userInfo = userInfo ?: return
        if (currentView == null) {
            return
        }
        //任务
        val mMyDailyLl = currentView.findViewById<View?>(R.id.myDailyLl)
        mMyDailyLl?.visibility = if (userInfo.isShowTaskMenu) View.VISIBLE else View.GONE
        val mMyDailySub = currentView.findViewById<TextView?>(R.id.myDailySub)
        mMyDailySub?.text = userInfo.e1

        currentView.findViewById<View>(R.id.myPayLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myGoldLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myVipLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        // mSex 0 fills the gold count, unit and charm info, and any other value fills the men's
        // pay and VIP subtitles. Views for the other sex stay hidden through the visibility rules
        // around this block.
        if (CacheData.mSex == 0) {
            currentView.findViewById<TextView?>(R.id.myGoldNum)?.apply {
                text = userInfo.j1.toString()
            }
            currentView.findViewById<TextView?>(R.id.myGoldUnit)?.apply {
                text = userInfo.k1.toString()
            }
            updateCharmInfo(currentView, currentView.findViewById(R.id.myCharmLl))
        } else {
            currentView.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = userInfo.h1.toString()
            }
            currentView.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
                text = userInfo.g1.toString()
            }
        }
        // The visibility pairs below are mirror images: the "Man" views are shown for mSex 1 and
        // the plain ones for mSex 0. Changing one side means changing its partner.
        currentView.findViewById<View>(R.id.myGoldLlMan)?.apply {
            visibility = if (CacheData.mSex == 1) View.VISIBLE else View.GONE
        }
        currentView.findViewById<View>(R.id.myPayLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myPaySub)?.run {
            // A null h1 becomes an empty string here, while line 213 converts it with toString().
            text = userInfo.h1 ?: ""
        }
        currentView.findViewById<View>(R.id.myVipLl)?.apply {
            visibility = if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        }
        currentView.findViewById<TextView?>(R.id.myVipSub)?.run {
            text = userInfo.g1.toString()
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

        showMyWriteInviteLl(currentView, userInfo.isHaveBindInviteCodeOff)
        //更新家族入口
        loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))

        // The goddess level entry is looked up by its resource name, and it is shown only when a
        // goddess level URL is present.
        currentView.findViewById<View>(
            AppUtils.getViewId("myGoddessLevLl")
        ).apply {
            visibility = if (userInfo.newGoddessLevelUrl.isNoEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                TAReportHelp.report(20)
                // The click handler reads the userInfo field again at click time rather than the
                // snapshot taken on entry, so it uses whatever info is held when the user taps.
                mActivity?.let { BaseUmPages(ActivityAnnotationList.WebPage).getGoddessH5(it, this@MineFragmentManager.userInfo?.newGoddessLevelUrl!!).jump() }
            }
        }
    }
    
    fun loadRichesUi12(currentView: View?) {
        try {
            // The early return sits inside the try block, so a missing userInfo or view simply
            // ends the method before anything is changed.
            val userInfo = userInfo ?: return
            if (currentView == null) {
                return
            }
            // Views looked up by name through getViewId only exist in this layout, which is why
            // the result is null-checked.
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
            // mSex 0 fills the gold and invite entries and loads the family entrance into
            // myFamilyLl12; any other value fills task, VIP and pay and uses myFamilyLl.
            if (CacheData.mSex == 0) {
                currentView.findViewById<TextView?>(R.id.myGoldNum)?.text =
                    userInfo.j1.toString()
                currentView.findViewById<TextView?>(R.id.myGoldUnit)?.text =
                    userInfo.k1.toString()

                // The women's branch uses INVISIBLE rather than GONE, so a hidden entry keeps its
                // slot and the layout grid does not shift.
                currentView.findViewById<View?>(R.id.myInviteLl)?.visibility =
                    if (userInfo.inviteTag == 1) View.VISIBLE else View.INVISIBLE
                currentView.findViewById<TextView?>(R.id.myInviteSub)?.text = userInfo.f1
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
                        // INVISIBLE keeps the slot here too, unlike the GONE used by the other
                        // bottom layouts.
                        visibility =
                            if (userInfo.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
                    }
                currentView.findViewById<TextView?>(R.id.myDailySub)?.apply {
                    text = userInfo.e1
                }

                //vip
                currentView.findViewById<View?>(R.id.myVipLlMan)
                    ?.apply {
                        visibility = if (userInfo.vipInOff == 1) View.VISIBLE else View.INVISIBLE
                    }
                currentView.findViewById<TextView?>(R.id.myVipSubMan)?.text =
                    userInfo.g1.toString()
                currentView.findViewById<TextView?>(R.id.myPaySubMan)?.text =
                    userInfo.h1.toString()
                loadFamilyEntrance(currentView, currentView.findViewById(R.id.myFamilyLl))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
