/*
 * Carries a list of Long live IDs, read from JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getNextLiveListData(
    @Json(name="a")
    var liveIds:List<Long>,
    )
