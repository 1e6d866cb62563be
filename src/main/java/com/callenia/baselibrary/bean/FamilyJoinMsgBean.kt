/*
 * Holds a user's sex, VIP flags, levels, display URLs and text prefix and suffix, decoded by Moshi
 * under keys equal to the property names. All fields are non-null, so a payload that lacks any of
 * them, or sends null, fails to decode.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyJoinMsgBean(
    @param:Json(name = "userId")
    val userId: Long,
    @param:Json(name = "userSex")
    val userSex: Int,
    @param:Json(name = "sVip")
    val sVip: Boolean,
    @param:Json(name = "vip")
    val vip: Boolean,
    @param:Json(name = "wealthLevel")
    val wealthLevel: Int,
    @param:Json(name = "charmLevel")
    val charmLevel: Int,
    @param:Json(name = "levelBackgroundUrl")
    val levelBackgroundUrl: String,
    @param:Json(name = "rideShowUrl")
    val rideShowUrl: String,
    @param:Json(name = "textPrefix")
    val textPrefix: String,
    @param:Json(name = "textSuffix")
    val textSuffix: String,
)
