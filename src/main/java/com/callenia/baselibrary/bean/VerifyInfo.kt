/*
 * Maps JSON keys "a" to "e" onto named fields; @Parcelize generates the Parcelable code so
 * instances can be passed in Intents.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyInfo constructor(
        @Json(name = "a")
        val number: String,
        @Json(name = "b")
        val realNameState: Int,
        @Json(name = "c")
        val videoState: Int,
        @Json(name = "d")
        val realNameMsg: String,
        @Json(name = "e")
        val videoMsg: String
):Parcelable
