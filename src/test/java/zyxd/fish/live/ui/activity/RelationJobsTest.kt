/*
 * Checks the relations lists reached from the Mine tab against what the backend records. Follows
 * and profile views are made through the Retrofit ApiService as one user, then a page, a fragment
 * or an API list is read as another. Users switch by calling Jobs.signIn again with the same
 * phone, so each later request is made as whoever signed in last. Pages are built with Robolectric
 * and waited on through until, since their lists fill only after an asynchronous request returns.
 */
package zyxd.fish.live.ui.activity

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.bean.ModifyUserInfo
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.module_mine.activity.RelationActivity
import com.daltavia.pins_mine.fragment.HoneyFragment
import com.daltavia.pins_mine.fragment.RelationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.manager.MineFragmentManager
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date

/** Job 11 ("Mine" tab relations): the relations page, opened from the Mine tab, lists the users the backend relates to the viewer. */
@RunWith(RobolectricTestRunner::class)
class RelationJobsTest : JobsTestBase() {
    /**
     * Looked up from RetrofitHelper at each use rather than held in a field.
     */
    private fun api() = RetrofitHelper.getApiService(ApiService::class.java)

    @Test
    fun friendsRowOfTheMineTabOpensTheRelationsPageListingAFollowedUserByNickname() {
        val me = Jobs.signIn(backend, "13800000031")
        val lan = Jobs.signIn(backend, "13800000032", "小兰")
        // Follows go both ways: the second user follows the first while signed in, then the first
        // user signs in again and follows back, so each follow is made as its follower.
        api().follow(Follow(lan, listOf(me))).blockingFirst()
        Jobs.signIn(backend, "13800000031", "阿杰")
        api().follow(Follow(me, listOf(lan))).blockingFirst()
        // As the Mine tab's friends count (myFriendsLl) opens it: the route /mine/RelationActivity, relation 1.
        ZyBaseAgent.cacheActivity(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // The jump starts from the activity cached just above; started() then gives back the
        // Intent it launched, so the real RelationActivity can be built from it.
        MineFragmentManager().jumpToRelationPage(1)
        val page = Robolectric.buildActivity(RelationActivity::class.java, started(RelationActivity::class.java)).setup().get()
        val list = page.findViewById<RecyclerView>(com.daltavia.pins_mine.R.id.recyclerView)
        // One row is expected: the single mutual follow.
        until { list.childCount == 1 }

        // The message shows backend.asked, the request paths seen, when the count differs.
        assertEquals(backend.asked.toString(), 1, list.childCount)
        // The route's extra, injected into the page, titles it.
        assertEquals("我的好友", page.findViewById<TextView>(com.daltavia.pins_common.R.id.tvTitle).text.toString())
        assertEquals("小兰", list.getChildAt(0).findViewById<TextView>(com.daltavia.pins_mine.R.id.tvName).text.toString())
    }

    @Test
    fun likedMeListOfTheRelationsPageShowsTheFollower() {
        val me = Jobs.signIn(backend, "13800000033", "阿杰")
        val lan = Jobs.signIn(backend, "13800000034", "小兰")
        api().follow(Follow(lan, listOf(me))).blockingFirst()
        Jobs.signIn(backend, "13800000033")
        // The list that the relations page shows for the Mine tab's 喜欢我 row (type 3).
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // RelationFragment is hosted in a bare activity's content view, without the relations page
        // around it; type 3 picks the list of users who follow the viewer.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RelationFragment.newInstance(3, false, false, "我的")).commitNow()
        val list = host.findViewById<RecyclerView>(com.daltavia.pins_mine.R.id.recyclerView)
        // The wait needs a row with a tvName view, not just any child, since the list can first
        // show a single child that has none, such as the empty view.
        until { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(com.daltavia.pins_mine.R.id.tvName) != null }

        assertEquals("小兰", list.getChildAt(0).findViewById<TextView>(com.daltavia.pins_mine.R.id.tvName).text.toString())
    }

    @Test
    fun visitorsListGivesTheVisitorsAgeAndTheTimeOfTheVisit() {
        val me = Jobs.signIn(backend, "13800000035", "阿杰")
        val lan = Jobs.signIn(backend, "13800000036", "小兰")
        // Gives the visitor a birthday of 2000-01-01, so the row can carry an age derived from it.
        api().modifyUserInfo(ModifyUserInfo(lan, null, null, -1, "2000-01-01", null, null, -1, -1, null, null, null, null, null, null, null, null, -1, null, -1,
            null, null, null, null, null, null, null)).blockingFirst()
        // Visit times are kept to the minute, so the time is taken both before and after the
        // visit; the recorded time must equal one of the two even if a minute boundary falls
        // between them.
        val time = { SimpleDateFormat("MM-dd HH:mm").format(Date()) }
        val before = time()
        // Opening the other user's profile home as the visitor is what records the visit.
        api().getPersonaHome(PersonaRequest(lan, me)).blockingFirst()
        val after = time()
        Jobs.signIn(backend, "13800000035")

        // 看过我's row (RelationListAdapter2): d the age, e the time of the visit.
        val row = api().getvisiterList(HomeFollow(me, 1)).blockingFirst().data.visiters.single()
        // The row's level holds the age in whole years since 2000-01-01: a day 25 years and 3
        // months later gives 25.
        assertEquals(Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).years, row.level)
        // The city field carries the visit time in MM-dd HH:mm form; the message shows the value
        // received.
        assertTrue(row.city, row.city in setOf(before, after))
    }

    @Test
    fun likedMeTabOfTheHoneyPageLoadsAgainAfterThePagerDroppedIt() {
        val me = Jobs.signIn(backend, "13800000037", "阿杰")
        val lan = Jobs.signIn(backend, "13800000038", "小兰")
        Jobs.signIn(backend, "13800000037")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val honey = HoneyFragment.newInstance("亲密Tab")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, honey).commitNow()
        val pager = host.findViewById<ViewPager2>(com.daltavia.pins_mine.R.id.viewPager2)
        // A tab's tap moves the pager to its page.
        val show = { pos: Int -> pager.setCurrentItem(pos, false); until { honey.childFragmentManager.findFragmentByTag("f$pos")?.isResumed == true } }
        // Looked up again at each call, since the page at position 3 may be a new fragment after
        // the pager makes it again.
        val list = { honey.childFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<RecyclerView>(com.daltavia.pins_mine.R.id.recyclerView) }
        show(3)
        until { list().childCount == 1 } // no one likes me yet: the empty view
        Jobs.signIn(backend, "13800000038")
        // The follow is made while the page is already shown, so only a reload of that page can
        // bring it in.
        api().follow(Follow(lan, listOf(me))).blockingFirst()
        Jobs.signIn(backend, "13800000037")
        // 亲密, 好友 and 我喜欢的 in turn: the pager drops 喜欢我的's page, and makes it again on the way back.
        listOf(0, 1, 2, 3).forEach { show(it) }
        // The wait is for a row with a name view, which the empty view lacks.
        until { list().getChildAt(0)?.findViewById<TextView>(com.daltavia.pins_mine.R.id.tvName) != null }

        assertEquals("小兰", list().getChildAt(0)?.findViewById<TextView>(com.daltavia.pins_mine.R.id.tvName)?.text?.toString())
    }
}
