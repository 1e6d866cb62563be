/*
 * Holds one notification message; Moshi reads the constructor fields from single-letter JSON keys
 * and the four body properties under their own names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The body vars fall outside the data-class equals, hashCode and copy, so messages differing only
 * there compare equal.
 */
data class DynamicNotifyMsg(
    @Json(name = "a") val id: Long,
    @Json(name = "b") val title: String,
    @Json(name = "c") val content: String,
    @Json(name = "d") val category: Int,
    @Json(name = "e") val nickname: String?,
    @Json(name = "f") val link: String?,
    @Json(name = "g") val avatar: String,
    @Json(name = "h") val level: Int,
    @Json(name = "i") val time: String,
    @Json(name = "j") val read: Boolean,
    @Json(name = "k") val image: String,
    @Json(name = "l") val count: Int,
    @Json(name = "m") val remark: String,
    @Json(name = "n") val tag: String,
    @Json(name = "o") val top: Boolean,
    @Json(name = "p") val deleted: Boolean,
    @Json(name = "q") val createdAt: Long,
) {
    // The notice's post preview, sender sex and second reply line, sent under their own names.
    var mediaType: Int = 0
    var mediaUrl: String? = null
    /**
     * These stay 0 or null when the payload omits them.
     */
    var sex: Int = 0
    var replyContent2: String? = null
}
