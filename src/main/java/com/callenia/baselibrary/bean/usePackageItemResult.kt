/*
 * Holds a result code and a data field typed Any, so Moshi decodes data into generic maps, lists
 * or primitives.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class usePackageItemResult(
    @Json(name = "a") val code: Int,
    @Json(name = "b") val data: Any
)
