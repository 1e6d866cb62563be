/*
 * Moshi decodes key a into a nullable list of FamilyBlacklistInfo entries and key b into an Int.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyBlacklistRepo(
    @Json(name = "a")
    val a: List<FamilyBlacklistInfo>?,    //黑名单用户列表
    @Json(name = "b")
    val b: Int                             //总数
)
