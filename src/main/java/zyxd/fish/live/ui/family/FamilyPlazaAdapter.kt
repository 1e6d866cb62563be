/*
 * Binds a list that mixes two row kinds: type 1 rows show an auto-looping image carousel built
 * from the item's banners, and type 0 rows show a family card. convert picks the binder from the
 * row's view type. Card rows render only when lineCount is 1 and the item carries tabInfo. A card
 * fills its text, icons and up to three tag labels, tints its background by list position, and
 * wires a join button to the presenter plus event reports. Card taps go through onClick, which
 * acts only on a FamilyTabInfo tag.
 */
package zyxd.fish.live.ui.family

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyPlazaInfo
import com.callenia.baselibrary.bean.FamilyTabInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.youth.banner.Banner
import com.callenia.baselibrary.bean.banner
import com.youth.banner.config.IndicatorConfig

import zyxd.fish.live.adapter.HomeBannerAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.MFGT

/**
 * Adapter created with a null list, so rows arrive later through the base adapter's data methods;
 * the adapter itself is the card click listener.
 */
class FamilyPlazaAdapter(
    private val lineCount: Int,
    private val layoutId: Int,
    private val tabId: Int,
    private val mFamilyPlazaFraPre: FamilyPlazaFraPre,
    private val homePresenter: FamilyHomePresenter
) : BaseMultiItemQuickAdapter<FamilyPlazaInfo, BaseViewHolder>(null), View.OnClickListener {


    private val tag="家族广场列表适配器_"+tabId

    /**
     * Set from outside through setBannerView, and replaced by the view found in loadBanner
     * whenever a banner row is bound.
     */
    private var bannerView: Banner<banner, HomeBannerAdapter>? = null

    /**
     * Two-colour background pairs, built on first use and chosen by position modulo 3 in
     * updateItemBg.
     */
    private val oneItemBgStyle by lazy {
        intArrayOf(Color.parseColor("#FAE1E1"), Color.parseColor("#FEF6F6"))
    }
    private val twoItemBgStyle by lazy {
        intArrayOf(Color.parseColor("#FCF5E3"), Color.parseColor("#FEFCF6"))
    }
    private val threeItemBgStyle by lazy {
        intArrayOf(Color.parseColor("#E2EEFB"), Color.parseColor("#F6FAFE"))
    }

    /**
     * The FamilyPlazaInfo item type selects the layout: 1 uses the fixed banner layout, 0 uses the
     * layout passed to the constructor.
     */
    init {
        addItemType(1, R.layout.threexdjy_home_banner_xml)
        addItemType(0, layoutId)
    }


    fun setBannerView(bannerView: Banner<banner, HomeBannerAdapter>?) {
        this.bannerView = bannerView
    }

    override fun convert(holder: BaseViewHolder, item: FamilyPlazaInfo) {
        when (holder.itemViewType) {
            0 -> {
                // The item's index in the data list drives the background colour cycle.
                loadFamilyPlazaItem(holder, item, getItemPosition(item))
            }

            1 -> {
                loadBanner(holder, item)
            }
        }
    }

    override fun onClick(view: View?) {
        view?.run {
            // Views with no tag, or a tag of another type, are ignored.
            val f = getTag() ?: return
            if (f !is FamilyTabInfo) return
            when (id) {
                R.id.familyPlazaItem -> {
                    MFGT.gotoFamilyHomeActivity(
                        ActivityUtils.getTopActivity(),
                        f.tabId
                    )
                }
            }
        }
    }

    /*****************************banner******************************************** */
    private fun loadBanner(holder: BaseViewHolder, item: FamilyPlazaInfo) {
        // With null banners the row is left as inflated, with no carousel set up.
        val banners = item.banners ?: return
        bannerView = holder.getView(R.id.home_banner)
        // Assumes the banner's parent is a LinearLayout, since the params are cast to that type
        // before the 16dp top margin is set.
        val layoutParams = bannerView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = AppUtils.dip2px(16f)
        bannerView?.layoutParams = layoutParams

        val indicator = MyDrawableIndicator(
            KBaseAgent.application.applicationContext,
            R.mipmap.threexdjy_banner_normal,
            R.mipmap.threexdjy_banner_selected
        )

        val bannerAdapter = HomeBannerAdapter(banners, 5)
        bannerView?.run {
            setIndicator(indicator)
            isAutoLoop(true)
            // Each bind resets the carousel to its first page before starting the loop.
            currentItem = 0
            setBannerRound(AppUtils.dip2px(6f).toFloat())
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            setAdapter(bannerAdapter)
            start()
        }
    }

    private fun loadFamilyPlazaItem(
        holder: BaseViewHolder,
        data: FamilyPlazaInfo,
        pos: Int
    ) {
        // Only a line count of 1 is handled; any other value leaves card rows unbound.
        when (lineCount) {
            1 -> {
                val it = data.tabInfo
                if (it != null) {
                    loadFamilyPlazaOne(holder, it, pos)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadFamilyPlazaOne(holder: BaseViewHolder, item: FamilyTabInfo, pos: Int) {
        initUiView(holder)
        // Passing false to setGone makes the signature line visible.
        holder.setGone(R.id.familyPlazaSignTv, false)
        holder.getView<View>(R.id.familyPlazaJoin).setOnClickListener {
            // tabId is asserted non-null here, so a null id throws when the button is tapped.
            homePresenter.joinFamily(item.tabId!!)
            // A sex value of 0 sends the female pv and uv events; any other value sends the male
            // pair, and both events of a pair fire on every tap.
            if (CacheData.mSex == 0) {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzgcPage_joinBT_female_pv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzgcPage_joinBT_female_uv.eventID)
            } else {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzgcPage_joinBT_male_pv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzgcPage_joinBT_male_uv.eventID)
            }
        }
        holder.getView<View>(R.id.familyPlazaItem).setOnClickListener(this)
        updateItemBg(holder.getView(R.id.familyPlazaItem), pos)
        // Stores the tab info on the row view as its tag, which is what onClick reads back.
        holder.itemView.tag = item

        // Corner radius passed to the image loader is 12 under UI16 and 6 otherwise.
        val radius = if (InitConfig.UI_TYPE == AppUiType.UI16) 12 else 6
        GlideUtilNew.loadRound(
            holder.getView<ImageView>(R.id.familyPlazaImg),
            item.iconUrl,
            GlideEnum.ALL,
            radius
        )
        // Empty fields skip setText, so such views keep whatever text they already held, including
        // text from a recycled row.
        if (item.tabName.isNoEmpty()) holder.setText(R.id.familyPlazaNameTv, item.tabName)
        if (item.level.isNoEmpty()) holder.setText(R.id.familyPlazaLevelTv, "Lv.${item.level}")
        if (item.colorHex.isNoEmpty()) {
            // The level badge image is looked up by the item's colour value and loaded only when
            // the lookup returns a non-empty result.
            ChatResourceLoader.getFamilyPlazaLevel(item.colorHex)?.let {
                if (it.isNoEmpty()) GlideUtilNew.loadNoBg(
                    holder.getView<ImageView>(R.id.familyPlazaLevelImg),
                    it
                )
            }
        }
        if (item.memberCount.isNoEmpty()) holder.setText(
            R.id.familyPlazaActiveTv,
            "${item.memberCount}人"
        )
        if (item.prestige.isNoEmpty()) holder.setText(
            R.id.familyPlazaPrestigeTv,
            AppUtils.getString(R.string.family_prestige) + item.prestige
        )
        if (item.sign.isNoEmpty()) {
            holder.setText(R.id.familyPlazaSignTv, item.sign)
        } else {
            holder.setText(R.id.familyPlazaSignTv, R.string.family_default_sign2)
        }
        // Tags are positional; the third one goes into the same view as the member count, so it
        // replaces that text, or hides the view when it is missing.
        val tags = item.tags ?: emptyList()
        handleLabs(holder.getView(R.id.familyPlazaManProportion), tags.getOrNull(0))
        handleLabs(holder.getView(R.id.familyPlazaAgeRatio), tags.getOrNull(1))
        handleLabs(holder.getView(R.id.familyPlazaActiveTv), tags.getOrNull(2))

        val ivHot = holder.getView<ImageView>(R.id.familyPlazaIvHot)
        // description is loaded as an image into the hot icon; an empty or null value hides the
        // icon.
        if (item.description.isNullOrEmpty()) {
            ivHot.visibility = View.GONE
        } else {
            GlideUtilNew.loadNoBg(ivHot, item.description)
            ivHot.visibility = View.VISIBLE
        }

    }

    /**
     * Null or empty text hides the label, and any other text shows it.
     */
    private fun handleLabs(v: TextView, s: String?) {
        if (s == null || s.isEmpty()) {
            v.visibility = View.GONE
        } else {
            v.text = s
            v.visibility = View.VISIBLE
        }
    }

    /**
     * The listed UI types keep the layout's own background; every other type cycles three colour
     * pairs, for example pos 4 gives 4 % 3 = 1, which is the second pair.
     */
    private fun updateItemBg(v: View, pos: Int) {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI16, AppUiType.UI9, AppUiType.UI19, AppUiType.UI18, AppUiType.UI20,
            AppUiType.UI23, AppUiType.UI25, AppUiType.UI26, AppUiType.UI24,
            -> {
                return
            }

            else -> {
                val bgStyle = when (pos % 3) {
                    0 -> oneItemBgStyle
                    1 -> twoItemBgStyle
                    else -> threeItemBgStyle
                }
                // Views that are not a RoundConstraintLayout are left unchanged.
                val mBg = v as? RoundConstraintLayout ?: return
                // Under this config every card gets a flat white background in place of the cycled
                // colours.
                if (ConfigValue.isUi5TljyVivo()) {
                    mBg.delegate.setBackgroundColors(
                        intArrayOf(Color.WHITE, Color.WHITE)
                    )
                } else {
                    mBg.delegate.setBackgroundColors(bgStyle)
                }
            }
        }
    }

    /**
     * Only under this config the card and join button corner radii are set to 9 and 13; otherwise
     * the layout values stay.
     */
    private fun initUiView(holder: BaseViewHolder) {
        if (!ConfigValue.isUi5TljyVivo()) return
        holder.getView<RoundConstraintLayout>(R.id.familyPlazaItem).delegate.cornerRadius = 9
        holder.getView<RoundTextView>(R.id.familyPlazaJoin).delegate.cornerRadius = 13
    }

}
