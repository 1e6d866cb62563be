/*
 * Binds a JSON message object to ten non-null fields through Moshi, so every key must be present
 * with a non-null value or parsing fails instead of falling back to a default.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GroupMsg(
    @Json(name = "senderId")
    val senderId: String,
    @Json(name = "groupId")
    val groupId: String,
    @Json(name = "senderName")
    val senderName: String,
    @Json(name = "senderLog")
    val senderLog: String,
    @Json(name = "msgObjc")
    val msgObjc: String,
    @Json(name = "msgType")
    val msgType: Int,
    @Json(name = "userLv")
    val userLv: Int,
    @Json(name = "userAvatarLv")
    val userAvatarLv: Int,
    @Json(name = "userInLiveType")
    val userInLiveType: Int,
    @Json(name = "sendtype")
    val sendtype: Int,
)
