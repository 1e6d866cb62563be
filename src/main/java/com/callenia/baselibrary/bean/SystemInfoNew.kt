/*
 * Moshi wrapper whose mutable list of SystemInfoNewItem, which is not nullable, is stored under
 * JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemInfoNew(@Json(name = "a") var items: List<SystemInfoNewItem>)
