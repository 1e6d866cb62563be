/*
 * Shows vest labels with a single selection tracked by label id, starting from the constructor
 * value, which is -1 by default. Tapping an unselected row makes it the selection, rebinds the
 * whole list so the old row loses its selected state, then reports the tapped item through the
 * callback from setOnLabelClick.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_chatroom.bean.ChatRoomOperateVestListBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemModifyVestLabelBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter

class ChatRoomModifyVestLabelAdapter(private var selectedLabelId:Int = -1) :
    BaseViewBindingAdapter<ChatRoomOperateVestListBean, ThreexdjyChatroomItemModifyVestLabelBinding>(
        ThreexdjyChatroomItemModifyVestLabelBinding::inflate
    ) {
    private var onLabelClick: ((ChatRoomOperateVestListBean) -> Unit)? = null

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemModifyVestLabelBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomOperateVestListBean
    ) {
        viewBinding.tvLabel.setText(itemData.label)
        viewBinding.tvLabel.setSelected(itemData.id == selectedLabelId)
        viewBinding.root.setOnClickListener {
            // Tapping the selected row again does nothing, so it neither rebinds nor fires the
            // callback twice.
            if (itemData.id == selectedLabelId) return@setOnClickListener
            selectedLabelId = itemData.id
            notifyDataSetChanged()
            onLabelClick?.invoke(itemData)
        }
    }

    fun setOnLabelClick(onLabelClick: ((ChatRoomOperateVestListBean) -> Unit)?) {
        this.onLabelClick = onLabelClick
    }
}
