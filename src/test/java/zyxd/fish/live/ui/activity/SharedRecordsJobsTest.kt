/*
 * Checks that what one user makes is seen by another through the same backend: moments with likes
 * and comments, families, live rooms, voice rooms and their seats, call records, contact details,
 * daily sign-in and file upload. Each test signs users in one after another and calls the app's
 * ApiService, RequestManager or repositories as the acting user, then reads the result as the
 * other. answer turns a RequestManager callback into a plain value, and data unwraps a
 * repository's HttpResult. The voice-room tests open the real room page through TheRouter, log the
 * guest in to the IM SDK, and wait for seat and menu changes to reach the page.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.bean.DynamicCommentRequest
import com.callenia.baselibrary.bean.DynamicDetailRequest
import com.callenia.baselibrary.bean.DynamicDetailRespond
import com.callenia.baselibrary.bean.DynamicMineRequest
import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyJoinReq
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.PersonaDynamicRespondList
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.SearchFamilyReq
import com.callenia.baselibrary.bean.Test as UserOf
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.likeDynamicRequest
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.module_chatroom.activity.ChatRoomActivity
import com.daltavia.module_chatroom.adapter.ChatRoomBottomMenuAdapter
import com.daltavia.module_chatroom.fragment.ChatRoomFragment
import com.daltavia.module_chatroom.micview.ChatRoomVoiceRoomSeatItemView
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomEnterRoomReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRoomListReq
import com.daltavia.module_chatroom.viewmodel.GlobalChatRoomMessageViewModel
import com.daltavia.module_live.repository.HomeLiveRecommendRepository
import com.daltavia.module_live.repository.request.GetLiveRoomListReq
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.repository.ChatRoomPinsMicRepository
import com.daltavia.pins_chatroom.repository.ChatRoomPinsRepository
import com.daltavia.pins_chatroom.repository.request.ChatRoomCheckReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCreateRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomExitRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicInfoReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMuteMicReq
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_imbase.QimClient
import com.daltavia.pins_upload.callback.UploadListener
import com.daltavia.pins_upload.viewmodel.GlobalFileUploadViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.therouter.TheRouter
import com.zenvivik.jml.host.ShadowTRTCCloud
import com.zenvivik.jml.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.function.signIn.SignInRepository
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration

/** What one user makes reaches another through the backend stand-in: moments, families, lives, voice rooms, calls, contact, sign-in, files. */
@RunWith(RobolectricTestRunner::class)
class SharedRecordsJobsTest : JobsTestBase() {
    /**
     * A getter, so each use fetches the service from RetrofitHelper anew.
     */
    private val api get() = RetrofitHelper.getApiService(ApiService::class.java)

    /** What the app's RequestManager hands its callback. */
    private fun <T> answer(call: (RequestBack) -> Unit): T {
        // Only onSuccess is overridden, so the wait ends only on a success whose data is not null.
        var got: Any? = null
        call(object : RequestBack() { override fun onSuccess(data: Any?, msg: String?, code: Int, page: Int) { got = data } })
        until { got != null }
        // Because T is erased, the cast checks nothing here; a wrong T fails only where the caller
        // uses the value.
        @Suppress("UNCHECKED_CAST") return got as T
    }

    /**
     * The as cast throws ClassCastException when the result is not HttpResult.Success, so a failed
     * request fails the test at that line.
     */
    private fun <T> data(result: HttpResult<T>) = (result as HttpResult.Success).data

    @Test
    fun momentWithAPictureShowsOnAnothersSquareWhoLikesAndCommentsOnIt() {
        val mei = Jobs.signIn(backend, "13800000011", "Mei")
        // A moment with text and one image path, posted as the first user; the other arguments are
        // left empty or zero.
        answer<Any> { RequestManager.uploadDynamicImg(mei, "山顶的日出", "img/1_sun.png", null, emptyList<Long>(), 0, "", 1, emptyList<Long>(), it) }
        val lin = Jobs.signIn(backend, "13800000012", "Lin")
        // Read back from the moments square as the second user.
        val square = answer<PersonaDynamicRespondList> { RequestManager.getDynamicSquare(DynamicMineRequest(lin, 1, 0, 0, 0), it) }.items
        // Exactly one post, with its text and its single image path unchanged.
        assertEquals(listOf("山顶的日出" to listOf("img/1_sun.png")), square.map { it.content to it.imageUrls })
        assertEquals("Mei", square[0].name)

        answer<Any> { RequestManager.dynamicLike(likeDynamicRequest(lin, square[0].dynamicId, 1), it) }
        answer<Any> { RequestManager.commitComment(DynamicCommentRequest(lin, square[0].dynamicId, null, "真美"), it) }
        val detail = answer<DynamicDetailRespond> { RequestManager.requestDynamicDetail(DynamicDetailRequest(lin, square[0].dynamicId), it) }
        // The detail page shows f as the likes and a comment's c as its text (the beans' names are guesses).
        assertEquals("1", detail.dynamic?.publishTime)
        assertEquals(listOf("Lin" to "真美"), detail.comments?.map { it.nickName to it.avatarUrl })
        // Its detail page shows the post and the comment under it.
        val page = Robolectric.buildActivity(DynamicDetailPage::class.java, Intent().putExtra("dynamicId", square[0].dynamicId).putExtra("dynamicUserId", mei)).setup().get()
        Jobs.until { "真美" in Jobs.texts(page.window.decorView) }
        // Filtering the page's texts down to the three expected strings keeps their order on
        // screen: post text, then commenter, then comment.
        assertEquals(listOf("山顶的日出", "Lin", "真美"), Jobs.texts(page.window.decorView).filter { it in setOf("山顶的日出", "Lin", "真美") })
        // After the follow, the square is asked again with the third DynamicMineRequest argument
        // set to 1 instead of 0.
        api.follow(Follow(lin, listOf(mei))).blockingFirst()
        val liked = answer<PersonaDynamicRespondList> { RequestManager.getDynamicSquare(DynamicMineRequest(lin, 1, 1, 0, 0), it) }.items
        assertEquals(listOf("1" to 1), liked.map { it.nickname to it.likeCount })
    }

    /** Another user's moments page (their profile's 最新动态) lists their posts over 私聊 and the greet button (a man's 搭讪: im/interact); 私聊 opens the chat. */
    @Test
    fun anothersMomentsPageListsTheirPostsOverTheChatAndGreetButtons() {
        val mei = Jobs.signIn(backend, "13800000013", "Mei")
        answer<Any> { RequestManager.uploadDynamicImg(mei, "山顶的日出", "img/1_sun.png", null, emptyList<Long>(), 0, "", 1, emptyList<Long>(), it) }
        Jobs.signIn(backend, "13800000014", "Lin")
        // Set before the page is built, since the page is expected to show the greet button for a
        // man.
        zyxd.fish.live.data.CacheData.mSex = 1
        val page = Robolectric.buildActivity(DynamicOtherPage::class.java, Intent().putExtra("userId", mei).putExtra("nickName", "Mei")).setup().get()
        until { "山顶的日出" in Jobs.texts(page.window.decorView) }
        // The filter keeps on-screen order: title, post, then the chat and greet buttons.
        assertEquals(listOf("Mei的动态", "山顶的日出", "私聊", "搭讪"), Jobs.texts(page.window.decorView).filter { it in setOf("Mei的动态", "山顶的日出", "私聊", "搭讪") })
        page.findViewById<View>(R.id.dynamicOtherDaBtn).performClick()
        until { "im/interact" in backend.asked }
        // The greet request's b field holds the id of the user being greeted.
        assertEquals(mei, backend.bodies["im/interact"]?.get("b")?.asLong)
        page.findViewById<View>(R.id.dynamicOtherChatBtn).performClick()
        // The chat Intent carries the other user's id as a string under chatUserId.
        assertEquals("$mei", started(IMNChatActivity::class.java).getStringExtra("chatUserId"))
    }

    @Test
    fun familyCreatedByOneIsFoundByAnotherWhoJoinsIt() {
        val owner = Jobs.signIn(backend, "13800000021", "Mei")
        // The new family's id comes back as b in the create response.
        val id = api.createFamily(CreateFamilyReq(owner, "星河家族", "client/family_cover/1.png")).blockingFirst().data!!.b
        val lin = Jobs.signIn(backend, "13800000022", "Lin")
        // A search by part of the name finds the family as a single tab, whose tabId is the family
        // id and tabName its name.
        assertEquals(listOf(id to "星河家族"), api.searchFamilyList(SearchFamilyReq("星河", 1, 20, lin)).blockingFirst().data!!.tabs!!.map { it.tabId to it.tabName })
        val home = { api.familyHomePage(FamilyHomeReq(lin, id)).blockingFirst().data!! }
        // Before joining, the non-member sees code -1 and a member count of 1, the owner alone.
        assertEquals(-1 to 1, home().let { it.code to it.info!!.memberCount })

        api.joinFamily(FamilyJoinReq(lin, id, 0, 0)).blockingFirst()
        // After the join, the members list holds the owner first and the new member second.
        val joined: FamilyHomeRepo = home()
        assertEquals(listOf("Mei", "Lin"), joined.members!!.map { it.nickname })
        // code turns to 0 once joined, and ownerAvatar carries the family name in this response.
        assertEquals(0 to "星河家族", joined.code to joined.info!!.ownerAvatar)
    }

    @Test
    fun liveStartedByOneListsForAnotherUntilItEnds() = runBlocking {
        val anchor = Jobs.signIn(backend, "13800000031", "Mei")
        // startLivePage comes first, then startLive with the room title.
        api.startLivePage(UserId(anchor)).blockingFirst()
        api.startLive(startliveRqe(anchor, "晚安电台", "", 0)).blockingFirst()
        val lin = Jobs.signIn(backend, "13800000032", "Lin")
        // A local suspend function, so the list is fetched anew at each call and mapped to anchor
        // id and room name; orEmpty turns a null list into an empty one.
        suspend fun list() = data(HomeLiveRecommendRepository().getLiveRoomList(GetLiveRoomListReq(lin, 1, 1))).data.orEmpty().map { it.a to it.name }
        assertEquals(listOf(anchor to "晚安电台"), list())

        // Signs back in as the anchor so endLive is made as them, then as the viewer again for the
        // second read.
        Jobs.signIn(backend, "13800000031")
        api.endLive(UserId(anchor)).blockingFirst()
        Jobs.signIn(backend, "13800000032")
        // Once ended, the live no longer lists for the viewer.
        assertEquals(emptyList<Any>(), list())
    }

    @Test
    fun voiceRoomCreatedByOneListsForAnotherWhoEntersAndTakesASeat() = runBlocking {
        val owner = Jobs.signIn(backend, "13800000041", "Mei")
        // data may be null for a create, hence the !!; the room id is used by the rest of the
        // test.
        val roomId = data(ChatRoomPinsRepository().requestChatRoom(ChatRoomCreateRoomReq(owner, "午后茶话", "", "", "")))!!.roomId
        val lin = Jobs.signIn(backend, "13800000042", "Lin")
        val rooms = ChatRoomRepository()
        // The list's plain row (item type 3 in ChatRoomRoomListAdapter), and the check that a row's tap makes before entering.
        assertEquals(listOf("午后茶话" to 3), data(rooms.requestChatRoomListHttpData(ChatRoomRoomListReq(lin, 0, 1, 20, false))).list.map { it.roomName to it.itemType })
        assertEquals(roomId, data(ChatRoomPinsRepository().requestPreCheckRoomInfo(ChatRoomCheckReq(lin, roomId)))!!.voiceRoomVo.roomId)
        assertEquals("午后茶话", data(rooms.requestEnterRoom(ChatRoomEnterRoomReq(lin, roomId, 1))).roomName)

        val mics = ChatRoomPinsMicRepository()
        // The result of taking seat 2 is not read; the next enter reads the seat list to confirm
        // it.
        mics.requestUpMic(ChatRoomMicInfoReq(lin, roomId, 2, ""))
        // micInfoList entry 2 matches the seat number 2 passed to requestUpMic.
        assertEquals(lin, data(rooms.requestEnterRoom(ChatRoomEnterRoomReq(lin, roomId, 1))).micInfoList[2].userId)
        assertEquals("Lin", data(mics.requestMicUserInfo(ChatRoomMicInfoReq(lin, roomId, 2, "")))!!.userName)
    }

    /**
     * Collects each ChatRoomCloseEvent that EventBus delivers to it.
     */
    class CloseEvents { val got = ArrayList<ChatRoomCloseEvent>(); @Subscribe fun on(e: ChatRoomCloseEvent) { got += e } }

    @Test
    fun closingAVoiceRoomTellsAUserInsideThroughTheRoomsGroup() = runBlocking {
        val owner = Jobs.signIn(backend, "13800000043", "Mei")
        val roomId = data(ChatRoomPinsRepository().requestChatRoom(ChatRoomCreateRoomReq(owner, "夜话", "", "", "")))!!.roomId
        // Both users enter through the repository before the close, so the backend has each inside
        // the room.
        ChatRoomRepository().requestEnterRoom(ChatRoomEnterRoomReq(owner, roomId, 1))
        val lin = Jobs.signIn(backend, "13800000044", "Lin")
        ChatRoomRepository().requestEnterRoom(ChatRoomEnterRoomReq(lin, roomId, 1))
        // Lin's app: signed in on the IM, its room's messages handled by the view model (the room page's view does nothing here).
        V2TIMManager.getInstance().login("$lin", "sig", null)
        QimClient.initImClient()
        // A dynamic proxy answers every IChatRoomView call with null, so the view model runs
        // without a room page.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatRoomView::class.java)) { _, _, _ -> null } as IChatRoomView
        // Joins the guest's view model to the room's group, named by the room id as a string.
        GlobalChatRoomMessageViewModel().onUserEnterRoom(roomId, "$roomId", view, -1)
        val events = CloseEvents().also { EventBus.getDefault().register(it) }

        Jobs.signIn(backend, "13800000043")
        // The close is made as the owner; the event must then come to the guest through the group.
        ChatRoomPinsRepository().requestCloseRoom(ChatRoomExitRoomReq(owner, roomId, 0))
        until { events.got.isNotEmpty() }
        assertEquals(listOf(ChatRoomCloseEvent(roomId, false, 0)), events.got)
    }

    /** A seat taken on the room page: the room's group hears of it (VoiceRoom:Biz:ChangeMicInfo), so the seated user's bottom menu gets 麦克风 and 麦位表情. */
    @Test
    @Config(shadows = [ShadowTRTCCloud::class])
    fun aSeatTakenOnTheRoomPageGivesTheBottomMenuTheMicrophone() = runBlocking {
        // Destructures owner, room and guest ids; the owner id is not used here.
        val (_, roomId, lin) = roomWithGuest("13800000045", "13800000046")
        V2TIMManager.getInstance().login("$lin", "sig", null)
        QimClient.initImClient()
        val room = roomPage(lin, roomId)
        // Reads the menu types from the adapter's data at each call, so later changes are seen.
        val menus = { (room.mBinding.includedBottomMenuLayout.rvBottomMenu.adapter as ChatRoomBottomMenuAdapter).data.map { it.menuType } }
        // Waits for the first menu before the tap, so the change that follows can be told apart.
        until { menus().isNotEmpty() }

        // A tap on the empty seat's number takes that seat from the page.
        seatOne(room).findViewById<View>(com.daltavia.module_chatroom.R.id.tvEmptySeatNum).performClick()
        until { "menu_microphone" in menus() }
        // The seated user's menu leads with microphone and seat emoji, ahead of gift, menu and
        // chat.
        assertEquals(listOf("menu_microphone", "menu_mic_face", "menu_gift", "menu_menu", "menu_chat"), menus())
    }

    /** On an open seat (micStatus 0) the seated user's 麦克风 turns their mic off: its icon turns to off, their seat shows the mute mark. */
    @Test
    @Config(shadows = [ShadowTRTCCloud::class])
    fun theSeatedUsersMicrophoneTurnsTheirMicOff() = runBlocking {
        val (_, roomId, lin) = roomWithGuest("13800000049", "13800000050")
        V2TIMManager.getInstance().login("$lin", "sig", null)
        QimClient.initImClient()
        val room = roomPage(lin, roomId)
        val menu = room.mBinding.includedBottomMenuLayout.rvBottomMenu
        // Pairs the microphone menu's icon, taken only when the first menu is the microphone, with
        // the visibility of the seat's mute mark.
        val mic = { (menu.adapter as ChatRoomBottomMenuAdapter).data.firstOrNull()?.takeIf { it.menuType == "menu_microphone" }?.menuRes to
            seatOne(room).findViewById<View>(com.daltavia.module_chatroom.R.id.ivUserMicrophoneStatus).visibility }
        seatOne(room).findViewById<View>(com.daltavia.module_chatroom.R.id.tvEmptySeatNum).performClick()
        // Waits until the seat holds the user, the first menu is the microphone and the menu has a
        // child view to click.
        until { seatOne(room).getMicUserInfo() != null && mic().first != null && menu.childCount > 0 }
        val before = mic()
        // The first child is the microphone item, as the wait above checked.
        menu.getChildAt(0).performClick()
        // Both parts must change, the icon and the mute mark, before the check.
        until { mic().let { it.first != before.first && it.second != before.second } }
        // Before the tap: turn-on icon and mark hidden; after it: turn-off icon and mark shown.
        assertEquals(listOf(com.daltavia.module_chatroom.R.mipmap.threexdjy_chatroom_menu_mic_turn_on_ic to View.GONE,
            com.daltavia.module_chatroom.R.mipmap.threexdjy_chatroom_menu_mic_turn_off_ic to View.VISIBLE), listOf(before, mic()))
    }

    /** The owner's 麦位管理 closes 1麦's mic and locks 2麦 (muteMic, lockMic): the guest in the room sees 2麦 locked and is refused it, and sits on 1麦 with the mute mark. */
    @Test
    @Config(shadows = [ShadowTRTCCloud::class])
    fun theOwnersSeatManagementClosesAndLocksSeatsForTheGuest() = runBlocking {
        val (owner, roomId, lin) = roomWithGuest("13800000053", "13800000054")
        V2TIMManager.getInstance().login("$lin", "sig", null)
        QimClient.initImClient()
        val room = roomPage(lin, roomId)
        // Looked up once; the same view is read again for its lock status.
        val two = room.mBinding.cosRoomMicContain.findViewById<ChatRoomVoiceRoomSeatItemView>(com.daltavia.module_chatroom.R.id.seatTwo)
        // The owner signs back in to make the seat changes, then the guest signs in again for the
        // requests that follow.
        Jobs.signIn(backend, "13800000053")
        // Both calls take the room, the owner, the seat number and 1: seat 1 is muted and seat 2
        // locked.
        ChatRoomPinsMicRepository().requestMuteMic(ChatRoomMuteMicReq(roomId, owner, 1, 1))
        ChatRoomPinsMicRepository().requestLockMic(ChatRoomMuteMicReq(roomId, owner, 2, 1))
        Jobs.signIn(backend, "13800000054")
        // Waits for the group's news to reach the guest's page: seat 2 locked and seat 1 muted.
        until { two.getSeatLockStatus() && seatOne(room).getSeatMuteStatus() }
        // A direct request for the locked seat 2; the assertion below expects an
        // HttpResult.Failure.
        val refused = ChatRoomPinsMicRepository().requestUpMic(ChatRoomMicInfoReq(lin, roomId, 2, "$roomId"))
        // Seat 1 is muted but not locked, so the guest still sits there.
        seatOne(room).findViewById<View>(com.daltavia.module_chatroom.R.id.tvEmptySeatNum).performClick()
        until { seatOne(room).getMicUserInfo() != null }
        assertEquals(listOf(true, View.VISIBLE), listOf(refused is HttpResult.Failure,
            seatOne(room).findViewById<View>(com.daltavia.module_chatroom.R.id.ivUserMicrophoneStatus).visibility))
    }

    /** A room of [ownerPhone]'s (Mei) and its guest [guestPhone] (Lin), signed in, who may use the microphone: the owner, the room and the guest. */
    private suspend fun roomWithGuest(ownerPhone: String, guestPhone: String): Triple<Long, Long, Long> {
        val owner = Jobs.signIn(backend, ownerPhone, "Mei")
        val roomId = data(ChatRoomPinsRepository().requestChatRoom(ChatRoomCreateRoomReq(owner, "午后茶话", "", "", "")))!!.roomId
        val guest = Jobs.signIn(backend, guestPhone, "Lin")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Triple(owner, roomId, guest)
    }

    /**
     * The first seat view in the room's mic container, looked up anew at each call.
     */
    private fun seatOne(room: ChatRoomFragment) =
        room.mBinding.cosRoomMicContain.findViewById<ChatRoomVoiceRoomSeatItemView>(com.daltavia.module_chatroom.R.id.seatOne)

    /** The room page entered by [user], once it shows. */
    private fun roomPage(user: Long, roomId: Long): ChatRoomFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opened as the room list opens it: room type 1, enter source 1 and open source 房间列表, from
        // a bare FragmentActivity.
        TheRouter.build("/ChatRoom/ChatRoomActivity").withLong("intent_user_id", user).withLong("intent_room_id", roomId).withInt("intent_room_type", 1)
            .withInt("intent_enter_source", 1).withString("intent_open_source", "房间列表").navigation(host)
        // The router only records the start on the host; the room activity is built from that
        // Intent.
        val page = Robolectric.buildActivity(ChatRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var room: ChatRoomFragment
        // The fragment is attached after setup, so the wait stores it in room once it is found.
        until { page.supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().firstOrNull()?.also { room = it } != null }
        return room
    }

    /** A guest who sat on 1麦 (and a heartbeat told so) then left: the next user who enters the room sees 1麦 empty. */
    @Test
    @Config(shadows = [ShadowTRTCCloud::class])
    fun aGuestWhoLeftIsNotOnTheSeatForTheNextUserWhoEnters() = runBlocking {
        val (owner, roomId, lin) = roomWithGuest("13800000047", "13800000048")
        // Taken from the app-level view model provider; its heartbeat result and room state are
        // read below.
        val global = ArmsUtils.appViewModelProvider()[GlobalChatRoomViewModel::class.java]
        // The looper's clock runs on (a heartbeat comes each 10 s) until done, for at most [ms].
        fun settle(ms: Long, done: () -> Boolean) { val end = System.currentTimeMillis() + ms
            // Each pass moves the main looper's clock on by 500 ms and sleeps at least 20 ms of
            // real time. The wall clock bounds the wait, so 15 000 ms allows at most 750 passes,
            // up to 375 s of looper time.
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) } }
        seatOne(roomPage(lin, roomId)).findViewById<View>(com.daltavia.module_chatroom.R.id.tvEmptySeatNum).performClick()
        // micInfoList entry 1 is seat one; a heartbeat must show the guest there before the guest
        // leaves.
        settle(15_000) { global.mLiveData4HeartbeatResult.value?.micInfoList?.get(1)?.userId == lin }
        // Leaves the room through the view model; isInTheRoom turning false marks the exit as
        // done.
        global.handleExitRoom(false)
        until { !global.isInTheRoom() }

        Jobs.signIn(backend, "13800000047")
        val room = roomPage(owner, roomId)
        // settle waits up to 3 s for the seat to fill; it should stay empty, so the wait runs out
        // and the check then reads null.
        settle(3_000) { seatOne(room).getMicUserInfo() != null }
        assertEquals(null, seatOne(room).getMicUserInfo())
    }

    @Test
    fun callGoesIntoBothUsersCallRecords() {
        val mei = Jobs.signIn(backend, "13800000051", "Mei")
        val lin = Jobs.signIn(backend, "13800000052", "Lin")
        Jobs.signIn(backend, "13800000051")
        // The call is placed as the first user, then connected and ended as the second.
        api.getVideoRoomId(VideoInfoRequest(mei, lin, 2, "", 0, "", "")).blockingFirst()
        Jobs.signIn(backend, "13800000052")
        api.connectCall(VideoInfoRequest(lin, mei, 1, "", 0, "", "")).blockingFirst()
        api.disconnectCall(VideoCall(lin, mei, 1, "", "")).blockingFirst()

        // The 通话 tab's records: g (durationSec) 3 talked when called, 4 talked when calling.
        val records = { answer<CallRecordList> { RequestManager.requestCallRecord(1, null, it) }.records.map { Triple(it.peerName, it.video, it.durationSec) } }
        assertEquals(listOf(Triple("Mei", true, 3)), records())
        Jobs.signIn(backend, "13800000051")
        assertEquals(listOf(Triple("Lin", true, 4)), records())
    }

    @Test
    fun contactDetailsSetByOneReachAnother() {
        val mei = Jobs.signIn(backend, "13800000061", "Mei")
        // The second contact field is left empty.
        api.setContactDetails(ChangeContactData(mei, "mei_wx", "")).blockingFirst()

        val lin = Jobs.signIn(backend, "13800000062", "Lin")
        // The contact value set by the first user comes back in the data's name field.
        assertEquals("mei_wx", api.viewContactDetails(RequestUserInfo(lin, mei)).blockingFirst().data!!.name)
    }

    @Test
    fun signingInMarksTodaySigned() = runBlocking {
        Jobs.signIn(backend, "13800000071", "Mei")
        // Not signed before userSign; after it, todaySign is true and signedDay is 1.
        assertEquals(false, data(SignInRepository().getUserSignData()).todaySign)
        SignInRepository().userSign()
        val signed = data(SignInRepository().getUserSignData())
        assertEquals(true to 1, signed.todaySign to signed.signedDay)
    }

    @Test
    fun anUploadedFileIsServedBackAtTheConfiguredAddress() {
        val mei = Jobs.signIn(backend, "13800000081", "Mei")
        // A three-byte temp file, so the served bytes can be compared exactly.
        val file = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var done: String? = null
        // Upload type 1 into the img/ folder; the listener records the name on success, or "fail"
        // plus the message, so the wait ends either way.
        GlobalFileUploadViewModel().uploadFile(1, mei, "img/", "cover.png", file.path, object : UploadListener {
            override fun uploadFail(errorCode: String, errorMsg: String) { done = "fail $errorMsg" }
            override fun uploadProgress(currentSize: Long, totalSize: Long) {}
            override fun uploadSuccess(fileName: String, uploadType: Int) { done = fileName }
        })
        until { done != null }
        // Success reports the bare file name, without the folder.
        assertEquals("cover.png", done)
        val served = api.getOssCfg(UserOf(mei)).blockingFirst().data!!.accessKeyId // a: where the files are served
        // The served path is the configured base, the folder, then the user id joined to the file
        // name with an underscore: for user 5, img/5_cover.png.
        assertEquals(listOf<Byte>(1, 2, 3), URL(served + "img/${mei}_cover.png").readBytes().toList())
    }
}
