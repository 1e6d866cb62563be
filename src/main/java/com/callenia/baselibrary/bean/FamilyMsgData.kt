/*
 * Pairs a type string with an untyped body, which Moshi decodes as maps, lists or primitives.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

data class FamilyMsgData(
    @Json(name = "body")
    val body: Any,
    @Json(name = "type")
    val type: String
) : Serializable
