/*
 * Gson request body for the family home page call.
 */
package com.daltavia.module_mine.repository.request

import com.google.gson.annotations.SerializedName

data class FamilyHomeReq(
    @SerializedName("a")
    val familyId: Long,
    @SerializedName("")
    val extraInfo: String,
)
