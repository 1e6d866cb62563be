// Stand-in for the conversation list's one-to-one row: binds a ConversationBean.Item to threexdjy_conversation_item_c2c.
package com.daltavia.pins_conversation.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_conversation.bean.ConversationBean
import com.daltavia.pins_conversation.ui3.R
import com.daltavia.pins_conversation.ui3.databinding.ThreexdjyConversationItemC2cBinding
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize
import com.daltavia.pins_conversation.utils.applyConversationScaledTextSize
import com.daltavia.pins_conversation.utils.showConversationUnreadText

class C2CViewHolder {

    fun getLayoutRes(): Int = R.layout.threexdjy_conversation_item_c2c

    fun createViewBindingHolder(parent: ViewGroup): BaseViewBindingHolder {
        val binding = ThreexdjyConversationItemC2cBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewBindingHolder(binding.root, binding)
    }

    fun convertItem(holder: BaseViewBindingHolder, item: ConversationBean.Item, showCheck: Boolean) {
        val b = holder.viewBinding as ThreexdjyConversationItemC2cBinding
        val data = item.adapterData
        b.root.setBackgroundColor(if (data?.isPinned == true) Color.parseColor("#FFF7F7F7") else Color.TRANSPARENT)
        b.ivCheck.isVisible = showCheck
        b.ivCheck.isSelected = item.isSelect
        b.ivCheck.alpha = if (item.isSelect) 1f else 0.3f
        b.ivAvatar.setAvatar(item.oppositeAvatar.orEmpty(), 0, item.oppositeAvatarFrame, 0)
        b.tvName.text = data?.name
        b.tvName.applyConversationNameTextSize()
        b.tvContent.text = data?.lastMsg
        if (data != null && data.lastMsgColor != 0) b.tvContent.setTextColor(data.lastMsgColor)
        b.tvContent.applyConversationScaledTextSize(12f)
        b.tvTime.text = data?.lastMsgTime
        b.tvTime.applyConversationScaledTextSize(12f)
        b.ivSendFail.isVisible = data?.msgSendFailed == true
        val icon = data?.lastMsgIcon
        b.ivContentSuffixIcon.isVisible = icon is Int && icon != 0 || icon is String && icon.isNotEmpty()
        if (b.ivContentSuffixIcon.isVisible) Glide.with(b.ivContentSuffixIcon).load(icon).into(b.ivContentSuffixIcon)
        b.tvTipsContent.isVisible = !data?.tipsMsg.isNullOrEmpty()
        b.tvTipsContent.text = data?.tipsMsg
        if (data != null && data.tipsMsgColor != 0) b.tvTipsContent.setTextColor(data.tipsMsgColor)
        val unread = data?.unreadCount ?: 0
        b.tvUnreadCount.isVisible = unread > 0
        if (unread > 0) b.tvUnreadCount.showConversationUnreadText(if (unread > 99) "99+" else "$unread")
        b.ivVip.isVisible = item.isVip || item.isSvip
        b.ivNewUser.isVisible = item.isNewUser
        b.ivNearby.isVisible = !item.nearbyTag.isNullOrEmpty()
        b.ivTagFriend.isVisible = item.isFriend
        b.ivVideoShow.isVisible = item.isVideoShow
        b.tvAge.isVisible = item.age > 0
        b.tvAge.text = item.age.toString()
        b.tvCity.isVisible = !item.location.isNullOrEmpty()
        b.tvCity.text = item.location
        b.viAgeDivider.isVisible = b.tvAge.isVisible && b.tvCity.isVisible
        b.viSameCityBg.isVisible = item.isSameCity
        b.tvTagIntimacy.isVisible = item.intimacyValue > 0
        b.tvTagIntimacy.text = item.intimacyValue.toString()
        b.tvTagUnReplay.isVisible = !data?.fateAngelTimeLimitContent.isNullOrEmpty()
        b.tvTagUnReplay.text = data?.fateAngelTimeLimitContent
        b.tvStealth.isVisible = false
        b.ivTag.isVisible = false
    }
}
