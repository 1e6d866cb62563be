/*
 * Holds two colour strings under keys named like the properties; this code does not check their
 * format.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ColorData(
    @Json(name = "color1")
    val color1: String,
    @Json(name = "color2")
    val color2: String,
)
