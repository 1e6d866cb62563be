/*
 * Pairs a FamilyJoinMsgBean payload with a type string for Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyJoinMsgData (

    @Json(name = "body")
    val body: FamilyJoinMsgBean,

    @Json(name = "type")
    val type: String

)
