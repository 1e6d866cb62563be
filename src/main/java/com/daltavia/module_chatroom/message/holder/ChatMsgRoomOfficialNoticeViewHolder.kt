/*
 * Binds a system-prompt item on the same notice layout as ChatMsgRoomNoticeViewHolder. It differs
 * only in the title "系统提示：" and in drawing the content in the title's color instead of white.
 */
package com.daltavia.module_chatroom.message.holder

import android.graphics.Color
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomNoticeBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgRoomNoticeBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

class ChatMsgRoomOfficialNoticeViewHolder() {

    fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatMsgRoomNoticeBinding,
        itemBean: ChatRoomMsgBean
    ) {
        // If the data has any other type, bean is null and the content text is set to null.
        val bean = itemBean.data as? ChatMsgRoomNoticeBean
        viewBinding.tvTitle.text = "系统提示："
        viewBinding.tvTitle.setTextColor(Color.parseColor("#FFFF91B8"))
        viewBinding.tvContent.text = bean?.msgContent
        viewBinding.tvContent.setTextColor(Color.parseColor("#FFFF91B8"))
    }

}
