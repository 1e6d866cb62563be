package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The men offered by the accost helper (im/getQuickAccostUserMan).
 */
data class QuickAccostUserManResult(
    @Json(name = "c") val c: MutableList<QuickAccostUserManBean>,
)
