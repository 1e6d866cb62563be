/*
 * Gson request body with a user id and a package id that defaults to 0.
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class UserPackageReq constructor(
    @SerializedName("a") val userId: Long,
    @SerializedName("b") val packageId: Long = 0
)
