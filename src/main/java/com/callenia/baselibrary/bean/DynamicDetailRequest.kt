/*
 * Request body carrying a post id and scene, under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDetailRequest(
    @Json(name = "a") val dynamicId: Long,
    @Json(name = "b") val scene: String
)
