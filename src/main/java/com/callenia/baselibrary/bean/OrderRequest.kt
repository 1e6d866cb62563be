/*
 * Order creation payload; extrInfo keeps its own name as its JSON key, unlike the lettered fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class OrderRequest(
    @Json(name = "a") val goodsId: Long,
    @Json(name = "b") val quantity: Int,
    @Json(name = "c") val payType: Int,
    @Json(name = "extrInfo") val extrInfo : String
)
