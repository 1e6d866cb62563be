/*
 * Binds party-box cards: box image, description, a remaining-time line, and a receive button whose
 * icon follows canReceive. Taps on the help and receive buttons are forwarded to optional
 * callbacks that the owner assigns. The adapter runs no timer, so the time text changes only when
 * an item is bound again.
 */
package com.daltavia.module_chatroom.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemPartyBoxCardBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomPartyBoxCardAdapter : BaseViewBindingAdapter<ChatRoomPartyBoxBean, ThreexdjyChatroomItemPartyBoxCardBinding>({ inflater, parent, attachToParent ->
    ThreexdjyChatroomItemPartyBoxCardBinding.inflate(inflater, parent, attachToParent)
}) {
    // Either callback may stay null, in which case the tap does nothing. The rule callback
    // receives only the position, while the receive callback also gets the bean.
    var onItemRuleClickLister: ((position: Int) -> Unit)? = null
    var onItemReceiveClickLister: ((bean: ChatRoomPartyBoxBean, position: Int) -> Unit)? = null

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemPartyBoxCardBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomPartyBoxBean
    ) {
        ImageLoaderUtils.loadIcon(viewBinding.ivBoxImage, itemData.boxBgUrl)
        viewBinding.rtvBoxExplain.text = itemData.desc
        // Time is shown only when the box cannot be received yet and leftTimestamp is positive.
        // Every other case clears the text, so a recycled card shows no stale time.
        if (!itemData.canReceive) {
            if (itemData.leftTimestamp > 0) {
                // The value is divided by 1000 and truncated before formatting; for example, 90500
                // becomes 90.
                viewBinding.tvExpireTime.text = AppUtils.formatTime((itemData.leftTimestamp / 1000).toInt())
            } else {
                viewBinding.tvExpireTime.text = ""
            }
        } else {
            viewBinding.tvExpireTime.text = ""
        }
        viewBinding.ivReceive.setImageResource(if (itemData.canReceive) R.mipmap.threexdjy_chatroom_party_box_receive_icon else R.mipmap.threexdjy_chatroom_party_box_unreceive_icon)
        // The position is read once here and captured by both click lambdas, which are replaced on
        // every bind.
        val position = holder.absoluteAdapterPosition
        viewBinding.ivBoxHelp.click {
            onItemRuleClickLister?.invoke(position)
        }
        viewBinding.ivReceive.click {
            onItemReceiveClickLister?.invoke(itemData, position)
        }
    }
}
