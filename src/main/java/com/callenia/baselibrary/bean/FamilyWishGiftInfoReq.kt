package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Request body keyed a and b on the wire; count is sent as given, unchecked.
 */
data class FamilyWishGiftInfoReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val itemId: Int,
) {
    // Labels each field by its JSON key
    override fun toString(): String = "FamilyWishGiftInfoReq(a=$userId, b=$itemId)"
}
