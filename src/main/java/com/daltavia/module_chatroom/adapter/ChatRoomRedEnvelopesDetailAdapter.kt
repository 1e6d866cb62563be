/*
 * Renders one row of a red-envelope claim list. The row shows the claimer's rounded avatar,
 * nickname, open time and amount text, plus a "best" badge. It uses BaseQuickAdapter with a fixed
 * item layout, and convert looks up each child view by id from the holder.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltavia.module_chatroom.R
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesDetailItemBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * The initial list is handed straight to BaseQuickAdapter, which uses it as the adapter's data.
 */
class ChatRoomRedEnvelopesDetailAdapter(data: MutableList<ChatRoomRedEnvelopesDetailItemBean>) : BaseQuickAdapter<ChatRoomRedEnvelopesDetailItemBean, BaseViewHolder>(R.layout.threexdjy_chatroom_view_red_envelopes_detail_item, data) {

    override fun convert(holder: BaseViewHolder, item: ChatRoomRedEnvelopesDetailItemBean) {
        // The avatar is loaded with 4F as the rounding argument.
        ImageLoaderUtils.loadRoundIcon(holder.getView<ImageView>(R.id.redpack_item_img), item.userHeadImgURL, 4F)
        holder.getView<TextView>(R.id.redpack_item_name).text = item.userNickname
        // openTime and numDesc are displayed exactly as given, with no formatting done here.
        holder.getView<TextView>(R.id.redpack_item_time).text = item.openTime
        holder.getView<TextView>(R.id.redpack_item_gold).text = item.numDesc
        // Both branches set visibility because holders are reused; without the GONE branch, a
        // recycled row could keep the badge.
        if (item.best) {
            holder.getView<TextView>(R.id.redpack_best).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.redpack_best).visibility = View.GONE
        }
    }
}
