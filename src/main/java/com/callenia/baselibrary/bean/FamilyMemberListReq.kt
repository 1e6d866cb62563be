/*
 * Request body for the family member list, sent by Moshi under the one-letter JSON keys in the
 * @Json annotations rather than the property names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyMemberListReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val familyId: String,
    @Json(name = "c")
    val sortType: Int,
    @Json(name = "d")
    val pageNum: Int,
    @Json(name = "e")
    val pageSize: Int,
    @Json(name = "f")
    val searchTxt: String?,
    @Json(name = "g")
    val isInFamily: Boolean,
    @Json(name = "h")
    val userTypeList: List<Int>?,
)
