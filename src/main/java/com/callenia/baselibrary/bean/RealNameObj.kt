/*
 * Moshi-mapped pair of an Int a and a String b that may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RealNameObj(
        @Json(name = "a")
        val a: Int,
        @Json(name = "b")
        val b: String?
)
