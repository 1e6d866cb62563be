/*
 * Gson model for a recharge pre-check reply, with title and content read from keys "a" and "b".
 */
package com.daltavia.module_riches.bean

import com.callenia.baselibrary.bean.JumpInfo
import com.google.gson.annotations.SerializedName

/**
 * params is a nullable map from string keys to JumpInfo values.
 */
data class RechargePreCheckBean(
    @SerializedName("a")
    val title: String,
    @SerializedName("b")
    val content: String,
    @SerializedName("c")
    val params: Map<String, JumpInfo>?,
    @SerializedName("riskPopupType")
    val riskPopupType: Int
)
