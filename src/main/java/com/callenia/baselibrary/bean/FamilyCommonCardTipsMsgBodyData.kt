/*
 * Card tip message body parsed by Moshi, with JSON keys equal to the property names; Serializable
 * lets it be passed through Java serialization.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only args is nullable.
 */
data class FamilyCommonCardTipsMsgBodyData(
    @Json(name = "type") val type: Int,
    @Json(name = "textMain") val textMain: String,
    @Json(name = "textButton") val textButton: String,
    @Json(name = "cover") val cover: String,
    @Json(name = "background") val background: String,
    @Json(name = "args") val args: String?,
) : Serializable
