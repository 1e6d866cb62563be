/*
 * Moshi-mapped request that pairs an Int a with a String b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RealNameAuthClientSyncRequest(
    @Json(name = "a")
    val a: Int,
    @Json(name = "b")
    val b: String
)
