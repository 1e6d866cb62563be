/*
 * Checks the video price page, VisualSettingActivity, against JobsTestBase's backend, which
 * answers from answers and records each path in asked and each request body in bodies. The page is
 * opened as the app does it, through MFGT.gotoVisualSettingActivity from a launcher activity, and
 * then built from the intent that call started. A price is picked by selecting a WheelView row and
 * tapping "确定". The test then waits for core/videoConfig and checks what it sent, or reopens the
 * page to see the stored value.
 */
package zyxd.fish.live.function.visual_setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.UploadUserAuthData
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.widget.datepicker.widget.WheelView
import com.zenvivik.jml.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.Jobs
import zyxd.fish.live.ui.activity.JobsTestBase
import zyxd.fish.live.ui.activity.VisualSettingActivity
import zyxd.fish.live.utils.MFGT

/** The call-price settings: the page shows the prices the backend serves and sends the one chosen. */
@RunWith(RobolectricTestRunner::class)
class VisualSettingTest : JobsTestBase() {

    /**
     * e and f come from coins; for example price(50) gives e "50" and f "50金币/分钟".
     */
    private fun price(coins: Int) = mapOf("a" to coins, "b" to 0, "c" to 0, "d" to "", "e" to "$coins", "f" to "${coins}金币/分钟", "g" to 0)

    @Test
    fun videoPriceShowsTheServedPriceAndChoosingAnotherSendsIt() {
        CacheData.mSex = 0
        backend.answers["core/videoInfo"] = mapOf("d" to listOf(price(30), price(50)), "f" to 30, "s" to "30金币/分钟",
            "p" to true, "l" to -1, "autoAnswerVideoStatus" to 0)
        // The page below is built from the intent this call starts, so it gets the extras MFGT
        // puts on it.
        MFGT.gotoVisualSettingActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = Robolectric.buildActivity(VisualSettingActivity::class.java, started(VisualSettingActivity::class.java)).setup().get()
        val label = page.findViewById<TextView>(R.id.tv_video_price)
        until { label.text.toString() == "30金币/分钟" }
        assertEquals("30金币/分钟", label.text.toString())

        page.findViewById<View>(R.id.video_price_set).performClick()
        val sheet = Jobs.views(page.window.decorView)
        // Row 1 is the second served price, price(50), which is why the body is expected to carry
        // 50.
        sheet.filterIsInstance<WheelView>().single().setSelection(1)
        sheet.filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        // Advancing the looper clock by 1 s lets the delayed work queued by the click run before
        // the request is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until { "core/videoConfig" in backend.asked }

        // The message prints every path asked, so a failure shows whether videoConfig was sent at
        // all.
        assertEquals(backend.asked.toString(), 50, backend.bodies["core/videoConfig"]?.get("videoPrice")?.asInt)
    }

    /** A man prices his video after his real-person verification (the stand-in's p); the price he picks is kept, and the page opened again reads it. */
    @Test
    fun verifiedManPicksAVideoPriceThatThePageReadsBack() {
        // The returned user id is used below as the owner of the verification upload.
        val me = Jobs.signIn(backend, "13800000021", "阿杰")
        CacheData.mSex = 1
        val unverified = open()
        // With no verification yet, the page shows "请先认证" in place of a price.
        assertTrue(Jobs.until { videoPrice(unverified) == "请先认证" })
        // blockingFirst waits for the upload to finish, so the next page opened sees the account
        // as verified.
        RetrofitHelper.getApiService(ApiService::class.java).uploadUserAuthData(UploadUserAuthData(me, "face.png", "")).blockingFirst()

        val page = open()
        assertTrue(Jobs.until { videoPrice(page) == "30金币/分钟" })
        page.findViewById<View>(R.id.video_price_set).performClick()
        Jobs.views(page.window.decorView).filterIsInstance<WheelView>().single().setSelection(1)
        Jobs.views(page.window.decorView).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        assertTrue(Jobs.until { "core/videoConfig" in backend.asked })

        // A new page reads the price from the backend again, so "50金币/分钟" shows that the choice
        // was stored, not just drawn.
        val again = open()
        assertTrue(Jobs.until { videoPrice(again) == "50金币/分钟" })
    }

    /**
     * Each call builds a fresh launcher activity and page, so a page never reuses an earlier
     * test's state.
     */
    private fun open(): VisualSettingActivity {
        MFGT.gotoVisualSettingActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        return Robolectric.buildActivity(VisualSettingActivity::class.java, started(VisualSettingActivity::class.java)).setup().get()
    }

    private fun videoPrice(page: Activity) = page.findViewById<TextView>(R.id.tv_video_price).text.toString()
}
