/*
 * Holds one video's playback state and its uploader's profile, read and written by Moshi under
 * short JSON keys. It implements Serializable, so instances can also go through Java
 * serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * The generated equals, hashCode, toString and copy use only the constructor properties, so two
 * instances that differ only in volume or position compare equal.
 */
data class VideoPlayInfo(
    @Json(name = "a")
    var userId: Long,

    @Json(name = "b")
    var icon: String?,

    @Json(name = "c")
    var name: String?,

    @Json(name = "d")
    var isOnline: Boolean,

    @Json(name = "e")
    var isFollowed: Boolean,

    @Json(name = "f")
    var url: String?,

    @Json(name = "g")
    var cover: String?,

    @Json(name = "h")
    var isLoaded: Boolean,

    @Json(name = "i")
    var rotation: Int,

    @Json(name = "k")
    var sex: Int,

    @Json(name = "l")
    var isFull: Boolean,

    @Json(name = "mainColor")
    var mainColor: String?,

    @Json(name = "text")
    var text: String?
) : Serializable {
    /**
     * Declared outside the constructor, so volume and position start at 0 and are not constructor parameters.
     */
    @Json(name = "m")
    var volume: Int = 0

    @Json(name = "n")
    var position: Int = 0
}
