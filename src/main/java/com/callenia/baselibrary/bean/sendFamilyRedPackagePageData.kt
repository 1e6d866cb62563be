package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Serializable, so it can be passed as a Java-serialized value. The start time, end time and
 * config are nullable, so they may be null.
 */
data class sendFamilyRedPackagePageData(
    @Json(name = "a") val pageIndex: Int,
    @Json(name = "b") val pageSize: Int,
    @Json(name = "c") val total: Int,
    @Json(name = "d") var status: Int,
    @Json(name = "e") var count: Int,
    @Json(name = "f") val limit: Int,

    @Json(name = "g") var startTime: Long?,
    @Json(name = "h") var endTime: Long?,
    @Json(name = "i") var config: FamilyRecruitRedPackageConfigBean?
) : Serializable
