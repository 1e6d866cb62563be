/*
 * Holds a generation counter: starting a voice or invalidating it moves the counter forward, and a
 * token stays current until the next increment.
 */
package com.callenia.baselibrary.utils.trtc

import java.util.concurrent.atomic.AtomicLong

class VoicePlaybackGenerationPolicy {
    private val generation = AtomicLong(0L)

    fun beginVoice(): Long = generation.incrementAndGet()

    /**
     * Returns the current generation without incrementing it, so the active voice token stays
     * valid.
     */
    fun beginNonVoiceReplacement(): Long = generation.get()

    /**
     * With false, nothing changes.
     */
    fun stopPlayback(invalidate: Boolean) {
        if (invalidate) invalidateVoice()
    }

    fun invalidateVoice() {
        generation.incrementAndGet()
    }

    fun current(): Long = generation.get()

    fun isCurrent(value: Long): Boolean = generation.get() == value
}
