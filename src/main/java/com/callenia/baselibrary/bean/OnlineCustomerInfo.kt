/*
 * Moshi-mapped pair of a nullable string and an integer.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OnlineCustomerInfo(
    @Json(name = "a")
    val a:String?,
    @Json(name = "b")
    val b:Int
)
