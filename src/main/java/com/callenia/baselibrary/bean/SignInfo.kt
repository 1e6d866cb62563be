/*
 * Sign-in configuration decoded from keys a through n, holding a list of SignItem rows, a map from
 * string keys to JumpInfo targets, display texts, and start and end times kept as raw strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * items is the only var, so the whole list can be replaced after decoding; every other field stays
 * fixed.
 */
data class SignInfo(
    @param:Json(name = "a") val enabled: Boolean,
    @param:Json(name = "b") val tags: MutableList<String>,
    @param:Json(name = "c") val count: Int,
    @param:Json(name = "d") val autoRenew: Boolean,
    @param:Json(name = "e") val title: String,
    @param:Json(name = "f") val subtitle: String,
    @param:Json(name = "g") var items: MutableList<SignItem>,
    @param:Json(name = "h") val rule: String,
    @param:Json(name = "i") val jumpConfigs: MutableMap<String, JumpInfo>,
    @param:Json(name = "j") val startTime: String,
    @param:Json(name = "k") val endTime: String,
    @param:Json(name = "l") val buttonText: String,
    @param:Json(name = "m") val imageUrl: String,
    @param:Json(name = "n") val remark: String,
)
