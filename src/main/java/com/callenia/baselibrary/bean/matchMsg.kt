/*
 * Match message decoded by Moshi; unlike the letter-keyed beans, its JSON keys equal the property
 * names, including upper-case CMD.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class matchMsg(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "CMD") val CMD: String,
    @Json(name = "type") val type: Int,
    @Json(name = "userId") val userId: Long,
    @Json(name = "price") val price: Int,
    @Json(name = "nickname") val nickname: String,
    @Json(name = "headImage") val headImage: String
)
