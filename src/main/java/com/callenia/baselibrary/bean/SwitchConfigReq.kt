/*
 * Moshi holder for an id, name, type and value, read from and written to JSON keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SwitchConfigReq(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val name: String,
    @Json(name = "c") val type: String,
    @Json(name = "d") val value: String
)
