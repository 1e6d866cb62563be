/*
 * Wraps one Moshi-decoded token; @Parcelize makes it passable through Bundles.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TxPhoneTokenTrueRsp(
    @Json(name="token")
    var token: String
) : Parcelable
