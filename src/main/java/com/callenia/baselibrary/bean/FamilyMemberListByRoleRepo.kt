package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * One page of member groups, each with its own code, message and member list. groups may be null.
 * The paging fields come under keys "b" to "e".
 */
data class FamilyMemberListByRoleRepo(
    @Json(name = "a") val groups: List<FamilyMemberList>?,
    @Json(name = "b") val pageNum: Int,
    @Json(name = "c") val pageSize: Int,
    @Json(name = "d") val totalCount: Int,
    @Json(name = "e") val totalPages: Int,
) {
    // The viewer's role in the family (10 owner, 20 admin), sent under its own name.
    var userType: Int = 0
}
