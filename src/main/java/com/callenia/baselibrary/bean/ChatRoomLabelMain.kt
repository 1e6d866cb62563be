/*
 * Holds one main chat room label from JSON, with a checked flag and Serializable support.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class ChatRoomLabelMain (
    @Json(name = "type") val type:Int,
    @Json(name = "name") val name:String,
    @Json(name = "img") val img:String,
    @Json(name = "checked") val checked:Boolean,
) : Serializable
