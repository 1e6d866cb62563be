/*
 * Mutable Moshi JSON model whose first seven fields repeat c2cmsgData's types in the same order
 * under descriptive keys, followed by status, maleId and doneToast.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * countdown is the only nullable property; since every field is var, a decoded instance can be
 * changed in place.
 */
data class c2cmsgData2(
    @Json(name = "taskId") var taskId: String,
    @Json(name = "countdown") var countdown: Int?,
    @Json(name = "redPacketBottomDesc") var redPacketBottomDesc: String,
    @Json(name = "windowTitle") var windowTitle: String,
    @Json(name = "windowText") var windowText: String,
    @Json(name = "countdownType") var countdownType: Int,
    @Json(name = "countdownTotal") var countdownTotal: Int,
    @Json(name = "status") var status: Int,
    @Json(name = "maleId") var maleId: String,
    @Json(name = "doneToast") var doneToast: String
)
