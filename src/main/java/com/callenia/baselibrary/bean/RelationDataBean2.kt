/*
 * Wraps intimacy level entries keyed by string, read from key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RelationDataBean2(
    @Json(name = "a")
    val levelMap: HashMap<String, IntimacyLevelInfo>
)
