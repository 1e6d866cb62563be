/*
 * Holds one video or live-show response decoded by Moshi, mapping single-letter JSON keys to
 * readable properties, with the corner-mark info the only nullable field.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class VideoShowRespond(
    @Json(name = "a") val url: String,
    @Json(name = "b") val online: Long,
    @Json(name = "c") val followed: Long,
    @Json(name = "d") val limit: Long,
    @Json(name = "e") val viewCount: Long,
    @Json(name = "f") val live: Boolean,
    @Json(name = "g") val cover: String,
    @Json(name = "h") val createTime: Long,
    @Json(name = "i") val status: Int,
    @Json(name = "j") val icon: String,
    @Json(name = "k") val sex: Int,
    @Json(name = "myVideoCornerMarkInfo") val myVideoCornerMarkInfo: MyVideoCornerMarkInfo?
)
