/*
 * Holds no state, so callers pass the connection state on each call. For example, requested 12,
 * connected 12, connected true and access false gives false.
 */
package com.daltavia.module_chatroom.viewmodel

/**
 * 只有目标房间号有效、与当前连接的房间一致、已连接且拥有点歌权限时才允许点歌。
 */
internal object MusicOrderAccessPolicy {
    fun canOrder(
        requestedRoomId: Long,
        connectedRoomId: Long,
        connected: Boolean,
        hasAccess: Boolean
    ): Boolean =
        requestedRoomId > 0L &&
            requestedRoomId == connectedRoomId &&
            connected &&
            hasAccess
}
