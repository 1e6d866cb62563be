/*
 * Moshi model for a response whose only field is an optional system-notice tip configuration.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChangeTabRes(
    @Json(name = "systemNoticeTipConfig")
    val systemNoticeTipConfig: SystemNoticeTipConfig?
)
