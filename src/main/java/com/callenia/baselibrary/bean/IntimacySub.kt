/*
 * Moshi model for one sub-entry: integer type, name, count and description text.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacySub(
    @Json(name = "a")
    val type: Int,
    @Json(name = "b")
    val name: String,
    @Json(name = "c")
    val count: Int,
    @Json(name = "d")
    val description: String
)
