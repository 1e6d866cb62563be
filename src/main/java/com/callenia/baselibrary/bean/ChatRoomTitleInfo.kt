package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 聊天菜单标签
 */
data class ChatRoomTitleInfo(@Json(name = "labelMainList") val labelMainList: List<ChatRoomLabelMain>)
