// Stand-in for the conversation list's family header: the family chat's last message for members, a join entry for others.
package com.daltavia.pins_conversation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.bean.UserFamilyInfoBean
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemHeaderFamilyBinding
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemHeaderFamilyNotJoinBinding
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize
import com.daltavia.pins_conversation.utils.applyConversationScaledTextSize
import com.daltavia.pins_conversation.utils.showConversationUnreadText
import com.therouter.TheRouter

class FamilyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val joined = ThreexdjyConversationItemHeaderFamilyBinding.inflate(LayoutInflater.from(context), this, true)
    private val notJoined = ThreexdjyConversationItemHeaderFamilyNotJoinBinding.inflate(LayoutInflater.from(context), this, true)
    private var info: UserFamilyInfoBean? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isVisible = false
        click { v ->
            val activity = v.context as? Activity ?: return@click
            val service = TheRouter.get(IAppService::class.java) ?: return@click
            val familyId = info?.family?.familyId
            if (info?.family?.haveFamily == true && !familyId.isNullOrEmpty()) {
                service.startFamilyChatActivity(activity, familyId, "消息列表")
            } else {
                service.startFamilyPlazaActivity(activity, "消息列表")
            }
        }
        refreshTextSizes()
    }

    fun updateInfo(bean: UserFamilyInfoBean?) {
        info = bean
        val family = bean?.family
        isVisible = family != null
        val member = family?.haveFamily == true
        joined.root.isVisible = member
        notJoined.root.isVisible = !member
        if (family == null) return
        if (!member) {
            notJoined.ivAvatar.setAvatar(family.cover.orEmpty(), 0)
            notJoined.tvName.text = family.title
            notJoined.tvBanner.setDatas(family.subtitle ?: listOfNotNull(family.marketingCopy))
            return
        }
        val c = bean.familyConversationInfoBean
        joined.ivAvatar.setAvatar(c?.conversation?.faceUrl ?: family.cover.orEmpty(), 0)
        joined.tvName.text = c?.conversation?.showName ?: family.title
        joined.tvContent.text = c?.subtitle
        joined.tvTipsContent.isVisible = !c?.greenHandleSubtitle.isNullOrEmpty()
        joined.tvTipsContent.text = c?.greenHandleSubtitle
        if (c?.greenHandleSubtitleColor != null && c.greenHandleSubtitleColor != 0) joined.tvTipsContent.setTextColor(c.greenHandleSubtitleColor)
        joined.tvTime.text = c?.time
        joined.ivUnDisturb.isVisible = c?.disturb == true
        joined.ivRedPacketIcon.isVisible = (c?.hasUnclaimedRedPacket ?: 0) != 0
        if ((c?.hasUnclaimedRedPacket ?: 0) != 0) joined.ivRedPacketIcon.setImageResource(c!!.hasUnclaimedRedPacket)
        joined.ivGiftIcon.isVisible = (c?.greenHandRightIcon ?: 0) != 0
        if ((c?.greenHandRightIcon ?: 0) != 0) joined.ivGiftIcon.setImageResource(c!!.greenHandRightIcon)
        joined.ivSendFail.isVisible = false
        val unread = c?.conversation?.unreadCount ?: 0
        joined.vUnreadCount.isVisible = unread > 0
        if (unread > 0) joined.vUnreadCount.showConversationUnreadText(if (unread > 99) "99+" else "$unread")
    }

    fun refreshTextSizes() {
        joined.tvName.applyConversationNameTextSize()
        joined.tvContent.applyConversationScaledTextSize(12f)
        joined.tvTime.applyConversationScaledTextSize(12f)
        notJoined.tvName.applyConversationNameTextSize()
    }
}
