package zyxd.fish.live.ui.activity

import android.Manifest
import android.os.Looper
import com.zenvivik.jml.host.HostDevice
import com.zenvivik.jml.host.HostPlace
import com.zenvivik.jml.host.HostStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.callback.LocationReportCallback
import zyxd.fish.live.utils.AppInit
import java.time.Duration

/** The home page's location report, with the device's place and AMap's location servers (stubs/host). */
@RunWith(RobolectricTestRunner::class)
class HomePagePresenterTest : JobsTestBase() {

    @Test
    fun callbackRequestHearsItsReportWhenAnotherStartsMeanwhile() {
        val app = RuntimeEnvironment.getApplication()
        HostStart.online(app)
        HostDevice.begin()
        HostPlace.begin(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Jobs.signIn(backend, "13800000071", "Mei")
        AppInit.isInit = false
        AppInit.init()
        until { AppInit.getLocationKey().isNotEmpty() }
        val heard = mutableListOf<String>()
        val presenter = HomePagePresenter()
        presenter.reportLocation3(object : LocationReportCallback {
            override fun onReportSuccess() { heard += "reported" }
            override fun onReportFailed() { heard += "not reported" }
            override fun onLocationFailed() { heard += "no fix" }
        })
        presenter.reportLocation()
        // AMap's SDK waits 30 s of the app's clock for a GPS fix before it asks its location server: the clock runs ten times as fast.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); heard.isNotEmpty() }
        assertEquals(listOf("reported"), heard)
    }
}
