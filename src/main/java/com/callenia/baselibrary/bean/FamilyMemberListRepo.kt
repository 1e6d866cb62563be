/*
 * Moshi model of one page of family members with paging counters; members may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyMemberListRepo(
    @Json(name = "a") val members: List<FamilyMemberItem>?,
    @Json(name = "b") val pageNum: Int,
    @Json(name = "c") val pageSize: Int,
    @Json(name = "d") val totalCount: Int,
    @Json(name = "e") val totalPages: Int,
)
