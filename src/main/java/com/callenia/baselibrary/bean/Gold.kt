/*
 * Carries one gold entry through Moshi JSON, with each property bound to the key in its @Json
 * annotation rather than to its own name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * timestamp and localAnimaPath are var and can be changed after decoding, while gift, count,
 * iconUrl, desc and activity may be null.
 */
data class Gold(
    @Json(name = "a")
    val goldId: Long,
    @Json(name = "b")
    val amount: Int,
    @Json(name = "c")
    val bonus: Int,
    @Json(name = "d")
    val type: Int,
    @Json(name = "e")
    val status: Int,
    @Json(name = "f")
    var timestamp: Long,
    @Json(name = "g")
    val name: String,
    @Json(name = "h")
    val gift: GiftBean?,
    @Json(name = "i")
    val count: Int?,
    @Json(name = "j")
    val iconUrl: String?,
    @Json(name = "k")
    val desc: String?,
    @Json(name = "l")
    val activity: ActivityGift?,
    @Json(name = "localAnimaPath")
    var localAnimaPath: String


)
