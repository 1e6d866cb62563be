package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only d, e and f are nullable, so a reply may omit them; a, b and c must be present.
 */
data class FamilyRedPackageDetailsBean(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    var d: String?,
    @Json(name = "e")
    var e: String?,
    @Json(name = "f")
    var f: Boolean?,
) {}
