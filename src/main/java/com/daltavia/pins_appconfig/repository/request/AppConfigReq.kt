/*
 * Gson request body sending user id and package name as fields a and b.
 */
package com.daltavia.pins_appconfig.repository.request

import com.google.gson.annotations.SerializedName

data class AppConfigReq(

    @SerializedName("a") val userId: Long,
    @SerializedName("b") val pkgName: String,
)
