/*
 * Paged Moshi result holding sub-entries plus total and page integers.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyResult(
    @Json(name = "a")
    var subList: List<IntimacySub>,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val page: Int
)
