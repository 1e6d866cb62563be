/*
 * One Moshi-decoded page of invitePanelListBean entries with total, page and cursor under keys a
 * to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class invitePanelListData(
    @Json(name = "a") val list: List<invitePanelListBean>,
    @Json(name = "b") val total: Int,
    @Json(name = "c") val page: Int,
    @Json(name = "d") val cursor: String
)
