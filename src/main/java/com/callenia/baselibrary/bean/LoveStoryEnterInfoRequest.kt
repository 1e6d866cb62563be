/*
 * Carries a long and two ints as one mutable JSON object under the keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class LoveStoryEnterInfoRequest(
    @Json(name = "a")
    var firstLong: Long,
    @Json(name = "b")
    var firstInt: Int,
    @Json(name = "c")
    var secondInt: Int
) {
    // String form uses the JSON key names.
    override fun toString(): String =
        "LoveStoryEnterInfoRequest(a=$firstLong, b=$firstInt, c=$secondInt)"
}
