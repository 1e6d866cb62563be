/*
 * Shows song lyrics as a list and highlights the current line. A highlighted row hides the plain
 * text view, shows the stroke text view and colors it. setCurrentPosition records the new index,
 * refreshes the old and new rows, and stores the list size the first time it is called.
 * resetResource clears both values. When playback reaches the last line, the index is pinned to
 * the second-to-last line, and both final rows are then highlighted together.
 */
package com.daltavia.module_chatroom.adapter

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomLrcItemBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_rtc.bean.LrcEntry

class ChatRoomLrcAdapter : BaseViewBindingAdapter<LrcEntry, ThreexdjyChatroomLrcItemBinding>(
    inflate = ThreexdjyChatroomLrcItemBinding::inflate
) {

    /**
     * A value of -1 means the size has not been captured yet; it is filled in on the first
     * setCurrentPosition call.
     */
    private var size: Int = -1

    /**
     * A value of -1 means no line is highlighted.
     */
    private var currentPosition: Int = -1

    private val lightColorItem by lazy { Color.parseColor("#FFFF096C") }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomLrcItemBinding,
        holder: RecyclerView.ViewHolder,
        item: LrcEntry
    ) {
        viewBinding.chatRoomLrcItemContent.text = item.lrc
        viewBinding.chatRoomLrcItemContentLightStroke.text = item.lrc
        // The binding position is compared with currentPosition to decide whether this row is
        // highlighted.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        if (absoluteAdapterPosition == currentPosition) {
            viewBinding.chatRoomLrcItemContent.gone()
            viewBinding.chatRoomLrcItemContentLightStroke.visible()
            viewBinding.chatRoomLrcItemContentLightStroke.setStrokeTextColor(lightColorItem)
        } else {
            // The last row shares the highlight whenever the second-to-last row is current. For
            // example, with size 10 and currentPosition 8, rows 8 and 9 are both lit.
            if (currentPosition == size - 2 && absoluteAdapterPosition == size - 1) {
                viewBinding.chatRoomLrcItemContent.gone()
                viewBinding.chatRoomLrcItemContentLightStroke.visible()
                viewBinding.chatRoomLrcItemContentLightStroke.setStrokeTextColor(lightColorItem)
            } else {
                viewBinding.chatRoomLrcItemContent.visible()
                viewBinding.chatRoomLrcItemContentLightStroke.gone()
            }
        }
    }

    /**
     * This should be called before loading new lyrics; otherwise the old size stays in use.
     */
    fun resetResource() {
        size = -1
        currentPosition = -1
    }

    fun setCurrentPosition(currentPosition: Int) {
        if (currentPosition == this.currentPosition) return
        // An index at or past itemCount is ignored.
        if (currentPosition >= itemCount) return
        if (this.size == -1) {
            this.size = data.size
        }
        val cachePosition = this.currentPosition
        this.currentPosition = currentPosition
        if (cachePosition != -1) {
            notifyItemChanged(cachePosition)
            // If the previous line was size-2, the last row was lit as well, so it also has to be
            // redrawn to clear it.
            if (cachePosition == this.size - 2) notifyItemChanged(this.size - 1)
        }
        // For example, with size 10, a call with 9 stores 8 and then refreshes rows 8 and 9, so
        // both final lines show as current.
        if (currentPosition == this.size - 1) {
            this.currentPosition = this.size - 2
            notifyItemChanged(this.currentPosition)
            notifyItemChanged(this.size - 1)
            return
        }
        if (this.currentPosition != -1) {
            notifyItemChanged(this.currentPosition)
        }
    }
}
