/*
 * Splits faces into pages, where each page item is a raw list bound to its own
 * ChatRoomMicFaceAdapter in a 4-column grid. Taps inside a page are throttled by
 * AppUtils.updateViewTime(1000) and reported through the callback set by setOnFaceItemClickLister,
 * with the face, the page's position and the position within the page. The callback is read at tap
 * time, so it can be set after pages are bound.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemMicFacePageBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class ChatRoomMicFacePageAdapter : BaseViewBindingAdapter<List<*>, ThreexdjyChatroomItemMicFacePageBinding>(
    ThreexdjyChatroomItemMicFacePageBinding::inflate
) {

    // 点击表情回调
    private var onFaceItemClickLister: ((ChatRoomMicFaceBean, Int, Int) -> Unit)? = null

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemMicFacePageBinding,
        holder: RecyclerView.ViewHolder,
        itemData: List<*>
    ) {
        // A new inner adapter is made on each bind, so a rebound page starts from its own list
        // only.
        val itemAdapter = ChatRoomMicFaceAdapter()
        viewBinding.rvGiftPage.apply {
            setHasFixedSize(true)
            setAnimation(null)
            layoutManager = GridLayoutManager(viewBinding.rvGiftPage.context, 4)
            adapter = itemAdapter
        }

        // Unchecked cast: each page list must hold only ChatRoomMicFaceBean, or the error shows up
        // later, where getItem's result is used as a bean.
        @Suppress("UNCHECKED_CAST")
        itemAdapter.setList(itemData.toMutableList() as MutableList<ChatRoomMicFaceBean>)

        //单个表情点击
        itemAdapter.setOnItemClickListener { _, _, position ->
            if (AppUtils.updateViewTime(1000)) {
                // For example, the third face on the second page passes page 1 and position 2.
                onFaceItemClickLister?.invoke(itemAdapter.getItem(position), holder.absoluteAdapterPosition, position)
            }
        }
    }

    fun setOnFaceItemClickLister(
        onFaceItemClickLister: ((ChatRoomMicFaceBean, Int, Int) -> Unit)?
    ) {
        this.onFaceItemClickLister = onFaceItemClickLister
    }
}
