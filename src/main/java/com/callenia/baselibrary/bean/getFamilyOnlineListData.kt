/*
 * Holds decoded online member entries alongside the separately sent total.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class getFamilyOnlineListData(
    @Json(name = "a") val members: List<getFamilyOnlineListBean>,
    @Json(name = "b") val total: Int


)
