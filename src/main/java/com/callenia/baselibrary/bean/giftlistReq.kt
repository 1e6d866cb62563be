/*
 * Pairs a Long gift ID under JSON key a with pageNum under b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class giftlistReq(
    @Json(name = "a")
    val giftId:Long,

    @Json(name = "b")
    val pageNum:Int,
)
