package zyxd.fish.imnewlib.gift

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.AppBackend
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.ui.activity.Jobs
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.MFGT
import java.time.Duration

/** The gift panel of the private chat: it lists the gifts that the backend serves, and a gift sent from it reaches the backend and the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class])
class GiftPanelTest {

    @Test
    fun panelShowsServedGiftsAndSendsTheChosenOne() {
        // The chosen gift pulses for ever (a repeating scale): frames only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        KBaseAgent.application = app
        val backend = AppBackend().begin().apply { pointAppHere() }
        try {
            // The gift list (core/itemListV2): balance 1000 coins, two hot gifts ("count:price" badges).
            backend.answers["core/itemListV2"] = mapOf("a" to 1000, "h" to emptyList<Any>(), "b" to listOf(gift(11, "1:10", "玫瑰"), gift(12, "1:99", "跑车")))
            openGiftPanel()
            until { panel()?.let { "跑车" in Jobs.texts(it.window!!.decorView) } == true }
            assertTrue(listOf("玫瑰", "跑车").all { it in Jobs.texts(panel()!!.window!!.decorView) })

            cells(panel()!!.window!!.decorView).first { it.tag.let { g -> g is Gift && g.title == "跑车" } }.performClick()
            panel()!!.findViewById<View>(R.id.giftSend).performClick()
            // The gift message that the app sends to the peer once the backend accepts the gift: the chat with 2002 holds it.
            val sent = { giftMessagesTo2002().any { "跑车" in it } }
            until(sent)
            assertTrue(backend.asked.toString(), "core/sendGift" in backend.asked)
            assertTrue(sent())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRechargeWhileThePanelIsOpenLetsACostlierGiftBeSent() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        KBaseAgent.application = app
        val backend = AppBackend().begin().apply { pointAppHere() }
        try {
            // Balance 1000 coins; the castle costs 2000.
            val castle = listOf(gift(13, "1:2000", "城堡"))
            backend.answers["core/itemListV2"] = mapOf("a" to 1000, "h" to emptyList<Any>(), "b" to castle)
            openGiftPanel()
            until { panel()?.let { "城堡" in Jobs.texts(it.window!!.decorView) } == true }

            // A recharge to 5000 coins while the panel is open: the app refetches the gift list and posts it as an EventGiftInfo.
            backend.answers["core/itemListV2"] = mapOf("a" to 5000, "h" to emptyList<Any>(), "b" to castle)
            AppUtils.sendMsgUpdateRechargeCount()
            until { panel()?.let { "5000" in Jobs.texts(it.window!!.decorView) } == true }

            cells(panel()!!.window!!.decorView).first { (it.tag as Gift).title == "城堡" }.performClick()
            panel()!!.findViewById<View>(R.id.giftSend).performClick()
            until { "core/sendGift" in backend.asked }
            assertTrue(backend.asked.toString(), "core/sendGift" in backend.asked)
        } finally {
            backend.stop()
        }
    }

    /** A parsed gift message keeps the gift type it carries (2: animated); its intimacyDesc text does not replace it. */
    @Test
    fun parsedGiftKeepsItsGiftType() {
        val gift = AppUtils.parseGift("""{"type":1,"data":"{\"giftId\":7,\"giftType\":2,\"senderName\":\"Mei\",\"intimacyDesc\":\"亲密度+10\"}"}""")
        assertEquals(2, gift!!.giftType)
    }

    /**
     * Signs 1001 in, opens the home page as login leaves it (its event helper makes the chat page's requests),
     * from it the private chat with 2002, and that chat's gift panel.
     */
    private fun openGiftPanel() {
        AppInit.isInit = false
        AppInit.init()
        GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin("test")
        repeat(100) { if (!AppInit.isInit) settle() }
        CacheData.mUserId = 1001L
        V2TIMManager.getInstance().login("1001", "sig", null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MFGT.gotoHomeActivity(host)
        val home = Robolectric.buildActivity(HomePage::class.java, shadowOf(host).nextStartedActivity).setup().get()
        IMNAgent.startChatActivity(home, "2002", "Lin", "", "test")
        val chat = Robolectric.buildActivity(IMNChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        until { chat.dataHelper?.chatUserInfo != null }
        chat.findViewById<View>(R.id.chatMediaGift).performClick()
    }

    /** The gift panel on screen, if any. */
    private fun panel() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.giftSend) != null }

    /** A gift as the server lists it, every field present: id, "count:price" badge, name. */
    private fun gift(id: Int, badge: String, name: String) = listOf("f", "g", "h", "i", "k", "a1", "b1", "d1", "e1", "f1", "h1", "i1", "k1", "l1")
        .associateWith { "" } + mapOf("a" to id, "b" to badge, "c" to name, "d" to emptyList<Int>(), "e" to 0, "j" to 0, "l" to 0, "m" to 0, "n" to 0, "g1" to false, "j1" to false)

    /** The custom messages in 1001's chat with 2002, as the IM keeps them. */
    private fun giftMessagesTo2002(): List<String> {
        val history = mutableListOf<V2TIMMessage>()
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = "2002"; count = 20 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { history += list }
                override fun onError(code: Int, desc: String?) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        return history.mapNotNull { m -> m.customElem?.data?.let { String(it) } }
    }

    private fun cells(root: View) = Jobs.views(root).filter { it.tag is Gift && it.isShown }

    private fun settle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Runs the main looper (up to 20 s of its clock) until [done] holds: the backend answers on OkHttp's threads. */
    private fun until(done: () -> Boolean) {
        repeat(200) { if (done()) return; settle() }
    }
}
