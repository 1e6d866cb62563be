/*
 * Wraps a Moshi-decoded string list read from key "a", which may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VoiceRecordRandomRepo(
    @Json(name = "a") val items: List<String>?
)
