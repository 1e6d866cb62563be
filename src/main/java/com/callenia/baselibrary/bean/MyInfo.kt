/*
 * Moshi model whose id, count and title arrive under the short keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyInfo(
    @Json(name = "a")
    val infoId: Long,
    @Json(name = "b")
    val count: Int,
    @Json(name = "c")
    val title: String
)
