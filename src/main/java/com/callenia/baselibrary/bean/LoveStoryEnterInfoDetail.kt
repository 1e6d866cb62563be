/*
 * Holds fifteen non-null values under the JSON keys a through o: two longs, a flag, an int and
 * eleven strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All properties are constructor vars, so equals and hashCode follow their current values; editing
 * one while the object is a hash key breaks lookup.
 */
data class LoveStoryEnterInfoDetail(
    @Json(name = "a")
    var firstLong: Long,
    @Json(name = "b")
    var textB: String,
    @Json(name = "c")
    var textC: String,
    @Json(name = "d")
    var textD: String,
    @Json(name = "e")
    var textE: String,
    @Json(name = "f")
    var secondLong: Long,
    @Json(name = "g")
    var textG: String,
    @Json(name = "h")
    var textH: String,
    @Json(name = "i")
    var textI: String,
    @Json(name = "j")
    var textJ: String,
    @Json(name = "k")
    var enabled: Boolean,
    @Json(name = "l")
    var level: Int,
    @Json(name = "m")
    var textM: String,
    @Json(name = "n")
    var textN: String,
    @Json(name = "o")
    var textO: String
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LoveStoryEnterInfoDetail(a=$firstLong, b=$textB, c=$textC, d=$textD, e=$textE, f=$secondLong" +
            ", g=$textG, h=$textH, i=$textI, j=$textJ, k=$enabled, l=$level, m=$textM, n=$textN" +
            ", o=$textO)"
}
