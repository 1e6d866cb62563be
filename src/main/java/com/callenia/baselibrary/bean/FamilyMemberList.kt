/*
 * Moshi model of one member group, with a result code and message.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyMemberList(
    @Json(name = "a") val code: Int,
    @Json(name = "b") val message: String,
    @Json(name = "c") val members: List<FamilyMemberItem>?,
)
