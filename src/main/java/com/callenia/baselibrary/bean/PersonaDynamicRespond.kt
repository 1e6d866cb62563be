/*
 * Moshi maps each constructor field to the short JSON key in its annotation, and the class body
 * adds further mutable properties with defaults. Implementing Serializable lets an instance travel
 * in a Bundle or Intent, which means any non-null topics list must hold Serializable
 * DynamicDetailTopicInfo objects, or Java serialization throws NotSerializableException.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Non-null parameters without defaults, such as dynamicId, nickname, avatarUrl, authorName, title
 * and summary, make Moshi's Kotlin adapter fail the whole parse when their key is missing or null.
 * New fields need a JSON key not already used here.
 */
data class PersonaDynamicRespond(
    @Json(name = "a") val dynamicId: String,
    @Json(name = "b") val type: Int,
    @Json(name = "c") val content: String?,
    @Json(name = "d") val imageUrls: List<String>?,
    @Json(name = "e") val videoUrl: String?,

    @Json(name = "f") val imageCount: Int,
    @Json(name = "g") val tags: List<String>?,
    @Json(name = "h") var nickname: String,
    @Json(name = "i") val avatarUrl: String,

    @Json(name = "j") var likeCount: Int,
    @Json(name = "k") val location: String?,
    @Json(name = "l") val createTime: String?,
    @Json(name = "m") val updateTime: String?,
    @Json(name = "n") var liked: Boolean,
    @Json(name = "o") val authorName: String,
    @Json(name = "p") val publishTime: Long,
    @Json(name = "q") var pinned: Boolean,
    @Json(name = "u") var hidden: Boolean,
    @Json(name = "r") var commentable: Boolean,
    @Json(name = "accost") var accost: Boolean,
    @Json(name = "s") var followed: Boolean,
    @Json(name = "t") var favorited: Boolean,
    @Json(name = "v") var title: String,
    @Json(name = "w") var commentCount: Int,
    @Json(name = "x") var verified: Boolean,
    @Json(name = "y") var summary: String,
    @Json(name = "z") var shareCount: Int,
    @Json(name = "a1") var viewCount: Int,
    @Json(name = "a2") var shareUrl: String?,
    @Json(name = "a3") var topics: MutableList<DynamicDetailTopicInfo>?,
    @Json(name = "a4") var rank: Int,
    @Json(name="local1")
    var local1:Int,
    @Json(name = "w1") var status: Int,
    @Json(name="timeDesc")
    val timeDesc:String?,

    ) : Serializable {
    // The author, review and display fields that the dynamic pages read, under their own names.
    var userId: Long = 0
    // Properties declared in the body are left out of the data class's equals, hashCode, toString
    // and copy. A copied instance therefore resets them to these defaults.
    var name: String? = null
    var iconUrl: String? = null
    var sex: Int = 0
    var address: String? = null
    var top: Boolean = false
    var realPerson: Boolean = false
    var nicknameTag: Boolean = false
    var nicknameBadge: Boolean = false
    var lastActiveTime: Boolean = false
    var reviewStatus: Int = 0
    var safeState: Int = 0
    var commentPermission: Int = 0
}
