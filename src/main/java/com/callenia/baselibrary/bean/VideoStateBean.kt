/*
 * Tracks the one remote user who last entered the room and whether that user's video and audio are
 * on, so the caller can decide when to hang up. onRemoteEnter records the user and resets the
 * other state, and leave or availability events for any other user are ignored. shouldHangUp is
 * true only when that same user has left and both streams are off. Every method is synchronized on
 * the instance, so callbacks arriving on different threads see consistent state.
 */
package com.callenia.baselibrary.bean

class VideoStateBean {
    private var isVideoAvailable: Boolean = true
    private var isAudioAvailable: Boolean = true

    private var remoteEnterRoomUserId: String? = null
    private var remoteLeaveRoomUserId: String? = null

    @Synchronized
    fun onRemoteEnter(userId: String?) {
        remoteEnterRoomUserId = userId
        // Clearing the leave mark means a user who re-enters after leaving no longer counts toward
        // hang-up.
        remoteLeaveRoomUserId = null
        isVideoAvailable = true
        isAudioAvailable = true
    }

    @Synchronized
    fun onRemoteLeave(userId: String?) {
        if (userId == remoteEnterRoomUserId) {
            remoteLeaveRoomUserId = userId
        }
    }

    @Synchronized
    fun onVideoAvailable(userId: String?, available: Boolean) {
        if (userId == remoteEnterRoomUserId) {
            isVideoAvailable = available
        }
    }

    @Synchronized
    fun onAudioAvailable(userId: String?, available: Boolean) {
        if (userId == remoteEnterRoomUserId) {
            isAudioAvailable = available
        }
    }

    @Synchronized
    fun shouldHangUp(userId: String?): Boolean {
        // Without this guard, null events after reset would match the null ids stored there and
        // could report a hang-up.
        if (userId == null) return false
        return userId == remoteEnterRoomUserId
                && userId == remoteLeaveRoomUserId
                && !isVideoAvailable
                && !isAudioAvailable
    }

    @Synchronized
    fun describe(): String {
        return "remoteEnterRoomUserId:$remoteEnterRoomUserId" +
                "_remoteLeaveRoomUserId:$remoteLeaveRoomUserId" +
                "_isVideoAvailable:$isVideoAvailable" +
                "_isAudioAvailable:$isAudioAvailable"
    }

    @Synchronized
    fun reset() {
        remoteEnterRoomUserId = null
        remoteLeaveRoomUserId = null
        isVideoAvailable = true
        isAudioAvailable = true
    }
}
