/*
 * Schedules a call-end dialog only when the room id is non-blank, callType is 2 or 4, and the call
 * is not speed dating.
 */
package zyxd.fish.live.function.video.end_dialog

object CallEndDialogPolicy {
    private val VIDEO_CALL_TYPES = setOf(
        2,
        4,
    )

    fun shouldSchedule(roomId: String, callType: Int, isSpeedDating: Boolean): Boolean {
        return roomId.isNotBlank() && callType in VIDEO_CALL_TYPES && !isSpeedDating
    }
}
