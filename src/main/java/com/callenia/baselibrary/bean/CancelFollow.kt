/*
 * Moshi maps the JSON keys a and b to userId and targetId.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CancelFollow(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val targetId: Long
)
