/*
 * Moshi-mapped and Parcelable; @Parcelize generates the parcel writing and reading from these four
 * constructor properties, and "c" alone is non-null.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFamilyInfo(
    @Json(name = "a")
    val a: String?,
    @Json(name = "b")
    val b: String?,
    @Json(name = "c")
    val c : Boolean,
    @Json(name = "d")
    val d : String?
): Parcelable
