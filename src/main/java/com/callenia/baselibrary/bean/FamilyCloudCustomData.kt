/*
 * Decodes a JSON object, whose keys match the property names, into one immutable Moshi data class
 * with no default value for any field.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * With a Kotlin-aware Moshi adapter, a missing nullable field becomes null, while a missing
 * non-null string, list or familyPrivilegeLevel makes the decode fail.
 */
data class FamilyCloudCustomData(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "senderHeadFrame")
    val senderHeadFrame: String, //发送者头像框
    @Json(name = "senderChatBubble")
    val senderChatBubble: String, //发送者聊天背景
    @Json(name = "senderTitle")
    val senderTitle: String,
    @Json(name = "receiverId")
    val receiverId: String, //接收者ID
    @Json(name = "atUserNameList")
    val atUserNameList: List<String>,
    @Json(name = "familyTogetherData")
    val familyTogetherData: familyTogetherBean?,
    @Json(name = "senderTitleList")
    val senderTitleList: List<String>?, // 发送者称号装扮
    @Json(name = "familyPrivilegeLevel")
    val familyPrivilegeLevel: Int, // 发送者在家族的权限 1、3
    @Json(name = "familyPrivilegeIcon")
    val familyPrivilegeIcon: String?, // 发送者在家族的权限Url
)
