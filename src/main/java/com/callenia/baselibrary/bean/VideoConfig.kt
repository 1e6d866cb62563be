/*
 * Maps a JSON object onto video settings through Moshi, binding each property to the key named in
 * its @Json annotation.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only a, b and c have no default; every other property is a nullable Int defaulting to null, so a
 * key missing from the payload leaves that property null.
 */
data class VideoConfig(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Int,
    @Json(name = "c") val c: Int,
    @Json(name = "d") val d: Int? = null,
    @Json(name = "e") val e: Int? = null,
    @Json(name = "f") val f: Int? = null,
    @Json(name = "g") val g: Int? = null,
    @Json(name = "h") val h: Int? = null,
    @Json(name = "autoAnswerVideoStatus") val autoAnswerVideoStatus:Int? = null,
    @Json(name = "textChatPrice") val textChatPrice: Int? = null,
    @Json(name = "videoPrice") val videoPrice: Int? = null,
    @Json(name = "contactPrice") val contactPrice: Int? = null,
    @Json(name = "videoPriceDiscountConfig") val videoPriceDiscountConfig: Int? = null,
    )
