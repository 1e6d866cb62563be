// Stand-in for the conversation list's chat-room header: the recommended voice room's icon and titles; a tap opens it (or the room list).
package com.daltavia.pins_conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemHeaderChatRoomBinding
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize
import com.daltavia.pins_conversation.utils.applyConversationScaledTextSize
import com.therouter.TheRouter

class ChatRoomHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ThreexdjyConversationItemHeaderChatRoomBinding.inflate(LayoutInflater.from(context), this)
    private var room: SwitchImTabBean.RoomBean? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ArmsUtils.dp2px(66f))
        refreshTextSizes()
        click { v ->
            val service = TheRouter.get(IAppService::class.java) ?: return@click
            val activity = v.context as? FragmentActivity ?: return@click
            val roomId = room?.recGroupId?.toLongOrNull()
            if (roomId != null && roomId > 0) {
                service.launchChatRoomActivity(activity, roomId, 0, "消息列表")
            } else {
                service.startChatRoomListActivity(activity)
            }
        }
    }

    fun updateInfo(bean: SwitchImTabBean.RoomBean) {
        room = bean
        binding.ivAvatar.setAvatar(bean.inletIcon.orEmpty(), 0)
        binding.tvName.text = bean.mainTitle
        binding.tvContent.text = bean.subTitle
        binding.ivRecIcon.isVisible = !bean.recIcon.isNullOrEmpty()
        if (!bean.recIcon.isNullOrEmpty()) Glide.with(binding.ivRecIcon).load(bean.recIcon).into(binding.ivRecIcon)
    }

    fun refreshTextSizes() {
        binding.tvName.applyConversationNameTextSize()
        binding.tvContent.applyConversationScaledTextSize(12f)
    }
}
