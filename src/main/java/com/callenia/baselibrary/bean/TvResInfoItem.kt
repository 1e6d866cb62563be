/*
 * Holds one resource item that Moshi decodes from JSON, with each @Json key matching its property
 * name; the vars let callers change fields after decoding.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All sixteen properties are non-null and have no defaults, so Moshi's Kotlin adapters reject JSON
 * that lacks any key or holds null for it.
 */
data class TvResInfoItem(
    @Json(name = "uid")
    var uid: String,
    @Json(name = "s1")
    var s1: String,
    @Json(name = "s2")
    var s2: String,
    @Json(name = "s3")
    var s3: String,
    @Json(name = "s4")
    var s4: String,
    @Json(name = "icon1")
    var icon1: String,
    @Json(name = "icon2")
    var icon2: String,
    @Json(name = "subtitle")
    var subtitle: String,
    @Json(name = "ttl")
    var ttl: Int,
    @Json(name = "type")
    var type: Int,
    @Json(name = "url")
    var url: String,
    @Json(name = "s5")
    var s5: String,
    @Json(name = "tvType")
    var tvType: Int,
    @Json(name = "hasShow")
    var hasShow:Boolean,
    @Json(name = "showProgress")
    var showProgress:Int,
    @Json(name = "isFinish")
    var isFinish:Boolean
)
