/*
 * Moshi maps the JSON keys a, b and c to userId, account and ownerId.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChangeGroupOwnerReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val account: String,
    @Json(name = "c")
    val ownerId: Long
)
