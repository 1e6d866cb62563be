/*
 * Moshi model carrying one nullable, mutable string from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class EventUpdateConversation(
    @Json(name = "a")
    var a: String?,
)
