/*
 * Moshi maps the JSON array under key a onto this non-null list of longs.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NextUserList(
    @Json(name = "a") val a: List<Long>
)
