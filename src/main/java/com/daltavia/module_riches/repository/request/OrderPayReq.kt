/*
 * Request body for the payment and pre-check calls; Gson serializes its fields under the short
 * keys a to d.
 */
package com.daltavia.module_riches.repository.request

import com.google.gson.annotations.SerializedName

data class OrderPayReq(
    @SerializedName("a")
    val userId: Long,           //用户id

    @SerializedName("b")
    val goodsId: Int,           //商品id

    @SerializedName("c")
    val payType: Int,           //支付类型

    @SerializedName("d")
    val paySource: Int          //支付来源
)
