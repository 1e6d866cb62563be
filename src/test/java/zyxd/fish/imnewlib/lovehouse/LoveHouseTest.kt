package zyxd.fish.imnewlib.lovehouse

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.activity.JobsTestBase

/** Job 33 (love house): from a chat with a peer, the love house opens at the address the backend serves, for the two users. */
@RunWith(RobolectricTestRunner::class)
class LoveHouseTest : JobsTestBase() {

    @Test
    fun chatEntryOpensTheServedLoveHouseForThePeerAndItsFullPage() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate(app).onAppCreate(app)
        GlobalAppConfigManager.appConfig = GlobalAppConfigBean(false, 0, 10, 10, 10, null, null, null)
        // User 1001 (JobsTestBase) is signed in: as login does, the cached user fields are read again.
        AppUtils.resetRes()
        backend.answers["core/getH5MenuCfg"] = mapOf("LoveShackIndex" to "https://h5.example/loveShack/index.html")
        // The H5 addresses, as the home page and the other pages load them.
        RequestManager.getHtmlUrl(1001L, null)
        until { CacheData3.htmlInfoData.contains("loveShack") }
        V2TIMManager.getInstance().login("1001", "sig", null)
        Constants.chatPageUserId = "2002"
        val chat = Robolectric.buildActivity(IMNChatActivity::class.java).setup().get()
        val entry = chat.findViewById<View>(R.id.chatPageLoveHouseEnter)
        until { entry.visibility == View.VISIBLE }

        entry.performClick()
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val web = dialog.findViewById<ViewGroup>(R.id.loveHouseWebContainer).getChildAt(0) as WebView
        assertEquals("https://h5.example/loveShack/index.html?userId=1001&otherId=2002", shadowOf(web).lastLoadedUrl)
        // The love house page asks for its full page (the bridge "android" that the app gives it).
        (shadowOf(web).getJavascriptInterface("android") as LoveHouseEnterDialog.JsFace).openPage("https://h5.example/loveShack/home.html")
        shadowOf(Looper.getMainLooper()).idle()
        val page = Robolectric.buildActivity(LoveHouseMainPage::class.java, started(LoveHouseMainPage::class.java)).setup().get()
        assertEquals("https://h5.example/loveShack/home.html", shadowOf(page.findViewById<WebView>(R.id.loveHouseWebMain)).lastLoadedUrl)
    }
}
