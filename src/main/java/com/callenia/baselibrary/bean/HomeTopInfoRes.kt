/*
 * Moshi-mapped response holding a nullable HomeTopInfo list and a nullable banner.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeTopInfoRes(
    @Json(name = "a") var infos:List<HomeTopInfo>?,
    @Json(name = "b") var banner: banner?
)
