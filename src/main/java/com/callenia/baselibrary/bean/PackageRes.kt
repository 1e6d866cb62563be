package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * amount defaults to 0 when a Kotlin caller constructs this without giving it.
 */
data class PackageRes(
    @Json(name = "a") val packageId: Long,
    @Json(name = "b") val amount: Long = 0L
)
