/*
 * Checks that ScreenScrollManager's timer task, run on a thread other than the main one, scrolls
 * the banner on the main thread. The test runs the task on a plain thread, idles the main looper,
 * and reads both the scroll offset and the thread that saw the scroll change.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenScrollManagerTest {

    @Test
    fun aScrollTickFromTheTimerThreadScrollsTheBannerOnTheMainThread() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        var scrolledOn: Thread? = null // a device throws when a view is changed off its thread; the host doesn't, so the view notes where
        // The child is 3000 px wide inside a 1080 px width, so there is room to scroll.
        val scroll = object : HorizontalScrollView(page) {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) = super.onScrollChanged(l, t, oldl, oldt).also { scrolledOn = Thread.currentThread() }
        }.apply { addView(LinearLayout(page).apply { addView(View(page), 3000, 100) }) }
        page.setContentView(scroll)
        shadowOf(Looper.getMainLooper()).idle()

        // join makes sure the task has finished posting its work before the main looper is idled.
        Thread { ScreenScrollManager.getTimeTask(scroll, 1080).run() }.apply { start(); join() } // as the scroll Timer's thread runs it
        // This idle runs whatever the task posted to the main thread; without it scrollX would
        // still be 0.
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the timer keeps a scroll timer from running into later tests.
        ScreenScrollManager.clearTimer()

        assertEquals(30, scroll.scrollX)
        assertEquals(Looper.getMainLooper().thread, scrolledOn)
    }
}
