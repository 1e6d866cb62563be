/*
 * Request body naming the user, room and uuid of the music to remove.
 */
package com.daltavia.pins_rtc.repository.request

data class ChatRoomRemoveMusicReq(val userId: Long, val roomId: Long, val uuid: String)
