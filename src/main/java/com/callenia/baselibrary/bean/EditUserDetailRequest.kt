/*
 * Request body carrying one user ID, serialized by Moshi under key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class EditUserDetailRequest(
    @Json(name = "a")
    val userId: Long,
)
