package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.Constants
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.mvp.presenter.EditMyInfoPresenter

/** Job 35 (privacy and message settings) and job 37 (help and feedback), from the settings page as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndReportJobsTest : JobsTestBase() {

    @Test
    fun privacySwitchShowsTheServedStateAndTurningItOffSendsUpdateSetting() {
        // k: the anonymous identity switch, on at the backend.
        backend.answers["core/settingInfo"] = mapOf("k" to 1)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.layout_private).performClick()
        val page = Robolectric.buildActivity(PrivateSetActivity::class.java, started(PrivateSetActivity::class.java)).setup().get()
        until { Constants.anonymousSwitch == 1 }
        assertEquals(1, Constants.anonymousSwitch)

        page.findViewById<View>(R.id.anonymousSwitch).performClick()
        until { "core/updateSetting" in backend.asked && Constants.anonymousSwitch == 0 }

        // i: the anonymous switch's new value, a: the user.
        val sent = backend.bodies["core/updateSetting"]
        assertEquals(backend.asked.toString(), 0, sent?.get("i")?.asInt)
        assertEquals(1001L, sent?.get("a")?.asLong)
        assertEquals(0, Constants.anonymousSwitch)
    }

    @Test
    fun privacySwitchesTurnedOnAreReadBackByTheReopenedPageAndTheUsersInfo() {
        Jobs.signIn(backend, "13800000061")
        val page = Robolectric.buildActivity(PrivateSetActivity::class.java).setup().get()
        until { "core/settingInfo" in backend.asked }
        page.findViewById<View>(R.id.privilegeSwitch).performClick()
        page.findViewById<View>(R.id.locationSwitch).performClick()
        until { backend.asked.count { it == "core/updateSetting" } == 2 && Constants.locationSwitch == 1 }

        // 隐藏特权图标 is held by the page alone: a new page shows it from core/settingInfo; 隐藏位置 comes back in core/userInfo (as after a login).
        val again = Robolectric.buildActivity(PrivateSetActivity::class.java).setup().get()
        Constants.locationSwitch = 0
        EditMyInfoPresenter().requestMineUserInfo()
        val open = com.zenvivik.jml.R.mipmap.threexdjy_setting_open
        until { shadowOf(again.findViewById<ImageView>(R.id.privilegeSwitch).drawable).createdFromResId == open && Constants.locationSwitch == 1 }
        assertEquals(open, shadowOf(again.findViewById<ImageView>(R.id.privilegeSwitch).drawable).createdFromResId)
        assertEquals(1, Constants.locationSwitch)
    }

    @Test
    fun messageSwitchTurnedOnLeavesTheOtherMessageSwitchesAsTheyWere() {
        // m 系统消息, n 系统小秘书, r 系统秘书: all off at the backend.
        backend.answers["core/settingInfo"] = mapOf("m" to 0, "n" to 0, "r" to 0)
        val page = Robolectric.buildActivity(FateAngelSetActivity::class.java).setup().get()
        until { "core/settingInfo" in backend.asked }
        page.findViewById<View>(R.id.angelAuthSwitch2).performClick()
        until { "core/updateSetting" in backend.asked && com.callenia.baselibrary.utils.CacheData.SystemSwitch == 1 }

        // 系统小秘书 turned on next sends its own 1 (l), and 系统秘书 still reads off.
        page.findViewById<View>(R.id.angelAuthSwitch3).performClick()
        until { backend.asked.count { it == "core/updateSetting" } == 2 }
        assertEquals(backend.asked.toString(), 1, backend.bodies["core/updateSetting"]?.get("l")?.asInt)
        assertEquals(0, com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch)
    }

    /** The pay types that core/settingInfo serves (under o) are listed on the message settings page. */
    @Test
    fun payTypesServedUnderOAreListed() {
        // o: the pay types (a type, b selected, c items, d title).
        backend.answers["core/settingInfo"] = mapOf("o" to listOf(mapOf("a" to 1, "b" to 1, "c" to emptyList<Any>(), "d" to "支付宝")))
        val page = Robolectric.buildActivity(FateAngelSetActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rvPayType)
        until { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(backend.asked.toString(), 1, rows.adapter?.itemCount)
    }

    @Test
    fun fateSwitchTappedWhileOffSendsItOn() {
        // 缘分天使推送 reads off (the switch config's y7 is false); a tap asks core/updateSetting for 1 (h).
        val page = Robolectric.buildActivity(FateAngelSetActivity::class.java).setup().get()
        until { "core/settingInfo" in backend.asked }
        page.findViewById<View>(R.id.angelAuthSwitch).performClick()
        until { "core/updateSetting" in backend.asked }
        assertEquals(backend.asked.toString(), 1, backend.bodies["core/updateSetting"]?.get("h")?.asInt)
    }

    @Test
    fun feedbackWithItsTickedKindIsSentThroughReport() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.layout_help_and_feedback).performClick()
        val page = Robolectric.buildActivity(HelpActivity::class.java, started(HelpActivity::class.java)).setup().get()
        page.findViewById<CheckBox>(R.id.check_two).isChecked = true
        page.findViewById<EditText>(R.id.et_reason).setText("视频通话时画面一直卡住不动")
        page.findViewById<View>(R.id.btn_commit).performClick()
        until { page.isFinishing }

        // c: the ticked kinds, d: the text, f: 2 for feedback.
        val sent = backend.bodies["core/report"]
        assertEquals(backend.asked.toString(), page.getString(R.string.caton), sent?.get("c")?.asString)
        assertEquals("视频通话时画面一直卡住不动", sent?.get("d")?.asString)
        assertEquals(2, sent?.get("f")?.asInt)
        assertTrue(page.isFinishing)
    }
}
