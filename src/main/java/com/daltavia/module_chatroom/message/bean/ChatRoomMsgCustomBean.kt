/*
 * Holds one MsgCustomInfoBean, readable both as CustomData and through the customData getter.
 */
package com.daltavia.module_chatroom.message.bean

import com.callenia.baselibrary.bean.MsgCustomInfoBean

/**
 * @description:   自定义消息bean
 */
data class ChatRoomMsgCustomBean(val CustomData: MsgCustomInfoBean) {
    val customData: MsgCustomInfoBean @JvmName("customData") get() = CustomData
}
