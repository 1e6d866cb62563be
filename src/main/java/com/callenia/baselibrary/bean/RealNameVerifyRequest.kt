/*
 * Carries real-name verification fields as JSON under one-letter keys. @Parcelize generates the
 * Parcelable code, so instances can travel in a Bundle.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealNameVerifyRequest(
    @Json(name = "a") val requestTime: Long,
    @Json(name = "b") val realName: String,
    @Json(name = "c") val idCardNumber: String,
    @Json(name = "d") val phoneNumber: String,
    @Json(name = "e") val appId: String
): Parcelable
