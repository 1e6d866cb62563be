/*
 * A filter option whose id and label come from keys a and b; isSelect falls back to false when the
 * JSON omits it.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SiftInfo(
    @param:Json(name = "a") val id: Int,
    @param:Json(name = "b") val label: String,
    val isSelect: Boolean = false,
)
