/*
 * Moshi body carrying a family id, content text and an integer type, keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendFamilyAtAllReq(
    @Json(name = "a")
    val familyId: Long,
    @Json(name = "b")
    val content: String,
    @Json(name = "c")
    val type: Int
)
