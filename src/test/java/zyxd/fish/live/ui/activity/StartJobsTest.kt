package zyxd.fish.live.ui.activity

import android.os.Looper
import com.callenia.baselibrary.utils.CacheData3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.manager.FishInitManager
import java.time.Duration

/** Job 2, the splash ad: the start after privacy consent shows the ad that the server check stored, then goes on to login. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun anUnexpiredSplashAdIsShownAtTheStartThenTheLoginPageOpens() {
        val backend = Jobs.backend()
        try {
            val app = RuntimeEnvironment.getApplication()
            // An earlier run's server check (the login page's after a logout) stores the ad that the backend serves: i its picture, j its expiry, k its page.
            FishInitManager().init()
            assertTrue(Jobs.until { CacheData3.splashUrl == backend.url + "files/ad/splash.png" })
            // The next start, privacy consent given.
            CacheData3.isShowStartAgreement = true
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val ad = shadowOf(app).nextStartedActivity
            assertEquals(AdvertiseActivity::class.java.name, ad.component?.className)
            // The ad page loads the stored picture, counts down and opens the login page.
            Robolectric.buildActivity(AdvertiseActivity::class.java, ad).setup()
            assertTrue(Jobs.until { "files/ad/splash.png" in backend.asked })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertEquals(LoginPageNew::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        } finally {
            backend.stop()
        }
    }
}
