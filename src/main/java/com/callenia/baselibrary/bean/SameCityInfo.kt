/*
 * Wraps a same-city record: nullable type, uid and businessID strings around an optional
 * SameCityData body.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Fields are mutable vars.
 */
data class SameCityInfo(
        @Json(name = "body")
        var body: SameCityData?,
        @Json(name = "businessID")
        var businessID: String?,
        @Json(name = "type")
        var type: String?,
        @Json(name = "uid")
        var uid: String?
)
