/*
 * Request body for the OSS config call, sending the user id under JSON key a.
 */
package com.daltavia.pins_upload.repository.request

import com.google.gson.annotations.SerializedName

data class OssConfigReq(
    @SerializedName("a")
    val userId: Long
)
