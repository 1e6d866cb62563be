/*
 * Moshi-mapped pair: a string under JSON key a, an integer under b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class chatRedBadBanner(
        @Json(name = "a") val a:String,
        @Json(name = "b") val b:Int
        )
