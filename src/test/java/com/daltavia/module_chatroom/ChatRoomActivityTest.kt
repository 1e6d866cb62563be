package com.daltavia.module_chatroom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.ChatRoomCreateLabelInfo
import com.callenia.baselibrary.bean.ChatRoomLabelMain
import com.callenia.baselibrary.bean.ChatRoomLabelSub
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.module_chatroom.activity.ChatRoomActivity
import com.daltavia.module_chatroom.fragment.ChatRoomFragment
import com.daltavia.module_chatroom.fragment.ChatRoomOverFragment
import com.daltavia.module_chatroom.message.bean.ChatMsgTextBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.micview.ChatRoomVoiceRoomWindowView
import com.daltavia.module_chatroom.widget.LrcLayoutManager
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomRoomDetailsList
import com.daltavia.pins_chatroom.dialog.ChatRoomCreateRoomDialog
import com.daltavia.pins_chatroom.event.ChatRoomResetEvent
import com.daltavia.pins_common.http.TestBackend
import com.daltavia.pins_imbase.QimClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.therouter.TheRouter
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** A voice room: entered by its route with the room served over HTTP; a message sent through the IM reaches its list.
 * The host's RTC engine does nothing (ShadowTRTCCloud): the room goes on without voice. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class])
class ChatRoomActivityTest {

    private val room = """{"code":0,"msg":"ok","data":{"roomId":88,"roomType":1,"roomName":"Evening Tea Room",
        "roomCover":"","roomBg":"","roomUserRole":0,"isOver":false,"ownerId":2002,"isFollowRoom":false,"groupId":"room_88",
        "chatSwitch":true,"counterSwitch":false,"linkMicSwitch":true,"musicSwitch":false,"passwordSwitch":false,
        "micInfoList":[{"userId":2002,"position":0,"posStatus":0,"micStatus":1,"onMicTime":0}],"roomLogTag":"tag88",
        "officialNotice":"","roomNotice":"","sdkAppId":0,"userSig":"","privateMapKey":"","voiceRoomStream":"","musicInfoVo":null}}"""

    @Before
    fun setUp() {
        // App's start-up has set up the router, the page callbacks and the app config; the backend replaces the
        // config's interceptors: the room for enterRoom, "no data" for everything else.
        TestBackend.install { path -> if (path.endsWith("voiceRoom/enterRoom")) room else """{"code":1001,"msg":"no data"}""" }
        // The IM listeners, as the app's IM start-up (SystemNewMsgHelper) registers them after its IM login.
        QimClient.initImClient()
    }

    private fun enterRoom(): ChatRoomFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TheRouter.build("/ChatRoom/ChatRoomActivity")
            .withLong("intent_user_id", 1001L)
            .withLong("intent_room_id", 88L)
            .withInt("intent_room_type", 1)
            .withInt("intent_enter_source", 1)
            .withString("intent_open_source", "房间列表")
            .navigation(host)
        val next = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, next).setup().get()
        return waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().firstOrNull()
        }
    }

    private fun <T> waitFor(found: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            found()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun enteringARoomShowsItsNameAndMicSeats() {
        val fragment = enterRoom()

        assertEquals("Evening Tea Room", fragment.mBinding.includedTopBarLayout.tvRoomName.text.toString())
        val window = fragment.mBinding.cosRoomMicContain.getChildAt(0) as ChatRoomVoiceRoomWindowView
        val seats = listOf(R.id.seatHost, R.id.seatOne, R.id.seatTwo, R.id.seatThree, R.id.seatFour,
            R.id.seatFive, R.id.seatSix, R.id.seatSeven, R.id.seatEight).map { window.findViewById<android.view.View>(it) }
        assertEquals(9, seats.size)
        assertEquals("1麦", seats[1].findViewById<TextView>(R.id.tvEmptySeatNum).text.toString())
    }

    @Test
    fun aRoomMessageSentThroughTheImReachesTheList() {
        val fragment = enterRoom()
        val noCallback = object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        }
        val im = V2TIMManager.getInstance()
        // The room's user and another member are in the room's group; the other one speaks, then
        // the room's user is back on the IM.
        im.login("1001", "sig", noCallback)
        im.joinGroup("room_88", "", noCallback)
        im.login("2002", "sig", noCallback)
        im.joinGroup("room_88", "", noCallback)
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessage(manager.createTextMessage("hello room"), null, "room_88", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null)
        im.login("1001", "sig", noCallback)

        val list = fragment.mBinding.includedMsgListLayout.rvRoomMsg
        val text = waitFor {
            @Suppress("UNCHECKED_CAST")
            ((list.adapter as? com.daltavia.module_chatroom.message.adapter.ChatRoomMsgAdapter)?.data as List<ChatRoomMsgBean>?)
                ?.mapNotNull { it.data as? ChatMsgTextBean }?.firstOrNull()
        }
        assertEquals("hello room", text.content)
        assertTrue(list.adapter!!.itemCount > 0)
    }

    /** Restarting the room removes its fragment and destroys it once, not a second time by hand. */
    @Test
    fun restartingTheRoomDestroysItsFragmentOnce() {
        val room = enterRoom().requireActivity() as ChatRoomActivity
        LogUtil.setSwitchStatus(true)
        ShadowLog.clear()
        // To this room alone (the earlier tests' rooms are still subscribed to the bus).
        room.onResetRoomEvent(ChatRoomResetEvent(1001L, 88L, 1, 1, "房间列表"))
        shadowOf(Looper.getMainLooper()).idle()
        val destroys = ShadowLog.getLogsForTag("ChatRoomFragment").count { it.msg.endsWith("fragment onDestroy") }
        assertEquals(1, destroys)
    }

    /** The over page still shows the room's name after its activity is re-created. */
    @Test
    fun theOverPageKeepsTheRoomAfterTheActivityIsRecreated() {
        val details = Gson().fromJson(JsonParser.parseString(room).asJsonObject["data"], ChatRoomEnterDetailsBean::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatRoomOverFragment.newInstance(88L, 1, details), "over")
            .commitNow()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val over = controller.get().supportFragmentManager.findFragmentByTag("over")!!
        assertEquals("Evening Tea Room", over.requireView().findViewById<TextView>(R.id.tvRoomName).text.toString())
    }

    /** Muting a seat shows the muted mic icon on that seat. */
    @Test
    fun mutingASeatShowsItsMicIcon() {
        val window = enterRoom().mBinding.cosRoomMicContain.getChildAt(0) as ChatRoomVoiceRoomWindowView
        val icon = window.getSeatViewBySeatNum(1)!!.findViewById<View>(R.id.ivUserMicrophoneStatus)!!
        window.updateSelfSeatMuteMicStatus(1, false)
        // The user on seat 1 mutes: the seat shows the muted icon.
        window.updateSeatMuteMicStatus(1, true)
        assertEquals(View.VISIBLE, icon.visibility)
    }

    /** The lyric list lays its rows out with a finite, visible scale. */
    @Test
    fun lyricRowsAreLaidOutVisible() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = object : LrcLayoutManager() {}
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 20
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 1000)
        assertTrue(list.getChildAt(0).scaleX > 0f)
    }

    /** The room edit dialog is still the edit dialog, with its labels, after its activity is re-created. */
    @Test
    fun theRoomEditDialogStaysAnEditDialogAfterTheActivityIsRecreated() {
        val labels = mutableListOf(ChatRoomCreateLabelInfo(ChatRoomLabelMain(1, "交友", "", false), listOf(ChatRoomLabelSub("闲聊", "", listOf("Tea")))))
        val details = Gson().fromJson("""{"roomId":88,"roomName":"Tea","roomLevelName":"","labelCfgList":[],"labelMain":"交友","labelSub":"闲聊"}""", ChatRoomRoomDetailsList::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ChatRoomCreateRoomDialog.newInstance(1, labels, "", 0, 88L, details).show(controller.get().supportFragmentManager, "edit")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = controller.get().supportFragmentManager.findFragmentByTag("edit")!!.requireView()
        assertEquals("房间修改", edit.findViewById<TextView>(com.daltavia.pins_chatroom.R.id.tvTitle).text.toString())
        assertEquals(1, edit.findViewById<RecyclerView>(com.daltavia.pins_chatroom.R.id.rvGameplayCategory).adapter!!.itemCount)
    }
}
