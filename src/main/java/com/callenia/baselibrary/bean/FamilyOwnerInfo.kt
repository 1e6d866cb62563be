/*
 * Holds the family owner's decoded profile: family ID, group chat ID and family name, plus the
 * user's avatar, nickname, sex, age, wealth and charm levels, and role.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Every property is non-null, and familyId is a Long here while FamilyMemberListReq carries it as
 * a String.
 */
data class FamilyOwnerInfo(
    @Json(name = "familyId")
    val familyId: Long,       //家族ID
    @Json(name = "groupId")
    val groupId: String,     // 家族群聊群ID
    @Json(name = "familyName")
    val familyName: String,   // 家族名称
    @Json(name = "userHeadImg")
    val userHeadImg: String,  // 用户头像地址
    @Json(name = "userNickname")
    val userNickname: String, // 用户昵称
    @Json(name = "userSex")
    val userSex: Int,         // 性别类型
    @Json(name = "userAge")
    val userAge: Int,         // 用户年龄
    @Json(name = "wealthLevel")
    val wealthLevel: Int,     // 用户的财富等级
    @Json(name = "charmLevel")
    val charmLevel: Int,      // 用户的魅力等级
    @Json(name = "roleType")
    val roleType: Int,        // 角色类型
)
