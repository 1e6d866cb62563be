/*
 * Carries a user id, a list of user ids and a page size.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class superUserRecommendReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val userIds: MutableList<Long>,
    @Json(name = "c") val pageSize: Int){
}
