/*
 * Wraps a single Int count, read by Moshi from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getUnReceiveGoldCountData(
    @Json(name="a")
    val count:Int,
)
