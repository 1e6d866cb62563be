/*
 * Dating profile record read by Moshi, which maps each short JSON key from "a" to "k" onto the
 * named property.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Implements Serializable so an instance can go through Java serialization; only signature and
 * hobby are nullable.
 */
data class DatingInfo(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val name: String,
    @Json(name = "c")
    val avatar: String,
    @Json(name = "d")
    val age: Int,
    @Json(name = "e")
    val vip: Boolean,
    @Json(name = "f")
    val city: String,
    @Json(name = "g")
    val followed: Boolean,
    @Json(name = "h")
    val verified: Boolean,
    @Json(name = "i")
    val online: Boolean,
    @Json(name = "j")
    val signature: String?,
    @Json(name = "k")
    val hobby: String?
) : Serializable
