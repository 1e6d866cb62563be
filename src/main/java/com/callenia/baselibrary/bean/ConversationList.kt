/*
 * Wraps a list of Tencent IM SDK Conversation objects for Moshi under key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import com.tencent.imsdk.conversation.Conversation

data class ConversationList(
    @Json(name = "a") var a: List<Conversation>
)
