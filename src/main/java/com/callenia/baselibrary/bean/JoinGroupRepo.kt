/*
 * Group join data under the keys "a" to "d"; isOpen is the only field that cannot be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JoinGroupRepo(
    @Json(name = "a")
 val isOpen: Boolean,
    @Json(name = "b")
 val groupId: String?,
    @Json(name = "c")
 val name: String?,
    @Json(name = "d")
 val icon: String?,
)
