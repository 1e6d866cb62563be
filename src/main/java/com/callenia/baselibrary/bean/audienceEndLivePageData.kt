/*
 * Moshi-mapped payload whose seven JSON keys match the single-letter property names, Serializable
 * for Java serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializing it succeeds only if every element held in g is itself Serializable.
 */
data class audienceEndLivePageData(
    @Json(name = "a")
    var a: String,
    @Json(name="b")
    var b: String,
    @Json(name="c")
    var c: Int,
    @Json(name="d")
    var d: Int,
    @Json(name="e")
    var e: String,
    @Json(name = "f")
    var f: Boolean,
    @Json(name = "g")
    var g: MutableList<getLiveRoomListBean>
    ):Serializable
