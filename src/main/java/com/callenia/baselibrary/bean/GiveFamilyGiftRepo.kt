/*
 * Wraps a single Long that Moshi parses from JSON key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GiveFamilyGiftRepo(
    @Json(name = "a") val a: Long
)
