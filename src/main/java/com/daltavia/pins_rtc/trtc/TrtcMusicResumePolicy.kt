package com.daltavia.pins_rtc.trtc

/**
 * Resumes only when every condition holds: a paused track that is still loaded in a room whose
 * audio may be operated.
 */
object TrtcMusicResumePolicy {
    fun shouldResume(
        canOperateAudio: Boolean,
        isPlayingMusic: Boolean,
        isPausedMusic: Boolean,
        activeAudioFileId: Int,
        hasMusicEffectManager: Boolean,
    ): Boolean = canOperateAudio && isPlayingMusic && isPausedMusic && activeAudioFileId != 0 && hasMusicEffectManager
}
