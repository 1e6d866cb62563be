/*
 * Moshi request for a page of family join applications under keys "a" to "c"; familyId is a String
 * here.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JoinFamilyApplyListReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val familyId: String,
    @Json(name = "c")
    val pageCount: Int
)
