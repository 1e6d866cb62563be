/*
 * Implements IMResponseListener for incoming custom and normal messages. Both callbacks have empty
 * bodies, so each message and its index are accepted and nothing else happens.
 */
package com.daltavia.pins_imbase.helper

import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonNormalMsgBase
import com.daltavia.pins_imbase.listener.IMResponseListener

/**
 * im消息处理助手
 */
class GlobalIMMessagePrintHelper : IMResponseListener {
    private val TAG = "GlobalImMessageHelper"

    /**
     * 收到新的自定义消息
     */
    override fun onReceiveNewCustomMsg(customMsg: CommonCustomMsgBase, index: Int) {
    }

    /**
     * 收到新的普通消息
     */
    override fun onReceiveNewNormalMsg(normalMsg: CommonNormalMsgBase, index: Int) {
    }
}
