/*
 * Moshi tab state where signEnabled and redDot are var and can change after parsing, while
 * daySignWindowSwitch is fixed.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyTabRes(
    @Json(name = "a")
    var  signEnabled: Boolean,
    @Json(name = "b")
    var  redDot : Boolean,
    @Json(name = "daySignWindowSwitch")
    val  daySignWindowSwitch: Boolean,
)
