/*
 * Each page item is a list of gifts shown in a nested four-column grid, backed by its own
 * GiftEntryAdapter. A click in that grid applies single choice within the page. It then passes the
 * gift, the page's adapter position and the position in the grid to the listener set through
 * setOnGiftItemClickLister.
 */
package com.daltavia.pins_gift.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.databinding.ThreexdjyGiftItemGiftPageBinding

class GiftPageAdapter(private val isDarkMode: Boolean) :
    BaseViewBindingAdapter<MutableList<GiftItemInfoBean>, ThreexdjyGiftItemGiftPageBinding>(
        ThreexdjyGiftItemGiftPageBinding::inflate
    ) {
    private var onGiftItemClickLister: ((item: Any?, pagePosition: Int, itemPosition: Int) -> Unit)? =
        null

    override fun convertItem(
        viewBinding: ThreexdjyGiftItemGiftPageBinding,
        holder: RecyclerView.ViewHolder,
        itemData: MutableList<GiftItemInfoBean>
    ) {
        // A new inner adapter is built on every bind, so selection survives rebinding only through
        // the beans' checkState.
        val adapter = GiftEntryAdapter(isDarkMode)
        viewBinding.rvGiftPage.let {
            it.setHasFixedSize(true)
            it.animation = null
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = adapter
        }
        // The list is copied, but the beans are shared, so checkState changes reach this page's
        // data.
        adapter.setList(itemData.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            adapter.onItemSingleChoice(position)

            // Single choice covers only this page's grid, so a checked item on another page stays
            // checked.
            onGiftItemClickLister?.invoke(
                adapter.getItem(position),
                holder.absoluteAdapterPosition,
                position
            )
        }
    }

    fun setOnGiftItemClickLister(onGiftItemClickLister: ((item: Any?, pagePosition: Int, itemPosition: Int) -> Unit)?) {
        this.onGiftItemClickLister = onGiftItemClickLister
    }
}
