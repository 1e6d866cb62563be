/*
 * Family search request: a keyword plus paging by page number, page size and cursor.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SearchFamilyReq(

    @Json(name = "a") val keyword: String,
    @Json(name = "b") val pageNum: Int,
    @Json(name = "c") val pageSize: Int,
    @Json(name = "d") val cursor: Long,

    )
