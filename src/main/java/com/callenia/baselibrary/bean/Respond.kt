/*
 * Moshi model whose one success flag is read from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Respond(
    @Json(name = "a")
    val success: Boolean
)
