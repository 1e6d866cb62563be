/*
 * Describes one row in SignInfo.items, decoded from single-letter JSON keys a through f.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All six fields are non-null and have no defaults, so each key must be present for decoding to
 * succeed.
 */
data class SignItem(
    @param:Json(name = "a") val code: String,
    @param:Json(name = "b") val label: String,
    @param:Json(name = "c") val value: String,
    @param:Json(name = "d") val checked: Boolean,
    @param:Json(name = "e") val enabled: Boolean,
    @param:Json(name = "f") val hint: String,
)
