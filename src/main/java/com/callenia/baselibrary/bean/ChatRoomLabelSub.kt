/*
 * Holds a chat room sub-label: a name, an image and a list of titles.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class ChatRoomLabelSub (
    @Json(name = "name") val name:String,
    @Json(name = "img") val img:String,
    @Json(name = "title") val title:List<String>
) : Serializable
