package zyxd.fish.imnewlib.chatpage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.AppBackend
import com.callenia.baselibrary.bean.VideoPlayInfo
import com.callenia.baselibrary.page.VideoPlayPage
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.mmkv.MMKV
import com.tencent.imsdk.v2.SystemNewMsgHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.imnewlib.R

/** The private chat page: texts typed and sent stand in its list (a man's first two with no free-chat or free-video tip) and reach the other side; their reply shows too. */
@RunWith(RobolectricTestRunner::class)
class IMNChatActivityTest {

    /** Runs the main looper until [done] holds: the backend answers on OkHttp's threads. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun switchTo(user: String) {
        V2TIMManager.getInstance().logout(null)
        V2TIMManager.getInstance().login(user, "sig", null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(page: IMNChatActivity) = page.dataHelper!!.dataList.mapNotNull { it.textElem?.text }

    @Test
    fun sentTextReachesThePeerAndTheirReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate(app).onAppCreate(app)
        KBaseAgent.context = app
        KBaseAgent.application = app
        MMKV.initialize(app)
        // The headers that the app's start-up sets (HeaderInterceptor sends them).
        ConfigValue.versionName = "3.7.0"
        ConfigValue.developCode = "370"
        ConfigValue.CHANNEL = "jml_huawei"
        ConfigValue.PKG_NAME = "com.zenvivik.jml"
        GlobalAppConfigManager.appConfig = GlobalAppConfigBean(false, 0, 10, 10, 10, null, null, null)
        val backend = AppBackend().begin()
        try {
            backend.pointAppHere()
            CacheData.mUserId = 1001L
            zyxd.fish.live.data.CacheData.mSex = 1 // a man: the send tips are his
            switchTo("1001")
            Constants.chatPageUserId = "2002"
            Constants.chatPageUserName = "Lin"
            val page = Robolectric.buildActivity(IMNChatActivity::class.java).setup().get()
            // The app's global IM listener: it hands arriving messages to the open chat page.
            SystemNewMsgHelper.init()
            until { page.dataHelper?.chatUserInfo != null }

            page.findViewById<EditText>(R.id.chatPageInput).setText("hello")
            page.findViewById<View>(R.id.chatPageSend).performClick()
            // The backend's answer to im/sendImMessageV2 lets the page send the text over the IM.
            val sent = { page.dataHelper!!.dataList.any { it.textElem?.text == "hello" && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }
            until(sent)
            assertTrue(sent())
            page.findViewById<EditText>(R.id.chatPageInput).setText("hello again")
            page.findViewById<View>(R.id.chatPageSend).performClick()
            until { page.dataHelper!!.dataList.any { it.textElem?.text == "hello again" && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC } }
            // The reply names no free chats or free video (LiveAct's -1): no tip.
            assertEquals(listOf<String>(), page.dataHelper!!.dataList.mapNotNull { it.customElem?.data?.let(::String) }.filter { "剩余聊天次数" in it || "免费视频" in it })

            // The other side: 2002's chat with 1001 holds the text, and 2002 answers.
            switchTo("2002")
            val history = mutableListOf<V2TIMMessage>()
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply {
                userID = "1001"
                count = 20
            }, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { history += list }
                override fun onError(code: Int, desc: String?) {}
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("hello again", "hello"), history.mapNotNull { it.textElem?.text })
            val manager = V2TIMManager.getMessageManager()
            manager.sendMessage(manager.createTextMessage("hi Lin here"), "1001", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
            shadowOf(Looper.getMainLooper()).idle()

            switchTo("1001")
            until { texts(page).contains("hi Lin here") }
            assertTrue(texts(page).contains("hi Lin here"))
        } finally {
            backend.stop()
        }
    }

    /** The video show page that the chat opens, left before its info (core/userSummary) comes back, draws it only on return. */
    @Test
    fun videoShowInfoAfterLeavingIsDrawnOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate(app).onAppCreate(app)
        KBaseAgent.context = app
        KBaseAgent.application = app
        val backend = AppBackend().begin()
        try {
            backend.pointAppHere()
            CacheData.mUserId = 1001L
            backend.answers["core/userSummary"] = mapOf("myVideoCornerMarkInfo" to mapOf("mainColor" to "", "text" to "新人"))
            // Not loaded, as the chat opens it: the page asks core/userSummary on creation.
            val info = VideoPlayInfo(2002L, "", "Lin", false, false, "", "", false, 0, 2, false, "", "")
            // The main looper has not run by pause(), so the answer comes only to the paused page.
            val controller = Robolectric.buildActivity(VideoPlayPage::class.java, Intent(app, VideoPlayPage::class.java).putExtra("videoPlayInfo", info))
                .create().start().resume().pause()
            val held = VideoPlayPage::class.java.getDeclaredField("videoPlayInfo").apply { isAccessible = true }
            until { (held.get(controller.get()) as VideoPlayInfo).text == "新人" }
            val tips = controller.get().findViewById<TextView>(R.id.videoPlayTips)
            assertEquals(View.GONE, tips.visibility)

            controller.resume()
            assertEquals(View.VISIBLE to "新人", tips.visibility to tips.text.toString())
        } finally {
            backend.stop()
        }
    }
}
