package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Moshi maps the single-letter JSON keys to these names; jumps may be absent or null.
 */
data class BreakRuleInfo(
    @Json(name = "a") val name: String,
    @Json(name = "b") val category: String,
    @Json(name = "c") val jumps: Map<String, JumpInfo>?
) {
    // Text form uses the JSON keys as labels
    override fun toString(): String = "BreakRuleInfo(a=$name, b=$category, c=$jumps)"
}
