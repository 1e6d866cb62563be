/*
 * Carries the family home page response. Moshi maps keys "a" to "n" onto the constructor values,
 * which nest the family info, level, patriarch, member list and activity data. The body properties
 * keep their own names and defaults.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only code and isJoined are non-null, so with Moshi's Kotlin adapter a response that lacks either
 * one fails to parse. The var fields can be reassigned after decoding.
 */
data class FamilyHomeRepo(
    @Json(name = "a")  //code
    val code: Int,
    @Json(name = "b")  //info
    val info: FamilyHomeInfo?,
    @Json(name = "c")  //家族等级信息
    val levelInfo: FamilyHomeLevInfo?,
    @Json(name = "d")  //家族族长信息
    val patriarchInfo: FamilyHomePatriarchInfo?,
    @Json(name = "e")  //家族成员信息列表
    val members: List<FamilyHomeMemberInfo>?,
    @Json(name = "f")  //JoinUrl
    val joinUrl: String?,
    @Json(name = "g")  //分享链接
    val shareUrl: String?,
    @Json(name = "h")  //加入家族
    val isJoined: Boolean,
    @Json(name = "i")
    val joinToken: String?,
    @Json(name = "j")
    var isOwner: Boolean?,
    @Json(name = "k")
    val chatRoomId: String?,
    @Json(name = "l")
    var activeInfo: FamilyActiveInfo?,
    @Json(name = "m")
    var activeChestInfo: FamilyActiveChestInfo?,
    @Json(name = "n")
    var announcement: String?,
) {
    // The home page's sign-in state and web links, sent under their own names.
    var signed: Boolean? = null
    var signReview: Boolean = false
    var levelUrl: String? = null
    var rankUrl: String? = null
    var prestigeUrl: String? = null
    var chestUrl: String? = null
}
