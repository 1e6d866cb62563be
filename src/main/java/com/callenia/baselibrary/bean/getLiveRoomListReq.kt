/*
 * Holds one Long and two Ints that are written under JSON keys "a", "b" and "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getLiveRoomListReq(

    @Json(name = "a")
    var a: Long,

    @Json(name = "b")
    val b: Int,

    @Json(name = "c")
    val c: Int
)
