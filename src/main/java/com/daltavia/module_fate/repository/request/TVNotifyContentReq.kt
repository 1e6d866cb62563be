/*
 * Gson request body that holds only the user id, serialized under key "a".
 */
package com.daltavia.module_fate.repository.request

import com.google.gson.annotations.SerializedName

data class TVNotifyContentReq(
    @SerializedName("a") val userId: Long,
)
