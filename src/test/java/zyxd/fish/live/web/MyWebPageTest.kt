package zyxd.fish.live.web

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.ui.activity.PersonaHomePage2
import zyxd.fish.live.ui.activity.JobsTestBase
import zyxd.fish.live.utils.AppUtil

/** An H5 page of the app: it loads the address the app passes with the user's id, and a user tapped in the page opens that profile. */
@RunWith(RobolectricTestRunner::class)
class MyWebPageTest : JobsTestBase() {

    @Test
    fun pageLoadsItsAddressAndOpensAProfileThePageAsksFor() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtil.jumpToMyWebPageUserId(home, "https://h5.app.example/rank.html", "排行榜", false)
        val page = Robolectric.buildActivity(MyWebPage::class.java, started(MyWebPage::class.java)).setup().get()

        val web = shadowOf(page.webView)
        assertEquals("https://h5.app.example/rank.html?userId=1001", web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as MyWebPage.Jsface).toUserInfoPage(2002)

        val profile = started(PersonaHomePage2::class.java)
        assertEquals(2002L, profile.getLongExtra("userId", 0))
    }
}
