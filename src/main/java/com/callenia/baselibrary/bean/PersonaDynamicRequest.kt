/*
 * Request body whose three fields Moshi writes under the JSON keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PersonaDynamicRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val lastDynamicId: Long,
    @Json(name = "c") val pageSize: Int
)
