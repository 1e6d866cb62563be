/*
 * Holds four strings that Moshi reads from the JSON keys "a" to "d".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FirstRechargeTaskInfo(
    @Json(name = "a")
    var a: String,
    @Json(name = "b")
    var b: String,
    @Json(name = "c")
    var c: String,
    @Json(name = "d")
    var d: String) {
}
