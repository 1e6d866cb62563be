/*
 * Holds one recommended family as read by Moshi, which maps the short one-letter JSON keys onto
 * readable properties; it is Parcelable so it can be passed between Android components.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendJoinFamilyInfo(
    @Json(name = "a")
    val name: String,
    @Json(name = "b")
    val avatar: String?,
    @Json(name = "c")
    val city: String?,
    @Json(name = "d")
    val intro: String?,
    @Json(name = "e")
    val memberCount: Int,
    @Json(name = "g")
    val tag: String?,
    @Json(name = "h")
    val tags: MutableList<String>?,
    @Json(name = "i")
    val owner: String?,
    @Json(name = "l")
    val cover: String?,
    @Json(name = "m")
    val joinUrl: String?,
    @Json(name = "n")
    val state: String?,
    @Json(name = "o")
    val score: Int
) : Parcelable {
    // The recommend dialog's family id, stats and join source, sent under their own names.
    var id: String = ""
    var degree: String? = null
    var level: String? = null
    var redPacket: String? = null
    var gold: String? = null
    var joinSource: Int = 0
}
