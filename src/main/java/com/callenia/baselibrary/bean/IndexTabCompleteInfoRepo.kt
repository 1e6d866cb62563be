/*
 * Holds a completion flag and a count, with an optional title, subtitle, button text and URL,
 * decoded by Moshi from single-letter keys and Java-serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class IndexTabCompleteInfoRepo(
    @Json(name = "a")
    val completed: Boolean,
    @Json(name = "b")
    val title: String?,
    @Json(name = "c")
    val subtitle: String?,
    @Json(name = "d")
    val buttonText: String?,
    @Json(name = "e")
    val count: Int,
    @Json(name = "f")
    val url: String?
) : Serializable
