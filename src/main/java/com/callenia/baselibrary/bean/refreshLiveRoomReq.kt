package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Live room heartbeat: the ids of the rooms to keep alive.
 */
data class refreshLiveRoomReq(@Json(name = "a") val list: MutableList<Long>)
