/*
 * Runs the family plaza screen, which holds the user's own family card or a top banner, a tab
 * strip over a pager of list pages, a recruit red-packet entrance and a one-time recommend-join
 * dialog. initViews restyles the views for the UI variant, reads the arguments, builds the tabs
 * and then starts the entrance animation and its first load. onResume fetches the guide only on
 * the first resume but fetches the user's family info on every resume, and that result decides
 * whether the card or the banner shows. The EventBus handlers reload the entrance, gated by
 * mSource and throttled through lastTime. familyRankUrl is filled from the guide and read by the
 * rank icon's click.
 */
package zyxd.fish.live.ui.family

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.FamilyGuideRepo
import com.callenia.baselibrary.bean.FamilyRecruitBonusEntranceRepo
import com.callenia.baselibrary.bean.FamilyTabInfo
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.event.DatingClickEvent
import com.callenia.baselibrary.event.FamilyPlazaRefreshEvent
import com.callenia.baselibrary.event.FamilyPlazaTabClickEvent
import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.callenia.baselibrary.event.FamilyUserFamilyEvent
import com.callenia.baselibrary.extras.findView
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataManager
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.SvgaPlayHelper
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.youth.banner.Banner
import com.callenia.baselibrary.bean.banner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R.id as LiveId
import zyxd.fish.live.adapter.HomeBannerAdapter
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.dialog.RecommendJoinFamilyDialog
import zyxd.fish.live.mvp.presenter.BannerListPre
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.TuiRouterLeakCleaner

class FamilyPlazaFragment : BaseSimpleFragment() {

    companion object {
        /**
         * The guide is stored as Gson JSON under "familyRecommendInfo" because a Bundle holds
         * strings. A null info leaves the key out, so initArgs keeps mFamilyRecommendInfo null and
         * getBaseFamilyGuide requests the guide from the presenter instead. The key names must
         * match the ones read in initArgs.
         */
        fun newInstance(
            info: FamilyGuideRepo?,
            showTabIndicator: Boolean,
            source: String
        ): FamilyPlazaFragment = FamilyPlazaFragment().apply {
            arguments = Bundle().apply {
                putString("open_source", source)
                info?.let { putString("familyRecommendInfo", Gson().toJson(it)) }
                putBoolean("show_TabIndicator", showTabIndicator)
            }
        }
    }

    /**
     * A value of 0 means no throttled entrance load has run yet. loadRecruitBonusReqTime measures
     * the 10-second gap from this value.
     */
    private var lastTime: Long = 0  //上一次请求的时间
    /**
     * Filled from "open_source" in initArgs and stays empty when that argument is missing. Two
     * event handlers compare it with "娱乐首页", and each tab page receives it as a prefix.
     */
    private var mSource: String = ""
    /**
     * One presenter serves the guide, user family info and recruit-entrance requests.
     */
    private val homePresenter by lazy { FamilyHomePresenter() }

    private fun playRecruitBonusAnim(isClickTag: Boolean = false) {
        // If familyRecruitSvga is not in the layout, no animation plays.
        findView<SVGAImageView>(R.id.familyRecruitSvga)?.let { svga ->
            if (isClickTag) {
                SvgaPlayHelper().play(svga, "family_recruit_bonus_entrance.svga")
            } else {
                SvgaPlayHelper().play(svga, "family_recruit_bonus_entrance.svga")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatingClickEvent(event: DatingClickEvent) {
        // Only a plaza opened with source "娱乐首页" reacts. It replays the entrance animation and
        // asks for a throttled reload.
        if (mSource == "娱乐首页") {
            playRecruitBonusAnim(true)
            loadRecruitBonusReqTime()
        }
    }

    /**
     * 刷新红包入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyPlazaRefreshEvent(event: FamilyPlazaRefreshEvent) {
        // Goes through the 10-second throttle, so repeated refresh events inside that window send
        // no request.
        if (event.isRefresh) loadRecruitBonusReqTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyPlazaTabClickEvent(event: FamilyPlazaTabClickEvent) {
        // Only clickType 1 counts, and only for the "娱乐首页" source, the same as the dating-click
        // handler.
        if (event.clickType == 1 && mSource == "娱乐首页") {
            playRecruitBonusAnim(true)
            loadRecruitBonusReqTime()
        }
    }

    /**
     * 刷新招募红包入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyRecruitBonusRefreshEvent(event: FamilyRecruitBonusRefreshEvent) {
        // This path skips the throttle and does not update lastTime, so it reloads on every event
        // whose isRefresh is true.
        if (event.isRefresh) loadRecruitBonus()
    }

    override fun onDestroy() {
        // Router references are cleared before the base class finishes destroying the fragment.
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

    /**
     * Styles the tvTabTitle inside a tab's custom view as selected or normal. A null view is
     * ignored. Horizontal padding is zeroed while vertical padding is kept.
     */
    private fun onTabStatusChange(tabView: View?, isSelect: Boolean) {
        tabView?.let { view ->
            val tvTabTitle = view.findViewById<TextView>(R.id.tvTabTitle)
            tvTabTitle.setPadding(0, tvTabTitle.paddingTop, 0, tvTabTitle.paddingBottom)
            if (isSelect) {
                tvTabTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ArmsUtils.getDimen(R.dimen.theme_family_tab_selected_text_size).toFloat()
                )
                tvTabTitle.setTextColor(
                    AppUtils.getColor(
                        R.color.color_play_tab_selected_text
                    )
                )
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tvTabTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ArmsUtils.getDimen(R.dimen.theme_family_tab_normal_text_size).toFloat()
                )
                tvTabTitle.setTextColor(
                    AppUtils.getColor(
                        R.color.color_play_tab_normal_text
                    )
                )
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * initArgs must run before initTabView, because the tab pages are built with mSource.
     * initUiView runs first so that the variant colours are set before any data fills the views.
     */
    override fun initViews(view: View) {
        initUiView()
        initArgs()
        initData()
        registerViewClick()

        initTabView()
        findView<View>(R.id.familyRecruitBonusEntrance)?.setOnClickListener {
            MFGT.gotoFamilyRecruitBonusActivity(activity)
        }
        playRecruitBonusAnim()
        loadRecruitBonus()
    }

    /**
     * Makes sure the guide fetch, and so the recommend dialog, happens once per fragment instance.
     * The user family info refreshes on every resume.
     */
    private var isFirstLoad = true
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            getBaseFamilyGuide()
        }
        getUserFamilyInfo()

        // The float-screen handler is registered in onResume and removed in onPause, so it is only
        // active while the fragment is resumed.
        FloatScreenFullPlayHelper.registerFragmentFloatScreenHandler(
            this,
            FloatScreenTypeEnum.FAMILY
        )
    }

    override fun onPause() {
        super.onPause()
        FloatScreenFullPlayHelper.unRegisterFragmentFloatScreenHandler()
    }

    private fun initArgs() {
        // Missing keys keep the current field values. Malformed JSON is caught and leaves
        // mFamilyRecommendInfo null, which sends getBaseFamilyGuide to the network.
        arguments?.let { bundle ->
            mSource = bundle.getString("open_source") ?: mSource
            showTabIndicator = bundle.getBoolean("show_TabIndicator", showTabIndicator)
            try {
                val familyRecommendInfo = bundle.getString("familyRecommendInfo")
                if (!TextUtils.isEmpty(familyRecommendInfo)) {
                    mFamilyRecommendInfo = Gson().fromJson(
                        familyRecommendInfo,
                        FamilyGuideRepo::class.java
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    private var showTabIndicator: Boolean = true
    private var mFamilyRecommendInfo: FamilyGuideRepo? = null
    /**
     * Guide data passed in through the arguments is used directly and no request is made.
     * Otherwise the presenter is asked for it, and a non-zero status or a null bean does nothing.
     */
    private fun getBaseFamilyGuide() {
        mFamilyRecommendInfo?.let {
            loadRecommendInfo(it)
        } ?: homePresenter.familyGuide(
            "FamilyPlazaFragment",
            object : CallBackAny {
                override fun onBack(status: Int, msg: String?, bean: Any?) {
                    if (status == 0) {
                        bean?.let { loadRecommendInfo(it) }
                    }
                }
            })
    }

    /**
     * The bean is cast to FamilyGuideRepo, so any other type throws. Its subtitle becomes the rank
     * page URL. The dialog is shown in the child fragment manager only when recommendInfo is
     * non-null.
     */
    private fun loadRecommendInfo(bean: Any) {
        (bean as FamilyGuideRepo).apply {
            familyRankUrl = subtitle ?: ""
            recommendInfo?.let { repo ->
                val dialogFragment = RecommendJoinFamilyDialog.newInstance(repo, null)
                dialogFragment.show(childFragmentManager, "RecommendJoinFamilyDialog")
            }
        }
    }

    private var familyRankUrl = ""
    private fun getUserFamilyInfo() {
        // Status 0 with a bean shows the family card, posts true and hides the banner. Status 0
        // with a null bean changes nothing. Any other status hides the card, posts false and
        // requests the banner.
        homePresenter.getUserFamilyInfo(object : CallBackAny {
            override fun onBack(status: Int, msg: String?, bean: Any?) {
                // The callback can arrive after the view is destroyed, and requireView below would
                // throw then.
                if (view == null) return
                when (status == 0) {
                    true -> {
                        bean?.let {
                            setUserFamilyInfo(it as FamilyTabInfo)
                            requireView().findViewById<RoundConstraintLayout>(LiveId.userFamilyContainer).visibility =
                                View.VISIBLE
                            EventBus.getDefault().post(FamilyUserFamilyEvent(true))
                            loadTopBannerView() //隐藏顶部banner
                        }
                    }

                    else -> {
                        requireView().findViewById<RoundConstraintLayout>(LiveId.userFamilyContainer).visibility =
                            View.GONE
                        EventBus.getDefault().post(FamilyUserFamilyEvent(false))
                        loadTopBannerView(true) //加载顶部banner
                    }
                }
            }
        })
    }

    /**
     * Reads FamilyTabInfo fields as the family's data: tabName is the name, iconUrl the avatar and
     * blurred background, subtitle the prestige, selectedIconUrl the member count, title the
     * level, linkUrl the sign and tabId the family id.
     */
    private fun setUserFamilyInfo(familyInfo: FamilyTabInfo) {
        initGaoSiBg(familyInfo.iconUrl ?: "")
        requireView().findViewById<TextView>(LiveId.familyPlazaNameTv).text = familyInfo.tabName
        GlideUtilNew.loadRound(
            requireView().findViewById(LiveId.familyHomeImg),
            familyInfo.iconUrl,
            GlideEnum.ALL,
            9
        )
        requireView().findViewById<TextView>(LiveId.familyHomePrestigeNum).text =
            familyInfo.subtitle
        requireView().findViewById<TextView>(LiveId.familyHomePeopleNum).text =
            familyInfo.selectedIconUrl + "人"

        // 家族等级
        val familyLevel = familyInfo.title
        // The level image is loaded only when the loader returns a non-empty resource. The text
        // label is set either way, so a title of 3 shows "Lv.3".
        ChatResourceLoader.getFamilyPlazaLevel(familyLevel.toString()).takeIf { it.isNoEmpty() }
            ?.let {
                GlideUtilNew.loadNoBg(
                    requireView().findViewById(LiveId.familyPlazaLevelImg), it
                )
            }
        requireView().findViewById<TextView>(LiveId.familyPlazaLevelTv).text = "Lv.$familyLevel"

        handleFamilySign(
            familyInfo.linkUrl ?: "", familyInfo.tabId ?: ""
        )

        // Tapping the more icon triggers the chat button's click, so both open the family chat.
        // The listeners are set again on each refresh and capture the latest familyInfo.
        requireView().findViewById<ImageView>(LiveId.familyHomeMore).setOnClickListener {
            requireView().findViewById<RoundTextView>(LiveId.familyPlazaChat).performClick()
        }
        requireView().findViewById<RoundTextView>(LiveId.familyPlazaChat).setOnClickListener {
            MFGT.gotoFamilyChatActivity(
                ActivityUtils.getTopActivity(), familyInfo.tabId ?: "", "家族广场跳转"
            )
        }
    }

    /**
     * An empty sign shows the default string, but the dialog below still receives the original
     * familySign. A new layout listener is added on every call.
     */
    private fun handleFamilySign(familySign: String, familyId: String) {
        if (familySign.isNoEmpty()) {
            requireView().findViewById<TextView>(LiveId.familyPlazaSignTv).text = familySign
        } else {
            requireView().findViewById<TextView>(LiveId.familyPlazaSignTv).text =
                AppUtils.getString(R.string.family_sign_default)
        }

        // 监听签名行数，达到4行显示“更多”
        view?.findViewById<TextView>(LiveId.familyPlazaSignTv)?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Line count is only known after layout, so the check runs on the first layout
                // pass and the listener then removes itself. "More" is shown at 4 or more lines.
                // Fewer lines hide it again, so a later shorter signature does not keep it.
                override fun onGlobalLayout() {
                    // If the view is already gone when layout happens, the listener is neither run
                    // nor removed.
                    view?.findViewById<TextView>(LiveId.familyPlazaSignTv)?.let { textView ->
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val lineCount = textView.lineCount
                        requireView().findViewById<TextView>(LiveId.familySignMore).visibility =
                            if (lineCount >= 4) View.VISIBLE else View.GONE
                    }
                }
            })

        // 更多
        requireView().findViewById<TextView>(LiveId.familySignMore).setOnClickListener {
            // The sign dialog opens only when AppUtils.updateViewTime(1000) returns true.
            if (AppUtils.updateViewTime(1000)) {
                FamilyDialog().familySignDialog(
                    activity, false, false, familySign, familyId
                )
            }
        }
    }

    // 家族头像高斯模糊背景
    private fun initGaoSiBg(familyUrl: String) {
        // Blurs the avatar with radius 20f, with a default placeholder. The bitmap is released in
        // onDestroyView.
        view?.findViewById<GaoSiImageView>(LiveId.headGaoSiBg)?.loadBlurredBitmap(
            familyUrl, R.mipmap.threexdjy_iv_bg_rect_default, 20f
        )
    }

    private fun initTabView() {
        // Server tabs come from the cached home top index. When that list is missing or empty,
        // three fixed tabs are used, each keyed as mSource + "_" + title, for example "娱乐首页_"
        // followed by the first title string.
        val homeTopIndex = CacheDataManager.getHomeTopIndex()
        val tabTitles = homeTopIndex?.hotTabs
        val arrayList = ArrayList<String>()
        val fragmentList = ArrayList<Fragment>()
        if (tabTitles.isNullOrEmpty()) {
            AppUtils.getString(R.string.family_plaza_title1).apply {
                arrayList.add(this)
                fragmentList.add(
                    FamilyPlazaRecommendFra(
                        "$mSource" + "_" + this, this
                    )
                )
            }
            AppUtils.getString(R.string.family_plaza_title2).apply {
                arrayList.add(this)
                fragmentList.add(
                    FamilyPlazaNewFra(
                        "$mSource" + "_" + this, this
                    )
                )
            }

            AppUtils.getString(R.string.family_plaza_title3).apply {
                arrayList.add(this)
                fragmentList.add(
                    FamilyPlazaWeekFra(
                        "$mSource" + "_" + this, this
                    )
                )
            }

        } else {
            // Each server tab becomes a FamilyPlazaListFragment built from its status, mSource and
            // tabName. The titles and pages stay aligned by index.
            for (item in tabTitles) {
                val tabName = item.tabName
                arrayList.add(tabName)
                fragmentList.add(
                    FamilyPlazaListFragment.newInstance(
                        item.status, mSource, item.tabName
                    )
                )
            }
        }
        // 设置ViewPager2
        val viewPager2 = findView<ViewPager2>(R.id.familyViewPager2)
        // createFragment returns the pre-built instances by position instead of creating new ones.
        // Setting offscreenPageLimit to the page count keeps every page alive.
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        viewPager2?.adapter = adapter
        viewPager2?.isUserInputEnabled = true
        viewPager2?.offscreenPageLimit = fragmentList.size

        // 连接TabLayout和ViewPager2
        val tabFamily = findView<TabLayout>(R.id.familyTab)!!
        val tabLayoutMediator =
            TabLayoutMediator(tabFamily, viewPager2!!) { tabNew: TabLayout.Tab, i: Int ->
                val isSelect: Boolean = i == 0
                tabNew.setCustomView(CommonTabLayoutHelper.getTabCustomView(arrayList[i], isSelect))
                onTabStatusChange(tabNew.customView, isSelect)
            }
        tabLayoutMediator.attach()

        // 添加tab选中和取消选中监听
        findView<TabLayout>(R.id.familyTab)?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabStatusChange(tab.customView, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabStatusChange(tab.customView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    private fun registerViewClick() {
        // The tap does nothing until loadRecommendInfo has stored a non-empty rank URL from the
        // guide's subtitle.
        view?.findViewById<ImageView>(LiveId.familyRankIv)?.setOnClickListener {
            familyRankUrl.takeIf { it.isNoEmpty() }?.let {
                AppUtils.jumpToMyWebPage(activity, familyRankUrl, "榜单", false)
            }
        }
    }

    private fun initUiView() {
        // The non-vivo branch only tints the more icon white and returns early. The vivo branch
        // below swaps to a light theme: it replaces the rank icon and background, hides the card
        // view, shows the vivo top background and recolours the texts and icons.
        if (!ConfigValue.isUi5TljyVivo()) {
            val imageDrawable =
                AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sign_more_icon)
            imageDrawable?.let {
                DrawableCompat.setTint(it, getColor(R.color.white))
                view?.findViewById<ImageView>(LiveId.familyHomeMore)?.setImageDrawable(it)
            }
            return
        }
        requireView().findViewById<ImageView>(LiveId.familyRankIv)
            .setImageResource(R.mipmap.threexdjy_family_rank_icon_new_vivo)
        view?.findViewById<LinearLayout>(LiveId.familyPlazaBgParent)
            ?.setBackgroundColor(getColor(R.color.color_F2F2F7))

        view?.findViewById<CardView>(LiveId.userFamilyCardView)?.gone()
        view?.findViewById<FrameLayout>(LiveId.familyPlazaTopBgViVo)?.visible()
        // transparentBlack10 is lazy, so the first access here resolves the colour, and the view
        // must be attached.
        view?.findViewById<TextView>(LiveId.familyPlazaNameTv)
            ?.setTextColor(transparentBlack10)
        view?.findViewById<TextView>(LiveId.familyHomePrestigeNum)
            ?.setTextColor(transparentBlack10)
        view?.findViewById<TextView>(LiveId.familyHomePrestigeTitle)
            ?.setTextColor(transparentBlack10)
        view?.findViewById<TextView>(LiveId.familyHomePeopleNum)
            ?.setTextColor(transparentBlack10)
        view?.findViewById<TextView>(LiveId.familyHomePeopleTitle)
            ?.setTextColor(transparentBlack10)

        val imageDrawable =
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sign_more_icon)
        imageDrawable?.let {
            DrawableCompat.setTint(it, getColor(R.color.color_4A4A4D))
            view?.findViewById<ImageView>(LiveId.familyHomeMore)?.setImageDrawable(it)
        }

        view?.findViewById<TextView>(LiveId.familyPlazaSignTv)
            ?.setTextColor(getColor(R.color.color_8E8E93))
        view?.findViewById<TextView>(LiveId.familySignMore)
            ?.setTextColor(getColor(R.color.color_8E8E93))
        view?.findViewById<TextView>(LiveId.familySignMore)?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_icon_hello_next),
            null
        )

        view?.findViewById<RoundTextView>(LiveId.familyPlazaChat)
            ?.setCompoundDrawablesWithIntrinsicBounds(
                AppUtils.getLocalDrawable(R.mipmap.threexdjy_per_family_message_vivo),
                null,
                null,
                null
            )
        view?.findViewById<RoundTextView>(LiveId.familyPlazaChat)?.delegate?.setCornerRadius(13)
    }

    /**
     * 家族广场顶部banner
     */
    private var topBannerView: Banner<banner, HomeBannerAdapter>? = null
    /**
     * With the default false the banner is hidden and no request is made. With true, an empty list
     * hides it, while a non-empty one shows it at a height of 130dp with an indicator, rounded
     * corners and auto-loop. A null bean leaves the banner as it was.
     */
    private fun loadTopBannerView(isShowBanner: Boolean = false) {
        if (!isShowBanner) {
            view?.findViewById<View>(LiveId.familyPlazaTopBanner)?.gone()
            return
        }
        try {
            bannerListPre.requestBannerFamilyPlazaTop(object : CallBackAny {
                override fun onBack(status: Int, msg: String?, bean: Any?) {
                    bean?.let {
                        // The callback bean is cast unchecked to MutableList<banner>.
                        val bannerList = it as MutableList<banner>
                        if (bannerList.size <= 0) {
                            view?.findViewById<View>(LiveId.familyPlazaTopBanner)?.gone()
                            return@let
                        }

                        view?.findViewById<View>(LiveId.familyPlazaTopBanner)?.visible()
                        topBannerView = view?.findViewById<View?>(LiveId.familyPlazaTopBanner)
                            ?.findViewById(R.id.home_banner)
                        val layoutParams: ViewGroup.LayoutParams? =
                            topBannerView?.getLayoutParams()
                        layoutParams?.height = AppUtils.dip2px(130f)
                        topBannerView?.setLayoutParams(layoutParams)

                        val mMyDrawableIndicator = MyDrawableIndicator(
                            KBaseAgent.application.getApplicationContext(),
                            R.mipmap.threexdjy_banner_normal,
                            R.mipmap.threexdjy_banner_selected
                        )
                        val mHomeBannerAdapter = HomeBannerAdapter(bannerList, 7)

                        topBannerView?.setIndicator(mMyDrawableIndicator)
                        topBannerView?.isAutoLoop(true)
                        topBannerView?.setCurrentItem(0)
                        topBannerView?.setBannerRound(AppUtils.dip2px(9f).toFloat())
                        topBannerView?.setIndicatorGravity(2)
                        topBannerView?.setAdapter(mHomeBannerAdapter)
                        topBannerView?.start()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, the first call loads and records the time. A call 4 s later is skipped, and one
     * 12 s after the first call loads again and resets the mark.
     */
    private fun loadRecruitBonusReqTime() {
        if (lastTime == 0L) {
            loadRecruitBonus()
            lastTime = System.currentTimeMillis()
        } else {
            val timeSpan = System.currentTimeMillis() - lastTime
            if (timeSpan >= 10 * 1000) {
                loadRecruitBonus()
                lastTime = System.currentTimeMillis()
            }
        }
    }

    private fun loadRecruitBonus() {
        // Shows the entrance only when enabled is true. A text of "3" displays "3个红包待领取", and a
        // null text clears the label. A null bean changes nothing.
        findView<View>(R.id.familyRecruitBonusEntrance).let { redView ->
            homePresenter.getRedPackageRecruitInlet(object : CallBackAny {
                override fun onBack(status: Int, msg: String?, bean: Any?) {
                    if (bean != null) {
                        (bean as FamilyRecruitBonusEntranceRepo).apply {
                            // 显示入口
                            redView?.visibility =
                                if (this.enabled) View.VISIBLE else View.GONE
                            // 显示待领取数量
                            findView<TextView>(R.id.familyRecruitTv)?.let { view ->
                                view.text = this.text?.let { "${it}个红包待领取" }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun attachLayoutRes(): Int = R.layout.threexdjy_family_plaza_home_fargment

    private fun initData() {}

    /**
     * Created on first use, when getUserFamilyInfo asks for the top banner.
     */
    private val bannerListPre: BannerListPre by lazy { BannerListPre() }

    private val transparentBlack10 by lazy { getColor(R.color.transparent_10_black) }

    override fun onDestroyView() {
        // The blurred bitmap is released before the view hierarchy is torn down.
        view?.findViewById<GaoSiImageView>(LiveId.headGaoSiBg)?.releaseBlurredBitmap()
        super.onDestroyView()
    }

}
