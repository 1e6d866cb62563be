/*
 * Moshi maps userId, familyId, status, memberId and a nullable remark onto the short JSON keys "a"
 * to "e".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AuditJoinFamilyReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val status: Int,
    @Json(name = "d") val memberId: Long,
    @Json(name = "e") val remark: String?
)
