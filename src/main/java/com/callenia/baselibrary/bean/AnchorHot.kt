/*
 * Moshi model of a ranked anchor, read from keys a, c and d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AnchorHot(
    @Json(name = "a") val anchorId : Long,
    @Json(name = "c") val rank : Int,
    @Json(name = "d") val name: String,
)
