/*
 * Holds a page index and keyword, which Moshi maps to JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getHistoryUnclaimedRedPackageReq(
    @Json(name = "a") val pageIndex: Long,                // 当前页码
    @Json(name = "b") val keyword: String                  // 关键词
)
