/*
 * Pairs two Long ids, which Moshi writes under keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PersonaRequest(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val targetId: Long
)
