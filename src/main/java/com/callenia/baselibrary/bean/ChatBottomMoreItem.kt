/*
 * Moshi model pairing an integer icon reference with a text label.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatBottomMoreItem(
    @Json(name = "a") var iconRes : Int,
    @Json(name = "b") var label : String
)
