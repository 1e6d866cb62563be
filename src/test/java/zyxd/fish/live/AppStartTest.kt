package zyxd.fish.live

import android.os.Looper
import backend.AppBackend
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.Jobs
import zyxd.fish.live.utils.AppInit

/** Start-up after App.onCreate: the server check stores that the server is live, then the config download is stored. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun serverCheckThenInitConfigAreStored() {
        val backend = AppBackend().begin()
        try {
            backend.pointAppHere()
            ConfigValue.setCHANNEL("jml_huawei")
            CacheData.isCheckServer = true
            CacheData3.appInitData = ""
            RetrofitHelper.reset()

            AppInit.isInit = false
            AppInit.init()
            val deadline = System.currentTimeMillis() + 15_000
            while (CacheData3.appInitData.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertFalse(CacheData.isCheckServer)
            assertTrue(CacheData3.appInitData.isNotEmpty())
            assertTrue(AppInit.isInit)
        } finally {
            backend.stop()
        }
    }

    /** A server check that names the review server with no address of its own leaves the app on it over https. */
    @Test
    fun aReviewServerWithNoAddressIsReachedOverHttps() {
        val backend = AppBackend().begin()
        try {
            backend.pointAppHere()
            ConfigValue.setCHANNEL("jml_huawei")
            // The check names the review server (a non-zero type) and no address of its own.
            backend.answers["login/checkServer"] = mapOf("a" to 1, "b" to "")

            AppInit.isInit = false
            AppInit.init()
            Jobs.until { CacheData3.requestDomain != backend.url }

            assertEquals("https://review.service.example/", CacheData3.requestDomain)
        } finally {
            backend.stop()
        }
    }
}
