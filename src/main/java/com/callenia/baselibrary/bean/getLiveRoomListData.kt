/*
 * Wraps a list of getLiveRoomListBean entries under key "a", with four Ints, one Boolean and a
 * banner list under "g".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getLiveRoomListData(

    @Json(name = "a")
    var a: List<getLiveRoomListBean>,

    @Json(name = "b")
    val b: Int,

    @Json(name = "c")
    val c: Int,

    @Json(name = "d")
    var d: Int,

    @Json(name = "e")
    val e: Boolean,

    @Json(name = "f")
    val f: Int,

    @Json(name = "g")
    val g: List<banner>
)
