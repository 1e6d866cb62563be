package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 首页tab新人数据
 */
data class IndexTabNewPeoPleRepoData(
        @Json(name = "a") val items: List<IndexTabNewPeoPleRepo>?,
        @Json(name = "b") val title: String,
        @Json(name = "c") val subtitle: String,
        @Json(name = "d") val count: Int,
        @Json(name = "e") val startTime: String,
        @Json(name = "f") val endTime: String
) : Serializable
