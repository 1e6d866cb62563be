package com.daltavia.pins_rtc.trtc

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Room music: a paused track resumes only while it is loaded in a room whose audio may be operated. */
class TrtcMusicResumePolicyTest {

    @Test
    fun resumesOnlyWhenEveryConditionHolds() {
        assertTrue(TrtcMusicResumePolicy.shouldResume(true, true, true, 3, true))
        assertFalse(TrtcMusicResumePolicy.shouldResume(false, true, true, 3, true))
        assertFalse(TrtcMusicResumePolicy.shouldResume(true, true, false, 3, true))
        assertFalse(TrtcMusicResumePolicy.shouldResume(true, true, true, 0, true))
        assertFalse(TrtcMusicResumePolicy.shouldResume(true, true, true, 3, false))
    }
}
