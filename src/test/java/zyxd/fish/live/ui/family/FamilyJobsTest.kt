/*
 * Drives the family screens under Robolectric against the base class's backend: users sign in
 * through Jobs.signIn, families are made through the Retrofit ApiService or the presenters, and
 * each page is built from the intent the previous step started. Results are read from views, from
 * paths in backend.asked, or from presenter callbacks that write a shared local that until waits
 * on. Several tests switch the signed-in user midway, so the order of signIn calls decides whose
 * request each later call makes. The last tests check serialization and dialog style objects
 * without touching the backend.
 */
package zyxd.fish.live.ui.family

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.bean.FamilyBlacklistRepo
import com.callenia.baselibrary.bean.FamilyBlacklistReq
import com.callenia.baselibrary.bean.FamilyGiftBean
import com.callenia.baselibrary.bean.FamilyGiftData
import com.callenia.baselibrary.bean.FamilyJoinReq
import com.callenia.baselibrary.bean.FamilyMemberListByRoleRepo
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusDialogInfo
import com.callenia.baselibrary.bean.FamilyRedPointData
import com.callenia.baselibrary.bean.FamilyRedPointbean
import com.callenia.baselibrary.bean.OutFamilyReq
import com.callenia.baselibrary.bean.SetRoleReq
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.pins_common.base.ConfigStyle
import com.tencent.imsdk.v2.V2TIMManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zenvivik.jml.host.HostStart
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import org.robolectric.RuntimeEnvironment
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.dialog.FamilyGetRecruitBonusDialog
import zyxd.fish.live.dialog.TransferFamilySureDialog
import zyxd.fish.live.ui.activity.Jobs
import zyxd.fish.live.ui.activity.JobsTestBase
import zyxd.fish.live.utils.MFGT
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Job 25 (families): the family plaza lists the families that other users created, and a row opens that family's home page; a family created
 * opens its chat; the family chat: the group's messages and input, between the owner and a member who joined.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest : JobsTestBase() {

    @Test
    fun plazaListsTheBackendsFamiliesAndARowOpensThatFamilysHome() {
        val owner = Jobs.signIn(backend, "13800000091", "Mei")
        // createFamily runs blocking for each name in list order and each reply's b is kept, so
        // ids[0] belongs to 晚风家族 and ids[1] to 星河家族.
        val ids = listOf("晚风家族", "星河家族").map { RetrofitHelper.getApiService(ApiService::class.java).createFamily(CreateFamilyReq(owner, it, "")).blockingFirst().data!!.b }
        // A second user signs in after both families exist, so the plaza is seen by someone who
        // owns neither.
        Jobs.signIn(backend, "13800000092", "Lin")
        HostStart.online(RuntimeEnvironment.getApplication())
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MFGT.gotoFamilyPlazaActivity(mine, "我的")
        val plaza = Robolectric.buildActivity(FamilyPlazaActivity::class.java, started(FamilyPlazaActivity::class.java)).setup().get()
        val rows = { plaza.findViewById<RecyclerView>(R.id.mRecyclerView) }
        // Both are lambdas so each call reads the list's current children; while the RecyclerView
        // is missing, childCount counts as 0 and names() stays empty until rows are laid out.
        val names = { (0 until (rows()?.childCount ?: 0)).map { rows()!!.getChildAt(it).findViewById<TextView>(R.id.familyPlazaNameTv).text.toString() } }
        until { names().size == 2 }

        // The expected order puts 星河家族, created second, above 晚风家族, so row 1 is the first family
        // created.
        assertEquals(backend.asked.toString(), listOf("星河家族", "晚风家族"), names())
        // Clicking row 1 therefore opens 晚风家族, whose b is ids[0].
        rows()!!.getChildAt(1).findViewById<View>(R.id.familyPlazaItem).performClick()
        val home = Robolectric.buildActivity(FamilyHomeActivity::class.java, started(FamilyHomeActivity::class.java)).setup().get()
        val name = { home.findViewById<TextView>(R.id.familyHomeName).text.toString() }
        until { name() == "晚风家族" }
        // The familyId extra and the shown name are compared as one pair, so a failure shows both
        // values at once.
        assertEquals(ids[0] to "晚风家族", home.intent.getStringExtra("familyId") to name())
        // Only the owner belongs to the new family, so the count reads one.
        assertEquals("家族成员（1）", home.findViewById<TextView>(R.id.familyMemberNum).text.toString())
    }

    @Test
    fun theKeyboardsSearchKeyFindsAFamilyByPartOfItsName() {
        val owner = Jobs.signIn(backend, "13800000098", "Mei")
        RetrofitHelper.getApiService(ApiService::class.java).createFamily(CreateFamilyReq(owner, "晚风家族", "")).blockingFirst()
        Jobs.signIn(backend, "13800000099", "Lin")
        MFGT.gotoFamilyPlazaSearchActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val search = Robolectric.buildActivity(FamilyPlazaSearchActivity::class.java, started(FamilyPlazaSearchActivity::class.java)).setup().get()
        val box = search.findViewById<EditText>(R.id.familyPlazaSearchEt)
        box.setText("晚风")
        // The soft keyboard's search key: an editor action without a key event.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = search.findViewById<RecyclerView>(R.id.familyPlazaSearchRv)
        until { rows.childCount == 1 }

        // The search must have gone through group/searchFamilyList; a result shown without that
        // request still fails here.
        assertEquals(backend.asked.toString(), true, "group/searchFamilyList" in backend.asked)
        assertEquals("晚风家族", rows.getChildAt(0).findViewById<TextView>(R.id.familyPlazaNameTv).text.toString())
    }

    @Test
    fun aFamilyCreatedFromTheCreatePageOpensItsChat() {
        val owner = Jobs.signIn(backend, "13800000093", "Mei")
        // The owner is logged in to the IM SDK under the string of their id before the family is
        // made.
        V2TIMManager.getInstance().login("$owner", "sig", null)
        val create = Robolectric.buildActivity(CreateFamilyActivity::class.java).setup().get()
        // The presenter creates the family with the create page as its view; the page finishing is
        // the sign the create path has ended.
        FamilyHomePresenter().createFamily(CreateFamilyReq(owner, "晚风家族", ""), create)
        until { create.isFinishing }

        // The started FamilyChatActivity intent must carry chatId 7001 for the family just
        // created.
        assertEquals(backend.asked.toString(), "7001", started(FamilyChatActivity::class.java).getStringExtra("chatId"))
    }

    @Test
    fun aFamilysChatCarriesItsMembersTextsBothWays() {
        val owner = Jobs.signIn(backend, "13800000094", "Mei")
        val id = RetrofitHelper.getApiService(ApiService::class.java).createFamily(CreateFamilyReq(owner, "星河家族", "")).blockingFirst().data!!.b
        // say types into the chat input and clicks the first view under family_chat_layout whose
        // text is 发送, finding the send button by its text.
        val say = { page: FamilyChatActivity, text: String ->
            page.findViewById<EditText>(R.id.chat_message_input).setText(text)
            Jobs.views(page.findViewById(R.id.family_chat_layout)).first { (it as? TextView)?.text == "发送" }.performClick()
        }
        val texts = { page: FamilyChatActivity -> Jobs.texts(page.findViewById<ChatView>(R.id.family_chat_layout).messageLayout) }
        // open logs the given user in to the IM SDK and builds a fresh chat page for the family
        // id, so each call shows the group as that user sees it.
        val open = { user: Long ->
            V2TIMManager.getInstance().login("$user", "sig", null)
            Robolectric.buildActivity(FamilyChatActivity::class.java, android.content.Intent().putExtra("chatId", id)).setup().get()
        }
        val mine = open(owner)
        // A lone space is sent first; the assert below lists only 今晚八点见, so a blank text must not
        // reach the chat.
        say(mine, " ")
        say(mine, "今晚八点见")
        until { texts(mine).isNotEmpty() }
        assertEquals(listOf("今晚八点见"), texts(mine))

        val member = Jobs.signIn(backend, "13800000095", "Lin")
        // Lin, now the signed-in user, joins through the presenter; Lin's chat opens only once
        // group/joinFamily shows in asked.
        FamilyHomePresenter().joinFamily(id)
        until { "group/joinFamily" in backend.asked }
        val theirs = open(member)
        // Both the messages and the title must have arrived before the rows are read.
        until { texts(theirs).isNotEmpty() && theirs.findViewById<TextView>(R.id.family_chat_title).text.isNotEmpty() }
        // Another member's row under their name.
        assertEquals(listOf("Mei", "今晚八点见"), texts(theirs))
        assertEquals("星河家族", theirs.findViewById<TextView>(R.id.family_chat_title).text.toString())
        say(theirs, "我来啦")

        // Reopened as the owner, Lin's text comes after a name row while the owner's own text has
        // none, which gives three entries.
        val back = open(owner)
        until { texts(back).size == 3 }
        assertEquals(listOf("今晚八点见", "Lin", "我来啦"), texts(back))
    }

    @Test
    fun theOwnersRoleSetAndBlockedRemovalReadBackInTheMembersAndTheBlacklist() {
        val api = RetrofitHelper.getApiService(ApiService::class.java)
        val owner = Jobs.signIn(backend, "13800000096", "Mei")
        val id = api.createFamily(CreateFamilyReq(owner, "星河家族", "")).blockingFirst().data!!.b
        val member = Jobs.signIn(backend, "13800000097", "Lin")
        api.joinFamily(FamilyJoinReq(member, id, 0, 0)).blockingFirst()
        // Signing in again with the owner's number makes the owner the current user for the
        // presenter calls below.
        Jobs.signIn(backend, "13800000096")
        // read is shared by every callback below: the list and blacklist queries store a reply
        // object, setRole and kickOut store a result code, and until waits on it.
        var read: Any? = null
        // The list as the members page asks for it (sort 1, page 1).
        val members = { read = null; FamilyHomePresenter().familyMemberListByRole(FamilyMemberListReq(owner, id, 1, 1, 20, "", false, null), CallBackAny { _, _, it -> read = it })
            until { read != null }; (read as FamilyMemberListByRoleRepo).groups!!.flatMap { it.members!! } }
        // The last SetRoleReq argument, 30, is expected back as Lin's points in the member list.
        FamilyChatPresenter().setRole(SetRoleReq(owner, id, member, null, 30)) { code, _ -> read = code }
        until { read == 0 }
        assertEquals(30, members().first { it.memberId == member }.points)

        // Removing Lin with last argument 1 must also put Lin on the blacklist checked below, and
        // leave the owner as the only member.
        FamilyChatPresenter().kickOut(OutFamilyReq(owner, id, mutableListOf(member), 1)) { code, _ -> read = code }
        until { read == 0 }
        assertEquals(listOf(owner), members().map { it.memberId })
        // read still holds the last member list here, so it is cleared before the blacklist query
        // or until would pass at once.
        read = null
        FamilyHomePresenter().familyBlacklist(FamilyBlacklistReq(owner, id, 1, 20), CallBackAny { _, _, it -> read = it })
        until { read != null }
        // The one blacklist row must pair Lin's id with the name Lin.
        assertEquals(listOf(member to "Lin"), (read as FamilyBlacklistRepo).a!!.map { it.b to it.d })
    }

    /** A family gift and a red-point envelope (Serializable, to travel in a Bundle) write out and read back whole, bodies included. */
    @Test
    fun familyGiftAndRedPointEnvelopesSerialize() {
        val gift = FamilyGiftData(FamilyGiftBean(1, 7, "desc", null, null, 1L, 2L, null, null, 1, 0, false), "gift")
        val red = FamilyRedPointData(FamilyRedPointbean(1, true), "red")
        // Both objects go into one stream in order and come back in that order; assertEquals
        // relies on the classes' equals, so the nested beans must survive the trip too.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(gift); out.writeObject(red) } }
        ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use {
            assertEquals(gift, it.readObject())
            assertEquals(red, it.readObject())
        }
    }

    /** The transfer-family dialog is locked (no back, no outside touch) on a style of its own: the shared CENTER preset keeps its values. */
    @Test
    fun transferFamilyDialogLeavesTheSharedCenterStyleAsItWas() {
        val center = ConfigStyle.CENTER
        // The preset's three values are captured before the dialog is made, so any change
        // newInstance makes to CENTER shows up as a mismatch.
        val before = Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount)
        val dialog = TransferFamilySureDialog.newInstance(TransferFamilySureDialog.TransferFamilySureDialogConfig(avatarUrl = "a.png", nameStr = "Lin", familyId = "7", userId = 1002L), null)

        assertEquals(before, Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount))
        // The dialog's own config is locked: not cancelable, not canceled on outside touch, dim
        // 0.5.
        assertEquals(Triple(false, false, 0.5f), Triple(dialog.config.cancelable, dialog.config.canceledOnTouchOutside, dialog.config.dimAmount))
    }

    /** The recruit-bonus dialog's cancel flags sit on a style of its own, not on the shared CENTER preset. */
    @Test
    fun recruitBonusDialogHasAStyleOfItsOwn() {
        val dialog = FamilyGetRecruitBonusDialog.newInstance(null)

        // assertNotSame checks identity, so the dialog must hold a separate config object even
        // where its values match CENTER's.
        assertNotSame(ConfigStyle.CENTER, dialog.config)
        assertEquals(true to true, dialog.config.cancelable to dialog.config.canceledOnTouchOutside)
    }

    /** The recruit-bonus dialog's name label shows the name (c), not the avatar's address (d). */
    @Test
    fun recruitBonusDialogShowsTheNameUnderTheAvatar() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The third value is the name and the fourth the avatar's address; the label must show the
        // third.
        val info = FamilyRecruitBonusDialogInfo("7001", 5, "星河家族", "https://img.example/a.png", null, null, 1, "5")
        val dialog = FamilyGetRecruitBonusDialog.newInstance(info, "7001")
        // showNow commits the fragment synchronously, so requireView works on the next line.
        dialog.showNow(host.supportFragmentManager, "recruit")

        assertEquals("星河家族", dialog.requireView().findViewById<TextView>(R.id.recruitBonusName).text.toString())
    }
}
