/*
 * Wraps a list of visiter records with an Int page and an Int total.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class visiterList(
    @Json(name = "a") val visiters: List<visiter>,
    @Json(name = "b") val page: Int,
    @Json(name = "c") val total: Int
)
