package com.daltavia.module_chatroom.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlin.LazyThreadSafetyMode

class ChatRoomDialogOnlineUserAdapter(list: List<ChatRoomMicUserInfoBean>?) :
    BaseViewBindingAdapter<ChatRoomMicUserInfoBean, ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding>(
        ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding::inflate, list?.toMutableList()
    ) {

    /**
     * Color values are resolved once on first bind; NONE is used because binding runs only on the
     * UI thread.
     */
    private val selectedColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ArmsUtils.getColor(R.color.main_color)
    }

    private val unSelectedColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        Color.parseColor("#29294F")
    }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemDialogChatRoomOnlineUserBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomMicUserInfoBean
    ) {
        ImageLoaderUtils.loadAvatarCircle(viewBinding.ivUserAvatar, item.userHeadImg, item.sex)

        // 选中边框
        val colorInner = if (item.isSelected) selectedColor else {
            Color.parseColor("#35356B")
        }
        viewBinding.ivUserAvatar.setBorderColor(colorInner)

        // 选中背景色
        viewBinding.tvSeat.delegate.backgroundColor =
            if (item.isSelected) selectedColor else unSelectedColor

        // statNum is shown as-is followed by the character 麦; no range check happens here.
        viewBinding.tvSeat.text = "${item.statNum}麦"

        // 用户身份类型
        if (item.altLabel.isNoEmpty()) {
            // 活动身份
            viewBinding.tvUserRole.gone()
            viewBinding.ivUserRole.visible()
            ImageLoaderUtils.loadIconNoBg(viewBinding.ivUserRole, item.altLabel!!)
        } else {
            // 房管&房主
            viewBinding.ivUserRole.gone()
            // Role 10 shows the admin badge and 20 the owner badge; any other value hides the text
            // badge.
            when (item.roomRole) {
                10 -> {
                    // 房管
                    viewBinding.tvUserRole.visible()
                    viewBinding.tvUserRole.delegate.backgroundColor = Color.parseColor("#00B4B4")
                    viewBinding.tvUserRole.text = "管"
                }

                20 -> {
                    // 房主
                    viewBinding.tvUserRole.visible()
                    viewBinding.tvUserRole.delegate.backgroundColor = Color.parseColor("#FF6871")
                    viewBinding.tvUserRole.text = "房"
                }

                else -> {
                    viewBinding.tvUserRole.gone()
                }
            }
        }
    }
}
