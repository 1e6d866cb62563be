package com.daltavia.pins_chatroom.viewmodel

/**
 * Counts room entries; a session id stays current until the next room is entered.
 */
class RoomSessionGuard {
    /**
     * Starts at 0, so no session id is current before the first entry.
     */
    var currentSession: Long = 0L
        private set

    @Synchronized
    fun onRoomEntered() {
        currentSession += 1L
    }

    @Synchronized
    fun isCurrent(session: Long): Boolean {
        return session == currentSession
    }

    /**
     * An exit completes only for the session of the latest entry.
     */
    fun canCompleteExit(session: Long): Boolean {
        return isCurrent(session)
    }
}
