/*
 * Binds each search result into a single layout: a circular cover image, the room name, the room
 * id with an "ID:" prefix, and three related views that appear together only when status is 0. The
 * base adapter inflates the binding through the inflate reference passed to its constructor and
 * hands it to convertItem.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.daltavia.module_chatroom.bean.ChatRoomSearchHistoryBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomSearchResultItemBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomSearchAdapter :
    BaseViewBindingAdapter<ChatRoomSearchHistoryBean, ThreexdjyChatroomSearchResultItemBinding>(
        ThreexdjyChatroomSearchResultItemBinding::inflate
    ) {

    override fun convertItem(
        viewBinding: ThreexdjyChatroomSearchResultItemBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomSearchHistoryBean
    ) {
        ImageLoaderUtils.loadCircleIcon(viewBinding.tvChatRoomSearchUserIcon, item.roomCoverURL)
        viewBinding.tvChatRoomSearchName.text = item.roomName
        // For example, roomId 1234 is displayed as "ID:1234".
        viewBinding.tvChatRoomSearchId.text = "ID:${item.roomId}"
        // Status 0 shows all three views and any other value hides them. Setting them in both
        // branches keeps a recycled row from keeping the last item's state.
        if (item.status == 0) {
            viewBinding.tvChatRoomSearchAni.visible()
            viewBinding.rlChatRoomSearchOnlineBg.visible()
            viewBinding.rlChatRoomSearchOnlineStroke.visible()
        } else {
            viewBinding.tvChatRoomSearchAni.gone()
            viewBinding.rlChatRoomSearchOnlineBg.gone()
            viewBinding.rlChatRoomSearchOnlineStroke.gone()
        }


    }
}
