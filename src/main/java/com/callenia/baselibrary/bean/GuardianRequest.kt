/*
 * Paged request for guardians that sends anchorId, userId and page under the keys "a" to "c".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GuardianRequest(
    @Json(name = "a")
    val anchorId: Long,
    @Json(name = "b")
    val userId: Long,
    @Json(name = "c")
    val page: Int,
)
