/*
 * Request to set a family member's role or status; role and status are the only nullable, mutable
 * fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SetRoleReq(

    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val memberId: Long,
    @Json(name = "d") var role: Int?,
    @Json(name = "e") var status: Int?
)
