package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.AppBackend
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.module_fate.fragment.FateHomeListFragment
import com.daltavia.module_live.fragment.HomeLiveFragment
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_conversation.fragment.ConversationFragment
import com.google.android.material.tabs.TabLayout
import com.zenvivik.jml.R
import com.zenvivik.jml.host.HostStart
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.callenia.baselibrary.bean.PerfectNew
import com.callenia.baselibrary.bean.publishDynamicRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import zyxd.fish.live.api.ApiService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import zyxd.fish.live.ui.family.FamilyPlazaFraBase
import zyxd.fish.live.ui.family.FamilyPlazaFragment
import zyxd.fish.live.ui.fragment.ChatTabFragment
import zyxd.fish.live.ui.fragment.DynamicFragment
import zyxd.fish.live.ui.fragment.DynamicTabSquareFra
import zyxd.fish.live.ui.fragment.MineFragment
import zyxd.fish.live.ui.fragment.dating.HomeDatingFra
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.MFGT
import java.time.Duration

/** The home page as the app opens it after login: each bottom tab shows the fragment the page makes for it,
 * with the list fragments of the other modules inside (moments square, live list, conversation list). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class])
class HomePageTabsTest {
    private lateinit var backend: AppBackend

    @Test
    fun eachTabShowsItsFragment() {
        Jobs.signIn(backend, "13800000014", "阿杰")
        val page = openHome()
        val tabs = page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!
        val expected = listOf(FateHomeListFragment::class, DynamicFragment::class, HomeDatingFra::class, ChatTabFragment::class, MineFragment::class)
        assertEquals(expected.size, tabs.childCount)
        val shown = expected.indices.map { i ->
            tabs.getChildAt(i).performClick()
            repeat(5) { settle() }
            page.supportFragmentManager.fragments.first { it.isResumed && it.view?.isShown == true }
        }
        assertEquals(expected.map { it.java }, shown.map { it.javaClass })
        assertNotNull(inside(shown[1], DynamicTabSquareFra::class.java))
        assertNotNull(inside(inside(shown[3], com.daltavia.module_message.fragment.MessageFragment::class.java)!!, ConversationFragment::class.java))
        val live = shown[2].requireView().findViewById<TabLayout>(R.id.datingTab)
        live.getTabAt(live.tabCount - 1)!!.select() // 约会, 直播: the live list last
        repeat(5) { settle() }
        assertNotNull(inside(shown[2], HomeLiveFragment::class.java))
        assertTrue(Jobs.until { shown[4].requireView().findViewById<TextView>(R.id.myUserName).text.toString() == "阿杰" })
        // The live tab's start button (core/switchConfig turns live on) opens the live page as its host.
        val start = shown[2].requireView().findViewById<View>(R.id.home_start_live)
        assertTrue(start.isShown)
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        start.performClick()
        assertTrue(Jobs.until { shadowOf(page).peekNextStartedActivity() != null })
        val host = shadowOf(page).nextStartedActivity
        assertEquals(LiveActivity::class.java.name to 1, host.component?.className to host.getIntExtra("userType", 0))
    }

    @Test
    fun thePlazaComesBackFromItsSavedStateAfterTheLiveTab() {
        Jobs.signIn(backend, "13800000017", "阿杰")
        val page = openHome()
        val tabs = page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!
        tabs.getChildAt(2).performClick()
        repeat(5) { settle() }
        val dating = page.supportFragmentManager.fragments.first { it is HomeDatingFra }
        val top = dating.requireView().findViewById<TabLayout>(R.id.datingTab)
        // 直播 (last) drops 家族广场 (first) and keeps its state; back on it, the pager makes it again from that state, its lists too.
        top.getTabAt(top.tabCount - 1)!!.select()
        repeat(5) { settle() }
        top.getTabAt(0)!!.select()
        repeat(5) { settle() }
        val plaza = dating.childFragmentManager.fragments.first { it is FamilyPlazaFragment }
        assertEquals(3, plaza.childFragmentManager.fragments.count { it is FamilyPlazaFraBase })
        tabs.getChildAt(4).performClick()
        repeat(5) { settle() }
        assertEquals(MineFragment::class.java, page.supportFragmentManager.fragments.first { it.isResumed && it.view?.isShown == true }.javaClass)
    }

    @Test
    fun theActiveDatingListWithOneRowOnScreenGoesOn() {
        for ((phone, name, sex) in listOf(Triple("13800000021", "小美", 0), Triple("13800000022", "小丽", 0), Triple("13800000018", "阿杰", 1)))
            RetrofitHelper.getApiService(ApiService::class.java).completeBaseInfo(PerfectNew(Jobs.signIn(backend, phone), "", name, sex, "2000-01-01", "", 0, "", 0)).blockingFirst()
        val page = openHome()
        page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!.getChildAt(2).performClick()
        repeat(5) { settle() }
        page.findViewById<TabLayout>(R.id.datingTab).getTabAt(3)!!.select() // 家族广场, 语音房, 女神, 约会
        repeat(5) { settle() }
        // 活跃: the two women on one row; the list's pick of a row to play ends (a pick of the row played last drew again, uncounted, until the stack overflowed).
        page.findViewById<View>(R.id.datingTab3).performClick()
        val rows = { Jobs.texts(page.window.decorView).containsAll(listOf("小美", "小丽")) }
        assertTrue(Jobs.until(rows))
        repeat(5) { settle() } // past the pick, 150 ms after the list is set
        assertTrue(rows())
    }

    @Test
    fun theMomentsTabShowsThePostsOfTheSquare() {
        val me = Jobs.signIn(backend, "13800000001", "阿杰")
        // A post as the publish page sends it once its picture is uploaded.
        RetrofitHelper.getApiService(ApiService::class.java).sendDynamicImg(publishDynamicRequest(me, 1, "今天去爬山了",
            "", "", "", 0, 0, emptyList(), 0, "", 0, emptyList())).blockingFirst()
        val page = openHome()
        page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!.getChildAt(1).performClick()
        repeat(20) { settle() }
        val texts = Jobs.texts(page.window.decorView)
        assertTrue(texts.toString(), "今天去爬山了" in texts)
    }

    @Test
    fun aNewHomePageKeepsItsTabsWhenTheOldOneIsDestroyed() {
        Jobs.signIn(backend, "13800000015", "阿杰")
        // Teen mode closed: the old page finishes, the login opens a new one, and Android destroys the old one after.
        val old = openHomeController().pause().stop()
        val page = openHome()
        old.destroy()
        page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!.getChildAt(4).performClick()
        repeat(5) { settle() }
        val mine = page.supportFragmentManager.fragments.first { it.isResumed && it.view?.isShown == true }
        assertEquals(MineFragment::class.java, mine.javaClass)
        assertTrue(Jobs.until { mine.requireView().findViewById<TextView>(R.id.myUserName).text.toString() == "阿杰" })
    }

    @Test
    fun theMineTabOfAUserWithNoTaglineShowsHowCompleteTheProfileIs() {
        Jobs.signIn(backend, "13800000019", "阿杰")
        backend.answers["core/profilePercentage"] = mapOf("a" to true, "b" to 65, "c" to "完善资料可获得更多推荐")
        val page = openHome()
        page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!.getChildAt(4).performClick()
        repeat(5) { settle() }
        // The stand-in's core/userInfo sends no tagline: the update goes on to core/profilePercentage, whose answer shows.
        assertTrue(Jobs.until { "你已完成：65%的个人资料" in Jobs.texts(page.window.decorView) })
    }

    @Test
    fun flirtOnAnEmptyCallListOpensTheFateTab() {
        Jobs.signIn(backend, "13800000016", "阿杰")
        val page = openHome()
        page.findViewById<ViewGroup>(R.id.homePageBottomMenuParent)!!.getChildAt(3).performClick()
        repeat(5) { settle() }
        val chat = page.findViewById<TabLayout>(R.id.chat_tab)
        chat.getTabAt(chat.tabCount - 1)!!.select() // 消息, 亲密, 通话
        val flirt = { Jobs.views(page.window.decorView).firstOrNull { it.id == R.id.nullBtn && it.isShown } as TextView? }
        assertTrue(Jobs.until { flirt() != null })
        assertEquals("去搭讪", flirt()!!.text.toString())
        flirt()!!.performClick()
        repeat(5) { settle() }
        val shown = page.supportFragmentManager.fragments.first { it.isResumed && it.view?.isShown == true }
        assertEquals(FateHomeListFragment::class.java, shown.javaClass)
    }

    /** The home page as login leaves the app: the remote config (live and dating on) and the account's configs, then MFGT's start. */
    private fun openHome(): HomePage = openHomeController().get()

    private fun openHomeController(): ActivityController<HomePage> {
        AppInit.isInit = false
        AppInit.init()
        GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin("test")
        repeat(100) { if (!AppInit.isInit) settle() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MFGT.gotoHomeActivity(host)
        val page = Robolectric.buildActivity(HomePage::class.java, shadowOf(host).nextStartedActivity).setup()
        settle()
        return page
    }

    private fun inside(parent: Fragment, type: Class<out Fragment>): Fragment? =
        parent.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view?.isShown == true }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        KBaseAgent.application = app
        backend = AppBackend().begin().also { it.pointAppHere() }
        HostStart.online(app)
    }

    private fun settle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
