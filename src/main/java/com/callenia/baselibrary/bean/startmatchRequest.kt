/*
 * An immutable Moshi-mapped pair of a Long and an Int, under the keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class startmatchRequest (
      @Json(name = "a") val a: Long,
      @Json(name = "b") val b: Int
)
