/*
 * Carries a system message's text, links, timestamp and read state, and every field is nullable.
 */
package com.callenia.baselibrary.bean

data class SystemNoticeBody(
    val content: String?,
    val contentHrefList: List<String>?,
    val desc: String?,
    val msgId: String?,
    val systemMsgBody: SystemMsgBody?,
    val systemMsgType: String?,
    val timeStamp: Long?,
    val unReadState: Int?,
)
