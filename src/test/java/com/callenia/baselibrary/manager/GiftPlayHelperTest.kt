package com.callenia.baselibrary.manager

import android.app.Activity
import android.os.Looper
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.utils.ActivityUtils
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The gift play queue: a gift that cannot be played does not stop the queue. */
@RunWith(RobolectricTestRunner::class)
class GiftPlayHelperTest {
    /** An mp4 gift whose download fails ends playback, so a later gift starts it again. */
    @Test
    fun failedMp4DownloadEndsPlayback() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.application = app
        KBaseAgent.context = app
        ActivityUtils.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val port = ServerSocket(0).use { it.localPort } // closed: every download try is refused
        val helper = GiftPlayHelper()
        helper.addTask("http://127.0.0.1:$port/gift.mp4", 1, "", true)
        for (i in 0 until 100) if (!helper.isPlay.get()) Thread.sleep(50) // the queue starts playing
        for (i in 0 until 200) if (helper.isPlay.get()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        assertFalse(helper.isPlay.get())
    }
}
