/*
 * Holds one user's profile for a live room, as Moshi maps it. The first twenty properties are read
 * from the single-letter JSON keys a through t, and the last six use their own names as keys.
 * Properties declared with var can be reassigned after parsing, while val properties stay fixed.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The six named properties have defaults (0, false or null), and anchorLevelIcon is the only
 * nullable one. The twenty lettered properties have no defaults and non-null types.
 */
data class getLiveRoomUserInfoData(
    @Json(name = "a")
    var userId : Long,
    @Json(name = "b")
    val nickName : String,
    @Json(name = "c")
    val avatarUrl : String,
    @Json(name = "d")
    var level : Int,
    @Json(name = "e")
    val rank : Int,
    @Json(name = "f")
    val fansCount : Int,
    @Json(name = "g")
    var coins : Int,
    @Json(name = "h")
    val createTime : Long,
    @Json(name = "i")
    val signature : String,
    @Json(name = "j")
    var country : String,
    @Json(name = "k")
    val vip : Boolean,
    @Json(name = "l")
    val online : Boolean,
    @Json(name = "m")
    var lastActiveTime : Long,
    @Json(name = "n")
    val expireTime : Long,
    @Json(name = "o")
    var muted : Boolean,
    @Json(name = "p")
    var blocked : Boolean,
    @Json(name = "q")
    var seatIndex : Int,
    @Json(name = "r")
    val status : Int,
    @Json(name = "s")
    var roomTitle : String,
    @Json(name = "t")
    var roomCover : String,
    // The live user card's own reads (manager role, follow and mic state, sex, host level), sent under their names.
    @Json(name = "role")
    val role : Int = 0,
    @Json(name = "follow")
    var follow : Boolean = false,
    @Json(name = "micStatus")
    var micStatus : Int = 0,
    @Json(name = "sex")
    val sex : Int = 0,
    @Json(name = "anchorLevel")
    val anchorLevel : Int = 0,
    @Json(name = "anchorLevelIcon")
    val anchorLevelIcon : String? = null
    )
