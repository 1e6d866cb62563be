/*
 * Tests whether a room id equals the helper's current room.
 */
package com.daltavia.pins_rtc.utils

internal class RoomIdMatcher(private val helper: MusicPlayerHelper) : (Long) -> Boolean {
    override fun invoke(roomId: Long): Boolean = roomId == helper.mRoomId
}
