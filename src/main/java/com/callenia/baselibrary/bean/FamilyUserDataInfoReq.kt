package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Request body serialized with single-letter JSON keys a, b, c; toString uses those same keys so
 * logs match the wire format.
 */
data class FamilyUserDataInfoReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    @Json(name = "c") val memberId: Long,
) {
    // Labels each field by its JSON key
    override fun toString(): String = "FamilyUserDataInfoReq(a=$userId, b=$familyId, c=$memberId)"
}
