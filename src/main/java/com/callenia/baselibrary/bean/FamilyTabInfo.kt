/*
 * Describes one family tab, decoded from single-letter keys a to k, with every field nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyTabInfo(
    @Json(name = "a") val tabId: String?,
    @Json(name = "b") val tabName: String?,
    @Json(name = "c") val iconUrl: String?,
    @Json(name = "d") val selectedIconUrl: String?,
    @Json(name = "e") val title: String?,
    @Json(name = "f") val subtitle: String?,
    @Json(name = "g") val linkUrl: String?,
    @Json(name = "h") val tags: List<String>?,
    @Json(name = "i") val colorHex: String?,
    @Json(name = "j") val backgroundColor: String?,
    @Json(name = "k") val description: String?
) {
    // The plaza rows' level, member count, prestige and sign, sent under their own names.
    var level: String? = null
    /**
     * These body properties sit outside the constructor, so the data class's equals, hashCode,
     * toString and copy ignore them, and copy() leaves them null.
     */
    var memberCount: String? = null
    var prestige: String? = null
    var sign: String? = null
}
