/*
 * Binds one blind-box gift entry to a list row. It loads the gift icon and builds a single label
 * from the gift's name, count and unit name; the base adapter inflates the row binding and calls
 * convertItem for each row.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxGiftBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * 礼物盲盒-礼物列表
 *
 */
class ChatRoomPartyBoxGiftAdapter : BaseViewBindingAdapter<ChatRoomPartyBoxGiftBean, ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding>(ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding::inflate) {

    override fun convertItem(viewBinding: ThreexdjyChatroomItemChatRoomPartyBoxGiftBinding, holder: RecyclerView.ViewHolder, itemData: ChatRoomPartyBoxGiftBean) {
        ImageLoaderUtils.loadIcon(viewBinding.rtvGiftIcon, itemData.icon)
        // The parts are joined with no spaces. For example, name "Rose", num 3 and unitName "支"
        // give "Rosex3支".
        viewBinding.tvGiftText.text = "${itemData.name}x${itemData.num}${itemData.unitName}"
    }
}
