/*
 * Describes one list entry, with nine scalar keys "a" to "i" plus a nested list of banner objects.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Because the class implements Serializable, Java serialization of an instance succeeds only if
 * each banner element is serializable too; only a and d can be reassigned.
 */
data class getLiveRoomListBean(

    @Json(name = "a")
    var a: Long,

    @Json(name = "b")
    val b: String,

    @Json(name = "c")
    val c: String,

    @Json(name = "d")
    var d: Int,

    @Json(name = "e")
    val e: String,

    @Json(name = "f")
    val f: Long,

    @Json(name = "g")
    val g: String,

    @Json(name = "h")
    val h: Long,

    @Json(name = "i")
    val i: String,

    @Json(name = "banner")
    val banner: List<com.callenia.baselibrary.bean.banner>
) : Serializable
