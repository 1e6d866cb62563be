/*
 * Holds eight JSON-mapped fields, all defaulted, plus a separate coverUrl.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * As a body property, coverUrl is left out of equals, hashCode, copy and toString.
 */
data class UserHelloContentVoV3(
    @Json(name = "a") val a: String = "",
    @Json(name = "b") val b: Int = 0,
    @Json(name = "c") val c: String = "",
    @Json(name = "d") var d: Boolean = false,
    @Json(name = "e") var e: Boolean = false,
    @Json(name = "f") var f: String = "",
    @Json(name = "g") var g: Int = 0,
    @Json(name = "h") var h: String = ""
) {
    // A video greeting's cover, sent under its own name.
    var coverUrl: String = ""
}
