/*
 * Wraps a list of dynamic entries that Moshi reads from and writes to JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserNewDynamic(
    @Json(name = "a") val items: List<UserNewDynamicInfo>
)
