/*
 * Holds the numMin/numMax and sumMin/sumMax limits that Moshi reads from single-letter keys;
 * sumMax and maxLength stay mutable after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyRecruitRedPackageConfigBean(
    @Json(name = "a")
    val numMin: Int,
    @Json(name = "b")
    val numMax: Int,
    @Json(name = "c")
    val sumMin: Int,
    @Json(name = "d")
    var sumMax: Int,
    @Json(name = "e")
    var maxLength: Int,
    @Json(name = "f")
    val f: Int,
) : Serializable
