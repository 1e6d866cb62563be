/*
 * Response payload; Gson fills the nullable msg from the key "a".
 */
package com.daltavia.module_message.bean

import com.google.gson.annotations.SerializedName

data class FlowGoOnRecBean(
    @SerializedName("a")
    val msg: String?,
)
