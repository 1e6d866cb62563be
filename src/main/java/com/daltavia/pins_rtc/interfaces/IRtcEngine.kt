/*
 * Extends IEngine with listener registration, microphone, role, remote-mute, music playback and
 * volume controls; events reach the IAudioRTCEventListener given here.
 */
package com.daltavia.pins_rtc.interfaces

interface IRtcEngine : IEngine {

    fun setRtcEventListener(listener: IAudioRTCEventListener)

    /**
     * isClose true means the microphone is switched off.
     */
    fun updateMicSwitch(isClose: Boolean)

    fun switchRole(isAnchor: Boolean)

    /**
     * 静音或取消静音所有远端音频
     * [muted] true，静音；false，取消静音。
     * */
    fun muteAllRemoteAudio(muted: Boolean)

    fun stopPlayMusic()

    fun pausePlayMusic()

    fun resumePlayMusic()

    fun setAudioCaptureVolume(progress: Int)

    fun setMusicPlayoutVolume(progress: Int)
}
