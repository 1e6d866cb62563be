/*
 * Decides whether the user is on the mic and whether a mic operation is their own.
 */
package com.daltavia.pins_chatroom.viewmodel

internal object ChatRoomMicEntryPolicy {
    fun isSelfOnMic(userId: Long, seatUserIds: List<Long>): Boolean {
        return seatUserIds.any { it == userId }
    }

    fun isSelfMicOperation(operatorId: Long, userId: Long): Boolean {
        // An operator id of zero or below never counts as the user's own.
        return operatorId > 0 && operatorId == userId
    }
}
