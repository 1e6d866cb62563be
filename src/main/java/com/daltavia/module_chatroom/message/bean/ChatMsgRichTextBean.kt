/*
 * Holds message type and content text plus an optional mutable map from string keys to JumpInfo,
 * which may be null.
 */
package com.daltavia.module_chatroom.message.bean

import com.callenia.baselibrary.bean.JumpInfo

data class ChatMsgRichTextBean(
    val msgType: String,
    val content: String,
    val jumpMap: HashMap<String, JumpInfo>?
)
