/*
 * Holds the family patriarch's profile, decoded by Moshi from single-letter keys "a" through "h".
 * Every field is nullable, so an absent key leaves null instead of failing the parse.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyHomePatriarchInfo(
    @Json(name = "a")  //成员id
    val userId: Long?,
    @Json(name = "b")  //角色
    val role: Int?,

    @Json(name = "c")  //昵称
    val nickname: String?,
    @Json(name = "d")  //头像
    val avatar: String?,
    @Json(name = "e")  //签名
    val signature: String?,
    @Json(name = "f")  //等级
    val level: Int?,
    @Json(name = "g")  //level标题
    val levelTitle: String?,
    @Json(name = "h")  //level图标
    val levelIcon: String?
)
