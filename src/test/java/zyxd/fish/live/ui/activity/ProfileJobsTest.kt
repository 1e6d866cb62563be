/*
 * Drives the app's search, profile-editing, other-user profile and chat-blocking screens under
 * Robolectric, each against a backend from Jobs.backend() that the finally block stops. A test
 * signs users in with Jobs.signIn, which returns their ids, builds a screen, types into or clicks
 * its views, then checks the outcome on the views or by asking the server directly through api().
 * Outcomes that arrive later are checked through Jobs.until, whose result most tests assert.
 * Activities a screen starts are read from the shadow application's started-activity queue and,
 * where the test goes on, built from that intent. The two date-dialog tests need no backend and
 * advance the main looper by hand.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.EditUserDetailRequest
import com.callenia.baselibrary.bean.PerfectNew
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.bean.RelationRequest
import com.callenia.baselibrary.bean.UserInfoRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.widget.datepicker.widget.WheelView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.imsdk.v2.V2TIMManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.manager.EditInfoManager
import zyxd.fish.live.mvp.presenter.EditMyInfoPresenter
import zyxd.fish.live.ui.view.DateDialog
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.MFGT

/** Job 12 (search), job 10 (own profile: nickname) and job 9 (another user's profile: follow; the chat's 更多: block), on the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A getter, so each read returns Robolectric's application for the test currently running
     * rather than one captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds the ApiService anew on each call; tests use it to read what the server stored,
     * independently of what the screens show.
     */
    private fun api() = RetrofitHelper.getApiService(ApiService::class.java)

    @Test
    fun searchByUserIdShowsTheUserAndOpensTheirPage() {
        val backend = Jobs.backend()
        try {
            val lan = Jobs.signIn(backend, "13800000005", "小兰")
            Jobs.signIn(backend, "13800000004")
            val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            // The new user's numeric id is the search text, so the search goes by id rather than
            // by nickname.
            page.findViewById<EditText>(R.id.et_search_content).setText("$lan")
            page.findViewById<View>(R.id.searchIcon).performClick()
            val list = page.findViewById<RecyclerView>(R.id.rcl_search_user)
            // Requires exactly one row, so a search matching several users fails here.
            assertTrue(Jobs.until { list.visibility == View.VISIBLE && list.childCount == 1 })
            assertEquals("小兰", list.getChildAt(0).findViewById<TextView>(R.id.tv_nick).text.toString())
            list.getChildAt(0).findViewById<View>(R.id.layout_item).performClick()
            val next = shadowOf(app).nextStartedActivity
            // Compares the started class and the userId extra in one assertion; a missing extra
            // reads as 0 and fails it.
            assertEquals(PersonaHomePage2::class.java.name to lan, next.component?.className to next.getLongExtra("userId", 0))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun editedNicknameIsSavedThroughModifyUserInfo() {
        val backend = Jobs.backend()
        try {
            val me = Jobs.signIn(backend, "13800000008", "阿杰")
            // As EditInfoManager opens it from the nickname row of EditMyInfoPage.
            val intent = Intent(app, EditNickNameActivity::class.java).putExtra("editNickName", "阿杰")
            val page = Robolectric.buildActivity(EditNickNameActivity::class.java, intent).setup().get()
            page.findViewById<EditText>(R.id.editSignEdit).setText("杰哥")
            page.findViewById<View>(R.id.editSave).performClick()
            // Checked right after the click, before the server confirms, so the editor closes
            // without waiting for the save.
            assertTrue(page.isFinishing)
            // The server is asked again until the stored nickname changes, because the save
            // completes after the page has closed.
            assertTrue(Jobs.until { api().getUserInfo(UserInfoRequest(me, 0L, me)).blockingFirst().data.nickName == "杰哥" })
        } finally {
            backend.stop()
        }
    }

    /** Saving the name as it opened (nothing typed) closes the page, with no 请填写昵称. */
    @Test
    fun unchangedNicknameSavedAsItIsClosesTheEditor() {
        val backend = Jobs.backend()
        try {
            val intent = Intent(app, EditNickNameActivity::class.java).putExtra("editNickName", "阿杰")
            val page = Robolectric.buildActivity(EditNickNameActivity::class.java, intent).setup().get()
            page.findViewById<View>(R.id.editSave).performClick()
            assertTrue(page.isFinishing)
        } finally {
            backend.stop()
        }
    }

    /** A saved 真爱宣言 goes under its own letter (f): the pages read it back (x, t1) and the avatar (c) stays. */
    @Test
    fun savedTrueLoveSignReadsBackAndKeepsTheAvatar() {
        val backend = Jobs.backend()
        try {
            val me = Jobs.signIn(backend, "13800000013", "阿杰")
            val intent = Intent(app, SignTrueLoveActivity::class.java).putExtra("editSign", "")
            val page = Robolectric.buildActivity(SignTrueLoveActivity::class.java, intent).setup().get()
            // Sets the avatar under c first, so the later save of the sign under f can be shown to
            // leave it alone.
            EditInfoManager.updateInfo(page, "c", "http://img/a.png", -1)
            assertTrue(Jobs.until { api().getUserInfo(UserInfoRequest(me, 0L, me)).blockingFirst().data.avatar == "http://img/a.png" })
            page.findViewById<EditText>(R.id.editSignEdit).setText("一生一世")
            page.findViewById<View>(R.id.editSave).performClick()
            // Both x and t1 must carry the text in the same answer, so a save that reaches only
            // one of them fails.
            assertTrue(Jobs.until { api().getPersonaHome(PersonaRequest(me, me)).blockingFirst().data.let { it.x == "一生一世" && it.t1 == "一生一世" } })
            // Read once with no waiting, since the sign's save has already landed by this point.
            assertEquals("http://img/a.png", api().getUserInfo(UserInfoRequest(me, 0L, me)).blockingFirst().data.avatar)
        } finally {
            backend.stop()
        }
    }

    /** Opened with the saved 真爱宣言, 保存 untouched closes the editor, with no 请填写真爱宣言 (an unchanged text needs no save). */
    @Test
    fun unchangedTrueLoveSignSavedAsItIsClosesTheEditor() {
        val backend = Jobs.backend()
        try {
            Jobs.signIn(backend, "13800000014", "阿杰")
            val intent = Intent(app, SignTrueLoveActivity::class.java).putExtra("editSign", "一生一世")
            val page = Robolectric.buildActivity(SignTrueLoveActivity::class.java, intent).setup().get()
            page.findViewById<View>(R.id.editSave).performClick()
            assertTrue(page.isFinishing)
        } finally {
            backend.stop()
        }
    }

    /** The Mine tab's user info (as HomePage asks for it) fills the account record by meaning: a woman's nickname and sex, not her id and age. */
    @Test
    fun mineTabsUserInfoFillsTheAccountRecordWithTheUsersNameAndSex() {
        val backend = Jobs.backend()
        try {
            val me = Jobs.signIn(backend, "13800000013")
            // Writes nickname 小美 and sex 0 straight to the server, skipping the registration
            // screen; blockingFirst holds the test until the server has answered, so the presenter
            // then reads the new data.
            api().completeBaseInfo(PerfectNew(me, "", "小美", 0, "2000-01-01", "", 0, "", 0)).blockingFirst()
            // The presenter runs with no activity, as HomePage's request for the Mine tab would.
            EditMyInfoPresenter().requestMineUserInfo()
            assertTrue(Jobs.until { AppAccountHelper.getUserName() == "小美" })
            // 0 is the sex value sent in PerfectNew above, so the record holds the sex and not
            // some other number.
            assertEquals(0, AppAccountHelper.getUserSex())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun editPageListsTheProfileRowsAndItsNicknameRowOpensTheEditor() {
        val backend = Jobs.backend()
        try {
            Jobs.signIn(backend, "13800000011", "阿杰")
            val page = Robolectric.buildActivity(EditMyInfoPage::class.java).setup().get()
            val rows = page.findViewById<ViewGroup>(R.id.editBaseInfoParent)
            // Rows are filled only once the profile arrives, so the test waits for at least one.
            assertTrue(Jobs.until { rows.childCount > 0 })
            // The first row shows its label and then the current value.
            assertEquals(listOf("昵称", "阿杰"), Jobs.texts(rows.getChildAt(0)))
            rows.getChildAt(0).performClick()
            val next = shadowOf(app).nextStartedActivity
            // The editor receives the current name in the editNickName extra, which is what it
            // opens prefilled with.
            assertEquals(EditNickNameActivity::class.java.name to "阿杰", next.component?.className to next.getStringExtra("editNickName"))
        } finally {
            backend.stop()
        }
    }

    /** The interest tags saved (m, by id) show on 编辑资料 as the server names them (base.g). */
    @Test
    fun editPageShowsTheSavedInterestTags() {
        val backend = Jobs.backend()
        try {
            val me = Jobs.signIn(backend, "13800000015", "阿杰")
            val page = Robolectric.buildActivity(EditMyInfoPage::class.java).setup().get()
            // Tag ids are joined by #; the server answers with their names joined the same way,
            // here 旅行#电影.
            EditInfoManager.updateInfo(page, "m", "1#3", -1)
            assertTrue(Jobs.until { api().getPersonaHome(PersonaRequest(me, me)).blockingFirst().data.base.g == "旅行#电影" })
            // As the page draws the rows from the two answers (its own copy of them may be cached).
            EditInfoManager.loadCharacterHobby(page, api().getPersonaHome(PersonaRequest(me, me)).blockingFirst().data,
                api().getEditDetailInfo(EditUserDetailRequest(me)).blockingFirst().data)
            assertEquals(listOf("旅行", "电影"), Jobs.texts(page.findViewById(R.id.edit_hobby_container)))
        } finally {
            backend.stop()
        }
    }

    /** 生日 opens the date wheels (a wheel reports a changed selection only, so refilling the days doesn't loop) and saves the date picked. */
    @Test
    fun birthdayRowOpensTheWheelsAndSavesThePickedDate() {
        val backend = Jobs.backend()
        try {
            Jobs.signIn(backend, "13800000012", "阿杰")
            val page = Robolectric.buildActivity(EditMyInfoPage::class.java).setup().get()
            val rows = page.findViewById<ViewGroup>(R.id.editBaseInfoParent)
            // The birthday row is the second row, so at least two rows must exist before it is
            // clicked.
            assertTrue(Jobs.until { rows.childCount > 1 })
            rows.getChildAt(1).performClick()
            val year = Jobs.views(page.window.decorView).filterIsInstance<WheelView>().first()
            year.setSelection(year.currentPosition + 1) // 1990 (the default) → 1989
            // single fails unless exactly one 确定 is on screen, so a stray second dialog would show
            // up here.
            Jobs.views(page.window.decorView).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
            // The saved body is searched as text, so any field holding 1989-01-01 satisfies the
            // check.
            assertTrue(Jobs.until { "1989-01-01" in backend.bodies["core/modifyUserInfo"].toString() })
        } finally {
            backend.stop()
        }
    }

    /** Registration's birthday dialog: each wheel's band (its middle row) holds the row it keeps, untouched and after a drag; 确定 returns it. */
    @Test
    fun dateDialogsBandHoldsTheDateItKeeps() {
        // A bare Activity is enough to host the dialog; no backend or sign-in is involved.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        var kept = ""
        DateDialog().show(page, "1998/5/1") { kept = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the wheels' listeners come a second later
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = Jobs.views(root).filterIsInstance<WheelView>().toList()
        // A wheel's band is taken to be the TextView whose top equals the wheel's top padding;
        // single fails if no row, or more than one, sits there.
        fun bands() = wheels.map { w -> Jobs.views(w).filterIsInstance<TextView>().single { it.top == w.paddingTop }.text.toString() }
        assertEquals(listOf("1998年", "5月", "1日"), bands())
        val month = wheels[1]
        val t = SystemClock.uptimeMillis()
        // Eleven events 50 ms apart at x 10: down at i 0, moves, up at i 10, with y going from 50
        // to 110, a 60-pixel drag down the month wheel.
        for (i in 0..10) month.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, 10f, 50f + i * 6f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the drag settles, each band's text must equal that wheel's selectionItem, so what
        // is shown and what is kept agree.
        assertEquals(wheels.map { it.selectionItem.toString() }, bands())
        // The 60-pixel drag is expected to move the month one row, from 5月 to 6月.
        assertEquals("6月", bands()[1])
        Jobs.views(root).single { it.id == R.id.dateViewConfirm }.performClick()
        // The result reads year/month/day with no zero padding, as the preset 1998/5/1 was given.
        assertEquals("1998/6/1", kept)
    }

    /** From 1998/5/31, switching the month to 4月 keeps a real day: 确定 returns 1998/4/30, not 4/31. */
    @Test
    fun dateDialogKeepsADayTheNewMonthHas() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        var kept = ""
        DateDialog().show(page, "1998/5/31") { kept = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the wheels' listeners come a second later
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val month = Jobs.views(root).filterIsInstance<WheelView>().toList()[1]
        month.setSelection(month.currentPosition + 1) // 5月 → 4月
        // Lets the day wheel refill for the new month before 确定, so the day 31 from 5月 becomes 30
        // under 4月.
        shadowOf(Looper.getMainLooper()).idle()
        Jobs.views(root).single { it.id == R.id.dateViewConfirm }.performClick()
        assertEquals("1998/4/30", kept)
    }

    @Test
    fun otherUsersPageShowsTheirNicknameAndFollowsThem() {
        val backend = Jobs.backend()
        try {
            val lan = Jobs.signIn(backend, "13800000009", "小兰")
            val me = Jobs.signIn(backend, "13800000010")
            // As the search, the feed and the chat open it, from a page of theirs.
            MFGT.gotoUserInfoActivity(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), lan, "搜索")
            val page = Robolectric.buildActivity(PersonaHomePage2::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val nick = page.findViewById<TextView>(R.id.personaNickName)
            assertTrue(Jobs.until { nick.text.toString() == "小兰" })
            val like = page.findViewById<TextView>(R.id.personaLikeButton)
            // Before the click the button must read as not followed, so the later change proves
            // the tap took effect.
            assertEquals(app.getString(R.string.personal_btn_like), like.text.toString())
            page.findViewById<View>(R.id.personaLikeBg).performClick()
            assertTrue(Jobs.until { like.text.toString() == app.getString(R.string.personal_btn_liked) })
            val follows = api().getRelationList(RelationRequest(me, 2, 1)).blockingFirst().data.items
            // The relation list read for me must hold exactly lan, so a duplicate follow or a
            // wrong user fails.
            assertEquals(listOf(lan), follows.map { it.userId })
        } finally {
            backend.stop()
        }
    }

    /** The chat's 更多 blocks (core/blacklist): the chat opened again reads 解除黑名单 there and tips 拉黑 under a sent text; 解除黑名单 lifts it. */
    @Test
    fun chatsMoreBlocksTheOtherUserAndTheReopenedChatKnowsIt() {
        val backend = Jobs.backend()
        // Declared outside try so that finally can tear the home page down even when an assertion
        // fails.
        var screen: org.robolectric.android.controller.ActivityController<HomePage>? = null
        try {
            val lan = Jobs.signIn(backend, "13800000019", "小兰")
            // The second signed-in user's id, as a string, becomes the IM login; the signature is
            // a fixed string and no callback is given.
            V2TIMManager.getInstance().login("${Jobs.signIn(backend, "13800000020")}", "sig", null)
            // The home page as login leaves it: it answers the chat page's 更多.
            AppInit.isInit = false
            AppInit.init()
            GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin("test")
            // Its result is not asserted; the test only waits here for init to finish.
            Jobs.until { AppInit.isInit }
            MFGT.gotoHomeActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
            val home = Robolectric.buildActivity(HomePage::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
            fun chat() = IMNAgent.startChatActivity(home, "$lan", "小兰", "", "test").let {
                // Each call starts a fresh chat activity from HomePage's queued intent and waits
                // until it has loaded the other user's info, so the more menu reads current block
                // state.
                Robolectric.buildActivity(IMNChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { c -> Jobs.until { c.dataHelper?.chatUserInfo != null } } }
            fun more(chat: Activity): android.app.Dialog = chat.findViewById<View>(R.id.chatPageMoreClick).performClick()
                .let { Jobs.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_black_status)?.isShown == true }; ShadowDialog.getLatestDialog() }
            fun label(more: android.app.Dialog) = more.findViewById<TextView>(R.id.tv_black_status).text.toString()
            val first = chat()
            more(first).findViewById<View>(R.id.btn_blacklist).performClick()
            // Blocking asks for a second confirmation, answered through btn_sure in the newest
            // dialog.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
            Jobs.until { "core/blacklist" in backend.asked }
            // The first chat is finished so the next one is built fresh and must learn the block
            // from the server.
            first.finish()
            val again = chat()
            val blocked = more(again)
            assertEquals("解除黑名单", label(blocked))
            again.findViewById<EditText>(R.id.chatPageInput).setText("在吗")
            again.findViewById<View>(R.id.chatPageSend).performClick()
            // The tip is looked for in the messages' local custom data rather than in the sent
            // text itself.
            assertTrue(Jobs.until { again.dataHelper!!.dataList.any { "你已将对方拉黑" in it.localCustomData.orEmpty() } })
            // Clicks inside the dialog still held from before, which now offers to lift the block.
            blocked.findViewById<View>(R.id.btn_blacklist).performClick()
            // A second core/blacklist request marks the unblock, since the block made the first.
            Jobs.until { backend.asked.count { it == "core/blacklist" } == 2 }
            again.finish()
            // A third fresh chat must read 加入黑名单, showing the unblock reached the server.
            assertEquals("加入黑名单", label(more(chat())))
        } finally {
            screen?.pause()?.stop()?.destroy() // its Mine tab would refresh the next tests' users' cached profiles
            backend.stop()
        }
    }
}
