/*
 * Binds each play-menu entry to a list row by setting its title and loading its icon into a
 * circular image; the base adapter inflates the row binding and calls convertItem per row.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomPlayMenuBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomPlayMenuBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * 玩法菜单列表
 *
 */
class ChatRoomPlayMenuAdapter : BaseViewBindingAdapter<ChatRoomPlayMenuBean, ThreexdjyChatroomItemChatRoomPlayMenuBinding>(ThreexdjyChatroomItemChatRoomPlayMenuBinding::inflate) {

    override fun convertItem(viewBinding: ThreexdjyChatroomItemChatRoomPlayMenuBinding, holder: RecyclerView.ViewHolder, itemData: ChatRoomPlayMenuBean) {
        // Rows are reused, so the title is overwritten on every bind instead of being set only
        // once.
        viewBinding.tvTitle.text = itemData.playName
        // Every row passes the same module mipmap alongside its own playIcon URL, so rows differ
        // only in title and remote icon.
        ImageLoaderUtils.loadCircleIcon(viewBinding.ivMenu, itemData.playIcon, R.mipmap.threexdjy_chatroom_menu_room_manage_ic)
    }
}
