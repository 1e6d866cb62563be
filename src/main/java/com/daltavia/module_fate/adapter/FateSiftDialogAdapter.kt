/*
 * Builds the list adapter for a sift dialog's options. Each row shows a SiftInfo's label in one
 * text view and copies its isSelect flag onto that view's selected state, so a row's look follows
 * the data each time it is rebound.
 */
package com.daltavia.module_fate.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.SiftInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateSiftBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class FateSiftDialogAdapter {
    /**
     * 筛选弹框适配器：选中项显示为选中状态
     */
    fun createAdapter(): BaseQuickAdapter<SiftInfo, *> =
        object : BaseViewBindingAdapter<SiftInfo, ThreexdjyFateItemFateSiftBinding>(ThreexdjyFateItemFateSiftBinding::inflate) {
            override fun convertItem(viewBinding: ThreexdjyFateItemFateSiftBinding, holder: RecyclerView.ViewHolder, item: SiftInfo) {
                viewBinding.textView.text = item.label
                // Selection is only read here, so changing it means updating the item and
                // rebinding the row.
                viewBinding.textView.isSelected = item.isSelect
            }
        }
}
