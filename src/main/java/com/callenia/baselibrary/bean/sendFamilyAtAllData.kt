/*
 * Wraps a list of AtAllReq items as the single JSON field a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendFamilyAtAllData(
    @Json(name = "a")
    val requests: List<AtAllReq>
)
