/*
 * Moshi-decoded response whose @Parcelize-generated Parcelable code lets it be passed inside
 * Bundles or Intents.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null without a default, so decoding fails when the JSON omits one.
 */
@Parcelize
data class TxPhoneTrueRsp(
    @Json(name="innerCode")
    var innerCode: Int,
    @Json(name="innerDesc")
    var innerDesc: String,
    @Json(name="message")
    var message: String,
    @Json(name="number")
    var number: String,
    @Json(name="telecom")
    var telecom: String,
    @Json(name="protocolName")
    var protocolName: String,
    @Json(name="protocolUrl")
    var protocolUrl: String
) : Parcelable
