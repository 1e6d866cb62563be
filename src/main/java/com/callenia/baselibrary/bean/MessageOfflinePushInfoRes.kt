/*
 * JSON keys match the property names; description and title may be null, pushFlag cannot.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MessageOfflinePushInfoRes(
    @Json(name = "description") var description:String?,
    @Json(name = "title") var title:String?,
    @Json(name = "pushFlag") var pushFlag:Int,
)
