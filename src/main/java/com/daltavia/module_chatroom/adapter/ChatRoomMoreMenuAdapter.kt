/*
 * Binds each more-menu row's name and icon resource, and for rows with showSwitch also a status
 * text whose wording and selected state follow switchStatus.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_chatroom.bean.ChatRoomMoreMenuBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomMoreMenuBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

/**
 * 聊天室更多菜单适配器
 */
class ChatRoomMoreMenuAdapter :
    BaseViewBindingAdapter<ChatRoomMoreMenuBean, ThreexdjyChatroomItemChatRoomMoreMenuBinding>(
        ThreexdjyChatroomItemChatRoomMoreMenuBinding::inflate
    ) {
    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomMoreMenuBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomMoreMenuBean
    ) {
        viewBinding.tvTitle.setText(itemData.menuName)
        viewBinding.ivMenu.setImageResource(itemData.menuIcon)

        // When showSwitch is false, switchStatus is ignored; the else branch hides the status view
        // because rows are reused and a row may still show it from an earlier item.
        if (itemData.showSwitch) {
            if (itemData.switchStatus) {
                viewBinding.tvStatus.text = "已开启"
            } else {
                viewBinding.tvStatus.text = "已关闭"
            }

            // For example, switchStatus true gives "已开启" shown as selected, and false gives "已关闭"
            // shown as unselected.
            viewBinding.tvStatus.setSelected(itemData.switchStatus)
            viewBinding.tvStatus.visibility = View.VISIBLE
        } else {
            viewBinding.tvStatus.visibility = View.GONE
        }
    }
}
