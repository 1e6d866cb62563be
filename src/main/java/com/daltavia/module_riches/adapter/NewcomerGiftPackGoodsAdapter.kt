/*
 * Binds one newcomer gift pack goods entry into its inflated row. The row shows a corner-mark
 * image only when that URL is non-empty, a rounded icon with a gold placeholder, the quantity
 * prefixed with "X", and the description. The base adapter handles inflation and calls convertItem
 * for each row.
 */
package com.daltavia.module_riches.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.GoodsItemRes
import com.callenia.baselibrary.extras.isNoEmpty
import com.daltavia.module_riches.R
import com.daltavia.module_riches.databinding.ThreexdjyRichesItemNewcomerGiftPackGoodsBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils.loadRoundIcon

class NewcomerGiftPackGoodsAdapter :
    BaseViewBindingAdapter<GoodsItemRes, ThreexdjyRichesItemNewcomerGiftPackGoodsBinding>(
        inflate =
            ThreexdjyRichesItemNewcomerGiftPackGoodsBinding::inflate
    ) {
    override fun convertItem(
        viewBinding: ThreexdjyRichesItemNewcomerGiftPackGoodsBinding,
        holder: RecyclerView.ViewHolder,
        itemData: GoodsItemRes
    ) {
        // Visibility is set on every bind, so a recycled row that showed a mark hides it when this
        // item has none.
        viewBinding.ivLabel.isVisible = itemData.cornerMark.isNoEmpty()

        if (itemData.cornerMark.isNoEmpty()) {
            ImageLoaderUtils.loadIconNoBg(viewBinding.ivLabel, itemData.cornerMark!!)
        }

        // With an empty icon no load is started and the image view is left as it was.
        if (itemData.icon.isNoEmpty()) {
            ImageLoaderUtils.loadRoundIcon(
                viewBinding.ivIcon,
                path = itemData.icon!!,
                placeholderResId = R.mipmap.threexdjy_recharge_pack_gold_ic
            )
        }
        // For example, an itemNum of 5 is shown as "X5".
        viewBinding.tvNum.text = "X${itemData.itemNum}"
        viewBinding.tvDesc.text = itemData.desc.toString()
    }
}
