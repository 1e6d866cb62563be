// Stand-in for the app's server sending a system notice (the `notice <text>` action, see AppHost): as the
// server does through the IM's REST API, its system account `system_notice` sends the user signed in on this
// device a custom message that carries the notice (SystemNotice, the body that SystemMessageAdapter shows
// as a text notice), through the IM stand-in.
package com.zenvivik.jml.host

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager

object SystemNotice {
    fun send(text: String) {
        val me = V2TIMManager.getInstance().loginUser ?: error("nobody is signed in on this device")
        val now = System.currentTimeMillis()
        val notice = mapOf("type" to "SystemNotice", "unReadCount" to 1, "body" to mapOf(
            "unReadState" to 0, "timeStamp" to now / 1000, "msgId" to "notice-$now", "content" to text,
            "imgUrl" to "", "imgJumpUrl" to "", "contentHrefList" to emptyList<Any>(), "systemMsgType" to "", "systemMsgBody" to emptyMap<String, Any>()))
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessageAs("system_notice", manager.createCustomMessage(Gson().toJson(notice).toByteArray()), me, null)
        println("-- system notice to user $me: $text")
    }
}
