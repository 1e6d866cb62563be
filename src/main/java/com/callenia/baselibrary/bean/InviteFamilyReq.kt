/*
 * Moshi request body pairing familyId and userId under the JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class InviteFamilyReq(
    @Json(name = "a")
    val familyId: Long,
    @Json(name = "b")
    val userId: Long,
)
