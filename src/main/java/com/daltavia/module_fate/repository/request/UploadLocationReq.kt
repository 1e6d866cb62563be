/*
 * Gson request body that sends a user's longitude and latitude as strings, under keys "b" and "c".
 */
package com.daltavia.module_fate.repository.request

import com.google.gson.annotations.SerializedName

data class UploadLocationReq(
    @SerializedName("a") val userid: Long,
    @SerializedName("b") val longitude: String,
    @SerializedName("c") val latitude: String,
)
