/*
 * Moshi model wrapping a list of URL strings read from key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ReciprocalUrlInfo(
    @Json(name = "a")
    val urls: List<String>
)
