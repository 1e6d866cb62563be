/*
 * Describes one entry of a video pool, read by Moshi mostly from single-letter keys. The mutable
 * flag j is flipped in place by updateStatus, and a helper prefers the album cover over c.
 */
package com.callenia.baselibrary.bean

import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class VideoPoolItem(
    @Json(name = "a")
    val a: Long,

    @Json(name = "b")
    val b: String,

    @Json(name = "c")
    val c: String,

    @Json(name = "d")
    val d: Boolean,

    @Json(name = "e")
    val e: Int,

    @Json(name = "f")
    val f: Int,

    @Json(name = "g")
    val g: String,

    @Json(name = "h")
    val h: String,

    @Json(name = "i")
    val i: String,

    @Json(name = "j")
    var j: Boolean,

    @Json(name = "k")
    var k: Boolean,

    @Json(name = "l")
    val l: String,

    @Json(name = "myVideoCornerMarkInfo")
    val myVideoCornerMarkInfo: MyVideoCornerMarkInfo?,

    @SerializedName("photoAlbumCover")
    val photoAlbumCover: String?
) {
    // The dating list's cover, location and hot label, sent under their own names.
    var cover: String? = null
    var url: String? = null
    var hotText: String? = null

    // Toggles j: a set flag is cleared, a cleared flag is set.
    fun updateStatus() {
        // Clears j and yields Success when j was true, or yields OtherWise when it was false; the
        // when below sets j only for OtherWise, so true becomes false and false becomes true.
        val result = if (j) {
            j = false
            Success(Unit)
        } else {
            OtherWise
        }
        when (result) {
            is Success -> result.data
            OtherWise -> j = true
        }
    }

    fun getPhotoAlbumCoverOrAvatar(): String {
        // An empty or null photoAlbumCover falls back to c; isNullOrEmpty's contract smart-casts
        // photoAlbumCover to a non-null String in the else branch.
        return if (photoAlbumCover.isNullOrEmpty()) c else photoAlbumCover
    }
}
