/*
 * Binds a home live-room list that mixes two row kinds: ordinary room cards and rows that hold a
 * banner carousel. The base multi-type adapter maps the type ids registered in init to layouts.
 * createViewBindingHolder inflates the matching binding, and convertItem fills it from a LiveRoom.
 * Room cards also get a colour pair chosen by list position through updateItemBgStyle, which acts
 * only when the configured UI type is UI20. Banner rows build a new HomeLiveBannerAdapter and
 * indicator every time they are bound.
 */
package com.daltavia.module_live.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_live.R
import com.daltavia.module_live.bean.GetLiveRoomListBean
import com.daltavia.module_live.databinding.ThreexdjyLiveItemHomeLiveRecommendBannerBinding
import com.daltavia.module_live.databinding.ThreexdjyLiveItemHomeLiveRecommendBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.youth.banner.config.IndicatorConfig

@SuppressLint("SetTextI18n")
class HomeLiveAdapter : BaseViewBindingMultiAdapter<GetLiveRoomListBean.LiveRoom>() {

    private val dp10 = dp2px(10f)

    /**
     * 第一个item默认样式
     */
    private val oneItemBgStyle: IntArray by lazy {
        // Each of the four colour pairs is built lazily on first use and then shared by every row
        // that updateItemBgStyle maps to it, so rows 0, 4, 8 and so on all reuse this array.
        intArrayOf(
            Color.parseColor("#005C0A88"),
            Color.parseColor("#9F12EA"),
        )
    }

    /**
     * 第二个item默认样式
     */
    private val twoItemBgStyle: IntArray by lazy {
        intArrayOf(
            Color.parseColor("#00880A79"),
            Color.parseColor("#EA12D1"),
        )
    }

    /**
     * 第3个item默认样式
     */
    private val threeItemBgStyle: IntArray by lazy {
        intArrayOf(
            Color.parseColor("#00880A10"),
            Color.parseColor("#EA121D"),
        )
    }

    /**
     * 第4个item默认样式
     */
    private val fourItemBgStyle: IntArray by lazy {
        intArrayOf(
            Color.parseColor("#00885A0A"),
            Color.parseColor("#EA9B12"),
        )
    }

    /**
     * ItemType0 普通的directListItem类型
     * */
    private val ItemType0: Int = 0

    /**
     * ItemType1 banner类型
     * */
    private val ItemType1: Int = 1

    init {
        // Each type id is paired with its layout here, and these ids must agree with
        // createViewBindingHolder, which checks only for ItemType0.
        addItemType(ItemType0, R.layout.threexdjy_live_item_home_live_recommend)
        addItemType(ItemType1, R.layout.threexdjy_live_item_home_live_recommend_banner)
        // Taps on the view with this id inside a row are reported through the base adapter's child
        // click callback.
        addChildClickViewIds(R.id.clItemHomeLiveRecommend)
    }

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        // Any viewType other than ItemType0 falls through to the banner binding.
        return if (viewType == ItemType0) {
            inflaterViewBinding(ThreexdjyLiveItemHomeLiveRecommendBinding::inflate, parent)
        } else {
            inflaterViewBinding(ThreexdjyLiveItemHomeLiveRecommendBannerBinding::inflate, parent)
        }
    }

    override fun convertItem(
        itemType: Int,
        helper: BaseViewBindingHolder,
        item: GetLiveRoomListBean.LiveRoom
    ) {
        when (itemType) {
            ItemType0 -> {
                // The position comes from the item's place in the adapter data, and banner rows
                // take positions too, so they count in the four-step colour cycle.
                val position = getItemPosition(item)

                // 更新Item背景样式
                updateItemBgStyle(position, helper)

                val viewBinding =
                    helper.getViewBinding<ThreexdjyLiveItemHomeLiveRecommendBinding>()

                // A null image is passed as an empty string. Corner radius, border width and
                // border colour come from theme resources, and the mipmap is the fallback
                // resource.
                ImageLoaderUtils.loadRoundIcon(
                    viewBinding.ivImage,
                    item.image ?: "",
                    ArmsUtils.getDimen(R.dimen.theme_live_cover_radius),
                    R.mipmap.threexdjy_default_girl_icon,
                    ArmsUtils.getDimen(R.dimen.theme_live_cover_border_width),
                    ArmsUtils.getColor(R.color.theme_live_cover_border_color)
                )
                // Both branches set visibility, so a recycled holder that showed a tag for an
                // earlier item hides it again when this item has none.
                if (item.tag.isNullOrEmpty()) {
                    viewBinding.ivTag.visibility = View.GONE
                } else {
                    viewBinding.ivTag.visibility = View.VISIBLE
                    GlideUtilNew.load(viewBinding.ivTag, item.tag)
                }
                // 有等级时显示等级模块
                if (item.level > 0) {
                    // The icon and the number are toggled together in both branches, so recycled
                    // holders keep no stale level. A level of 3 shows the icon and the text "3",
                    // while 0 or below hides both.
                    viewBinding.ivLevelImg.visibility = View.VISIBLE
                    viewBinding.tvLevel.visibility = View.VISIBLE
                    ImageLoaderUtils.loadIcon(viewBinding.ivLevelImg, item.levelIcon ?: "")
                    viewBinding.tvLevel.text = "${item.level}"
                } else {
                    viewBinding.ivLevelImg.visibility = View.GONE
                    viewBinding.tvLevel.visibility = View.GONE
                }
                viewBinding.tvName.text = item.name
                viewBinding.tvCity.text = item.city
                // The city text is set even when it is empty, and TextUtils.isEmpty then hides the
                // view for both null and empty values.
                viewBinding.tvCity.isVisible = !TextUtils.isEmpty(item.city)
                // hotNum is shown unformatted, so 12000 appears as "12000".
                viewBinding.tvHotNum.text = "${item.hotNum}"
            }

            else -> {
                val viewBinding =
                    helper.getViewBinding<ThreexdjyLiveItemHomeLiveRecommendBannerBinding>()
                // Every bind creates a new adapter and indicator, so rebinding a banner row
                // replaces its pages with the current item's banners.
                val adapter = HomeLiveBannerAdapter(item.banners)
                val indicator = MyDrawableIndicator(
                    context,
                    R.drawable.threexdjy_theme_shape_dot_banner_normal,
                    R.drawable.threexdjy_theme_shape_dot_banner_selected
                )
                viewBinding.banner.apply {
                    setIndicator(indicator)
                    // Looping is switched on and start() is called on every bind. The corner
                    // radius is 5 dp converted to pixels.
                    isAutoLoop(true)
                    setBannerRound(dp2px(5f))
                    setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    setAdapter(adapter)
                    start()
                }
            }
        }
    }

    /**
     * 更新Item背景样式
     * */
    private fun updateItemBgStyle(position: Int, helper: BaseViewBindingHolder) {
        // Outside UI20 the method returns early, so the bottom background keeps its layout
        // default.
        if (ConfigValue.UI_TYPE != AppUiType.UI20) {
            return
        }

        // Styles repeat every four rows. Position 5 gives 5 % 4 = 1, the second pair, and position
        // 7 gives 3, the else branch and the fourth pair. The as? cast below skips the update when
        // vBottomBg is not a RoundFrameLayout.
        val styleArray = when (position % 4) {
            0 -> {
                oneItemBgStyle
            }

            1 -> {
                twoItemBgStyle
            }

            2 -> {
                threeItemBgStyle
            }

            else -> {
                fourItemBgStyle
            }
        }

        (helper.getViewBinding<ThreexdjyLiveItemHomeLiveRecommendBinding>().vBottomBg as? RoundFrameLayout)?.delegate?.setBackgroundColors(
            styleArray
        )
    }


}
