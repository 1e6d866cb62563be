/*
 * One page of family tabs: a nullable list plus a non-null page number and total count.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyTabListRsp(
    @Json(name = "a") val tabs: List<FamilyTabInfo>?,
    @Json(name = "d") val pageNum: Int,
    @Json(name = "e") val total: Int
)
