/*
 * Deep-link target whose JSON keys equal the property names; every field may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DeepLinkInfo(
    @Json(name = "jumpType")
    val jumpType: String?,
    @Json(name = "jumpUrl")
    val jumpUrl: String?,
    @Json(name = "targetId")
    val targetId: String?
)
