/*
 * Request body whose Long and Int serialize under JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRecruitBonusReq(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: Int,
) {}
