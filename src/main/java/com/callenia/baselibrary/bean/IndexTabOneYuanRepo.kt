/*
 * Holds a home tab one-yuan offer, which Moshi reads from the keys a to e.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Nested in IndexTabTipsRepo under key b; only label and imageUrl may be null.
 */
data class IndexTabOneYuanRepo(
        @Json(name = "a") val enabled: Boolean,
        @Json(name = "b") val price: Int,
        @Json(name = "c") val stock: Int,
        @Json(name = "d") val label: String?,
        @Json(name = "e") val imageUrl: String?
) : Serializable
