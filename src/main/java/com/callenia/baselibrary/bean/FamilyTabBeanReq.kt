/*
 * Paging request for one family's tab list, keyed a to e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyTabBeanReq(
    @Json(name = "a") val familyId: Long, // 工会id
    @Json(name = "b") val pageNum: Int, // 页码
    @Json(name = "c") val pageSize: Int, // 页数
    @Json(name = "d") var tabType: Int,
    @Json(name = "e") val enabled: Boolean // 是否开播中
)
