/*
 * Moshi binding for guard purchase details; count and autoRenew are read from the short JSON keys
 * "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All properties are var and non-null with no defaults, so callers can change them after parsing.
 */
data class GuardInfo(
    @Json(name = "guardPayItem")
    var guardPayItem: MutableList<String>,
    @Json(name = "payDesc")
    var payDesc: String,
    @Json(name = "bottomDesc")
    var bottomDesc: String,
    @Json(name = "guard")
    var guard: Int,
    @Json(name = "icon")
    var icon: String,
    @Json(name = "name")
    var name: String,
    @Json(name = "a")
    var count:Int,
    @Json(name = "b")
    var autoRenew:Boolean
)
