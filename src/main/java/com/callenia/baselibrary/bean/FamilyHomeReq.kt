/*
 * Request body that sends the user id under "a" and the family id under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyHomeReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val familyId: String,
)
