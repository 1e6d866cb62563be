/*
 * Describes one product, with price and original price held as Long values under one-letter JSON
 * keys. @Parcelize supplies the Parcelable code.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeFirstItemInfo(
    @Json(name = "a") val productId: Long,
    @Json(name = "b") val price: Long,
    @Json(name = "c") val originalPrice: Long,
    @Json(name = "d") val name: String,
    @Json(name = "e") val description: String,
    @Json(name = "f") val iconUrl: String,
    @Json(name = "g") val tag: String
): Parcelable
