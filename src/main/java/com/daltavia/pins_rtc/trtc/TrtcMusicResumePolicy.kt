package com.daltavia.pins_rtc.trtc

/**
 * Resumes only when every condition holds; roomState 0 always blocks resuming.
 */
object TrtcMusicResumePolicy {
    fun shouldResume(
        wasPlaying: Boolean,
        isConnected: Boolean,
        isUserStopped: Boolean,
        roomState: Int,
        isForeground: Boolean,
    ): Boolean = wasPlaying && isConnected && !isUserStopped && roomState != 0 && isForeground
}
