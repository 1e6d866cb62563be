/*
 * Moshi fills five fields from keys a to e, and only d and e may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRedPackageInfoData(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val b: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "d")
    var d: String?,
    @Json(name = "e")
    var e: Int?,
) {}
