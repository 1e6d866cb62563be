/*
 * Carries three Long values under JSON keys "a", "b" and "c"; none is nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getLiveRoomInfoRqe(

    @Json(name = "a")
    var a: Long,

    @Json(name = "b")
    var b: Long,

    @Json(name = "c")
    var c: Long
)
