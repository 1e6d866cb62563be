/*
 * Binds one row of a chat-room user list: it loads a circular avatar using the user's sex, then
 * uses the single tvUserRole text view for one of two modes fixed at construction. When
 * showUserRule is true, the row shows either a label icon or a role badge. Otherwise the same text
 * view shows the user's formatted contribution, coloured by the row's adapter position. Colours
 * and radii are resolved lazily once per adapter and shared by all rows.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.isNoEmpty
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomOnlineUserBinding
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomOnlineUserAdapter(private val showUserRule: Boolean) : BaseViewBindingAdapter<ChatRoomMicUserInfoBean, ThreexdjyChatroomItemChatRoomOnlineUserBinding>({ inflater, parent, attachToParent ->
    ThreexdjyChatroomItemChatRoomOnlineUserBinding.inflate(inflater, parent, attachToParent)
}) {
    private val ownerRuleColor by lazy { ArmsUtils.getColor(R.color.chatroom_user_role_owner_color) }
    private val manageRuleColor by lazy { ArmsUtils.getColor(R.color.chatroom_user_role_manage_color) }
    private val userRuleRadius by lazy { ArmsUtils.dp2px(2f) }

    // These rank colours are used only in counter mode, and the third colour covers every position
    // from 2 upward.
    private val rankedFirstColor by lazy { ArmsUtils.getColor(R.color.chatroom_ranked_first_color) }
    private val rankedSecondColor by lazy { ArmsUtils.getColor(R.color.chatroom_ranked_second_color) }
    private val rankedThirdColor by lazy { ArmsUtils.getColor(R.color.chatroom_ranked_third_color) }
    private val userCounterRadius by lazy { ArmsUtils.dp2px(10f) }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomOnlineUserBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomMicUserInfoBean
    ) {
        ImageLoaderUtils.loadAvatarCircle(viewBinding.ivUserAvatar, itemData.userHeadImg, itemData.sex)
        // Both branches write tvUserRole. Each bind must therefore set its radius, colour, text
        // and visibility, because a recycled view keeps whatever the previous row left there.
        if (showUserRule) {
            handleUserRole(viewBinding, itemData)
        } else {
            // If the holder has no position, absoluteAdapterPosition is RecyclerView.NO_POSITION
            // (-1), which falls to the else branch and gets the third colour.
            handleUserCounter(viewBinding, itemData, holder.absoluteAdapterPosition)
        }
    }

    private fun handleUserRole(binding: ThreexdjyChatroomItemChatRoomOnlineUserBinding, bean: ChatRoomMicUserInfoBean) {
        // A non-empty altLabel takes precedence over roomRole: the image replaces the text badge
        // entirely.
        if (bean.altLabel.isNoEmpty()) {
            binding.tvUserRole.visibility = View.GONE
            binding.ivUserRole.visibility = View.VISIBLE
            ImageLoaderUtils.loadIconNoBg(binding.ivUserRole, bean.altLabel!!)
        } else {
            binding.ivUserRole.visibility = View.GONE
            // The 2dp radius is reset on every bind, so a view recycled from counter mode does not
            // keep its 10dp corners.
            binding.tvUserRole.delegate.cornerRadius = userRuleRadius
            // 10: room manager, 20: room owner
            when (bean.roomRole) {
                10 -> {
                    binding.tvUserRole.text = "管理"
                    binding.tvUserRole.delegate.backgroundColor = manageRuleColor
                    binding.tvUserRole.visibility = View.VISIBLE
                }
                20 -> {
                    binding.tvUserRole.text = "房主"
                    binding.tvUserRole.delegate.backgroundColor = ownerRuleColor
                    binding.tvUserRole.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvUserRole.text = ""
                    binding.tvUserRole.visibility = View.GONE
                }
            }
        }
    }

    private fun handleUserCounter(
        binding: ThreexdjyChatroomItemChatRoomOnlineUserBinding,
        bean: ChatRoomMicUserInfoBean,
        position: Int
    ) {
        // The larger 10dp radius gives the counter its rounded pill shape, distinct from the role
        // badge.
        binding.tvUserRole.delegate.cornerRadius = userCounterRadius
        when (position) {
            0 -> binding.tvUserRole.delegate.backgroundColor = rankedFirstColor
            1 -> binding.tvUserRole.delegate.backgroundColor = rankedSecondColor
            else -> binding.tvUserRole.delegate.backgroundColor = rankedThirdColor
        }
        // The text is set even when it is about to be hidden. For example, a contribution of 0 at
        // position 0 gets the first colour and formatted text, but the badge stays GONE.
        binding.tvUserRole.text = ChatRoomUtils.formatNumber(bean.contribute)
        binding.tvUserRole.visibility = if (bean.contribute > 0) View.VISIBLE else View.GONE
    }
}
