/*
 * Runs 1-to-1 calls through CallActivity and AnswerActivity against JobsTestBase's backend, whose
 * asked list records each request path, with the RTC engine shadowed. A page is opened the way the
 * app opens it, through MFGT.gotoCallActivity or CallAgent.startAnswerActivity, and then built
 * from the intent that call started. Some tests sign in real users with Jobs.signIn and use
 * V2TIMManager's signalling. The last test drives TRTCCallingImpl directly and reads its private
 * fields by reflection. The tests wait on backend requests with until, since the pages send them
 * in the background.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.em.CallVideoLifecycleType
import com.callenia.baselibrary.event.EventVideoLifecycle
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCCloudListener
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.bean.VideoChatInviteBean
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean
import zyxd.fish.live.imlib.base.CallModel
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.ui.video.TRTCCallingImpl

/** 1-to-1 calls, outgoing and incoming (rejected or accepted). The host's RTC engine does nothing (ShadowTRTCCloud): no picture, no sound. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class])
class CallJobsTest : JobsTestBase() {

    @Test
    fun outgoingCallAsksTheBackendAndShowsTheCallee() {
        // The served tName is what the call page should show in tv_nick.
        backend.answers["im/getImPageInfo"] = mapOf("tName" to "Lin", "z" to "https://img.example/lin.png")
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        MFGT.gotoCallActivity(chat, "聊天页", "", "https://img.example/lin.png", "Lin", 2002L, 2, 0, 2, "")

        val call = Robolectric.buildActivity(CallActivity::class.java, started(CallActivity::class.java)).setup().get()
        // The test waits for both the request and the name, since either can arrive first.
        until { "core/callToUser" in backend.asked && call.findViewById<TextView>(R.id.tv_nick).text.isNotEmpty() }

        assertTrue(backend.asked.toString(), "core/callToUser" in backend.asked)
        assertEquals(backend.asked.toString(), "Lin", call.findViewById<TextView>(R.id.tv_nick).text.toString())
    }

    @Test
    fun hangingUpBeforeTheAnswerCancelsTheCall() {
        // lin is signed in first and me last, and me's id logs into IM, so the call is placed from
        // me to lin.
        val lin = Jobs.signIn(backend, "13800000212")
        val me = Jobs.signIn(backend, "13800000211").also { V2TIMManager.getInstance().login("$it", "sig", null) }
        MFGT.gotoCallActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), "聊天页", "", "", "Lin", lin, 2, 0, 2, "")
        val call = Robolectric.buildActivity(CallActivity::class.java, started(CallActivity::class.java)).setup().get()
        // The hang-up must come after the invitation exists, or there is nothing for it to cancel.
        until { V2TIMManager.getSignalingManager().invitation("$me", "$lin") != null }

        val hang = Rect().also { call.findViewById<View>(R.id.btn_hang).getGlobalVisibleRect(it) } // a finger on 挂断, as the screen's
        val t = SystemClock.uptimeMillis()
        // DOWN then UP at the button's centre go through the activity's dispatch, so the touch
        // takes the same path a finger would, not a direct performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) call.dispatchTouchEvent(MotionEvent.obtain(t, t, action, hang.exactCenterX(), hang.exactCenterY(), 0))
        until { "core/cancelCall" in backend.asked && call.isFinishing }

        assertTrue(backend.asked.toString(), "core/cancelCall" in backend.asked)
        assertTrue(call.isFinishing)
        assertNull(V2TIMManager.getSignalingManager().invitation("$me", "$lin")) // a later answer finds no call
    }

    @Test
    fun aWomanCallingAManEarnsAtHerPriceAndHePays() {
        val api = RetrofitHelper.getApiService(ApiService::class.java)
        // Lin is stored with sex 1 and Mei with sex 0, matching the man and the woman in the
        // test's name.
        val lin = Jobs.signIn(backend, "13800000202").also { api.prefectUserInfo(Perfect(it, "", "Lin", 1, "", "")).blockingFirst() }
        val mei = Jobs.signIn(backend, "13800000201").also { api.prefectUserInfo(Perfect(it, "", "Mei", 0, "", "")).blockingFirst() }
        api.setVideoConfig(VideoConfig(mei, 0, 0, videoPrice = 80)).blockingFirst() // her 收费设置
        MFGT.gotoCallActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), "个人主页", "", "", "Lin", lin, 2, 0, 1, "")

        val call = Robolectric.buildActivity(CallActivity::class.java, started(CallActivity::class.java)).setup().get()
        // The test waits for both the earnings text and the payer, since each may come from a
        // separate answer.
        until { call.findViewById<TextView>(R.id.call_tv_num).text.isNotEmpty() && Constants.mPayUserId != 0L }
        // 80 is the videoPrice Mei set just above.
        assertEquals("接通后将收益80钻石/分钟", call.findViewById<TextView>(R.id.call_tv_num).text.toString())
        // The man who is called, lin, is recorded as the one who pays.
        assertEquals(lin, Constants.mPayUserId)
    }

    @Test
    fun aManWithoutCoinsCallingAWomanGetsTheRechargeAndNoCall() {
        val api = RetrofitHelper.getApiService(ApiService::class.java)
        val mei = Jobs.signIn(backend, "13800000231").also { api.prefectUserInfo(Perfect(it, "", "Mei", 0, "", "")).blockingFirst() }
        Jobs.signIn(backend, "13800000232").also { api.prefectUserInfo(Perfect(it, "", "Lin", 1, "", "")).blockingFirst() }
        // The caller is stored as a man, which this path checks against his coins before calling.
        CacheData.mSex = 1
        SpeedDatingHelper.setSpeedDating(false) // no call on (another test's call page, left open, keeps one)
        CallManager().callVideoDiscount(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), mei, -1, "约会：高颜") // 高颜's 视频通话

        // The test waits until a dialog is actually showing, not just created.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The find is nullable, so a missing title reads "null" and fails here with that text.
        assertEquals("您的金币不足哦", ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tv_title)?.text.toString())
        // No call request may go out when the recharge is offered instead.
        assertTrue(backend.asked.toString(), "core/callToUser" !in backend.asked)
    }

    @Test
    fun incomingCallShowsTheCallerAndRejectingSendsTheRejection() {
        backend.answers["im/getImPageInfo"] = mapOf("tName" to "Mei")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // callType 2 is the video call here; the voice test below uses 1.
        val call = CallInfoBean().apply { callType = 2; inviterId = "inv1"; roomIdNew = "r1" }
        CallAgent.startAnswerActivity(call, VideoChatInviteBean("inv1", "2002", "", arrayListOf("1001"), ""), "2002", 0, "test")

        val answer = Robolectric.buildActivity(AnswerActivity::class.java, started(AnswerActivity::class.java)).setup().get()
        // The nickname arrives after the im/getImPageInfo answer, so the test waits for it.
        until { answer.findViewById<TextView>(R.id.tv_nick).text.isNotEmpty() }
        assertEquals("Mei", answer.findViewById<TextView>(R.id.tv_nick).text.toString())
        answer.findViewById<View>(R.id.btn_reject2).performClick()
        until { "core/rejectCall" in backend.asked }

        assertTrue(backend.asked.toString(), "core/rejectCall" in backend.asked)
        // Rejecting also closes the answer page.
        assertTrue(answer.isFinishing)
    }

    @Test
    fun acceptingAnIncomingCallConnectsItAndShowsTheHangUp() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val call = CallInfoBean().apply { callType = 2; inviterId = "inv2"; roomIdNew = "r2" }
        CallAgent.startAnswerActivity(call, VideoChatInviteBean("inv2", "2002", "", arrayListOf("1001"), ""), "2002", 0, "test")
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, started(AnswerActivity::class.java)).setup().get()
        // The permissions are granted up front so the accept goes ahead without a permission
        // prompt.
        shadowOf(answer.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Thread.sleep(2_100) // the page ignores a tap within 2 s (of real time) of another, as the other tests' taps
        answer.findViewById<View>(R.id.btn_accept).performClick()
        until { "core/connectCall" in backend.asked }

        assertTrue(backend.asked.toString(), "core/connectCall" in backend.asked)
        // iv_close_live becomes visible once the call is accepted.
        assertEquals(View.VISIBLE, answer.findViewById<View>(R.id.iv_close_live).visibility)
        // The signalling's accept, as TRTCCallingImpl posts it (the stand-in holds no invitation inv2), then 挂断's 去意已决
        EventBus.getDefault().post(EventVideoLifecycle("r2", CallVideoLifecycleType.ACCEPT, "inv2", "2002", "", null, "test"))
        // Exiting the room ends the call, which sends core/disconnectCall.
        answer.sureExitRoom("test", 0)
        until { "core/disconnectCall" in backend.asked }
        assertTrue(backend.asked.toString(), "core/disconnectCall" in backend.asked)
    }

    @Test
    fun acceptingAnIncomingVoiceCallConnectsItAndShowsTheHangUp() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val call = CallInfoBean().apply { callType = 1; inviterId = "inv3"; roomIdNew = "r3" }
        CallAgent.startAnswerActivity(call, VideoChatInviteBean("inv3", "2002", "", arrayListOf("1001"), ""), "2002", 0, "test")
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, started(AnswerActivity::class.java)).setup().get()
        shadowOf(answer.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Thread.sleep(2_100) // the page ignores a tap within 2 s (of real time) of another, as the other tests' taps
        answer.findViewById<View>(R.id.btn_accept2).performClick() // a voice call shows only the second 接听
        until { "core/connectCall" in backend.asked }

        assertTrue(backend.asked.toString(), "core/connectCall" in backend.asked)
        assertEquals(View.VISIBLE, answer.findViewById<View>(R.id.iv_close_live).visibility)
        answer.sureExitRoom("test", 0) // 挂断's 去意已决, so no call stays open for the next test
    }

    @Test
    fun anInviteAnsweredBusyDuringACallLeavesTheCallsSignallingTemplate() {
        // The calling object is built on its own, outside any page, so only its signalling state
        // is under test.
        val calling = TRTCCallingImpl(RuntimeEnvironment.getApplication())
        // The lambda opens private fields of TRTCCallingImpl for reading by reflection.
        val field = { name: String -> TRTCCallingImpl::class.java.getDeclaredField(name).apply { isAccessible = true } }
        (field("mTRTCCloudListener").get(calling) as TRTCCloudListener).onUserVideoAvailable("2002", true) // the call with 2002 is on
        // The invite asks for a video call to 1001 in room 7, as a second caller would send it.
        val invite = """{"version":4,"businessID":"av_call","platform":"Android","data":{"cmd":"videoCall","userIDs":["1001"],"room_id":7}}"""
        calling.onReceiveNewInvitation("inv-b", "3003", "", listOf("1001"), invite) // 3003 calls too: answered busy

        // The last call model must still be the call already in progress, so the busy answer
        // leaves it in place.
        assertNotEquals("inv-b", (field("mLastCallModel").get(calling) as CallModel).callId)
    }
}
