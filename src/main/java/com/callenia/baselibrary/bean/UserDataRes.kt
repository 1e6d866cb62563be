/*
 * Carries five mutable strings read from JSON keys a to e.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class UserDataRes(
    @param:Json(name = "a") var a: String,
    @param:Json(name = "b") var b: String,
    @param:Json(name = "c") var c: String,
    @param:Json(name = "d") var d: String,
    @param:Json(name = "e") var e: String
) : Parcelable
