/*
 * Moshi request body naming the dynamic to delete plus a token.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicDeleteRequest  (
    @Json(name = "a") val dynamicId: Long,
    @Json(name = "b") val token: String
)
