/*
 * Moshi model that groups several tab lists, sift infos and paging and pin flags for one tab
 * response.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Each list may be null, so readers must check before iterating; isMultiSelect takes false by
 * default. goddessTabs sits outside the constructor, so the generated equals, hashCode, toString
 * and copy ignore it.
 */
data class HomeTabObjectList(
    @Json(name = "a") val tabs: List<HomeTabObject>?,
    @Json(name = "b") var siftInfos: List<SiftInfo>?,
    @Json(name = "c") var hasMore: Boolean,
    @Json(name = "d") val recommendTabs: List<HomeTabObject>?,
    @Json(name = "e") val hotTabs: List<HomeTabObject>?,
    @Json(name = "f") var pinned: Boolean,
    @Json(name = "g") val fixedTabs: List<HomeTabObject>?,
    @Json(name = "h") val hiddenTabs: List<HomeTabObject>?,
    @Json(name = "i") val isMultiSelect: Boolean = false
) {
    // The entertainment page's goddess banners, sent under their own name.
    var goddessTabs: List<Any>? = null
}
