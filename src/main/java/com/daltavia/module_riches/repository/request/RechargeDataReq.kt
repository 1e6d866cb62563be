/*
 * Request body for recharge info; Gson writes userId as a and payType as b.
 */
package com.daltavia.module_riches.repository.request

import com.google.gson.annotations.SerializedName

data class RechargeDataReq(
    @SerializedName("a")
    val userId: Long,           //用户id

    @SerializedName("b")
    val payType: Int            //支付类型
)
