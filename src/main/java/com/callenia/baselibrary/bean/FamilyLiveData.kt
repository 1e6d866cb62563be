/*
 * Content of a shared family live room: display text, button label, cover and live ID, under
 * matching JSON keys.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyLiveData (

    @Json(name = "text")
    val text: String,

    @Json(name = "buttonText")
    val buttonText: String,

    @Json(name = "roomCover")
    val roomCover: String,

    @Json(name = "liveId")
    val liveId: Long
)
