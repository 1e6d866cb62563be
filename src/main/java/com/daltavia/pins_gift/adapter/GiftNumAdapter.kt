/*
 * Binds each string item straight into the tvGiftNum text of one cell, with no formatting or click
 * handling of its own.
 */
package com.daltavia.pins_gift.adapter

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_gift.databinding.ThreexdjyGiftItemGiftNumBinding

class GiftNumAdapter : BaseViewBindingAdapter<String, ThreexdjyGiftItemGiftNumBinding>(
    ThreexdjyGiftItemGiftNumBinding::inflate
) {

    override fun convertItem(
        viewBinding: ThreexdjyGiftItemGiftNumBinding, holder: RecyclerView.ViewHolder, itemData: String
    ) {
        viewBinding.tvGiftNum.text = itemData
    }
}
