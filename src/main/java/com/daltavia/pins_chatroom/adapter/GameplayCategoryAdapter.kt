/*
 * An icon strip for choosing one gameplay category, built on BaseViewBindingAdapter, which
 * inflates each row and calls convertItem to bind it. Each row shows the label's image, loaded
 * with a zero corner radius. Rows are drawn at full opacity only when their position equals the
 * stored selection. Clicks and the selectedPosition setter share one field: a click refreshes only
 * the two affected rows and reports the item, while the setter rebinds every row and reports
 * nothing.
 */
package com.daltavia.pins_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.ChatRoomCreateLabelInfo
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomItemGameplayCategoryBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

class GameplayCategoryAdapter(
    list: MutableList<ChatRoomCreateLabelInfo>,
    private val onItemClick: (labelInfo: ChatRoomCreateLabelInfo) -> Unit
) : BaseViewBindingAdapter<
        ChatRoomCreateLabelInfo, ThreexdjyChatroomItemGameplayCategoryBinding>(
    { inflater, parent, attachToParent ->
        ThreexdjyChatroomItemGameplayCategoryBinding.inflate(inflater, parent, attachToParent)
    },
    list
) {
    // Written directly on click so that only the changed items are refreshed
    private var currentSelectedPosition = 0

    // Setting this from outside rebinds the whole list and does not call onItemClick, so it is for
    // restoring a selection, not for simulating a click.
    var selectedPosition: Int
        get() = currentSelectedPosition
        set(value) {
            currentSelectedPosition = value
            notifyDataSetChanged()
        }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemGameplayCategoryBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomCreateLabelInfo
    ) {
        val adapterPosition = holder.bindingAdapterPosition
        // A holder that is being removed or moved reports NO_POSITION (-1) and is left unbound.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val labelMain = item.labelMain
        ImageLoaderUtils.loadRoundIcon(
            viewBinding.ivCategoryIcon,
            AppUtils.getCompletePath(labelMain.img),
            0f
        )

        val isSelected = adapterPosition == selectedPosition
        // The selected row shows at 1.0 opacity and all others at 0.4.
        viewBinding.ivCategoryIcon.alpha = if (isSelected) 1f else 0.4f

        viewBinding.ivCategoryIcon.setOnClickListener {
            // This is read again at click time because the holder may have moved since it was
            // bound.
            val clickPosition = holder.bindingAdapterPosition
            if (clickPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the row that is already selected does nothing, including not calling the
            // callback.
            if (clickPosition != currentSelectedPosition) {
                val lastSelectedPosition = currentSelectedPosition
                currentSelectedPosition = clickPosition
                // The selection can only be -1 if the setter was given -1, and then there is no
                // old row to refresh.
                if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(lastSelectedPosition)
                }
                notifyItemChanged(currentSelectedPosition)
                onItemClick.invoke(item)
            }
        }
    }

}
