/*
 * Moshi maps this to the JSON keys a, a Long, and b, a String.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IcebreakerRequest(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: String
)
