package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * roomId, roleName and userId are required; role and status may be null and are mutable.
 */
data class SetRoleReq(

    @Json(name = "a") val roomId: Long,
    @Json(name = "b") val roleName: String,
    @Json(name = "c") val userId: Long,
    @Json(name = "d") var role: Int?,
    @Json(name = "e") var status: Int?
)
