/*
 * Moshi-mapped request carrying a Long, a String and an Int under keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class delHelloContentRequest(
        @Json(name = "a") val a: Long,
        @Json(name = "b") val b: String,
        @Json(name = "c") val c: Int

)
