/*
 * One user's profile data read under matching JSON keys, where signature and the three labels are
 * the only nullable fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

data class FamilyOneSelfBean(
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "headUrl")
    val headUrl: String,
    @Json(name = "signature")
    val signature: String?,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "label1")
    val label1: String?,
    @Json(name = "label2")
    val label2: String?,
    @Json(name = "label3")
    val label3: String?,
) : Serializable
