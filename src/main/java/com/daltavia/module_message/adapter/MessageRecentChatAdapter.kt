/*
 * Binds one avatar cell per recent conversation, with an online dot and an unread badge, all read
 * from the conversation item.
 */
package com.daltavia.module_message.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_message.databinding.ThreexdjyMessageItemRecentChatAvatarBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_conversation.bean.ConversationBean

/**
 * 最近聊天：头像、在线点与未读数（超过 99 显示 99+）。
 */
class MessageRecentChatAdapter : BaseViewBindingAdapter<ConversationBean.Item, ThreexdjyMessageItemRecentChatAvatarBinding>(ThreexdjyMessageItemRecentChatAvatarBinding::inflate) {

    override fun convertItem(viewBinding: ThreexdjyMessageItemRecentChatAvatarBinding, holder: RecyclerView.ViewHolder, item: ConversationBean.Item) {
        ImageLoaderUtils.loadCircleIcon(viewBinding.ivAvatar, item.oppositeAvatar.orEmpty())
        viewBinding.vOnline.visibility = if (item.online) View.VISIBLE else View.GONE
        // A missing adapterData counts as zero unread, which hides the badge.
        val unread = item.adapterData?.unreadCount ?: 0
        viewBinding.tvBadge.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // For example, 5 shows "5" and 150 shows "99+". The text is set even when the badge is
        // hidden.
        viewBinding.tvBadge.text = if (unread > 99) "99+" else unread.toString()
    }
}
