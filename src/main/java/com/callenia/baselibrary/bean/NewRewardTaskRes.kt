/*
 * Moshi maps this response onto two integers, two strings and an optional nested NewRewardTaskDes
 * under key a1.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NewRewardTaskRes(

    @Json(name = "a")
    var a: Int,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: Int,
    @Json(name = "a1")
    var a1: NewRewardTaskDes?
)
