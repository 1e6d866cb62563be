package com.callenia.baselibrary.event

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 未读会话
 */
data class EventUnReadConversation(private val conversation: V2TIMConversation?)
