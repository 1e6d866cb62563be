/*
 * Accepts a room id only when it is not blank and differs from the last accepted id, so A, B, A
 * schedules A twice.
 */
package zyxd.fish.live.function.video.end_dialog

class VideoCallEndDialogGate {
    private var lastRoomId: String? = null

    @Synchronized
    fun trySchedule(roomId: String): Boolean {
        if (roomId.isBlank() || roomId == lastRoomId) return false
        lastRoomId = roomId
        return true
    }
}
