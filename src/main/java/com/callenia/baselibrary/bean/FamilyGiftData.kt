/*
 * Pairs one FamilyGiftBean body with its type string, and the pair is Serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyGiftData(
    @Json(name = "body")
    val body: FamilyGiftBean,
    @Json(name = "type")
    val type: String
):Serializable
