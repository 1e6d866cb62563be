/*
 * Renders membership price cards from a list of GoodsInfo, colouring each card by membership tier,
 * by whether it is selected and by the app-wide UI style. A colour table is filled once at
 * construction for the current InitConfig.UI_TYPE. convert reads the tier from flag and the
 * selection from cartCount, and pushes the matching table colours through updateUi. It then
 * applies a second, hard-coded colour pass for cartCount 0 and 1. Finally it fills the price,
 * description, count and badge views and routes taps on the card to the adapter's child-click
 * listener.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.GoodsInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundLinearLayout
import com.zenvivik.jml.R
import zyxd.fish.live.manager.InitConfig

/**
 * The layout id is passed in rather than fixed, so any layout used must contain
 * item_vip_member_price as a RoundLinearLayout, the four price TextViews and vip_price_sub,
 * because convert looks each of them up by id.
 */
class VipOpenPriceAdapter(data: MutableList<GoodsInfo>, vipLayout: Int
) : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(vipLayout, data) {

    /**
     * Read on every bind, so a change shows only on rows bound afterwards. Any value other than 0
     * and 1 skips the table colours entirely and leaves the views with whatever colours they
     * already had.
     */
    var flag = 0 //0 vip 1 svip

    /**
     * These are selection-and-tier suffixes: a colorMap key is a property prefix followed by one
     * of them, so strokeColor with VIP_CHECK_TAG gives the key "strokeColorcheckVip".
     */
    private val VIP_CHECK_TAG = "checkVip"
    private val VIP_UNCHECK_TAG = "unCheckVip"
    private val SVIP_CHECK_TAG = "checkSVip"
    private val SVIP_UNCHECK_TAG = "unCheckSVip"

    /**
     * These are property prefixes for colorMap keys. As mapped in updateUi, usefulDay colours both
     * count TextViews, price colours the price text and desc colours the text under it.
     */
    private val strokeColor = "strokeColor"
    private val bgColorStart = "bgColorStart"
    private val bgColorEnd = "bgColorEnd"
    private val usefulDay = "usefulDay"
    private val price = "price"
    private val desc = "desc"

    /**
     * Built once per adapter instance from InitConfig.UI_TYPE at construction, so a later change
     * of UI type does not reach an existing adapter. Each branch writes all 24 keys (6 prefixes by
     * 4 tags), and the non-null casts in convert depend on that, since a missing key would make
     * the cast throw. Values must be strings that Color.parseColor accepts, #RRGGBB or #AARRGGBB.
     */
    private val colorMap = mutableMapOf<String?, String?>().apply {
        // In this style, selected VIP and SVIP cards differ only in desc, which is #1F1926 on a
        // selected SVIP card and #A39B98 on a selected VIP card. Unselected cards of both tiers
        // are identical.
        if (InitConfig.UI_TYPE == AppUiType.UI5) { /*style 5 */
            this[strokeColor + VIP_CHECK_TAG] = "#A6BBFF"
            this[bgColorStart + VIP_CHECK_TAG] = "#E4F2FF"
            this[bgColorEnd + VIP_CHECK_TAG] = "#E4F2FF"
            this[usefulDay + VIP_CHECK_TAG] = "#5560BA"
            this[price + VIP_CHECK_TAG] = "#1F1926"
            this[desc + VIP_CHECK_TAG] = "#A39B98"

            this[strokeColor + VIP_UNCHECK_TAG] = "#E2E9F0"
            this[bgColorStart + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + VIP_UNCHECK_TAG] = "#5560BA"
            this[price + VIP_UNCHECK_TAG] = "#1F1926"
            this[desc + VIP_UNCHECK_TAG] = "#A39B98"

            this[strokeColor + SVIP_CHECK_TAG] = "#A6BBFF"
            this[bgColorStart + SVIP_CHECK_TAG] = "#E4F2FF"
            this[bgColorEnd + SVIP_CHECK_TAG] = "#E4F2FF"
            this[usefulDay + SVIP_CHECK_TAG] = "#5560BA"
            this[price + SVIP_CHECK_TAG] = "#1F1926"
            this[desc + SVIP_CHECK_TAG] = "#1F1926"

            this[strokeColor + SVIP_UNCHECK_TAG] = "#E2E9F0"
            this[bgColorStart + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + SVIP_UNCHECK_TAG] = "#5560BA"
            this[price + SVIP_UNCHECK_TAG] = "#1F1926"
            this[desc + SVIP_UNCHECK_TAG] = "#A39B98"
        } else if (InitConfig.UI_TYPE == AppUiType.UI11) { /*style 11 */
            this[strokeColor + VIP_CHECK_TAG] = "#FFFFD271"
            this[bgColorStart + VIP_CHECK_TAG] = "#FFFFF8E7"
            this[bgColorEnd + VIP_CHECK_TAG] = "#FFFFEEDA"
            this[usefulDay + VIP_CHECK_TAG] = "#FF333333"
            this[price + VIP_CHECK_TAG] = "#FF333333"
            this[desc + VIP_CHECK_TAG] = "#FF666666"

            this[strokeColor + VIP_UNCHECK_TAG] = "#FFCCCCCC"
            this[bgColorStart + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + VIP_UNCHECK_TAG] = "#FFB39565"
            this[price + VIP_UNCHECK_TAG] = "#FFB39565"
            this[desc + VIP_UNCHECK_TAG] = "#FFCBBAA0"

            this[strokeColor + SVIP_CHECK_TAG] = "#FFD195FF"
            this[bgColorStart + SVIP_CHECK_TAG] = "#FFF6EEFF"
            this[bgColorEnd + SVIP_CHECK_TAG] = "#FFF7D9FF"
            this[usefulDay + SVIP_CHECK_TAG] = "#FF333333"
            this[price + SVIP_CHECK_TAG] = "#FF333333"
            this[desc + SVIP_CHECK_TAG] = "#FF666666"

            this[strokeColor + SVIP_UNCHECK_TAG] = "#FFCCCCCC"
            this[bgColorStart + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + SVIP_UNCHECK_TAG] = "#FF8D60AA"
            this[price + SVIP_UNCHECK_TAG] = "#FF8D60AA"
            this[desc + SVIP_UNCHECK_TAG] = "#FFC4A4D8"
        } else { /*style 0 */
            this[strokeColor + VIP_CHECK_TAG] = "#FFDBA6"
            this[bgColorStart + VIP_CHECK_TAG] = "#FFFAE4"
            this[bgColorEnd + VIP_CHECK_TAG] = "#FFFAE4"
            this[usefulDay + VIP_CHECK_TAG] = "#E3B373"
            this[price + VIP_CHECK_TAG] = "#1F1926"
            this[desc + VIP_CHECK_TAG] = "#A39B98"

            this[strokeColor + VIP_UNCHECK_TAG] = "#E2E9F0"
            this[bgColorStart + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + VIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + VIP_UNCHECK_TAG] = "#E3B373"
            this[price + VIP_UNCHECK_TAG] = "#1F1926"
            this[desc + VIP_UNCHECK_TAG] = "#A39B98"

            this[strokeColor + SVIP_CHECK_TAG] = "#FFDBA6"
            this[bgColorStart + SVIP_CHECK_TAG] = "#FFFAE4"
            this[bgColorEnd + SVIP_CHECK_TAG] = "#FFFAE4"
            this[usefulDay + SVIP_CHECK_TAG] = "#E3B373"
            this[price + SVIP_CHECK_TAG] = "#1F1926"
            this[desc + SVIP_CHECK_TAG] = "#1F1926"

            this[strokeColor + SVIP_UNCHECK_TAG] = "#E2E9F0"
            this[bgColorStart + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[bgColorEnd + SVIP_UNCHECK_TAG] = "#FFFFFFFF"
            this[usefulDay + SVIP_UNCHECK_TAG] = "#E3B373"
            this[price + SVIP_UNCHECK_TAG] = "#1F1926"
            this[desc + SVIP_UNCHECK_TAG] = "#A39B98"
        }
    }

    /**
     * Binds one card in two colour passes: first the table colours chosen by flag and cartCount,
     * then hard-coded colours for cartCount 0 or 1 that replace them. Order matters because the
     * second pass wins. For example, with UI11, flag 1 and cartCount 0, updateUi sets the stroke
     * to #FFCCCCCC and the count text to #FF8D60AA, and the second pass then resets them to
     * #E2E9F0 and #E3B373.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        when (flag) {
            0 -> { // vip
                // cartCount 0 means unselected; any other value, negatives included, gets the
                // selected table colours.
                if (item.cartCount == 0) {
                    updateUi(
                        holder, item,
                        colorMap[strokeColor + VIP_UNCHECK_TAG] as String,
                        colorMap[bgColorStart + VIP_UNCHECK_TAG] as String,
                        colorMap[bgColorEnd + VIP_UNCHECK_TAG] as String,
                        colorMap[usefulDay + VIP_UNCHECK_TAG] as String,
                        colorMap[price + VIP_UNCHECK_TAG] as String,
                        colorMap[desc + VIP_UNCHECK_TAG] as String
                    )
                } else {
                    updateUi(
                        holder, item,
                        colorMap[strokeColor + VIP_CHECK_TAG] as String,
                        colorMap[bgColorStart + VIP_CHECK_TAG] as String,
                        colorMap[bgColorEnd + VIP_CHECK_TAG] as String,
                        colorMap[usefulDay + VIP_CHECK_TAG] as String,
                        colorMap[price + VIP_CHECK_TAG] as String,
                        colorMap[desc + VIP_CHECK_TAG] as String
                    )
                }
            }
            1-> { // svip
                when (item.cartCount) {
                    0 -> {
                        updateUi(
                            holder, item,
                            colorMap[strokeColor + SVIP_UNCHECK_TAG] as String,
                            colorMap[bgColorStart + SVIP_UNCHECK_TAG] as String,
                            colorMap[bgColorEnd + SVIP_UNCHECK_TAG] as String,
                            colorMap[usefulDay + SVIP_UNCHECK_TAG] as String,
                            colorMap[price + SVIP_UNCHECK_TAG] as String,
                            colorMap[desc + SVIP_UNCHECK_TAG] as String
                        )
                    }

                    else -> {
                        updateUi(
                            holder, item,
                            colorMap[strokeColor + SVIP_CHECK_TAG] as String,
                            colorMap[bgColorStart + SVIP_CHECK_TAG] as String,
                            colorMap[bgColorEnd + SVIP_CHECK_TAG] as String,
                            colorMap[usefulDay + SVIP_CHECK_TAG] as String,
                            colorMap[price + SVIP_CHECK_TAG] as String,
                            colorMap[desc + SVIP_CHECK_TAG] as String
                        )
                    }
                }
            }
            else -> {}
        }

        // Looked up again here, separately from updateUi, for the second colour pass and the text
        // and badge updates.
        val roundLinearLayout =
            holder.getView<RoundLinearLayout>(R.id.item_vip_member_price)
        val tvPrice = holder.getView<TextView>(R.id.item_vip_price)
        val tvPriceE = holder.getView<TextView>(R.id.item_vip_price_gold)
        val tvPriceCount = holder.getView<TextView>(R.id.item_vip_price_day)
        val tvPriceCountE = holder.getView<TextView>(R.id.item_vip_price_time)
        val imgRight = holder.getView<ImageView>(R.id.vip_price_sub)
        // Only 0 and 1 are handled. Other cartCount values keep the table colours from above and
        // never set strokeWidth. The else branches below serve every UI type except UI5, so a UI11
        // card with cartCount 0 or 1 ends with the fallback colours rather than its UI11 table
        // colours.
        when (item.cartCount) {
            0 -> {
                if (InitConfig.UI_TYPE == AppUiType.UI5) { //style5
                    roundLinearLayout.delegate.strokeColor = Color.parseColor("#E2E9F0")
                    roundLinearLayout.delegate.setBackgroundColors(
                        intArrayOf(
                            Color.parseColor("#FFFFFFFF"),
                            Color.parseColor("#FFFFFFFF")
                        )
                    )
                    // strokeWidth is set only in this pass; updateUi never touches it.
                    roundLinearLayout.delegate.strokeWidth = 1
                    tvPrice.setTextColor(Color.parseColor("#1F1926"))
                    tvPriceE.setTextColor(Color.parseColor("#A39B98"))
                    tvPriceCount.setTextColor(Color.parseColor("#5560BA"))
                    tvPriceCountE.setTextColor(Color.parseColor("#5560BA"))
                }else{ //style0
                    roundLinearLayout.delegate.strokeColor = Color.parseColor("#E2E9F0")
                    roundLinearLayout.delegate.setBackgroundColors(
                        intArrayOf(
                            Color.parseColor("#FFFFFFFF"),
                            Color.parseColor("#FFFFFFFF")
                        )
                    )
                    roundLinearLayout.delegate.strokeWidth = 1
                    tvPrice.setTextColor(Color.parseColor("#1F1926"))
                    tvPriceE.setTextColor(Color.parseColor("#A39B98"))
                    tvPriceCount.setTextColor(Color.parseColor("#E3B373"))
                    tvPriceCountE.setTextColor(Color.parseColor("#E3B373"))
                }
            }
            1 -> {
                if(InitConfig.UI_TYPE == AppUiType.UI5) { //style5

                    roundLinearLayout.delegate.setBackgroundColors(
                        intArrayOf(
                            Color.parseColor("#E4F2FF"),
                            Color.parseColor("#E4F2FF")
                        )
                    )
                    roundLinearLayout.delegate.strokeColor = Color.parseColor("#A6BBFF")
                    roundLinearLayout.delegate.strokeWidth = 1
                    tvPrice.setTextColor(Color.parseColor("#1F1926"))
                    tvPriceE.setTextColor(Color.parseColor("#A39B98"))
                    tvPriceCount.setTextColor(Color.parseColor("#5560BA"))
                    tvPriceCountE.setTextColor(Color.parseColor("#5560BA"))
                }else{ //style0
                    roundLinearLayout.delegate.setBackgroundColors(
                        intArrayOf(
                            Color.parseColor("#FFFAE4"),
                            Color.parseColor("#FFFAE4")
                        )
                    )
                    roundLinearLayout.delegate.strokeColor = Color.parseColor("#FFDBA6")
                    roundLinearLayout.delegate.strokeWidth = 1
                    tvPrice.setTextColor(Color.parseColor("#1F1926"))
                    tvPriceE.setTextColor(Color.parseColor("#A39B98"))
                    tvPriceCount.setTextColor(Color.parseColor("#E3B373"))
                    tvPriceCountE.setTextColor(Color.parseColor("#E3B373"))
                }
            }
            else -> {}
        }
        // Visibility is set in both branches because a recycled holder may still show a badge from
        // an earlier item. A null or blank detail hides the badge.
        val badgeUrl = item.detail
        if (badgeUrl.isNullOrBlank()) { // 无角标
            imgRight.visibility = View.GONE
        } else { // 有角标
            imgRight.visibility = View.VISIBLE
            GlideUtilNew.loadNoBg(imgRight, item.detail)
        }

        // The text is replaced only when name is non-blank, so a name of "30" shows ¥30. A blank
        // name leaves the view's current text, which on a recycled holder may be another item's
        // price.
        item.name?.let {
            if(!it.isNullOrBlank()){
                tvPrice.text = "¥${item.name}"
            }
        }

        // Same rule as name: a null or blank video keeps the existing text.
        item.video?.let {
            if (!it.isNullOrBlank()){
                tvPriceE.text = item.video
            }
        }

        // Shown as is, with no prefix or unit, unlike the price.
        tvPriceCount.text = "${item.sales}"

        // Registered on each bind so that a tap on the card is delivered to the listener set with
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.item_vip_member_price)
        bindViewClickListener(holder, R.id.item_vip_member_price)
    }

    /**
     * Applies one colour set to the card: the stroke and a two-colour background on the
     * RoundLinearLayout, priceColor to the price text, priceE to the text under it and useDay to
     * both count TextViews. Color.parseColor throws IllegalArgumentException on a malformed
     * string.
     */
    private fun updateUi(
        holder: BaseViewHolder,
        item: GoodsInfo,
        stroke: String,
        bgStart: String,
        bgEnd: String,
        useDay: String,
        priceColor: String,
        priceE: String
    ) {
        val roundLinearLayout = holder.getView<RoundLinearLayout>(R.id.item_vip_member_price)
        val tvPrice = holder.getView<TextView>(R.id.item_vip_price)
        val tvPriceE = holder.getView<TextView>(R.id.item_vip_price_gold)
        val tvPriceCount = holder.getView<TextView>(R.id.item_vip_price_day)
        val tvPriceCountE = holder.getView<TextView>(R.id.item_vip_price_time)
        roundLinearLayout.delegate.strokeColor = Color.parseColor(stroke)
        roundLinearLayout.delegate.setBackgroundColors(
            intArrayOf(
                Color.parseColor(bgStart),
                Color.parseColor(bgEnd)
            )
        )
        tvPrice.setTextColor(Color.parseColor(priceColor))
        tvPriceE.setTextColor(Color.parseColor(priceE))
        tvPriceCount.setTextColor(Color.parseColor(useDay))
        tvPriceCountE.setTextColor(Color.parseColor(useDay))
    }
}
