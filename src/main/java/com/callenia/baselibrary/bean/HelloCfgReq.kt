/*
 * Model of three JSON fields; type defaults to 0 and stays mutable, unlike a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloCfgReq(
    @Json(name = "a") val a: Long,
    @Json(name = "b") val b: Int,
    @Json(name = "type") var type: Int = 0
)
