/*
 * Plain data holder that Moshi fills from a JSON object, mapping each key to the property of the
 * same name. It implements Serializable, so a whole instance can go through Java serialization;
 * every property type is Int, Long, Boolean or String, which all serialize.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only type is a var. When a constructor call leaves them out, type defaults to 2 and avatarUrl
 * and nickName default to null.
 */
data class RoomConfig(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: Int,
    @Json(name = "d")
    val d: Int,
    @Json(name = "e")
    val e: Int,
    @Json(name = "f")
    val f: Int,
    @Json(name = "g")
    val g: Boolean,
    @Json(name = "h")
    val h: Int,
    @Json(name = "i")
    val i: Long,
    @Json(name = "j")
    val j: String,
    @Json(name = "k")
    val k: String,
    @Json(name = "l")
    val l: Long,
    @Json(name = "m")
    val m: Long,
    @Json(name = "n")
    val n: Long,
    @Json(name = "o")
    val o: String?,
    @Json(name = "p")
    val p: String?,
    @Json(name = "q")
    val q: String?,
    @Json(name = "r")
    val r: String?,
    @Json(name = "s")
    val s: String?,
    @Json(name = "t")
    val t: String?,
    @Json(name = "roomId")
    val roomId: String?,
    @Json(name = "type")
    var type: Int = 2,
    @Json(name = "avatarUrl")
    val avatarUrl: String? = null,
    @Json(name = "nickName")
    val nickName: String? = null,
) : Serializable {
}
