/*
 * Moshi maps the package id and item id to keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class usePackageItemData(
    @Json(name = "a") val packageId: Long,
    @Json(name = "b") val itemId: Long
)
