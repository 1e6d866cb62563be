package zyxd.fish.live.ui.activity

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import com.zenvivik.jml.host.HostDevice
import com.zenvivik.jml.host.ShadowTRTCCloud
import com.zenvivik.jml.host.ShadowV2TXLivePlayer
import com.zenvivik.jml.host.ShadowV2TXLivePusher
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.utils.MFGT
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.daltavia.module_live.fragment.HomeLiveRecommendFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** A live room that one user started, on another's live list and entered from it as a viewer: the room comes over HTTP and shows its anchor. The host has no live player (ShadowV2TXLivePlayer): no picture. A host ends their own live from its end dialog (its pusher, ShadowV2TXLivePusher, sends nothing). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class, ShadowV2TXLivePlayer::class, ShadowV2TXLivePusher::class, HostDevice.RequestsShadow::class])
class LiveActivityTest : JobsTestBase() {

    @Test
    fun viewerSeesTheAnchorOfTheRoom() {
        val anchor = Jobs.signIn(backend, "13800000093", "Anchor Mei")
        RetrofitHelper.getApiService(ApiService::class.java).startLive(startliveRqe(anchor, "晚安电台", "", 0)).blockingFirst()
        Jobs.signIn(backend, "13800000094", "Lin")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The live list (娱乐 → 直播 → 推荐) shows the room under its title; a tap on it opens the room as viewer.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeLiveRecommendFragment.newInstance()).commitNow()
        val row = { home.findViewById<TextView>(com.daltavia.module_live.R.id.tvName)?.takeIf { it.text == "晚安电台" } }
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); row() != null }
        (row()!!.parent as View).performClick()

        // A slow network: the room page is laid out before the answers come, and the next rooms' list then refreshes its pager.
        val slow = CountDownLatch(1)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { r -> Thread { slow.await(); r.run() }.start() } }
        val live = try {
            Robolectric.buildActivity(LiveActivity::class.java, started(LiveActivity::class.java)).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        } finally { slow.countDown(); RxJavaPlugins.setIoSchedulerHandler(null) }
        val name = { live.findViewById<TextView>(R.id.live_anchor_name)?.text?.toString() }
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); name() == "Anchor Mei" && "im/getNextLiveList" in backend.asked }

        assertEquals(backend.asked.toString(), "Anchor Mei", name())
    }

    /** A system line sent to the room whose content colour is no colour ("FFF", without its '#'): the viewer's room shows its text and stays open. */
    @Test
    fun viewerSeesASystemLineWithAMalformedColour() {
        val anchor = Jobs.signIn(backend, "13800000098", "Anchor Su")
        RetrofitHelper.getApiService(ApiService::class.java).startLive(startliveRqe(anchor, "", "", 0)).blockingFirst()
        Jobs.signIn(backend, "13800000099", "Lin").also { V2TIMManager.getInstance().login("$it", "sig", null) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("userType", 2).putExtra("userId", anchor)
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        val step = { done: () -> Boolean -> until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() } }
        step { live.findViewById<RecyclerView>(R.id.lv_message)?.adapter != null }

        // The server's system line to the room's IM group, as it sends the room's texts.
        val line = mapOf("type" to "Live:System", "body" to mapOf("title" to "系统消息：", "content" to "请文明发言", "contentColor" to "FFF"))
        V2TIMManager.getMessageManager().let { im -> im.sendGroupMessageAs("$anchor", im.createCustomMessage(Gson().toJson(line).toByteArray()), "live_$anchor") }
        val shown = { Jobs.views(live.window.decorView).any { it.id == R.id.live_system_msg && it.isShown && (it as TextView).text.toString() == "系统消息：请文明发言" } }
        step { shown() }

        assertTrue(shown())
        assertFalse(live.isFinishing)
    }

    /** A viewer's room sent to the background (paused, stopped) and brought back (restarted, resumed): a system line sent to the
     * room then shows, and coming back does not ask for the room (im/getLiveRoomInfo) again. */
    @Test
    fun viewerSeesASystemLineAfterTheRoomComesBackFromTheBackground() {
        val anchor = Jobs.signIn(backend, "13800000102", "Anchor Qi")
        RetrofitHelper.getApiService(ApiService::class.java).startLive(startliveRqe(anchor, "", "", 0)).blockingFirst()
        Jobs.signIn(backend, "13800000103", "Lin").also { V2TIMManager.getInstance().login("$it", "sig", null) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("userType", 2).putExtra("userId", anchor)
        val screen = Robolectric.buildActivity(LiveActivity::class.java, intent).setup()
        val live = screen.get()
        val step = { done: () -> Boolean -> until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() } }
        step { live.findViewById<View>(R.id.live_anchor_name)?.isShown == true && "im/getNextLiveList" in backend.asked }

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        screen.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val line = mapOf("type" to "Live:System", "body" to mapOf("title" to "系统消息：", "content" to "欢迎回来", "contentColor" to "#FFFFFF"))
        V2TIMManager.getMessageManager().let { im -> im.sendGroupMessageAs("$anchor", im.createCustomMessage(Gson().toJson(line).toByteArray()), "live_$anchor") }
        val shown = { Jobs.views(live.window.decorView).any { it.id == R.id.live_system_msg && it.isShown && (it as TextView).text.toString() == "系统消息：欢迎回来" } }
        step { shown() }

        assertTrue(shown())
        assertEquals(backend.asked.toString(), 1, backend.asked.count { it == "im/getLiveRoomInfo" })
    }

    /** The host's end dialog: 再等等 keeps the live; 狠心结束 ends it (im/endLive) and opens the end page. */
    @Test
    fun hostEndsTheLiveFromTheDialogsLeftButton() {
        val host = Jobs.signIn(backend, "13800000095", "Mei")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("userType", 1).putExtra("userId", host)
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        val step = { done: () -> Boolean -> until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() } }
        step { "im/startLivePage" in backend.asked }
        live.findViewById<View>(R.id.start_live).performClick()
        step { live.findViewById<View>(R.id.live_close).isShown }
        val button = { id: Int -> live.findViewById<View>(R.id.live_close).performClick(); ShadowDialog.getLatestDialog().findViewById<View>(id).performClick() }

        button(R.id.btn_sure)
        assertFalse(live.isFinishing || "im/endLive" in backend.asked)
        button(R.id.btn_cancel)
        step { live.isFinishing }
        assertTrue(backend.asked.toString(), "im/endLive" in backend.asked)
        started(EndLiveActivity::class.java)
    }

    /** A new user's first visit, on a page that has answered an earlier request (location): the room opens only once she allows
     * the camera and microphone (HostDevice answers as Android does), and then as a viewer (LookLiveInit). */
    @Test
    fun firstVisitOpensTheRoomAfterTheGrant() {
        val anchor = Jobs.signIn(backend, "13800000096", "Anchor Yu")
        RetrofitHelper.getApiService(ApiService::class.java).startLive(startliveRqe(anchor, "", "", 0)).blockingFirst()
        Jobs.signIn(backend, "13800000097", "Lin")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answer = { repeat(2) { HostDevice.allow(home); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) } }
        PermissionAgent.checkRequest(home, null, Manifest.permission.ACCESS_FINE_LOCATION)
        answer()
        val pages = { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList() }
        pages()

        MFGT.gotoLiveActivity(home, anchor, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LiveActivity::class.java.name in pages())
        answer()
        val live = Robolectric.buildActivity(LiveActivity::class.java, started(LiveActivity::class.java)).setup().get()
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); com.callenia.baselibrary.utils.CacheData.isLive == 1 }
        assertEquals(1, com.callenia.baselibrary.utils.CacheData.isLive)
        assertFalse(live.isFinishing)
    }
}
