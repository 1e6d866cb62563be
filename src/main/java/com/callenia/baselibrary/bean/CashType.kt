/*
 * Moshi maps JSON keys with the same names as the properties. scale is kept as a String and is not
 * parsed as a number.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CashType(
    @Json(name = "isCheck") val isCheck: Boolean,
    @Json(name = "scale") val scale: String,
    @Json(name = "moneyName") val moneyName: String,
    @Json(name = "moneyCode") val moneyCode: String
) {
}
