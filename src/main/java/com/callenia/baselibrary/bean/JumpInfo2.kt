/*
 * Holds a smaller set of the jump fields mapped to the short JSON keys a to e. All fields except
 * page are nullable, and toString prints the keys instead of the property names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JumpInfo2(
    @Json(name = "a")
    var jumpPageEnum: String?,
    @Json(name = "b")
    var page: Int,
    @Json(name = "c")
    var url: String?,
    @Json(name = "d")
    var color: String?,
    @Json(name = "e")
    var familyId: String?
) {
    override fun toString(): String {
        return "JumpInfo2(a=$jumpPageEnum, b=$page, c=$url, d=$color, e=$familyId)"
    }
}
