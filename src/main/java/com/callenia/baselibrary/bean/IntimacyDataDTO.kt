/*
 * Intimacy summary holding a level URL, a list of target icon URLs and the total intimacy.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyDataDTO(
        @Json(name = "levelUrl") val levelUrl: String,
        @Json(name = "targetIconUrl") val targetIconUrl: List<String>,
        @Json(name = "totalNum") val totalNum: Long,//总亲密度
)
