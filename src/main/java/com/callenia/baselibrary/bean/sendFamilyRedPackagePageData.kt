/*
 * Moshi decodes count, sum and length bounds plus an optional time window and config from keys a
 * to i.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Java serialization of this object also needs the config's class to be Serializable.
 */
data class sendFamilyRedPackagePageData(
    @Json(name = "a") val numMin: Int,
    @Json(name = "b") val numMax: Int,
    @Json(name = "c") val sumMin: Int,
    @Json(name = "d") var sumMax: Int,
    @Json(name = "e") var maxLength: Int,
    @Json(name = "f") val limit: Int,

    @Json(name = "g") var startTime: Long?,
    @Json(name = "h") var endTime: Long?,
    @Json(name = "i") var config: FamilyRecruitRedPackageConfigBean?
) : Serializable
