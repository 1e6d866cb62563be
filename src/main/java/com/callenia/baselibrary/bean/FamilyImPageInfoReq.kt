/*
 * Uses the same key layout as FamilyHomeReq: the user id goes under "a" and the family id under
 * "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyImPageInfoReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val familyId: String,
    )
