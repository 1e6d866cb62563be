/*
 * Mutable chat user summary; each field defaults to empty or zero.
 */
package com.daltavia.pins_common.bean

class BasicsImUserInfo(var userName: String = "", var userId: String = "", var lastMsg: String = "", var unReadMsgCount: Int = 0) {

}
