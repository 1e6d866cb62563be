/*
 * Moshi model for one weekday's charm value with its active flag.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CharmInfoWeek(
    @Json(name = "a") val active: Boolean,
    @Json(name = "b") val weekDay: String,
    @Json(name = "c") val value: String
)
