/*
 * Moshi-mapped pair of a game image payload and its type string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyGmaeBody(@Json(name = "body") var body:GameImgData,@Json(name = "type") val type:String)
