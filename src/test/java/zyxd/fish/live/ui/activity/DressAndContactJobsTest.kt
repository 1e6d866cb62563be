package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.HtmlHelper
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.live.R
import zyxd.fish.live.page.MyDressShowPreviewPage
import zyxd.fish.live.ui.view.YuJDialog
import zyxd.fish.live.utils.AppUtil

/** Job 34 (dress-up: rides) and job 32 (contact details: the WeChat id), on the app's screens. */
@RunWith(RobolectricTestRunner::class)
class DressAndContactJobsTest : JobsTestBase() {

    private fun ride(id: Int, name: String, state: Int) = mapOf("a" to id, "b" to "", "c" to "剩余3天", "d" to name,
        "e" to state, "f" to "", "g" to "https://cdn.example/$id.svga", "h" to "#FFFFFF", "preIng" to false)

    @Test
    fun rideTabListsTheServedRidesAndUsingOneSendsItsId() {
        backend.answers["core/mydress"] = mapOf("h" to "", "j" to "", "i" to listOf(ride(31, "兰博基尼", 1), ride(32, "热气球", 0)))
        HtmlHelper.loginOut() // no H5 menu yet, so no dress web page
        // As a rich-text notice's "dress-up" link opens it (page 16) when no dress web page is configured.
        AppUtil.initPagePath()
        ZyBaseAgent.cacheActivity(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        RichTextUtil.doClickLogic(JumpInfo(null, 16, "", null, 0, null, null, 0), 0, "系统通知")
        val page = Robolectric.buildActivity(MyDressShowPage::class.java, started(MyDressShowPage::class.java)).setup().get()
        page.findViewById<View>(R.id.dressShowTabZuoJiaUnCheck).performClick()
        val rows = page.findViewById<LinearLayout>(R.id.dressShowZuoJiaContent)
        val text = { row: Int, id: Int -> rows.getChildAt(row).findViewById<TextView>(id).text.toString() }
        until { rows.childCount == 2 }

        assertEquals(backend.asked.toString(), listOf("兰博基尼", "热气球"), (0..1).map { text(it, R.id.zuoJiaName) })
        assertEquals(listOf("正在使用", "立即使用"), (0..1).map { text(it, R.id.zuoJiaUseTv) })
        rows.getChildAt(1).findViewById<View>(R.id.zuoJiaUseTv).performClick()
        until { text(1, R.id.zuoJiaUseTv) == "正在使用" }
        assertEquals(32, backend.bodies["core/rideSet"]!!.get("b").asInt)
        assertEquals(listOf("立即使用", "正在使用"), (0..1).map { text(it, R.id.zuoJiaUseTv) })
    }

    @Test
    fun savedWeChatIdIsSentThroughSetContactDetailsAndShownOnTheContactPage() {
        // As the privacy settings page opens it (its "exchange contact" row).
        val contact = Robolectric.buildActivity(SetContactInformationActivity::class.java).setup()
        val wechatRow = contact.get().findViewById<TextView>(R.id.tv_set_wechat_id)
        assertEquals("未设置", wechatRow.text.toString())
        wechatRow.performClick()
        val page = Robolectric.buildActivity(SetWeChatIDActivity::class.java, started(SetWeChatIDActivity::class.java)).setup().get()
        page.findViewById<EditText>(R.id.et_add_wechat_id).setText("lan_2024wx")
        page.findViewById<View>(R.id.start_save_button).performClick()
        val disclaimer = { ShadowDialog.getShownDialogs().filterIsInstance<YuJDialog>().lastOrNull { it.isShowing } }
        until { disclaimer() != null }

        assertEquals("lan_2024wx", backend.bodies["core/setContactDetails"]!!.get("b").asString)
        // The disclaimer: agreeing closes the page, and the contact page shows the saved id.
        disclaimer()!!.findViewById<View>(R.id.btn_read_and_agree).performClick()
        assertTrue(page.isFinishing)
        contact.pause().resume()
        assertEquals("lan_2024wx", wechatRow.text.toString())
    }

    /** The ride preview's badge row names the user by the cached nickname. */
    @Test
    fun ridePreviewNamesTheUserByTheirNickname() {
        // As the profile request caches it (EditMyInfoPresenter, Gson).
        SpUtils2.putString(SpKey.KEY_MINE_USER_INFO, """{"userId":"1001","nickName":"阿杰","occupation":3}""")
        val preview = Robolectric.buildActivity(MyDressShowPreviewPage::class.java).setup().get()
        assertEquals("阿杰", preview.findViewById<TextView>(R.id.live_join_name).text.toString())
    }
}
