/*
 * Wraps a list of intimacy level entries read from key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RelationDataBean(
    @Json(name = "a")
    val levels: List<IntimacyLevelInfo>
)
