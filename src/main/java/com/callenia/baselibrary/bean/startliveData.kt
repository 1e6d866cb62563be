/*
 * A mutable Moshi-mapped record of five nullable Strings under the keys a to e, any of which may
 * hold null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class startliveData(
    @Json(name = "a") var a: String ?,
    @Json(name = "b") var b: String?,
    @Json(name = "c") var c: String?,
    @Json(name = "d") var d: String?,
    @Json(name = "e") var e: String?
)
