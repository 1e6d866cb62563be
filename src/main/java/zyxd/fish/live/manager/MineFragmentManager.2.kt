package zyxd.fish.live.manager

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import java.util.LinkedHashMap
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.CacheData.mSex
import zyxd.fish.live.ui.activity.CompanionActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import com.zenvivik.jml.R

class MineFragmentManager {
    private var userInfo: UserInfo? = null
    private var tabMap: LinkedHashMap<String, Int>? = null

    fun copyUserId() {
        val activity = ZyBaseAgent.getActivity() ?: return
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
        val tempInfo = userInfo ?: return
        view ?: return
        view.findViewById<View>(R.id.myDailyLl).apply {
            visibility =
                if (tempInfo.isShowTaskMenu && mSex == 1) View.VISIBLE else View.GONE
        }
        // The pay subtitle is filled for both sexes, even though only sex 1 gets the other payment
        // views.
        view.findViewById<TextView?>(R.id.myPaySubMan)?.setText(tempInfo.h1.toString())
        if (mSex == 0) {
            updateCharmInfo(view, view.findViewById(R.id.myCharmLl))
        } else {
            view.findViewById<TextView?>(R.id.myDailySub)?.setText(tempInfo.e1)
        }
        view.findViewById<View?>(R.id.myGoldLl)?.visibility =
            if (mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myVipLlMan)?.visibility =
            if (mSex == 1) View.VISIBLE else View.GONE
        if (mSex == 0) {
            view.findViewById<TextView?>(R.id.myGoldNum)?.setText(tempInfo.j1.toString())
            view.findViewById<TextView?>(R.id.myGoldUnit)?.setText(tempInfo.k1.toString())
        } else {
            view.findViewById<TextView?>(R.id.myVipSubMan)?.setText(tempInfo.g1.toString())
        }

    }

    /**
     * Unlike loadRichesUi11, the daily entry here depends only on isShowTaskMenu, with no sex
     * check.
     */
    private fun loadRichesUi6(view: View?) {
        val userInto = userInfo ?: return
        view ?: return
        view.findViewById<View?>(R.id.myDailyLl)
            ?.visibility =
            if (userInto.isShowTaskMenu) View.VISIBLE else View.GONE
        view.findViewById<TextView?>(R.id.myDailySub)?.setText(userInto.e1)
        view.findViewById<View?>(R.id.myPayLl)?.visibility = if (mSex == 1) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myGoldLl)?.visibility = if (mSex == 0) View.VISIBLE else View.GONE
        view.findViewById<View?>(R.id.myVipLlMan)?.visibility =
            if (mSex == 1) View.VISIBLE else View.GONE
        if (mSex == 0) {
            view.findViewById<TextView?>(R.id.myGoldNum)?.setText(userInto.j1.toString())
            view.findViewById<TextView?>(R.id.myGoldUnit)?.setText(userInto.k1.toString())
            updateCharmInfo(view, view.findViewById(R.id.myCharmLl))
        } else {
            view.findViewById<TextView?>(R.id.myPaySub)?.setText(userInto.h1.toString())
            view.findViewById<TextView?>(R.id.myVipSubMan)?.setText(userInto.g1.toString())
        }

    }

    fun initTabUI23(view: View?) {
        // Sex is read once into a local for choosing the tab set, but the later visibility checks
        // read mSex again, so a change to mSex between these points would mix the two layouts.
        val sex = mSex
        if (sex == 0) {
            // A fresh map replaces the old tab set on every call, so no tab from an earlier call
            // or the other sex survives; its insertion order is the order loadTabUI1 receives the
            // tabs in.
            tabMap = LinkedHashMap()
            userInfo?.let {
                // The non-null assertion holds because tabMap was just assigned on this path; with
                // no userInfo loaded the daily tab is skipped rather than failing.
                if (it.isShowTaskMenu) tabMap!!.put("每日钻石", R.mipmap.threexdjy_mine_rewards_icon)
            }
            loadGoodnessTabEntrance(userInfo)
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initVipTag(userInfo)

            // The pay tab is added after the task, video, greeting and VIP tags, so it follows
            // them in display order.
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
        // Tabs are drawn even when userInfo is null; only the per-field values below depend on it.
        loadTabUI1(view)

        // With no user info loaded, everything past the tabs keeps its previous state, including
        // visibility set by an earlier call.
        val userInto = this.userInfo ?: return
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
                text = userInto.j1.toString()
            }
            view?.findViewById<TextView?>(R.id.myGoldUnit)?.apply {
                text = userInto.k1.toString()
            }
            view?.findViewById<View?>(R.id.myInviteLl)?.apply {
                // INVISIBLE rather than GONE keeps the entry's space in the layout, so
                // neighbouring items do not shift when the invite entry is hidden.
                visibility = if (userInto.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myInviteSub)?.apply {
                text = userInto.f1
            }
            // The family entrance view is looked up by resource name here, not by a generated id
            // as in the other branch.
            loadFamilyEntrance(
                view,
                view?.findViewById<View?>(
                    AppUtils.getViewId("myFamilyLl12")
                )
            )
        } else {
            view?.findViewById<View?>(R.id.myDailyLl)?.apply {
                visibility = if (!userInto.isShowTaskMenu) View.INVISIBLE else View.VISIBLE
            }
            view?.findViewById<TextView?>(R.id.myDailySub)?.apply {
                text = userInto.e1
            }
            view?.findViewById<View?>(R.id.myVipLlMan)?.apply {
                visibility = if (userInto.vipInOff == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
                text = userInto.g1.toString()
            }
            view?.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = userInto.h1.toString()
            }
            loadFamilyEntrance(view, view?.findViewById<View?>(R.id.myFamilyLl))
        }

    }

    /**
     * Same idea as initTabUI23 but with a different tab order and labels, and with the pay tab
     * placed after the dress tab.
     */
    fun initTabUI24(view: View?) {
        val currentSex = mSex
        if (currentSex == 0) {
            tabMap = LinkedHashMap()
            userInfo?.let {
                if (it.isShowTaskMenu) tabMap!!.put("每日领钻石", R.mipmap.threexdjy_mine_rewards_icon)
            }
            loadGoodnessTabEntrance(userInfo)
            initMyDress()

            // Inserted after initMyDress, so the pay tab follows the dress tab for sex 0.
            tabMap!!.put(
                AppUtils.getString(R.string.my_pay), R.mipmap.threexdjy_my_icon_pay_woman_b
            )
            initVideoPageTag(userInfo)
            initSayHelloTag(userInfo)
            initHelpTag()
        } else {
            tabMap = LinkedHashMap()
            // For sex other than 0 the rewards tab is always first, and the invite tab is added
            // only when inviteTag is 1.
            tabMap!!.put("我的奖励", R.mipmap.threexdjy_mine_tab_icon_rewards)
            userInfo?.let {
                if (it.inviteTag == 1) tabMap!!.put("邀请有奖", R.mipmap.threexdjy_mine_invite_icon)
            }
            initMyDress()
            initHelpTag()
        }
        loadTabUI1(view)

        val info = userInfo ?: return
        view?.findViewById<TextView?>(R.id.myVipSubMan)?.apply {
            text = info.g1.toString()
        }
        view?.findViewById<TextView?>(AppUtils.getViewId("myVipOpen"))?.apply {
            // The button reads "开通VIP" only when the user has neither VIP nor SVIP; either one
            // switches it to "查看".
            text = if (!info.isVip && !info.isSvip) "开通VIP" else "查看"
        }
        // Called for both sexes, unlike initTabUI23, which picks a different family container per
        // sex.
        loadFamilyEntrance(view, view?.findViewById<View>(R.id.myFamilyLl))
        if (mSex == 0) {// 这里女有钻石，男有充值
            view?.findViewById<View?>(R.id.myDailyLl)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myPayLlMan)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myGoldLl)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.myGoldNum)?.text = info.j1.toString()
            view?.findViewById<TextView?>(R.id.myGoldUnit)?.text = info.k1.toString()
            view?.findViewById<View?>(R.id.myInviteLl)?.apply {
                visibility = if (info.inviteTag == 1) View.VISIBLE else View.INVISIBLE
            }
            view?.findViewById<TextView?>(R.id.myInviteSub)?.setText(info.f1)

        } else {
            view?.findViewById<View?>(R.id.myGoldLl)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.myInviteLl)?.visibility = View.GONE
            // Hidden with INVISIBLE so the daily slot still takes space, while gold and invite
            // above are removed with GONE.
            view?.findViewById<View?>(R.id.myDailyLl)?.visibility =
                if (info.isShowTaskMenu) View.VISIBLE else View.INVISIBLE
            view?.findViewById<TextView?>(R.id.myDailySub)?.setText(info.e1)
            view?.findViewById<View?>(R.id.myPayLlMan)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.myPaySubMan)?.apply {
                text = info.h1.toString()
            }
        }
    }

}
