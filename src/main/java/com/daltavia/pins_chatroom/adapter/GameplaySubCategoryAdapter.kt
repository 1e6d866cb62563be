/*
 * A list of gameplay subcategory chips that allows one selection. Each row is a text view showing
 * the sub-label's name, with a pink background and text when its position matches selectedPosition
 * and grey ones otherwise. A click moves the selection, rebinds only the old and new rows, and
 * passes the item to onItemClick. setSelectedPosition moves the selection the same way but never
 * calls the callback, and it accepts -1 to clear it.
 */
package com.daltavia.pins_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.ChatRoomLabelSub
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomItemGameplaySubcategoryBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class GameplaySubCategoryAdapter(
    list: MutableList<ChatRoomLabelSub>,
    private val onItemClick: (labelSub: ChatRoomLabelSub) -> Unit
) : BaseViewBindingAdapter<ChatRoomLabelSub, ThreexdjyChatroomItemGameplaySubcategoryBinding>(
    { inflater, parent, attachToParent ->
        ThreexdjyChatroomItemGameplaySubcategoryBinding.inflate(inflater, parent, attachToParent)
    },
    list
) {

    // This starts at 0, so the first chip is highlighted before any click, and -1 means nothing is
    // selected.
    private var selectedPosition = 0

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemGameplaySubcategoryBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomLabelSub
    ) {
        viewBinding.root.text = item.name
        // The position is read when the row is bound. The background is set through the view's
        // delegate rather than the view itself, then the matching text colour is applied.
        if (holder.adapterPosition == selectedPosition) {
            viewBinding.root.delegate.backgroundColor =
                ArmsUtils.getColor(com.daltavia.pins_chatroom.R.color.color_FFE0ED)
            viewBinding.root.setTextColor(
                ArmsUtils.getColor(com.daltavia.pins_chatroom.R.color.color_FF096C)
            )
        } else {
            viewBinding.root.delegate.backgroundColor =
                ArmsUtils.getColor(com.daltavia.pins_chatroom.R.color.color_F2F2F7)
            viewBinding.root.setTextColor(
                ArmsUtils.getColor(com.daltavia.pins_chatroom.R.color.color_999999)
            )
        }
        viewBinding.root.setOnClickListener {
            // The position is read at click time; a click during a layout change reports -1 and
            // is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                val lastPosition = selectedPosition
                selectedPosition = position
                // A -1 selection can only come from setSelectedPosition(-1), and in that case
                // there is no highlighted row to clear.
                if (lastPosition != -1) {
                    notifyItemChanged(lastPosition)
                }
                notifyItemChanged(selectedPosition)
                // This runs only when the selection actually changes, and the item passed is the
                // one captured when the row was bound.
                onItemClick(item)
            }
        }
    }

    // For example, with row 2 selected, setSelectedPosition(-1) rebinds row 2 grey and leaves no
    // row highlighted. setSelectedPosition(4) afterwards rebinds only row 4. Unlike a click, this
    // does not call onItemClick.
    fun setSelectedPosition(position: Int) {
        val lastPosition = selectedPosition
        selectedPosition = position
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }

}
