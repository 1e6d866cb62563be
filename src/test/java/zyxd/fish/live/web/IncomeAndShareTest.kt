package zyxd.fish.live.web

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.CacheData
import com.daltavia.pins_mine.R as MineR
import com.daltavia.pins_mine.activity.MineShareActivity
import com.daltavia.pins_mine.router.MinePinsRouter
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zenvivik.jml.R
import com.zenvivik.jml.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.ui.activity.JobsTestBase

/** Job 28 (income and withdrawal through the H5 income page) and job 38 (invite and share: a friend invited from the share list). */
@RunWith(RobolectricTestRunner::class)
class IncomeAndShareTest : JobsTestBase() {

    @Test
    fun incomePageWithdrawsAndReloadsOnceWeChatIsAuthorised() {
        CacheData.incomeUrl = "https://h5.app.example/income.html"
        val page = Robolectric.buildActivity(MyInComeActivity::class.java).setup().get()
        val web = page.findViewById<LinearLayout>(R.id.containerNothing).getChildAt(0) as WebView
        assertEquals("https://h5.app.example/income.html", shadowOf(web).lastLoadedUrl)

        // The page's withdraw button: the app asks the backend to pay out to WeChat.
        (shadowOf(web).getJavascriptInterface("android") as MyInComeActivity.Jsface).wechatCash(1)
        until { "core/wechatTakeout" in backend.asked }
        assertTrue(backend.asked.toString(), "core/wechatTakeout" in backend.asked)

        // The page moves on to its WeChat binding; WeChat answers the app's auth request with a code.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://h5.app.example/income.html#bind")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-7" })
        until { shadowOf(web).lastLoadedUrl == "https://h5.app.example/income.html" }

        // The code reached the backend, and the income page reloaded to show the bound account.
        assertTrue(backend.asked.toString(), "core/wechatAuthor" in backend.asked)
        assertEquals("https://h5.app.example/income.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun invitingAFriendFromTheShareListReportsTheShareAndOpensTheirChat() {
        backend.answers["group/invitePanelList"] = mapOf("a" to listOf(mapOf("a" to 2002, "b" to 22, "c" to "Lin", "d" to 1, "e" to "", "f" to 0)))
        // The voice room's share dialog opens the friend list through the router.
        MinePinsRouter.launchShareActivity(0, "语聊房", "VOICE_ROOM")
        val page = Robolectric.buildActivity(MineShareActivity::class.java, started(MineShareActivity::class.java)).setup().get()
        val invite = { page.findViewById<RecyclerView>(MineR.id.recyclerView)?.findViewById<TextView>(MineR.id.shareInviteBt) }
        until { invite()?.isShown == true }
        assertEquals("ID：2002", page.findViewById<TextView>(MineR.id.shareUserId).text.toString())

        invite()!!.performClick()
        until { invite()?.text == "已邀请" }

        // The share reached the backend, the row shows the friend invited, and their chat opens.
        assertTrue(backend.asked.toString(), "core/share" in backend.asked)
        assertEquals("已邀请", invite()!!.text.toString())
        val chat = started(IMNChatActivity::class.java)
        assertEquals("2002", chat.getStringExtra("chatUserId"))
        assertEquals("Lin", chat.getStringExtra("chatUserName"))
    }
}
