/*
 * Moshi request that pairs an emoji id and a user with an operation type.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class emjReq(
    @Json(name ="a")
    val emojiId: Long,
    @Json(name ="b")
    val userId: Long,
    @Json(name ="c")
      val operateType: Int
)
