/*
 * Moshi wrapper holding a mutable list of Tencent IM group @-mention records under key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import com.tencent.imsdk.v2.V2TIMGroupAtInfo

data class atInfo(
    @Json(name = "a")
    val  atInfos:MutableList<V2TIMGroupAtInfo>
)
