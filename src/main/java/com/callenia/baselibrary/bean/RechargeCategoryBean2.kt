/*
 * Models one recharge category read from JSON keys "a" to "o". Of its fields, subtitle, icon,
 * badge and tags may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * selectedIndex and checkState are vars in the primary constructor, so changing either after
 * parsing also changes equals and hashCode. checkState has no key mapping and starts false.
 */
data class RechargeCategoryBean2(
    @Json(name = "a")
    val categoryId: Int,

    @Json(name = "b")
    val sortOrder: Int,

    @Json(name = "c")
    val type: Int,

    @Json(name = "d")
    val title: String,

    @Json(name = "e")
    val hot: Boolean,

    @Json(name = "f")
    val minAmount: Int,

    @Json(name = "g")
    val maxAmount: Int,

    @Json(name = "h")
    val subtitle: String?,

    @Json(name = "i")
    var selectedIndex: Int,

    @Json(name = "j")
    val icon: String?,

    @Json(name = "k")
    val code: String,

    @Json(name = "l")
    val recommended: Boolean,

    @Json(name = "m")
    val badge: String?,

    @Json(name = "n")
    val enabled: Boolean,

    @Json(name = "o")
    val tags: List<String>?,

    var checkState: Boolean = false
): Serializable
