/*
 * Opens the daily sign-in as DailySignHelper.showSignDialog does, with TestBackend serving the
 * day's page and the sign reward. The test waits for the SignInDialog fragment to have a view,
 * taps tvReceive and waits for SignInConfirmDialog. It then checks that the sign request went out
 * and that the reward text is shown.
 */
package zyxd.fish.live.function.signIn

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.pins_common.http.TestBackend
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.manager.DailySignHelper
import java.util.concurrent.CopyOnWriteArrayList

/** The daily sign-in as the home page's helper opens it: the day's page, a tap on receive signs, the reward is shown. */
@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {

    @Test
    fun receivingSignsAndShowsTheReward() {
        val app = RuntimeEnvironment.getApplication()
        // Both KBaseAgent fields are set before the backend and the helper run, since the code
        // under test reads them.
        KBaseAgent.context = app
        KBaseAgent.application = app
        val sent = CopyOnWriteArrayList<String>()
        // The backend is installed before the dialog opens, so the page data it fetches on opening
        // is answered here.
        TestBackend.install { path ->
            sent += path
            when (path) {
                "/core/getUserSignData" -> """{"code":0,"msg":"ok","data":{"todaySign":false,"signedDay":2,"title":"每日签到",
                    "signDayInfoList":[{"id":1,"status":3},{"id":2,"status":3},{"id":3,"status":2}]}}"""
                "/core/userSign" -> """{"code":0,"msg":"ok","data":[{"name":"金币","num":20}]}"""
                else -> """{"code":1,"msg":"no"}"""
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DailySignHelper().showSignDialog(activity, "", null)

        val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("SignInDialog") }
        dialog.requireView().findViewById<TextView>(R.id.tvReceive).performClick()
        val confirm = waitFor { activity.supportFragmentManager.findFragmentByTag("SignInConfirmDialog") }

        assertTrue(sent.toString(), "/core/userSign" in sent)
        assertEquals("金币x20", confirm.requireView().findViewById<TextView>(R.id.tvRewardsCoins).text.toString())
    }

    /**
     * Looks for the fragment for up to 100 rounds of 20 ms with main looper idles, and throws "not
     * shown" after about 2 s. A fragment counts only once its view exists, because callers go
     * straight to requireView.
     */
    private fun waitFor(found: () -> Fragment?): Fragment {
        repeat(100) {
            // The return inside the lambda is non-local: repeat is inline, so it leaves waitFor
            // with the fragment.
            found()?.takeIf { it.view != null }?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("not shown")
    }
}
