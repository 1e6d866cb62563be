/*
 * Paged Moshi response: level info list plus a hasMore flag.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IntimacyInfoRespond(
    @Json(name = "a")
    var levelInfoList: List<IntimacyLevelInfo>,
    @Json(name = "b")
    var hasMore: Boolean,
)
