package com.callenia.baselibrary.bean

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * 填写项，字段3
 */
@Parcelize
data class EditInfoThree(
    @Json(name = "a") val label: String,
    @Json(name = "b") val value: String
) : Parcelable
