/*
 * Checks that CommonWebJsFace, the object an H5 page calls, turns a download link into a browser
 * VIEW intent and hands a close request to the web UI proxy set on it. The proxy writes only
 * script runs and closes into a list, so the test can tell which of them the face asked for.
 */
package zyxd.fish.live

import android.content.Intent
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.callback.CallbackWebAction
import com.callenia.baselibrary.utils.ZyBaseAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.web.CommonWebJsFace

/** H5 pages: what a page asks of the app through the "android" JS face reaches the page and the app. */
@RunWith(RobolectricTestRunner::class)
class WebJsFaceTest {

    @Test
    fun pageClosesItselfAndOpensDownloadLinkInBrowser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The started intent is read back from this activity's shadow, so the test relies on the
        // face opening the link through the activity cached here.
        ZyBaseAgent.cacheActivity(activity)
        val actions = mutableListOf<String>()
        val face = CommonWebJsFace()
        // Only invokeJsFun and closePage record anything, so the final list of exactly ["close"]
        // also proves that DownloadLink ran no script and closed nothing.
        face.setWebUiActionProxy(object : CallbackWebAction {
            override fun invokeJsFun(script: String) { actions += "js:$script" }
            override fun evaluateJsFun(script: String, resultCallback: ValueCallback<String>?) {}
            override fun updateTitle(title: String) {}
            override fun closePage() { actions += "close" }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun refreshPage() {}
            override fun handleBackAction() {}
        })

        face.DownloadLink("https://download.example/app.apk")
        face.closePage()

        // nextStartedActivity takes the oldest start not yet read, here the one for the link.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://download.example/app.apk", started.dataString)
        assertEquals(listOf("close"), actions)
    }
}
