/*
 * Holds a text message's sender, content and optional mention data; only clickAtUserId can change,
 * and it starts at 0.
 */
package com.daltavia.module_chatroom.message.bean

import com.callenia.baselibrary.bean.AtUserInfoBean

data class ChatMsgTextBean(
    val userId: Long,
    val content: String?,
    val atUserList: List<AtUserInfoBean>? = null,
    val atSpecialMap: Map<String, String>? = null,
    var clickAtUserId: Long = 0,
)
