/*
 * Same envelope as FamilyMsgData, with the body typed as FamilyOneSelfBean so Moshi decodes it
 * directly.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

data class FamilyOneSelfData(
    @Json(name = "body")
    val body: FamilyOneSelfBean,
    @Json(name = "type")
    val type: String
) : Serializable
