/*
 * Holds one GIF emote entry read from JSON by Moshi, with each property bound to the key of the
 * same name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CustomGifdata(
    @Json(name ="uuid")val uuid :String,
    @Json(name ="id")val id:String,
    @Json(name ="md5")val md5:String,
    @Json(name ="gifUrl")val gifUrl:String,
    @Json(name ="desc")val desc:String,
    @Json(name ="emoteType")val emoteType:Int
)
