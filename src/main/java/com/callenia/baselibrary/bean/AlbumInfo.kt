/*
 * Moshi model wrapping an album's nullable item list under key "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class AlbumInfo(
        @Json(name = "a")
        val items: List<AlbumItemInfo>?,
)
