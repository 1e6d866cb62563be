/*
 * Family join request that Moshi maps under the short keys "a", "b", "d" and "e".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyJoinReq (

    @Json(name = "a")
    val userId: Long,

    @Json(name = "b")
    val message: String,

    @Json(name = "d")
    val joinType: Int,

    @Json(name = "e")
    val timestamp: Long
)
