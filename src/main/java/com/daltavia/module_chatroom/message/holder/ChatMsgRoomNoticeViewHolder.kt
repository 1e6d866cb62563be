/*
 * Binds a room-announcement item. It shows the fixed title "房间公告：" in a fixed ARGB color and the
 * announcement text in white, using the message data when it is a ChatMsgRoomNoticeBean.
 */
package com.daltavia.module_chatroom.message.holder

import android.graphics.Color
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomNoticeBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgRoomNoticeBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

class ChatMsgRoomNoticeViewHolder() {

    fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatMsgRoomNoticeBinding,
        itemBean: ChatRoomMsgBean
    ) {
        val bean = itemBean.data as? ChatMsgRoomNoticeBean
        viewBinding.tvTitle.text = "房间公告："
        viewBinding.tvTitle.setTextColor(Color.parseColor("#FFFF91B8"))
        viewBinding.tvContent.text = bean?.msgContent
        // Both text colors are set on every bind, because ChatMsgRoomOfficialNoticeViewHolder
        // binds the same layout type with a different content color.
        viewBinding.tvContent.setTextColor(Color.WHITE)
    }

}
