/*
 * Wraps one GiftMsg, which Moshi reads from the JSON object's data key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class chatgiftMsg(
        @Json(name = "data")
        val data: GiftMsg
)
