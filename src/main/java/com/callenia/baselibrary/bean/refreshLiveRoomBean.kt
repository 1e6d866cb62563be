/*
 * Describes a live room, with roomId, title, the living flag and cover mapped to keys a through d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * All properties are var, so callers can update a room in place.
 */
data class refreshLiveRoomBean(
    @Json(name = "a") var roomId: Long,
    /**
     * 直播title
     */
    @Json(name = "b") var title: String,
    /**
     * 是否正在直播
     */
    @Json(name = "c") var living: Boolean,
    /**
     * 直播封面
     */
    @Json(name = "d") var cover: String
)
