/*
 * Pairs a FamilyLiveData payload with a type string; body can be replaced after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyLiveShareBody (


    @Json(name = "body")
    var body: FamilyLiveData,

    @Json(name = "type")
    val type: String
)
