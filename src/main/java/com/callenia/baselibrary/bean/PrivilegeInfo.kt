/*
 * Moshi maps JSON keys a and b to a title and description.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PrivilegeInfo(
    @Json(name = "a")
    val title: String,
    @Json(name = "b")
    val description: String,
)
