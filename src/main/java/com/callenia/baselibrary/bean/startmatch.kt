/*
 * An immutable Moshi-mapped pair of a non-null Int and String, under the keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class startmatch (
    @Json(name = "a") val a: Int,
    @Json(name = "b") val b: String

)
