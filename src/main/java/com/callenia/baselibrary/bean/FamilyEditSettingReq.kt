/*
 * Family settings edit request: userId and familyId are required, and every other field defaults
 * to null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * JSON keys run a to h in declaration order, so the wire names differ from these property names.
 */
data class FamilyEditSettingReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val avatar: String? = null,
    @Json(name = "d") val sign: String? = null,
    @Json(name = "e") val maxCount: Int? = null,
    @Json(name = "f") val members: MutableList<FamilySettingApplyRepo>? = null,
    @Json(name = "g") val doNotDisturb: Boolean? = null,
    @Json(name = "h") val name: String? = null,
)
