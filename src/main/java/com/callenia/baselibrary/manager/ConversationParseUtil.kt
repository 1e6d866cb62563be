/*
 * Turns an IM SDK message into a plain string: custom messages give their payload, text messages
 * their text, and null or any other type gives an empty string.
 */
package com.callenia.baselibrary.manager

import com.tencent.imsdk.v2.V2TIMMessage

object ConversationParseUtil {
    //客户端B发送一条自定义消息，通过平台转发给客户端A。对于客户端A，消息会以 V2TIM_ELEM_TYPE_CUSTOM 的类型展示。
    //content可能为 CIM信息、Push信息等。
    fun getContent(message: V2TIMMessage?): String {
        if(message == null){
            return ""
        }
        var content = ""
        //自定义消息
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            content = String(message.customElem.data)
        }
        //文本消息
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            content = message.textElem.text
        }
        return content
    }
}
