/*
 * Builds the profile page for the current user. It picks one layout per InitConfig.UI_TYPE, sets
 * click listeners, and fills the views from MyUserInfoInit.info at start, then again each time an
 * EventDispatchingMineUserInfo arrives on the main thread. Rendering runs from initUserInfo into a
 * top part (avatar, name, levels, badges) and a bottom part (counters, one block per UI type,
 * enter menus). Branches on UI type and CacheData.mSex decide what is visible. onResume requests
 * fresh user info, refreshes the helper controllers and shows a newcomer gift dialog that a
 * recharge-return event has left pending. The banner is created empty in initViews and gets its
 * items later from EventBannerInfo events for BannerLocation.MINE.
 */
package zyxd.fish.live.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventDispatchingHtmlInfo
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import com.callenia.baselibrary.event.EventRechargeCenterBack
import com.callenia.baselibrary.event.MineClickEvent
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.eventbus.EventWeb
import com.callenia.baselibrary.extras.findView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.zenvivik.jml.R
import com.daltavia.module_goddess.dialog.MineGoddessQuizDialogGate
import com.daltavia.module_riches.dialog.NewcomerGiftPackDialog
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.widget.AvatarDressView
import com.youth.banner.Banner
import com.callenia.baselibrary.bean.banner
import com.youth.banner.config.IndicatorConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.adapter.HomeBannerAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.AutoAnswerStatusChangedEvent
import zyxd.fish.live.function.visual_setting.MineCallPriceSettingController
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.MineFragmentManager
import zyxd.fish.live.mvp.contract.CompleteInfoView
import zyxd.fish.live.mvp.presenter.CompleteInfoPre
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.request.RequestPersonHome
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.MyUserInfoInit

/**
 * Implements CompleteInfoView, so the lazily built completeInfoPre can hand its profile-completion
 * result back through setCompleteInfo.
 */
class MineFragment : BaseSimpleFragment(), CompleteInfoView {

    /**
     * Prefix for every LogUtil.logLogic call in this class, so the page's lifecycle and error
     * lines can be filtered together.
     */
    private val TAG = "我的页面_"

    /**
     * Helper that most UI branches below delegate to. It belongs to the fragment instance, so it
     * outlives each view created by initViews.
     */
    private val mineFragmentManager = MineFragmentManager()
    /**
     * Gate for the goddess quiz dialog. Page clicks reach it from mineClickEvent, and showIfNeeded
     * runs with each new user info.
     */
    private val goddessQuizDialogGate = MineGoddessQuizDialogGate()
    /**
     * Bound in initUserInfo, refreshed in onResume and unbound in onDestroyView; each of these
     * calls passes the current CacheData user id and sex.
     */
    private val callPriceSettingController = MineCallPriceSettingController()
    /**
     * Gift pack waiting to be shown. It is stored by onRechargeCenterBackEvent and consumed and
     * cleared by the next onResume, so the dialog appears at most once per stored value.
     */
    private var mNewcomerGiftPackGoodsRes: NewcomerGiftPackGoodsRes? = null
    /**
     * Set in initBannerView and looked up again in receiveBannerInfo, so later data reaches the
     * banner of the current view.
     */
    private var mineBanner: Banner<banner, HomeBannerAdapter>? = null

    /**
     * Pairs with the bind call in initUserInfo. It runs before super.onDestroyView, while the view
     * hierarchy still exists.
     */
    override fun onDestroyView() {
        callPriceSettingController.unbind()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeCenterBackEvent(event: EventRechargeCenterBack) {
        if (event.fromRecharge) {
            event.newcomerGiftPackGoodsRes?.let { mNewcomerGiftPackGoodsRes = it }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoAnswerStatusChanged(event: AutoAnswerStatusChangedEvent) {
        callPriceSettingController.onAutoAnswerStatusChanged(event.open)
    }

    /**
     * The layout is chosen once per view creation. UI1 to UI4 have their own layouts and every
     * other type shares the _new layout. Many view ids exist only in some layouts, which is why
     * lookups in this class go through nullable findView calls.
     */
    override fun attachLayoutRes(): Int {
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI1 -> {
                R.layout.threexdjy_mine_fragment_layout_ui1
            }

            AppUiType.UI2 -> {
                R.layout.threexdjy_mine_fragment_layout_b
            }

            AppUiType.UI3 -> {
                R.layout.threexdjy_mine_fragment_layout_ui3
            }

            AppUiType.UI4 -> {
                R.layout.threexdjy_mine_fragment_layout_ui4
            }

            else -> {
                R.layout.threexdjy_mine_fragment_layout_new
            }
        }
    }

    /**
     * Order matters: listeners are attached first, then the cached MyUserInfoInit.info is rendered
     * (initUserInfo returns at once if it is still null), then daily sign loads, and last the
     * banner is created with no items.
     */
    override fun initViews(view: View) {
        onClick()
        initUserInfo(MyUserInfoInit.info)
        mineFragmentManager.loadDailySign(view, requireActivity())
        initBannerView()
    }

    /**
     * Runs on every return to this page, so the unread count, user info request, price setting,
     * daily sign and status bar state are all refreshed here, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.logLogic(TAG, "生命周期 onResume")
        updateCustomerUnReadNum()
        // The result is not used here. The views are refilled when receiveMineUserInfo handles the
        // next EventDispatchingMineUserInfo.
        requestUserInfo()
        callPriceSettingController.onResume(
            activity,
            viewLifecycleOwner,
            CacheData.mUserId,
            CacheData.mSex
        )
        // Also called in initViews, so on the first show daily sign is loaded twice: once at view
        // creation and once on resume.
        mineFragmentManager.loadDailySign(view, requireActivity())
        DynamicSquareManager.onPause()
        DynamicLikeManager.onPause()
        mineFragmentManager.resume()
        // Paired with updateStatuesBar(true) in onPause. The two values switch each time this page
        // gains or loses the foreground.
        mineFragmentManager.updateStatuesBar(false)
        // Uses the same BannerLocation.MINE value that receiveBannerInfo requires before it
        // touches the banner.
        bannerHelper.pushEntranceEvent(BannerLocation.MINE)
        // The field is cleared before the show check. If the fragment has no activity or is not
        // added, the pack is dropped rather than kept for a later resume.
        mNewcomerGiftPackGoodsRes?.let { goodsRes ->
            mNewcomerGiftPackGoodsRes = null
            if (activity != null && isAdded) {
                NewcomerGiftPackDialog.newInstance(goodsRes, "我的页面Tab")
                    .show(parentFragmentManager, "NewcomerGiftPackDialog")
            }
        }
    }

    /**
     * Undoes onResume: the manager is paused and the status bar flag is set back to true.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.logLogic(TAG, "生命周期 onPause")
        mineFragmentManager.pause()
        mineFragmentManager.updateStatuesBar(true)

    }

    /**
     * This class refills its views only from initViews and receiveMineUserInfo, so fresh data must
     * come back as an event, not as a return value.
     */
    private fun requestUserInfo() {
        AppUtil.updateMineUserInfo()
    }

    /**
     * Whole render pass for one UserInfo. Everything runs inside one try, so the first exception
     * is logged and all later steps are skipped, including the price setting bind and the
     * completion request.
     */
    private fun initUserInfo(info: UserInfo?) {
        if (info == null) return
        try {
            if (mineFragmentManager != null) {
                // The manager gets the info for the page background before the top and bottom
                // parts are drawn.
                mineFragmentManager.setGaoSiBg(view, info)
            }
            initUserTopInfo(info)
            initUserBottomInfo(info)
            mineFragmentManager.initRichCharClickSwitch(info)
            // A null tagline leaves the cached reward URL as it was.
            info.tagline?.let { CacheData.rewardUrl = it }
            mineFragmentManager.loadSign(activity)
            // The controller decides from info.showPriceSetting whether its views apply. The same
            // user id and sex are passed again in onResume.
            callPriceSettingController.bind(
                view,
                activity,
                viewLifecycleOwner,
                info.showPriceSetting,
                CacheData.mUserId,
                CacheData.mSex
            )
            // completeInfoPre holds this fragment as its CompleteInfoView. setCompleteInfo is the
            // callback that draws the completion hint into remindLl.
            completeInfoPre.profilePercentage()
        } catch (e: Exception) {
            LogUtil.logLogic(TAG, "加载信息异常= " + e.message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUserTopInfo(info: UserInfo?) {
        if (info == null) return
        //用户名用户ID等级等信息
        updateUserIcon(info)
        // 加载名字
        val name: String = mineFragmentManager.getUserName(info)
        val myUserNameTv: TextView? = findView(R.id.myUserName)
        // True for UI10 and UI19 only, and forwarded to both setNickName forms.
        val ui10 = InitConfig.UI_TYPE == AppUiType.UI10 || InitConfig.UI_TYPE == AppUiType.UI19
        // Worked cases: super user false with verifyType 0 takes the plain form. Super user true
        // with verifyType 1 gets type 7. Super user true with verifyType 0, or super user false
        // with verifyType 1, gets type 9.
        if (!info.isSuperUser && info.verifyType != 1) {
            AppUtil.setNickName(name, myUserNameTv, info.isVip, info.isSvip, ui10)
        } else {
            //加了认证的标签
            val type = if (info.isSuperUser && info.verifyType == 1) 7 else 9
            AppUtil.setNickName(name, myUserNameTv, info.isVip, info.isSvip, type, ui10)
        }

        // The ID comes from CacheData.mUserId, not from the UserInfo being rendered.
        findView<TextView>(R.id.myUserId)?.text = "ID:" + CacheData.mUserId
        updateLevImg(info)
        updateVerifyImg(info)
    }


    @SuppressLint("SetTextI18n")
    private fun loadItemOne(info: UserInfo?) {
        if (info == null) return
        val myGoddessLl: View? = findView(R.id.myGoddessLl)
        val myVipLl: View? = findView(R.id.myVipLl)
        //女神勋章显示
        if (CacheData.mSex == 0) {
            //女性
            //是否显示二次验证按钮，有true才显示
            if (info.charmInfo?.enabled == true) {
                myGoddessLl?.visible()
            } else {
                myGoddessLl?.gone()
            }
        } else {
            myGoddessLl?.gone()
        }
        //VIP入口显示
        //如果后台配置显示 显示VIP入口 否则隐藏
        if (info.vipInOff == 1) {
            myVipLl?.visible()
        } else {
            myVipLl?.gone()
        }

        //有效期的字
        findView<TextView>(R.id.myVipSub)?.text = info.nameplate.toString()
        // Per-UI adjustments. UI9 and UI3 also bind a women-only recharge entry that shows the
        // medal text. UI3 and UI4 pick the goddess and VIP backgrounds from familyInfo.c.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI9 -> {
                val myPayWomanLl: View? = findView(R.id.myPayWomanLl)
                // In UI9, for mSex other than 0 the VIP entry uses the variant _12 background; for
                // mSex 0 it uses the plain item background.
                myVipLl?.setBackgroundResource(
                    if (CacheData.mSex != 0) R.drawable.threexdjy_bg_my_item3_12
                    else R.drawable.threexdjy_bg_my_item
                )
                if (CacheData.mSex == 0) {
                    myPayWomanLl?.visible()
                } else {
                    myPayWomanLl?.gone()
                }
                findView<TextView>(R.id.myPayWomanSub)?.text = info.medal.toString()
                myPayWomanLl?.setOnClickListener { view ->
                    mineFragmentManager.jumpToRechargePage()
                }
            }

            AppUiType.UI3 -> {
                val myPayWomanLl: View? = findView(R.id.myPayWomanLl)
                myGoddessLl?.setBackgroundResource(
                    if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                    else R.drawable.threexdjy_bg_my_item2
                )
                // For mSex 0 the VIP entry always uses the plain background. For other values
                // familyInfo.c picks between the plain background and variant 2.
                myVipLl?.setBackgroundResource(
                    if (CacheData.mSex != 0) {
                        if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                        else R.drawable.threexdjy_bg_my_item2
                    } else {
                        R.drawable.threexdjy_bg_my_item
                    }
                )
                val myPropsLl: View? = findView(R.id.myPropsLl)
                myPropsLl?.setBackgroundResource(
                    if (CacheData.mSex != 0) R.drawable.threexdjy_bg_my_item3
                    else R.drawable.threexdjy_bg_my_item
                )
                //这个显示是否充过值
                if (CacheData.mSex == 0) {
                    myPayWomanLl?.visible()
                } else {
                    myPayWomanLl?.gone()
                }
                findView<TextView>(R.id.myPayWomanSub)?.text = info.medal.toString()
                myPayWomanLl?.setOnClickListener { view ->
                    mineFragmentManager.jumpToRechargePage()
                }
            }

            AppUiType.UI4 -> {
                myGoddessLl?.setBackgroundResource(
                    if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                    else R.drawable.threexdjy_bg_my_item2
                )
                myVipLl?.setBackgroundResource(
                    if (CacheData.mSex != 0) {
                        if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                        else R.drawable.threexdjy_bg_my_item2
                    } else {
                        R.drawable.threexdjy_bg_my_item
                    }
                )
            }

            else -> {
                // replacementFamily is true only when the replacement view exists in this layout
                // and is currently VISIBLE. It depends on whatever earlier code set its visibility
                // to.
                val myFamilyReplacementLl: View? = findView(R.id.myFamilyReplacementLl)
                val replacementFamily = myFamilyReplacementLl != null
                        && myFamilyReplacementLl.visibility == View.VISIBLE

                val myDynamicLl: View? = findView(R.id.myDynamicLl)
                // Example: mSex 1 with the replacement visible hides the dynamic entry. mSex 0, or
                // no visible replacement, shows it.
                myDynamicLl?.visibility =
                    if (CacheData.mSex == 1 && replacementFamily) View.GONE else View.VISIBLE

                val myDailyWomanLl: View? = findView(R.id.myDailyWomanLl)
                // Women see the daily entry only when isShowTaskMenu is true and no family
                // replacement is visible. Men always lose the VIP entry and the daily entry here,
                // even if vipInOff made VIP visible above.
                if (CacheData.mSex == 0) {
                    //女性
                    findView<View>(R.id.myGoldLlMan)?.gone()
                    if (info.isShowTaskMenu && !replacementFamily) {
                        myDailyWomanLl?.visible()
                    } else {
                        myDailyWomanLl?.gone()
                    }
                    myDailyWomanLl?.setOnClickListener { view ->
                        mineFragmentManager.jumpToTaskPage()
                    }
                } else {
                    //男性
                    myVipLl?.gone()
                    findView<View>(R.id.myGoldLlMan)?.visible()
                    myDailyWomanLl?.gone()
                }
            }
        }
    }

    /**
     * Binds one server-driven menu slot. A missing layout leaves it untouched, and a null menu
     * hides the slot. Clicking opens the menu url in a CommonWebDialog, with the url also used as
     * the fragment tag.
     */
    private fun bindEnterMenu(
        menu: UserInfo.Menu?,
        layoutId: Int,
        iconId: Int,
        titleId: Int
    ) {
        val layout = findView<View>(layoutId) ?: return
        layout.visibility = if (menu != null) View.VISIBLE else View.GONE
        if (menu == null) return

        layout.findViewById<TextView>(titleId)?.text = menu.name
        val icon = layout.findViewById<ImageView>(iconId)
        if (icon != null) {
            val iconKey = menu.icon to menu.defaultIcon
            // The (icon, defaultIcon) pair is kept as a view tag under iconId. Glide reloads only
            // when that pair changes or no drawable is set, so repeated refreshes with the same
            // menu skip the load. Pair equality compares both parts.
            if (icon.getTag(iconId) != iconKey || icon.drawable == null) {
                icon.setTag(iconId, iconKey)
                // If the primary icon fails, the error request loads defaultIcon into the same
                // view.
                Glide.with(this)
                    .load(menu.icon)
                    .error(Glide.with(this).load(menu.defaultIcon))
                    .into(icon)
            }
        }
        layout.setOnClickListener {
            CommonWebDialog.newInstance(menu.url, "").show(childFragmentManager, menu.url)
        }
    }

    /**
     * Skipped for UI9. Visibility follows hideCharm and hideWealth (0 means shown). The number and
     * badge are updated only for values of 0 or more, so a negative level leaves the previous
     * content. Example: charmLev 5 sets text "5" and loads the charm background for level 5.
     */
    private fun updateLevImg(info: UserInfo?) {
        if (info == null) return
        if (InitConfig.UI_TYPE == AppUiType.UI9) return
        val myCharmLv = findView<View>(R.id.myCharmLvF)
        val myRichesLv = findView<View>(R.id.myRichesLvF)
        myCharmLv?.visibility = if (info.hideCharm == 0) View.VISIBLE else View.GONE
        myRichesLv?.visibility = if (info.hideWealth == 0) View.VISIBLE else View.GONE
        if (info.charmLev >= 0) {
            val charmLevel = myCharmLv?.findViewById<TextView>(R.id.tvLevelNum)
            charmLevel?.text = "" + info.charmLev
            val charmLevelNameIv = myCharmLv?.findViewById<ImageView>(R.id.ivLevelIcon)
            charmLevelNameIv?.let {
                ImageLoaderUtils.loadRoundIcon(
                    charmLevelNameIv,
                    ChatResourceLoader.getChatRoomCharmLevelBg(info.charmLev),
                    placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                )
            }
        }
        // The wealth badge reads its level from info.occupation, following the same rules as the
        // charm badge above.
        if (info.occupation >= 0) {
            val wealthLevel = myRichesLv?.findViewById<TextView>(R.id.tvLevelNum)
            wealthLevel?.text = "" + info.occupation
            val wealthLevelNameIv = myRichesLv?.findViewById<ImageView>(R.id.ivLevelIcon)
            wealthLevelNameIv?.let {
                ImageLoaderUtils.loadRoundIcon(
                    wealthLevelNameIv,
                    ChatResourceLoader.getChatRoomWealthLevelBg(info.occupation),
                    placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                )
            }
        }
    }

    /**
     * Skipped for UI9. hasPassword toggles the bag button. For UI10 the method returns before the
     * super user and verify icons, so those keep their layout default.
     */
    private fun updateVerifyImg(info: UserInfo?) {
        if (info == null) return
        val type = InitConfig.UI_TYPE
        if (type == AppUiType.UI9) return
        val mGetBagView = findView<View>(R.id.myGetBag)
        if (info.hasPassword) mGetBagView?.visible() else mGetBagView?.gone()
        if (type == AppUiType.UI13 ||
            type == AppUiType.UI23 ||
            type == AppUiType.UI24 ||
            type == AppUiType.UI25 ||
            type == AppUiType.UI26
        ) {
            // In these UI types the second top button has an extra background view, found by
            // resource name at runtime, which follows the same hasPassword rule.
            findView<View>(AppUtils.getViewId("mine_top_btn2_bg"))?.visibility =
                if (info.hasPassword) View.VISIBLE else View.GONE
        }
        if (type == AppUiType.UI10) return
        val mySuperIcon = findView<View>(R.id.mySuperIcon)
        val myVerifyIcon = findView<View>(R.id.myVerifyIcon)
        if (info.isSuperUser) mySuperIcon?.visible() else mySuperIcon?.gone()
        if (info.verifyType == 1) myVerifyIcon?.visible() else myVerifyIcon?.gone()
    }


    /**
     * Fills the relation counters, then hands off to the UI-specific bottom block and the enter
     * menus. The guard count is a sum: guardNum 3 and extraGuardNum 2 show "5".
     */
    private fun initUserBottomInfo(info: UserInfo?) {
        if (info == null) return
        //好友 喜欢他 他喜欢我
        findView<TextView>(R.id.myFriendNum)?.text = info.friendNum.toString()
        findView<TextView>(R.id.myLikeNum)?.text = info.likeNum.toString()
        findView<TextView>(R.id.myLikeMeNum)?.text = info.likeMeNum.toString()
        findView<TextView>(R.id.myGuardNum)?.text = (info.guardNum + info.extraGuardNum).toString()
        mineFragmentManager.editDailyTitle(activity)
        loadUIBottomView(info)
        loadEnterMenus(info.enterMenuVoList)
        mineFragmentManager.loadUI4VipEntrance(view)
        mineFragmentManager.loadRewardBanner(view,info)
    }

    /**
     * Only the first two menus are used. A null or shorter list makes getOrNull return null, which
     * hides the unused slots.
     */
    private fun loadEnterMenus(menus: List<UserInfo.Menu>?) {
        bindEnterMenu(menus?.getOrNull(0), R.id.myEnterMenuLayout1, R.id.ivEnterMenu1, R.id.tvEnterMenu1)
        bindEnterMenu(menus?.getOrNull(1), R.id.myEnterMenuLayout2, R.id.ivEnterMenu2, R.id.tvEnterMenu2)
    }

    /**
     * Sends each UI type to its own bottom builder. Only the else branch runs the shared recharge,
     * item-one and item-two steps. The unread count is refreshed after every branch.
     */
    private fun loadUIBottomView(info: UserInfo?) {
        if (info == null) return
        when (InitConfig.UI_TYPE) {
            AppUiType.UI1 -> {
                mineFragmentManager.initTabUI1(requireView())
                findView<View>(R.id.myGoldLlMan)?.visible()
                findView<View>(R.id.myPayLl)?.visible()
                findView<TextView>(R.id.myGoldNumUI1)?.text = info.lastLoginTime.toString()
                // Women with income above 0 see the number. Women with income 0 or less, and all
                // men, get an empty string.
                findView<TextView>(R.id.mineDiamond)?.text = if (CacheData.mSex == 0) {
                    if (info.income > 0) info.income.toString() else ""
                } else ""

                findView<TextView>(R.id.mineMoneyTip)?.text =
                    if (CacheData.mSex == 0) "钻石" else "钻石奖励"


                // In UI1 women get the charm entry listener again here, together with charm info.
                // Men keep whatever onClick attached.
                if (CacheData.mSex == 0) {
                    val myCharmLl = findView<View>(R.id.myCharmLl)
                    myCharmLl?.setOnClickListener {
                        mineFragmentManager.gotoGoddessSubsidyCenter(
                            activity
                        )
                    }
                    if (mineFragmentManager != null) {
                        mineFragmentManager.updateCharmInfo(view, myCharmLl)
                    }
                }

                if (mineFragmentManager != null) {
                    mineFragmentManager.loadFamilyEntrance(
                        view,
                        findView<View>(R.id.myFamilyLl)
                    )
                }
            }

            AppUiType.UI19 -> {
                mineFragmentManager.initUI19BottomUI(view, activity)
            }

            AppUiType.UI2 -> {
                mineFragmentManager.initTabUI2(view)
                if (mineFragmentManager != null) {
                    mineFragmentManager.loadFamilyEntrance(
                        view,
                        findView<View>(R.id.myFamilyLl)
                    )
                }
            }

            AppUiType.UI6 -> {
                mineFragmentManager.initTabUI6(requireView())
                if (mineFragmentManager != null) {
                    mineFragmentManager.loadFamilyEntrance(
                        view,
                        findView<View>(R.id.myFamilyLl)
                    )
                }
            }

            AppUiType.UI11 -> {
                mineFragmentManager.initTabUI11(requireView())
                if (mineFragmentManager != null) {
                    mineFragmentManager.loadFamilyEntrance(
                        view,
                        findView<View>(R.id.myFamilyLl)
                    )
                }
            }

            AppUiType.UI12 -> {
                mineFragmentManager.initTabUI12(view)
            }

            AppUiType.UI13 -> {
                mineFragmentManager.initUI13BottomUI(view, activity)
            }

            AppUiType.UI15 -> {
                mineFragmentManager.initUI15BottomUI(view, activity)
            }

            AppUiType.UI14 -> {
                mineFragmentManager.initTabUI14(view)
            }

            AppUiType.UI16 -> {
                mineFragmentManager.initUI16BottomUI(view, activity)
            }

            AppUiType.UI17 -> {
                mineFragmentManager.initTabUI17(view)
            }

            AppUiType.UI18 -> {
                mineFragmentManager.initUI18BottomUI(view, activity)
            }

            AppUiType.UI20 -> {
                mineFragmentManager.initTabUI20(view)
            }

            AppUiType.UI21 -> {
                mineFragmentManager.initUI21BottomUI(view, activity)
            }

            AppUiType.UI23 -> {
                mineFragmentManager.initTabUI23(view)
            }

            AppUiType.UI24 -> {
                mineFragmentManager.initTabUI24(view)
            }

            AppUiType.UI25 -> {
                mineFragmentManager.initTabUI25(view)
            }

            AppUiType.UI26 -> {
                mineFragmentManager.initTabUI26(view)
            }

            else -> {
                //充值专区
                loadRechargeUI(info)
                loadItemOne(info)
                loadItemTwo(info)
                mineFragmentManager.showMyWriteInviteLl(view, info.isHaveBindInviteCodeOff)
            }
        }
        updateCustomerUnReadNum()
    }

    private fun updateUserIcon(info: UserInfo?) {
        // Builds the avatar. A non-empty company marks the avatar as under audit, and it is
        // blurred only when SwitchHelper.showSafeBlurIcon also allows it. A null or blank location
        // gives an empty frame animation URL.
        if (info == null) return
        val showAuditAvatar =
            !TextUtils.isEmpty(info.company) && SwitchHelper.showSafeBlurIcon()

        val iconUrl = mineFragmentManager.getIconUrl(info)
        val circlePic = info.location
        val ivAvatar = findView<AvatarDressView>(R.id.ivAvatar)
        val svgUrl = if (circlePic != null && circlePic.isNotBlank()) {
            ChatResourceLoader.getIconCoverCircleSvga(circlePic, CacheData.mSex)
        } else {
            ""
        }
        ivAvatar?.setAvatar(iconUrl!!, CacheData.mSex, svgUrl, isBlur = showAuditAvatar)
        ivAvatar?.updateAvatarAuditState(!TextUtils.isEmpty(info.company))

    }


    /**
     * The family entrance is refreshed for every UI type first. UI3, UI4 and UI9 are handled
     * inline, UI10 goes to the manager, and all other types use loadRechargeItem.
     */
    private fun loadRechargeUI(info: UserInfo?) {
        if (info == null) return
        if (mineFragmentManager != null) {
            mineFragmentManager.loadFamilyEntrance(
                view,
                findView<View>(R.id.myFamilyLl)
            )
        }
        when (InitConfig.UI_TYPE) {
            // UI3 and UI9 share the invite, daily and sex-split charm/recharge logic. UI3 also
            // shows the new-task dot and UI9 the gold amount. UI4 covers only invite, daily and
            // the dot, with no charm handling.
            AppUiType.UI3 -> {
                //魅力
                val myCharmLl = findView<View>(R.id.myCharmLl)
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                findView<TextView>(R.id.myInviteSub)?.text = info.tag
                //每日
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }

                //每日有无新任务
                if (info.isHaveTaskReward) { //有新任务
                    findView<View>(R.id.myDailyUnread)?.visible()
                } else {
                    findView<View>(R.id.myDailyUnread)?.gone()
                }
                //充值用户
                if (CacheData.mSex == 0) {
                    findView<View>(R.id.myPayLl)?.gone()
                    if (mineFragmentManager != null) {
                        mineFragmentManager.updateCharmInfo(view, myCharmLl)
                    }
                } else {
                    //魅力
                    myCharmLl?.gone()
                    findView<View>(R.id.myPayLl)?.visible()
                }
            }


            AppUiType.UI4 -> {
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                //每日
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }
                //每日有无新任务
                if (info.isHaveTaskReward) { //有新任务
                    findView<View>(R.id.myDailyUnread)?.visible()
                } else {
                    findView<View>(R.id.myDailyUnread)?.gone()
                }
            }

            AppUiType.UI9 -> {
                //魅力
                val myCharmLl = findView<View>(R.id.myCharmLl)
                //邀请
                if (info.inviteTag == 1) {
                    findView<View>(R.id.myInviteLl)?.visible()
                } else {
                    findView<View>(R.id.myInviteLl)?.gone()
                }
                findView<TextView>(R.id.myInviteSub)?.text = info.tag
                //每日
                if (info.isShowTaskMenu) {
                    findView<View>(R.id.myDailyLl)?.visible()
                } else {
                    findView<View>(R.id.myDailyLl)?.gone()
                }
                findView<TextView>(R.id.myDailySub)?.text = info.remark
                // An empty frame or the string "0" hides the gold amount. Otherwise the text is
                // frame followed directly by bubble, as one string.
                if (TextUtils.isEmpty(info.frame) || TextUtils.equals(
                        "0",
                        info.frame
                    )
                ) {
                    findView<TextView>(AppUtils.getViewId("myGoldNumMan"))?.gone()
                } else {
                    findView<TextView>(AppUtils.getViewId("myGoldNumMan"))?.visible()
                    findView<TextView>(AppUtils.getViewId("myGoldNumMan"))?.text =
                        info.frame + info.bubble
                }
                //充值用户
                if (CacheData.mSex == 0) {
                    findView<View>(R.id.myPayLl)?.gone()
                    if (mineFragmentManager != null) {
                        mineFragmentManager.updateCharmInfo(view, myCharmLl)
                    }
                } else {
                    //魅力
                    myCharmLl?.gone()
                    findView<View>(R.id.myPayLl)?.visible()
                    // Men in UI9 get a fixed subtitle on the recharge entry and do not use the
                    // medal text.
                    findView<TextView>(R.id.myPaySub)?.text = "限时打折"
                }


            }

            AppUiType.UI10 -> {
                mineFragmentManager.loadRechargeItemUI10(view)
            }

            else -> {
                loadRechargeItem(info)
            }
        }
    }

    /**
     * Default recharge block, split on CacheData.mSex. Note that some entries use invisible, which
     * keeps their space in the row, where others use gone.
     */
    private fun loadRechargeItem(info: UserInfo?) {
        if (info == null) return
        //魅力
        val myCharmLl = findView<View>(R.id.myCharmLl)
        //充值用户
        if (CacheData.mSex == 0) {
            findView<View>(R.id.myDailyLl)?.gone()
            if (mineFragmentManager != null) {
                mineFragmentManager.updateCharmInfo(view, myCharmLl)
            }
            //邀请
            if (info.inviteTag == 1) {
                findView<View>(R.id.myInviteLl)?.visible()
            } else {
                findView<View>(R.id.myInviteLl)?.invisible()
            }
            findView<TextView>(R.id.myInviteSub)?.text = info.tag
        } else {
            //魅力
            myCharmLl?.gone()
            //每日
            if (info.isShowTaskMenu) {
                findView<View>(R.id.myDailyLl)?.visible()
            } else {
                findView<View>(R.id.myDailyLl)?.invisible()
            }

            findView<TextView>(R.id.myDailySub)?.text = info.remark
            // For men the invite row also sets the props background. With the invite shown, props
            // uses the plain background; otherwise it uses variant 3.
            if (info.inviteTag == 1) {
                findView<View>(R.id.myInviteLlMan)?.visible()
                findView<TextView>(R.id.myInviteSub)?.text = info.tag
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(R.drawable.threexdjy_bg_my_item)
            } else {
                findView<View>(R.id.myInviteLlMan)?.gone()
                findView<View>(R.id.myPropsLl)
                    ?.setBackgroundResource(R.drawable.threexdjy_bg_my_item3)
            }
        }
        //充值
        if (CacheData.mSex == 0) {
            //女性
            findView<View>(R.id.myGoldLl)?.visible()
            findView<View>(R.id.myPayLl)?.visible()
            findView<View>(R.id.myVipLlMan)?.gone()
            findView<View>(R.id.myPayLlMan)?.gone()
            findView<TextView>(R.id.myGoldSub)?.text = info.goldSub.toString()

            // Same empty or "0" rule as UI9, but frame and bubble go to two separate text views.
            if (TextUtils.isEmpty(info.frame) || TextUtils.equals("0", info.frame)) {
                findView<View>(R.id.myGoldBg)?.gone()
            } else {
                findView<View>(R.id.myGoldBg)?.visible()
                findView<TextView>(R.id.myGoldNum)?.text = info.frame.toString()
                findView<TextView>(R.id.myGoldUnit)?.text = info.bubble.toString()
            }
            findView<TextView>(R.id.myPaySub)?.text = info.medal.toString()
        } else {
            //男性
            findView<View>(R.id.myGoldLl)?.gone()
            findView<View>(R.id.myPayLl)?.gone()
            // The men's VIP entry keeps its space (invisible) when vipInOff is not 1, while the
            // recharge entry is always shown.
            if (info.vipInOff == 1) {
                findView<View>(R.id.myVipLlMan)?.visible()
            } else {
                findView<View>(R.id.myVipLlMan)?.invisible()
            }
            findView<View>(R.id.myPayLlMan)?.visible()
            findView<TextView>(R.id.myVipSubMan)?.text = info.nameplate.toString()
            findView<TextView>(R.id.myPaySubMan)?.text = info.medal.toString()
        }
    }

    /**
     * Second item row: video cover and greeting entries each follow their server switch. The
     * per-UI part then adjusts backgrounds or hides the whole row.
     */
    private fun loadItemTwo(info: UserInfo?) {
        if (info == null) return
        val myVideoCoverLl = findView<View>(R.id.myVideoCoverLl)
        val myHiLl = findView<View>(R.id.myHiLl)
        //是否开启视频相亲封面 开启后才显示
        if (info.videoCoverOff) {
            myVideoCoverLl?.visible()
        } else {
            myVideoCoverLl?.gone()
        }
        //是否开启招呼 开启后才显示
        if (info.helloContentOff) {
            myHiLl?.visible()
        } else {
            myHiLl?.gone()
        }

        // When the server sends null tips, the subtitles fall back to string resources.
        findView<TextView>(R.id.myVideoCoverSub)?.text = info.videoCoverTips
            ?: AppUtils.getString(R.string.my_video_cover_sub)
        findView<TextView>(R.id.myHiSub)?.text =
            info.helloTips ?: AppUtils.getString(R.string.my_custom_hell_sub)

        when (InitConfig.UI_TYPE) {
            AppUiType.UI9 -> {
                val myDynamicLl = findView<View>(R.id.myDynamicLl)
                // In UI9, with both switches off the dynamic entry uses the rounded variant 2
                // background; otherwise it uses the plain background.
                if (!info.videoCoverOff && !info.helloContentOff) {
                    myDynamicLl?.setBackgroundResource(R.drawable.threexdjy_bg_my_item2_12)
                } else {
                    myDynamicLl?.setBackgroundResource(R.drawable.threexdjy_bg_my_item)
                }
            }

            AppUiType.UI10 -> {
                findView<View>(R.id.myPropsLl)?.setBackgroundResource(
                    if (CacheData.mSex == 0) R.drawable.threexdjy_bg_my_item
                    else R.drawable.threexdjy_bg_my_item3
                )
                findView<View>(R.id.myGoldLlMan)?.setBackgroundResource(
                    if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                    else R.drawable.threexdjy_bg_my_item2
                )
                findView<View>(R.id.myDailyWomanLl)?.setBackgroundResource(
                    if (info.familyInfo?.c!!) R.drawable.threexdjy_bg_my_item
                    else R.drawable.threexdjy_bg_my_item2
                )
                // For mSex 1 in UI10 both entries are hidden no matter what the switches set
                // above.
                if (CacheData.mSex == 1) {
                    myVideoCoverLl?.gone()
                    myHiLl?.gone()
                }
            }

            AppUiType.UI5 -> {

            }

            else -> {
                // In the default branch the whole row is hidden only when both switches are off.
                // One enabled entry is enough to show it.
                val myTabTwoLl = findView<View>(R.id.myTabTwoLl)
                if (!info.videoCoverOff && !info.helloContentOff) {
                    myTabTwoLl?.gone()
                } else {
                    myTabTwoLl?.visible()
                }
            }
        }


    }


    /**
     * Called once from initViews. Each listener is attached only if its id exists in the chosen
     * layout. The relation page gets 1 for friends, 2 for likes and 3 for likes-me.
     */
    fun onClick() {
        //进入主页 3.0
        findView<TextView>(R.id.mine_top_btn1)?.setOnClickListener {
            mineFragmentManager.jumpToHomePage3Own()
        }

        //编辑资料
        findView<View>(R.id.mine_top_btn2)?.setOnClickListener {
            MFGT.gotoEditActivity(activity, false)
        }

        //复制id
        findView<View>(R.id.myCopy)?.setOnClickListener {
            mineFragmentManager.copyUserId()
        }


        //好友
        findView<View>(R.id.myFriendsLl)?.setOnClickListener {
            mineFragmentManager.jumpToRelationPage(1)
        }

        //喜欢
        findView<View>(R.id.myLikeLl)?.setOnClickListener {
            mineFragmentManager.jumpToRelationPage(2)
        }

        //女性-喜欢我
        findView<View>(R.id.myLikeMeLl)?.setOnClickListener {
            mineFragmentManager.jumpToRelationPage(3)
        }

        //我的守护
        findView<View>(R.id.myGuardLl)?.setOnClickListener {
            //跳转到我的守护
            mineFragmentManager.jumpToGuardPage()
        }

        //充值去
        findView<View>(R.id.myPayLl)?.setOnClickListener {
            mineFragmentManager.jumpToRechargePage()
        }

        //我的动态
        findView<View>(R.id.myDynamicLl)?.setOnClickListener {
            mineFragmentManager.jumpToMyDynamicPage()
        }

        //我的收益 - 男性
        findView<View>(R.id.myGoldLlMan)?.setOnClickListener {
            mineFragmentManager.jumpToMyIncome()
        }
        //每日任务
        findView<View>(R.id.myDailyLl)?.setOnClickListener {
            mineFragmentManager.jumpToTaskPage()
        }

        //邀请
        findView<View>(R.id.myInviteLl)?.setOnClickListener {
            mineFragmentManager.jumpToInvite()
        }
        findView<View>(R.id.myInviteLlMan)?.setOnClickListener {
            mineFragmentManager.jumpToInvite()
        }

        //我的收益 - 女性
        findView<View>(R.id.myGoldLl)?.setOnClickListener {
            mineFragmentManager.jumpToMyIncome()
        }
        //充值专区男
        findView<View>(R.id.myPayLlMan)?.setOnClickListener {
            mineFragmentManager.jumpToRechargePage()
        }

        findView<View>(R.id.myVipLlMan)?.setOnClickListener {
            mineFragmentManager.jumpToVipPage()
        }
        findView<View>(R.id.myVipLl)?.setOnClickListener {
            //女神vip 直接调用跳转
            mineFragmentManager.jumpToVipPage()
        }


        //跳转到女神二次验证
        findView<View>(R.id.myGoddessLl)?.setOnClickListener {
            mineFragmentManager.jumpToGoddessPage()
        }

        //跳转到我的装扮
        findView<View>(R.id.myDressLl)?.setOnClickListener {
            mineFragmentManager.jumpToMyDressPage()
        }

        //视频相亲封面
        findView<View>(R.id.myVideoCoverLl)?.setOnClickListener {
            mineFragmentManager.jumpToVideoPage()
        }

        //自定义招呼
        findView<View>(R.id.myHiLl)?.setOnClickListener {
            mineFragmentManager.jumpToHelloPage()
        }

        //举报中心
        findView<View>(R.id.myReportLl)?.setOnClickListener {
            mineFragmentManager.jumpToReportPage()
        }

        //帮助中心
        findView<View>(R.id.myHelpLl)?.setOnClickListener {
            mineFragmentManager.jumpToHelpPage()
        }

        //设置
        findView<View>(R.id.mySettingLl)?.setOnClickListener {
            mineFragmentManager.jumpToSettingPage()
        }

        // UI4 gets no charm click here. For UI1 women, loadUIBottomView later sets the same
        // listener again.
        if (InitConfig.UI_TYPE != AppUiType.UI4) {
            findView<View>(R.id.myCharmLl)?.setOnClickListener {
                mineFragmentManager.gotoGoddessSubsidyCenter(
                    activity
                )
            }
        }

        //我的道具
        findView<View>(R.id.myPropsLl)?.setOnClickListener {
            mineFragmentManager.jumpToMyPropsPage(
                activity
            )
        }
        // The level views may be null when the layout lacks them, and are passed as they are.
        mineFragmentManager.clickMeiLiLevel(findView<View>(R.id.myCharmLvF))

        mineFragmentManager.clickCaiFuLevel(findView<View>(R.id.myRichesLvF))
    }

    /**
     * Releases the person-home request and both presenters when the fragment itself is destroyed,
     * not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        RequestPersonHome.onDestroy()
        completeInfoPre.onDestroy()
        onlineServiceInfoPre.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Created on first use, with this fragment as its view.
     */
    private val completeInfoPre: CompleteInfoPre by lazy {
        CompleteInfoPre(this)
    }

    /**
     * requireActivity throws if the fragment is no longer attached when this callback arrives.
     */
    override fun setCompleteInfo(completeRepo: CompleteRepo) {
        completeInfoPre.setCompleteInfoHome(
            completeRepo,
            findView<View>(R.id.remindLl),
            requireActivity()
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeEvent(event: String?) { //完成以上个人资料后，更新百分比
        event?.let {
            if (TextUtils.equals("updateCompleteInfo", it)) {
                completeInfoPre.profilePercentage()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewEvent(event: EventWeb) {

        // Code 20 opens income and 21 opens invite. A null code and every other value are ignored.
        when (event.code) {
            null -> {

            }

            20 -> {
                mineFragmentManager.jumpToMyIncome()
            }

            21 -> {
                mineFragmentManager.jumpToInvite()
            }
        }
    }

    /**
     * Each page click notifies the quiz gate, refreshes the unread badge and requests online
     * service info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mineClickEvent(event: MineClickEvent) {
        goddessQuizDialogGate.onMinePageClicked()
        updateCustomerUnReadNum()
        onlineServiceInfoPre.getOnlineServiceInfo() //请求在线客服接口
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCustomerUnReadNumEvent(event: UpdateCustomerUnReadNumEvent) {
        updateCustomerUnReadNum()
    }

    /**
     * Shared by onResume, loadUIBottomView, mineClickEvent and the unread event, so the badge is
     * redrawn after each of them.
     */
    private fun updateCustomerUnReadNum() {
        mineFragmentManager.updateOnlineCustomer(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMineUserInfo(event: EventDispatchingMineUserInfo) { //我的页面信息
        mineFragmentManager.initUserInfo(event.info)
        initUserInfo(event.info)
        goddessQuizDialogGate.showIfNeeded(this, event.info.goddessQuizUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDispatchingHtmlInfo(event: EventDispatchingHtmlInfo) {
        mineFragmentManager.initHtmlInfo(event.info)
    }

    /**
     * Does nothing when the layout has no my_banner container. The adapter starts with no items,
     * and the rounding is 5dp converted to pixels.
     */
    private fun initBannerView() {
        val banners: LinearLayout = view?.findViewById(R.id.my_banner)
            ?: return
        mineBanner = banners.findViewById<Banner<banner, HomeBannerAdapter>>(R.id.home_banner)

        mineBanner?.setIndicator(
            MyDrawableIndicator(
                activity,
                R.mipmap.threexdjy_banner_normal,
                R.mipmap.threexdjy_banner_selected
            )
        )
        mineBanner?.setAdapter(HomeBannerAdapter(emptyList(), 6))

        mineBanner?.setBannerRound(AppUtils.dip2px(5f).toFloat())
        mineBanner?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT) //指示点位置
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBannerInfo(event: EventBannerInfo) { //Banner信息
        // Banner events for other locations are ignored. Null or empty data hides the whole
        // container, and any data shows it.
        if (event.type != BannerLocation.MINE) {
            return
        }
        val banners = view?.findViewById<LinearLayout>(R.id.my_banner)
            ?: return
        val bannerInfo = event.info
        if (bannerInfo == null || bannerInfo.isEmpty()) {
            banners.visibility = View.GONE
        } else {
            banners.visibility = View.VISIBLE
        }
        // Looked up again so the data goes to the banner of the current view even if
        // initBannerView ran on an earlier one.
        mineBanner = banners.findViewById<Banner<banner, HomeBannerAdapter>>(R.id.home_banner)

        mineBanner?.setDatas(bannerInfo)

    }

    /**
     * Built on first use. Its only user here is bannerHelper.
     */
    private val bannerPresenter: EntrancePresenter by lazy {
        EntrancePresenter()
    }

    /**
     * Wraps bannerPresenter. It is first touched in onResume when the MINE entrance event is
     * pushed.
     */
    private val bannerHelper: EntranceIconHelper by lazy {
        EntranceIconHelper(bannerPresenter)
    }

    /**
     * Created on first use by mineClickEvent or onDestroy. If neither has run, onDestroy still
     * creates it just to destroy it.
     */
    val onlineServiceInfoPre: OnlineServiceInfoPre by lazy {
        OnlineServiceInfoPre()
    }

}
