/*
 * Moshi fills three nullable lists from keys a, b, c; only a is reassignable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatInformation(
    @Json(name = "a") var a: List<ChatInformationDynamic>?,
    @Json(name = "b") val b: List<String>?,
    @Json(name = "c") val c: List<String>?,
)
