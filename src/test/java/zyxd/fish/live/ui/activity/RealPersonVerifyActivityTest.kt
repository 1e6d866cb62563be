/*
 * Drives real-person verification with Robolectric. A bare host activity asks AppModuleService to
 * start the verify page, and the test builds that page from the Intent the host started. It taps
 * the start button and waits for a request for a result, which must target CustomCameraActivity.
 * It then answers that request as the camera would, with RESULT_OK and a photo path, and checks
 * that the submit page is started carrying the same path.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.R
import zyxd.fish.live.router.AppModuleService
import java.io.File

/** Real-person verification: the photo taken by the app's camera page goes on to the submit page. The host has no camera: the test gives the camera page's answer. */
@RunWith(RobolectricTestRunner::class)
class RealPersonVerifyActivityTest : JobsTestBase() {

    @Test
    fun photoFromTheCameraGoesToTheSubmitPage() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, so the tap below is expected to go straight on to the camera page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppModuleService().startRealPersonVerifyActivity(mine)
        val verify = Robolectric.buildActivity(RealPersonVerifyActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()

        verify.findViewById<TextView>(R.id.start_verify_button).performClick()
        until { shadowOf(verify).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(verify).nextStartedActivityForResult
        assertEquals(CustomCameraActivity::class.java.name, camera.intent.component?.className)
        val photo = File(app.cacheDir, "face.jpg").apply { writeBytes(ByteArray(16)) }
        // The answer carries the photo under the "path" extra; the 16 bytes exist only so that a
        // real file sits at that path.
        shadowOf(verify).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", photo.path))

        val submit = shadowOf(verify).nextStartedActivity
        assertEquals(RealPersonVerifySubmitActivity::class.java.name, submit.component?.className)
        assertEquals(photo.path, submit.getStringExtra("verifyPhotoPathLocal"))
    }
}
