package zyxd.fish.live.ui.family

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.bean.FamilyGiftItem
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyShareInfoRepo
import com.callenia.baselibrary.bean.getFamilyOnlineListData
import com.callenia.baselibrary.bean.getHistoryUnclaimedRedPackageReq
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.zenvivik.jml.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.ui.family.gift.FamilyGiftAgent
import zyxd.fish.live.utils.MFGT

/**
 * 家族聊天: the family's group chat page, opened by MFGT.gotoFamilyChatActivity with the group id as "chatId":
 * the group's messages and input in TUIKit's chat view, under the group's name. It polls the family's
 * online members, plays gift and VIP entry animations, and keeps the family's share info and unclaimed
 * red packets.
 */
class FamilyChatActivity : BasePage(), FamilyChatView {
    val TAG = "FamilyChatActivity"

    var groupId: String = ""
    val mFamilyChatPresenter: FamilyChatPresenter by lazy { FamilyChatPresenter(this) }

    /** The presenter of the family chat on screen (the H5 bridges reach it through any instance). */
    val familyChatPresenter: FamilyChatPresenter?
        get() = openPresenter

    var familyGiftAgent: FamilyGiftAgent? = null
    val giftAnimationQueue: GiftAnimationQueue by lazy {
        GiftAnimationQueue(applicationContext, GiftAnimationQueueListenerImpl(this))
    }
    internal val animationPlaybackGate = FamilyAnimationPlaybackGate()

    /** VIP entry notices waiting to be shown, the first one on screen while isplay. */
    var viplist: MutableList<String> = ArrayList()
    var isplay = false

    internal var deferredFirstFrameWorkStarted = false
    internal var activityCreateElapsedTime = 0L
    internal var lastOnlineListRefreshElapsedTime = 0L
    internal val timerInterval = 30_000L
    private var onlinePollingJob: Job? = null
    private val onlineAdapter = familyOnlineAdapterProvider()
    private val disposables = CompositeDisposable()
    var shareInfo: FamilyShareInfoRepo? = null

    override val viewScope: CoroutineScope
        get() = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCreateElapsedTime = SystemClock.elapsedRealtime()
        setContentView(R.layout.threexdjy_activity_family_chat)
        groupId = intent.getStringExtra("chatId") ?: ""
        openPresenter = mFamilyChatPresenter
        familyGiftAgent = familyGiftAgentProvider()
        findViewById<RecyclerView>(R.id.family_chat_online_list)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = onlineAdapter
        }
        initChat()
        window.decorView.post { runDeferredFirstFrameWork() }
    }

    /** The family's IM group in the chat view: its history and new messages, and the input sending to it. */
    private fun initChat() {
        val chatView = findViewById<ChatView>(R.id.family_chat_layout)
        val chatInfo = ChatInfo().apply {
            type = ChatInfo.TYPE_GROUP
            id = groupId
        }
        chatView.setPresenter(GroupChatPresenter())
        chatView.setChatInfo(chatInfo)
        chatView.inputLayout.setMessageHandler { chatView.sendMessage2(it, false, null) }
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(results: List<V2TIMGroupInfoResult>?) {
                chatInfo.chatName = results?.firstOrNull()?.groupInfo?.groupName ?: return
                findViewById<TextView>(R.id.family_chat_title)?.text = chatInfo.chatName
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    override fun onStart() {
        super.onStart()
        animationPlaybackGate.onStart()
    }

    override fun onStop() {
        super.onStop()
        animationPlaybackGate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ChatView>(R.id.family_chat_layout)?.exitChat()
        onlinePollingJob?.cancel()
        disposables.clear()
        giftAnimationQueue.release()
        mFamilyChatPresenter.onDestroy()
        if (openPresenter === mFamilyChatPresenter) openPresenter = null
    }

    /** 家族分享信息 */
    fun getFamilyShareData() {
        disposables.add(apiServiceProvider().familyShareInfo(FamilyHomeReq(AppUtils.getUserId(), groupId))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ if (it.code == 0) shareInfo = it.data }, {}))
    }

    /** 未领取的红包: the red packet entry shows while the family has unclaimed ones. */
    fun getRedpackgeHistory() {
        disposables.add(apiServiceProvider().getHistoryUnclaimedRedPackage(getHistoryUnclaimedRedPackageReq(1, groupId))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                val unclaimed = it.code == 0 && it.data.records.isNotEmpty()
                findViewById<View>(R.id.family_chat_red_lin)?.visibility = if (unclaimed) View.VISIBLE else View.GONE
            }, {}))
    }

    fun startOnlineListPolling() {
        onlinePollingJob?.cancel()
        onlinePollingJob = lifecycleScope.launch { pollFamilyOnlineList(this@FamilyChatActivity) }
    }

    override fun updateFamilyOnlineInfo(data: getFamilyOnlineListData?) {
        lastOnlineListRefreshElapsedTime = SystemClock.elapsedRealtime()
        if (data == null) return
        onlineAdapter.setList(data.members)
        findViewById<TextView>(R.id.family_chat_online_num)?.text = data.total.toString()
    }

    /** 家族宝箱: the box lives on the family's home page. */
    fun clickFamilyBox() {
        MFGT.gotoFamilyHomeActivity(this, groupId)
    }

    /** Shows the first waiting VIP entry notice; PlayVipAnimCallback moves on to the next. */
    fun playVipAnim() {
        if (isplay || viplist.isEmpty()) return
        isplay = true
        val lin = findViewById<LinearLayout>(R.id.family_chat_system_lin)
        lin.visibility = View.VISIBLE
        findViewById<TextView>(R.id.family_chat_system_text)?.text = viplist[0]
        ZyBaseAgent.HANDLER.postDelayed({
            if (!isFinishing && !isDestroyed) PlayVipAnimCallback(this).callback()
        }, 3000)
    }

    fun playGiftAnimation(gift: FamilyGiftItem, num: Int) {
        if (num > 0) mFamilyChatPresenter.addGiftAnimation(giftAnimationQueue, this, gift)
    }

    /** 给大类的埋点: a game card clicked in the family chat's bottom bar. */
    fun setTrackEvent(@Suppress("UNUSED_PARAMETER") name: String) {
        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_gameCard_inFamilyChat_uv.eventID)
        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_gameCard_inFamilyChat_pv.eventID)
    }

    companion object {
        private var openPresenter: FamilyChatPresenter? = null
    }
}
