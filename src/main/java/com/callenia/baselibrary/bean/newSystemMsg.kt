/*
 * Envelope whose data key holds one SystemMsg for Moshi to decode.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class newSystemMsg(@Json(name = "data") val data: SystemMsg)
