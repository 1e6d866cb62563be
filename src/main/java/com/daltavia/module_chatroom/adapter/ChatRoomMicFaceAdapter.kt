/*
 * Shows each face item's thumbnail as a rounded icon, with the default gift image as placeholder,
 * and keeps the item's SVGA animation view stopped and hidden. Both binding and recycling release
 * that view and set it to GONE, so a reused row never shows an animation left over from the item
 * it held before.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.svga.SvgaManager
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemMicFaceBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_gift.R

class ChatRoomMicFaceAdapter : BaseViewBindingAdapter<ChatRoomMicFaceBean, ThreexdjyChatroomItemMicFaceBinding>(
    ThreexdjyChatroomItemMicFaceBinding::inflate
) {
    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemMicFaceBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomMicFaceBean
    ) {
        // 停止播放
        SvgaManager.release(viewBinding.svgaView)
        // GONE rather than INVISIBLE, so the stopped SVGA view takes no space in the row.
        viewBinding.svgaView.visibility = View.GONE
        ImageLoaderUtils.loadRoundIcon(
            viewBinding.ivFaceIcon,
            itemData.thumbnailUrl,
            placeholderResId = R.mipmap.threexdjy_gift_gift_default_ic
        )
    }

    override fun onViewRecycled(holder: BaseViewBindingHolder) {
        // The cast holds only because every holder this adapter creates wraps this item binding.
        val binding = holder.binding as ThreexdjyChatroomItemMicFaceBinding
        SvgaManager.release(binding.svgaView)
        binding.svgaView.visibility = View.GONE
        super.onViewRecycled(holder)
    }
}
