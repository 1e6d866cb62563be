/*
 * Moshi maps the package id, item id, user id and count onto keys a to d, in order.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class usePackageItemReq(
    @Json(name = "a") val packageId: Long,
    @Json(name = "b") val itemId: Long,
    @Json(name = "c") val userId: Long,
    @Json(name = "d") val count: Int
)
