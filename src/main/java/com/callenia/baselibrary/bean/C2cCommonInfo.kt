/*
 * Moshi maps a JSON object onto these values with keys a to d as single letters; enabled and
 * visible are non-nullable, so keys b and c must be present.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class C2cCommonInfo(
    @Json(name = "a") val giftInfo: QuicklyGiftInfo?,
    @Json(name = "b") val enabled: Boolean,
    @Json(name = "c") val visible: Boolean,
    @Json(name = "d") val title: String?,
    @Json(name = "helloGuide") val helloGuide: HelloGuide?
) {
    // Text form uses the JSON keys as labels
    override fun toString(): String =
        "C2cCommonInfo(a=$giftInfo, b=$enabled, c=$visible, d=$title, helloGuide=$helloGuide)"
}
