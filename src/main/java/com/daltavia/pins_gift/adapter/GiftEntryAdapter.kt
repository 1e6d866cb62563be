/*
 * Binds one gift cell per item. Text colours and the selector background follow the dark-mode flag
 * fixed at construction. Each bind hides the price row for type 4 and loads the icon through the
 * app service's path lookup. It then shows either a count badge or a label image. Selection is
 * kept in each bean's checkState: onItemSingleChoice sets it on one row, clears the rest and
 * notifies those rows, so convertItem runs again and starts or clears the scale animation.
 */
package com.daltavia.pins_gift.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_gift.R
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.databinding.ThreexdjyGiftItemGiftEntryBinding

class GiftEntryAdapter(private val isDarkMode: Boolean) :
    BaseViewBindingAdapter<GiftItemInfoBean, ThreexdjyGiftItemGiftEntryBinding>(
        ThreexdjyGiftItemGiftEntryBinding::inflate
    ) {

    private val giftNameColorLight by lazy {
        ArmsUtils.getColor(R.color.gift_gift_name_light_color)
    }

    private val giftNameColorDark by lazy {
        ArmsUtils.getColor(R.color.gift_gift_name_dark_color)
    }

    private val giftPriceColorLight by lazy {
        ArmsUtils.getColor(R.color.gift_gift_price_light_color)
    }

    private val giftPriceColorDark by lazy {
        ArmsUtils.getColor(R.color.gift_gift_price_dark_color)
    }

    /**
     * One Animation object is loaded once and reused for every selected cell in this adapter.
     */
    private val iconScaleAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.gift_anim_gift_icon_scale)
    }

    /**
     * Nullable; when it is absent, the image calls below pass an empty path instead of a looked-up
     * one.
     */
    private val appModuleRouter: IAppService? by lazy { TheRouter.get(IAppService::class.java) }

    override fun convertItem(
        viewBinding: ThreexdjyGiftItemGiftEntryBinding, holder: RecyclerView.ViewHolder, itemData: GiftItemInfoBean
    ) {
        // Runs on every bind so that each newly inflated or recycled cell gets the colours and
        // background for the mode.
        updateUIStyle(viewBinding)

        viewBinding.tvGiftName.text = itemData.giftName

        // Type 4 items show no price row; every other type shows giftPrice as plain text.
        if (itemData.type == 4) {
            viewBinding.llGiftPriceParent.gone()
        } else {
            viewBinding.llGiftPriceParent.visible()
            viewBinding.tvGiftPrice.text = itemData.giftPrice.toString()
        }

        ImageLoaderUtils.loadRoundIcon(
            viewBinding.ivGiftIcon,
            appModuleRouter?.getSourceDomain(context, itemData.giftIcon) ?: "",
            placeholderResId = R.mipmap.threexdjy_gift_gift_default_ic
        )

        val propsNum = itemData.giftPropsNum
        // A count of 3 shows "x3" and hides the tag image; zero or a negative count hides the
        // badge and loads giftLabel instead.
        if (propsNum > 0) {
            viewBinding.tvPropsNum.text = "x$propsNum"
            viewBinding.tvPropsNum.visibility = View.VISIBLE
            viewBinding.ivGiftTags.visibility = View.GONE
        } else {
            viewBinding.tvPropsNum.visibility = View.GONE

            ImageLoaderUtils.loadIconNoBg(
                viewBinding.ivGiftTags,
                appModuleRouter?.getSourceDomain(context, itemData.giftLabel) ?: ""
            )
            viewBinding.ivGiftTags.visibility = View.VISIBLE
        }

        // isSelected switches the state of the selector background chosen in updateUIStyle.
        viewBinding.cosGiftContainer.isSelected = itemData.checkState

        // Clearing matters because a recycled view may still be running the animation from a
        // previously selected item.
        if (itemData.checkState) {
            viewBinding.ivGiftIcon.startAnimation(iconScaleAnim)
        } else {
            viewBinding.ivGiftIcon.clearAnimation()
        }
    }

    private fun updateUIStyle(binding: ThreexdjyGiftItemGiftEntryBinding) {
        binding.tvGiftName.setTextColor(if (isDarkMode) giftNameColorDark else giftNameColorLight)
        binding.tvGiftPrice.setTextColor(if (isDarkMode) giftPriceColorDark else giftPriceColorLight)
        binding.cosGiftContainer.setBackgroundResource(
            if (isDarkMode) R.drawable.threexdjy_gift_selector_gift_item_dark_bg else R.drawable.threexdjy_gift_selector_gift_item_light_bg
        )
    }

    /**
     * Rows 0 to 3 with row 1 checked and position 2: row 1 is cleared, row 2 is set, and only
     * those two rows are notified. If the position is out of range, no index matches, so it just
     * clears every checked row.
     */
    fun onItemSingleChoice(position: Int) {
        if (data.isNotEmpty()) {
            for (index in data.indices) {
                if (index == position) {
                    // The chosen row is notified even if it was already checked.
                    data[position].checkState = true
                    notifyItemChanged(index)
                } else {
                    if (data[index].checkState) {
                        data[index].checkState = false
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
