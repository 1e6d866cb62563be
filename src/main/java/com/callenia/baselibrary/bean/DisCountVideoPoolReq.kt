/*
 * Paged pool request; Moshi writes poolId, pageNo and pageSize as "a", "b" and "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DisCountVideoPoolReq(
    @Json(name = "a")
    val poolId: Long,
    @Json(name = "b")
    val pageNo: Int,
    @Json(name = "c")
    val pageSize: Int,
)
