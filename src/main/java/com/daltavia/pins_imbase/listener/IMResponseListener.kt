/*
 * Delivers incoming messages split into custom and normal kinds, each with an Int type, and only
 * the custom callback must be overridden.
 */
package com.daltavia.pins_imbase.listener

import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonNormalMsgBase

interface IMResponseListener {

    fun onReceiveNewCustomMsg(customMsg: CommonCustomMsgBase, type: Int)

    fun onReceiveNewNormalMsg(normalMsg: CommonNormalMsgBase, type: Int) {}

}
