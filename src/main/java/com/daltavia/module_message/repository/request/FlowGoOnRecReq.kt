package com.daltavia.module_message.repository.request

import com.google.gson.annotations.SerializedName

/**
 * 继续推荐（im/flowGoOnRec）的请求：当前用户。
 */
data class FlowGoOnRecReq(
    @SerializedName("a") val userId: Long
)
