/*
 * Holds two Long values that Gson serializes under JSON keys "a" and "b".
 */
package com.daltavia.pins_mine.repository.request

import com.google.gson.annotations.SerializedName

data class HomePageInfoReq(
    @SerializedName("a")
    val a: Long,
    @SerializedName("b")
    val b: Long
)
