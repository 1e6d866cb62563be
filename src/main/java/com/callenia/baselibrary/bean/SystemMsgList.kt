/*
 * Moshi wrapper holding a list of SystemNotice under JSON key a; the list is not nullable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemMsgList(@Json(name = "a") val items: List<SystemNotice>)
