/*
 * Moshi model for one album entry, with JSON keys taken from the @Json names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * isDelete is a var, so an entry can be flagged after parsing.
 */
data class AlbumItemInfo(
        @Json(name = "a")
        val itemId: Long,
        @Json(name = "b")
        val path: String?,
        @Json(name = "c")
        val position: Int,

        @Json(name = "isDelete")
        var isDelete: Boolean = false,

        @Json(name = "type")
        val type: Int = 0
)
