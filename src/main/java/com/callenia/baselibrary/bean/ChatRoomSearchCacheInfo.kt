/*
 * Wraps a nullable, replaceable list of ChatRoomSearchInfo entries under the JSON key dataList.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChatRoomSearchCacheInfo(@Json(name = "dataList") var dataList: List<ChatRoomSearchInfo>?)
