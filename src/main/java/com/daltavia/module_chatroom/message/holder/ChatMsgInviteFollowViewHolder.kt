/*
 * Binds an invite-to-follow message by loading the avatar as a circle, then setting the user name,
 * description and button label from ChatMsgInviteFollowBean.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgInviteFollowBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgInviteFollowBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * @description:   关注配对消息视图
 */
class ChatMsgInviteFollowViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgInviteFollowBinding, item: ChatRoomMsgBean) {
        (item.data as? ChatMsgInviteFollowBean)?.let {
            // All four views are set only for a ChatMsgInviteFollowBean payload, and any other
            // payload leaves them unchanged.
            ImageLoaderUtils.loadCircleIcon(viewBinding.ivAvatar, it.avatarUrl)
            viewBinding.tvUserName.text = it.userName
            viewBinding.tvInviteFollowDsc.text = it.mainDesc
            viewBinding.tvInviteFollowBtn.text = it.buttonDesc
        }
    }
}
