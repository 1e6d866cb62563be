package zyxd.fish.live.manager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.callback.CallbackBoolean
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.ui.view.HomeNewRewardDialog
import zyxd.fish.live.utils.HomeInit
import zyxd.fish.live.utils.HomeInitHelper
import zyxd.fish.live.utils.MFGT

class MineFragmentManager {

    var userInfo: UserInfo? = null
    private var tabMap: LinkedHashMap<String, Int>? = null

    private fun checkPhone(callback: CallbackBoolean) {
        // Fast path uses the locally known flag. Otherwise the status is refreshed and field f is
        // checked. The callback is only ever called with true. On failure a dialog is shown
        // instead, and if there is no presenter nothing happens at all.
        if (HomeInit.isVerifyPhone()) {
            callback.onBack(true)
            return
        }
        HomePageData.getPresenter()?.let {
            HomeInitHelper(it).update { result ->
                if (result != null && result.f) {
                    callback.onBack(true)
                } else {
                    val activity = ZyBaseAgent.getActivity()
                    // Skips the dialog when the current activity is finishing, since showing one
                    // there is not possible.
                    if (!AppUtils.isPageFinish(activity)) {
                        HomeNewRewardDialog().showThreeVerifyHome(activity, null, 3)
                    }
                }
            }
        }
    }

    private fun checkRealPerson(callback: CallbackBoolean) {
        // Same flow as checkPhone, but it reads field e and passes dialog type 1.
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
        // Same flow as checkPhone, but it reads field g and passes dialog type 2.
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
        // On UI11 the daily entry is hidden when getMyGender returns 0.
        if (uiType == AppUiType.UI11 && AppUtils.getMyGender() == 0) {
            view?.findViewById<View>(R.id.myDailyLl)?.gone()
        }
        val info = userInfo?.t1
        // This is the inverse of shouldShowFamilyReplacement. Exactly one of the family entrance
        // or its replacement is meant to be shown.
        val shouldShowFamily = !shouldShowFamilyReplacement()
        // This runs before the null check on t1, so the replacement is handled even when no family
        // data exists. Its result decides below whether the entrance still needs hiding.
        val replaceShown = loadFamilyReplacement(entranceView, shouldShowFamily)
        // When t1 is null, nothing below runs. The click listener is not set, and the cached
        // family id, name and cover in MMKV keep their previous values.
        info?.let { familyInfo ->
            familyInfo.a?.let { com.callenia.baselibrary.utils.CacheData.mFamilyGroupId = it }
            if (shouldShowFamily) {
                entranceView?.visible()
                view?.findViewById<TextView>(R.id.myFamilyNameTv)?.text =
                    if (!familyInfo.b.isEmpty()) familyInfo.b else AppUtils.getString(R.string.my_family_null)
                // For these UI types with mSex 0, the layout carries a second family-name view
                // that is looked up by name and filled with the same text.
                if (CacheData.mSex == 0 && (uiType == AppUiType.UI12 ||
                        uiType == AppUiType.UI23 || uiType == AppUiType.UI25 ||
                        uiType == AppUiType.UI26 || uiType == AppUiType.UI14 ||
                        uiType == AppUiType.UI13)
                ) {
                    view?.findViewById<TextView>(AppUtils.getViewId("myFamilyNameTv12"))?.text =
                        if (!familyInfo.b.isEmpty()) familyInfo.b else AppUtils.getString(R.string.my_family_null)
                }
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
                        // The !! operators require myFamilyLabel to exist in these layouts. d was
                        // already checked non-empty just above.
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
                    // These UI types use invisible rather than gone so the entrance keeps its
                    // layout space.
                    entranceView?.invisible()
                } else {
                    entranceView?.gone()
                }
            }
            entranceView?.setOnClickListener {
                loadFamilyEntranceClick(familyInfo, it)
            }
            // Null fields are stored as empty strings, so readers of these keys never get null
            // from this path.
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID, familyInfo.a ?: "")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_NAME, familyInfo.b ?: "")
            MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_COVER, familyInfo.d ?: "")
        }
    }

    /**
     * Returns true whenever t1.c is anything but exactly true, including when userInfo or t1 is
     * null. So with no user data the replacement entrance is preferred over the family entrance.
     */
    private fun shouldShowFamilyReplacement(): Boolean = !(userInfo?.t1?.c == true)

    // Whether a tab icon gives way to the family replacement entrance on the current UI type
    private fun shouldHideFamilyMenu(iconRes: Int): Boolean {
        // While the family entrance itself is shown, no tab icon is hidden.
        if (!shouldShowFamilyReplacement()) {
            return false
        }
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI11, AppUiType.UI20, AppUiType.UI5, AppUiType.UI13, AppUiType.UI19,
            AppUiType.UI12, AppUiType.UI23, AppUiType.UI25, AppUiType.UI26, AppUiType.UI14,
            AppUiType.UI24 ->
                if (iconRes == R.mipmap.threexdjy_mine_rewards_icon) {
                    // For the listed UI types, mSex 0 hides the rewards icon and mSex 1 hides the
                    // dynamic icon. Any other icon, or any other UI type, is kept.
                    CacheData.mSex == 0
                } else {
                    iconRes == R.mipmap.threexdjy_mine_tab_icon_dynamic && CacheData.mSex == 1
                }
            else -> false
        }
    }

    private fun loadFamilyReplacementClick(isMale: Boolean, view: View?) {
        if (isMale) {
            jumpToTaskPage()
        } else {
            jumpToMyDynamicPage()
        }
    }

    fun updateOnlineCustomer(mineView: View?) {
        val view = mineView ?: return
        val container = view.findViewById<View>(R.id.mineTabContainerList)
        // Tabs in the container are tagged with their icon resource id. Layouts without the
        // container fall back to the fixed myHelpLl view.
        val helpView = container?.findViewWithTag<View>(R.mipmap.threexdjy_mine_help_icon)
            ?: view.findViewById<View>(R.id.myHelpLl)
        helpView?.let { updateOnlineCustomerBadge(it) }
    }

    private fun updateOnlineCustomerBadge(view: View) {
        // Views without a mineTabNum badge are skipped silently.
        val badge = view.findViewById<TextView?>(R.id.mineTabNum) ?: return
        OnlineServiceInfoPre().setUnReadNum(badge)
    }

    private fun loadRewardBannerClick(data: View?, entranceType: Int) {
        jumpToTaskPage()
    }

    fun initTabUI12(view: View?) {
        if (CacheData.mSex == 0) {
            // A new LinkedHashMap is created on every call, so earlier tabs are dropped. Insertion
            // order is the tab order, which is why the init calls below are sequenced as they are.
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
            tabMap = LinkedHashMap()
            tabMap!!["奖励"] = R.mipmap.threexdjy_mine_tab_icon_rewards
            initMyDress()
            initInviteTag(userInfo)
            initHelpTag()
        }
        // The tab map must be complete before loadTabUI1 reads it, so the riches area and tabs are
        // loaded last.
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
        if (CacheData.mSex == 0) {
            tabMap = LinkedHashMap()
            if (userInfo?.isShowTaskMenu == true) {
                tabMap!![AppUtils.getString(R.string.my_daily_ui10)] = R.mipmap.threexdjy_mine_rewards_icon
            }
            // loadGoodnessTabEntrance writes through tabMap!!, so it may only be called after
            // tabMap has been created.
            loadGoodnessTabEntrance(userInfo)
            initVipTag(userInfo)
            initMyDress()
            tabMap!![AppUtils.getString(R.string.my_pay)] = R.mipmap.threexdjy_my_icon_pay_woman_b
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
        loadRichesUi14(view)
        loadTabUI1(view)
    }

    private fun initUI16BottomUIClick(view: View?) {
        jumpToRechargePage()
    }

    fun initTabUI17(view: View?) {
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
        // A null URL is treated as empty, which shows the toast instead of opening the dialog.
        val url = userInfo?.newGoddessLevelUrl ?: ""
        aty?.let { act ->
            if (url.isEmpty()) {
                ToastUtil.showToast("暂无可预览的等级页面")
            } else {
                CommonWebDialog.newInstance(
                    url,
                    "我的页面我的等级"
                ).show((act as FragmentActivity).supportFragmentManager, "我的等级跳转")
            }
        }
    }

    private fun showMyWriteInviteLlClick(view: View?) {
        val activity = ActivityUtils.getTopActivity()
        jumpToInviteCodePage(activity)
    }

    fun loadGoodnessTabEntrance(info: UserInfo?) {
        // The goddess tab is added only when s1.a is exactly true. Null info or a null s1 adds
        // nothing.
        val notShowGirlGoodness = info?.s1?.a == true
        if (notShowGirlGoodness) {
            tabMap!![AppUtils.getString(R.string.my_goddess)] = R.mipmap.threexdjy_fine_girl_icon
        }
    }
}
