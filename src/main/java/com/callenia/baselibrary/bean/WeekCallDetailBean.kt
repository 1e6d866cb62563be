/*
 * Holds one weekly call record decoded by Moshi: a user's profile fields, the call time as an
 * unparsed string, duration, charm value, whether the call connected, and optional charm info.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class WeekCallDetailBean(
    @Json(name = "a") val userId: String,
    @Json(name = "b") val nickName: String,
    @Json(name = "c") val age: Int,
    @Json(name = "d") val avatarUrl: String,
    @Json(name = "e") val city: String,
    @Json(name = "f") val signature: String,
    @Json(name = "g") val gender: Int,

    @Json(name = "h") val callTime: String,

    @Json(name = "i") val callDuration: Int,
    @Json(name = "j") val charmValue: Int,

    @Json(name = "k") val connected: Boolean,
    @Json(name = "l") val charmInfo: CharmInfoWeek?
)
