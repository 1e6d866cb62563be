/*
 * Shows a follow-room message by writing the follower's userName from ChatMsgFollowBean into
 * chatRoomUserName.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgFollowRoomBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgFollowBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

class ChatMsgFollowRoomViewHolder {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgFollowRoomBinding, item: ChatRoomMsgBean) {
        // Any other payload type yields null, which leaves the name view blank.
        val data = item.data as? ChatMsgFollowBean
        viewBinding.chatRoomUserName.text = data?.userName
    }
}
