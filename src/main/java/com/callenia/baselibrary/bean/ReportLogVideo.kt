/*
 * Holds one report log entry whose JSON keys match the property names, with every field nullable,
 * unlike the single-letter keys used elsewhere.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ReportLogVideo(
    @Json(name = "typeName")
    var typeName: String?,
    @Json(name = "time")
    var time: String?,
    @Json(name = "targetName")
    var targetName: String?,
    @Json(name = "targetUserId")
    var targetUserId: Long?,
    @Json(name = "duration")
    var duration: Long?,
    @Json(name = "message")
    var message: String?
)
