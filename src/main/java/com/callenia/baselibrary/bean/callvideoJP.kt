/*
 * Immutable Moshi JSON model of one Int and one Boolean, keyed by property name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class callvideoJP(@Json(name = "a") val a: Int, @Json(name = "b") val b: Boolean)
