/*
 * Renders a room-setting change as a fixed status line, chosen by the message's operation type and
 * the room's current setting. Types 107, 108 and 110 read the chat switch, the counter switch and
 * the password from voiceRoomInfo. Any other type shows the message's own content.
 */
package com.daltavia.module_chatroom.message.holder

import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgModifyRoomBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgModifyRoomBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean

/**
 * @description:  绑定房间属性修改消息数据
 */
class ChatMsgModifyRoomViewHolder  {

    fun convertItem(viewBinding: ThreexdjyChatroomItemChatMsgModifyRoomBinding, item: ChatRoomMsgBean) {
            val data = item.data as? ChatMsgModifyRoomBean

            data?.let {
                val roomBean = it.voiceRoomInfo
                // Nothing is written when the payload is not a ChatMsgModifyRoomBean or
                // voiceRoomInfo is null, even for types that only need content.
                roomBean?.let { roomBean ->
                    when (it.optType) {
                        107 -> {
                            // Only a value of exactly 1 counts as on, so 0 or any other value
                            // shows the closed text.
                            if (roomBean.chatSwitch == 1) {
                                viewBinding.tvContent.text = "聊天公屏已开启"
                            } else {
                                viewBinding.tvContent.text = "聊天公屏已关闭"
                            }
                        }
                        108 -> {
                            if (roomBean.counterSwitch == 1) {
                                viewBinding.tvContent.text = "心动值计数已开启"
                            } else {
                                viewBinding.tvContent.text = "心动值计数已关闭"
                            }
                        }
                        110 -> {
                            // A null or empty password shows the closed text, and any non-empty
                            // one shows the opened text.
                            if (roomBean.password.isNullOrEmpty()) {
                                viewBinding.tvContent.text = "房间密码已关闭"
                            } else {
                                viewBinding.tvContent.text = "房间密码已开启"
                            }
                        }
                        else -> {
                            viewBinding.tvContent.text = it.content
                        }
                    }
                }
            }

    }

}
