/*
 * Immutable Moshi data class pairing two Long values under JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ConversationShowData(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Long,
)
