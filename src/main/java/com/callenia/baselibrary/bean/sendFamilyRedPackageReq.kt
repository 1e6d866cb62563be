/*
 * Moshi body for family id, name, message, optional min and max amounts and a count, keys a to f.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class sendFamilyRedPackageReq(
    @Json(name = "a")
    val familyId: Long,
    @Json(name = "b")
    val name: String,
    @Json(name = "c")
    val message: String,
    @Json(name = "d")
    var minAmount: Int?,
    @Json(name = "e")
    var maxAmount: Int?,
    @Json(name = "f")
    var count: Int,
)
