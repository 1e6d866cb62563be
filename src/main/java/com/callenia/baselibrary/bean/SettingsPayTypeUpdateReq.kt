/*
 * Request body for updating pay types, with each property mapped to a single-letter JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SettingsPayTypeUpdateReq(
    @param:Json(name = "a") var payType: Int,
    @param:Json(name = "b") var status: Int,
    @param:Json(name = "c") var ids: MutableList<String>,
)
