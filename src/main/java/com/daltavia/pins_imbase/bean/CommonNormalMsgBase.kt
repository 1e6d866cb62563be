/*
 * Carries one text IM message on IMMsgBase fields; unset strings stay empty and the source message
 * stays null.
 */
package com.daltavia.pins_imbase.bean

import com.tencent.imsdk.v2.V2TIMMessage

class CommonNormalMsgBase : IMMsgBase() {

    //文本消息文本
    var textContent: String = ""

    //是否为历史消息
    var isHistoryMsg: Boolean = false

    //消息id
    var msgId: String = ""

    //源消息
    var message: V2TIMMessage? = null
}
