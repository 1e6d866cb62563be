/*
 * Moshi paging request for a user's invite panel list, keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class invitePanelListReq(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val pageIndex: Int,
    @Json(name = "c") val pageSize: Int,
)
