/*
 * Holds a nullable list of ChangeNetItem under the JSON key a. The list can be replaced after
 * parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChangeNetInfo(
    @Json(name = "a")
    var items: List<ChangeNetItem>?
)
