/*
 * One family member's profile read from Moshi keys a to f; every field, userId and role included,
 * is nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyHomeMemberInfo(
    @Json(name = "a") val userId: Long?,
    @Json(name = "b") val role: Int?,
    @Json(name = "c") val nickname: String?,
    @Json(name = "d") val avatar: String?,
    @Json(name = "e") val signature: String?,
    @Json(name = "f") val level: Int?,
)
