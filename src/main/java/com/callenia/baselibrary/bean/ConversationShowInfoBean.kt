/*
 * Wraps a list of ConversationShowData entries, serialized by Moshi under the single key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ConversationShowInfoBean(
    @Json(name = "a") val a: List<ConversationShowData>
)
