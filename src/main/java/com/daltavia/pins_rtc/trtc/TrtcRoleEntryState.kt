/*
 * Role and mic state for entering a room; forRoomEntry gives a non-anchor with both mic states at
 * -1.
 */
package com.daltavia.pins_rtc.trtc

data class TrtcRoleEntryState(
    val isAnchor: Boolean,
    val onMicState: Int,
    val downMicState: Int,
) {
    companion object {
        fun forRoomEntry(anchor: Boolean): TrtcRoleEntryState =
            TrtcRoleEntryState(
                isAnchor = false,
                onMicState = -1,
                downMicState = -1,
            )
    }
}
