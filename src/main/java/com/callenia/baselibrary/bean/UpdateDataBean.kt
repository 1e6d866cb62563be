/*
 * Wraps a single integer that Moshi reads from the "apiType" key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UpdateDataBean (
    @Json(name="apiType")
    val apiType:Int
)
