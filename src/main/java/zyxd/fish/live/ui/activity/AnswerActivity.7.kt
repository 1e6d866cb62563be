package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GroupMsg
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.RoomSig
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.extras.setGone
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.matcheve
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.LoadDialog
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.MyVideoManager
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.SoftManager

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {

    internal val TAG: String = AnswerActivity::class.java.simpleName
    var str_roomid: String = ""
    private var mLv: Int = 0
    private var mAvatarLv: Int = 0
    private var otherLv: Int = 0
    private var otherAvatarLv: Int = 0
    private var keyMap: String? = null
    private var room_id: String? = null
    private var userId: String = ""
    private var userNick: String? = null
    private var userAvatar: String? = null
    private var callType: Int = 0
    private var small_window_type: Int = 0
    private var mCallInviteId: String = ""
    private var mNewRoomId: String = ""
    private var messageData: MutableList<MessageBean> = ArrayList()
    private var isFollow: Boolean = false
    private var payType: Int = 0
    private var payMoney: Long = 0
    private var incomeTips: String? = null
    private var isFrontCamera = false//预览是否为前置摄像头
    private var messageAdapter: MsgAdapter? = null
    private var isRefreshView = false

    private var isExistRoom = false
    private var isanswer2: Boolean = false
    var forbidSendGift = false // 是否禁止发送礼物

    private fun refreshAcceptView() {
        LogUtil.d("", "当前的视频画面可用 refreshAcceptView")
        LoadDialog.stop(this)
        // Refreshing the connected view may be triggered more than once; the loading dialog is
        // always stopped, but listeners, the adapter and the timer are set up only the first time.
        if (isRefreshView) {
            return
        }
        isRefreshView = true
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE

        Log.i("initData", "refreshAcceptView")
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        if (callType == 3 || callType == 4) {
            EventBus.getDefault().post(matcheve())
        }
        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener { }
        if (!TextUtils.isEmpty(userAvatar)) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_anchor_avatar), userAvatar)
            findViewById<TextView>(R.id.tv_anchor_nick).text = userNick
        }

        val chatInfo = ChatInfo()
        chatInfo.chatName = CacheData.mNick
        chatInfo.id = this.userId

        findViewById<TextView>(R.id.sendInput).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById<TextView>(R.id.sendInput), 800)
            // The balance check runs before the input is read, so a user who cannot pay the text
            // price gets the recharge dialog even with an empty box.
            if (AppUtils.getMyMoney(this) < AppUtils.getTextPri(this)) {
                DialogUtil.showRechargeDialog("接听方：发送消息");
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etInput).text.toString())) {
                val groupMsg = GroupMsg(
                    CacheData.mUserId.toString(),
                    userId,
                    CacheData.mNick,
                    CacheData.mAvatar,
                    findViewById<EditText>(R.id.etInput).text.toString(),
                    0,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    0,
                    0
                )
                val chatMsg = Msg(1, groupMsg)
                Gson().toJson(chatMsg)
                // The bubble uses this side's levels from the room data (mLv, mAvatarLv), which
                // stay 0 until getCallInfoSuccess has filled them in.
                val message = MessageBean(
                    CacheData.mUserId.toString(),
                    CacheData.mNick,
                    findViewById<EditText>(R.id.etInput).text.toString(), mLv ?: 0, mAvatarLv ?: 0,
                    false, 0,
                    false, 1, System.currentTimeMillis()
                )
                messageData.add(message)
                messageAdapter?.notifyDataSetChanged()
                // After appending, scroll to the last index so the new bubble is visible; the list
                // is never empty at this point.
                findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
                findViewById<EditText>(R.id.etInput).text.clear()
            }
        }
        // The adapter is built after the send listener is set but before any click can fire; the
        // listener goes through the nullable field, so a click before this is harmless.
        messageAdapter = MsgAdapter(messageData)
        val lvMessage = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        lvMessage.layoutManager = LinearLayoutManager(lvMessage.context, RecyclerView.VERTICAL, false)
        lvMessage.adapter = messageAdapter
        lvMessage.setHasFixedSize(true)

        findViewById<View>(R.id.v_hide).setOnClickListener {
            mSoftManager.hideKeyboard(findViewById<EditText>(R.id.etInput))
        }

        findViewById<ImageView>(R.id.btn_gift).setOnClickListener {
            LogUtil.logLogic(TAG, "是否禁止发送礼物：${forbidSendGift}")
            // The restricted path is taken only when this call forbids gifts and the global cache
            // flag is not set; in that case the dialog's confirm action requests the gift list
            // instead of opening the gift panel.
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val giftlistReq = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(giftlistReq)
                }
            } else {
                val user = User()
                user.userId = CacheData.mUserId
                val imGiftAgent = IMGiftAgent()
                // The callback gets either a gold amount or a price: with gold it reports through
                // sendGiftSuccess2, otherwise through sendGiftSuccess3 with the price.
                imGiftAgent.setGiftCallBack { gold, gift, price ->
                    if (gold != null) {
                        sendGiftSuccess2(gold, gift)
                    } else {
                        sendGiftSuccess3(price, gift)
                    }
                }
                imGiftAgent.setCertificateView(
                    findViewById<TextView>(R.id.certificate_text1),
                    findViewById<TextView>(R.id.certificate_text2),
                    findViewById<TextView>(R.id.certificate_text3),
                    findViewById<TextView>(R.id.certificate_text4),
                    findViewById<ImageView>(R.id.certificate_img1),
                    findViewById<RelativeLayout>(R.id.chat_certificate)
                )
                AppUtil.showGiftOnVideoPage(this, imGiftAgent, userId, userNick)
            }
        }
        answerPresenter.startTimer()
        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)
        if (isFollow) {//已经关注了当前主播
            findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.btn_change_camera).setOnClickListener {
            //切换摄像头
            isFrontCamera = !isFrontCamera
            App.sCall().switchCamera(isFrontCamera)
        }
        findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(AppUtils.toLong(userId))))
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener { }
        // Call types 1 and 3 show the peer in the left header and hide the anchor nick and timer;
        // only they route the hang button through the retention dialog.
        if (callType == 1 || callType == 3) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_left_avatar), userAvatar)
            findViewById<TextView>(R.id.tv_left_nick).text = userNick
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hang_sound).setOnClickListener {
                LogUtil.reportCallVideo(
                    "接听方点击挂断弹出挽留弹窗:nickName:$userNick" + "_userId:" + userId + "_callType:" + callType,
                    "AnswerActivity"
                )
                answerPresenter.retentionVideoDialog(
                    this,
                    "缘分不易，确定要挂断吗？",
                    "留下",
                    "去意已决",
                    this@AnswerActivity
                )
            }
        }
        // Call type 2 attaches CallGame to the same message list and adapter, so game messages
        // share this chat area.
        if (callType == 2) {
            CallGame.init(
                findViewById<LinearLayout>(R.id.gameCallParent),
                messageAdapter,
                messageData,
                findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                AppUtil.toLong(userId)
            )
        }
    }

    override fun sureExitRoom(source: String, fromType: Int) {
        // The invite is marked terminal before the duplicate check, so every exit source is
        // recorded against it even when the teardown itself is skipped.
        CallAgent.markInviteTerminal(mCallInviteId, "answer_sure_exit:$source")
        reportCallChain(
            "terminal",
            "sure_exit_enter",
            "source=$source,fromType=$fromType"
        )
        LogUtil.reportCallVideo("接听方sureExitRoom 入口触发,source:" + source, TAG)
        // Exit can be reached from several paths (hang-up dialog, timers, remote events); the flag
        // makes only the first call do the work, so hangUp/actionReject and back() run once per
        // activity.
        if (isExistRoom) {
            reportCallChain("terminal", "sure_exit_deduplicated", "source=$source")
            LogUtil.reportCallVideo("接听方sureExitRoom 已经执行退出", TAG)
            return
        }
        // Set before any hang-up or reject request goes out, so a re-entrant call made while those
        // are running is dropped as a duplicate.
        isExistRoom = true
        reportCallChain("terminal", "sure_exit_marked", "source=$source")
        LogUtil.reportCallVideo("接听方sureExitRoom 开始执行退出", TAG)
        // Call types 1 and 3 hang up as type 1 and every other value as type 2; 3 and 4 also
        // differ from 1 and 2 by sending the match order id below.
        val hangUpCallType = when (callType) {
            1, 3 -> {
                1
            }

            else -> {
                2
            }
        }
        // Once the call was answered it is ended with hangUp; before that the invite is rejected
        // instead, and fromType 15 picks reject mode 2 rather than 1.
        if (isanswer2) {
            when (callType) {
                2, 4 -> {
                    CacheData.iswindow
                }

                else -> {
                    CacheData.iswindow
                }
            }
            // Both call-state flags are cleared before the hang-up request, so anything reading
            // CacheData during teardown already sees the call as inactive.
            CacheData.isanswer = false
            CacheData.iswindow = false
            logIfEnabled {
                LogUtil.d(TAG, "挂断电话请求")
            }
            when (callType) {
                3, 4 -> {
                    hangUp(hangUpCallType, CacheData.order_matchid, 1, source)
                }

                else -> {
                    hangUp(hangUpCallType, "", 1, source)
                }
            }
        } else {
            if (fromType == 15) {
                actionReject(7, 2)
            } else {
                actionReject(7, 1)
            }
        }
        back()
    }

    //关注别人
    fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(userId)))
    }

    private val mSoftManager by lazy { SoftManager(this) }

    @SuppressLint("SetTextI18n")
    override fun getCallInfoSuccess(roomSig: RoomSig) {
        LogUtil.logLogic(TAG, "请求房间数据成功--${roomSig}")
        str_roomid = roomSig.roomId
        // The server room id is stored in the session manager next to the locally created room id
        // before the rest of the payload is used.
        CallSessionManager.updateRoom(str_roomid, mNewRoomId)
        room_id = roomSig.channelId
        findViewById<RoundTextView>(R.id.discountVideoTv)?.setGone(TextUtils.isEmpty(roomSig.locale))
        // With a video path, a muted looping preview plays full screen, except for call type 4 or
        // when a small-window type is set; without one, the video view is hidden and female-side
        // users get a blurred background image.
        if (roomSig.videoPath != null && roomSig.videoPath != "") {
            if (callType != 4 && small_window_type == 0) {
                findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.VISIBLE
                (MyVideoManager.getProxy(this@AnswerActivity)
                    ?: return).getProxyUrl(
                    DataUtil.getSourceDomain(
                        ZyBaseAgent.getApplication()
                    ) + roomSig.videoPath
                ).let { url ->
                    val ptSize = Point()
                    // The real display size includes system bars, so the fixed video size covers
                    // the whole screen.
                    windowManager.defaultDisplay.getRealSize(ptSize)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setVideoPath(url)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setFixedSize(ptSize.x, ptSize.y)
                    findViewById<FixedTextureVideoView>(R.id.answer_VideoView).setOnPreparedListener { mp ->
                        mp.isLooping = true
                        mp.start()
                        mp.setVolume(0f, 0f)
                    }
                }
            }
        } else {
            if (CacheData.mSex == 1 && (roomSig.bgImage != null)) {
                findViewById<GaoSiImageView>(R.id.sound_bg).loadBlurredBitmap(roomSig.bgImage, 0, 15F)
            }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
        }
        keyMap = roomSig.sessionKey
        mLv = roomSig.appType
        mAvatarLv = roomSig.avatarLv
        otherLv = roomSig.version
        otherAvatarLv = roomSig.otherAvatarLv
        isFollow = roomSig.follow

        // The current user is matched against payerId first and nonce second; if the ids are equal
        // the payer branch wins. Matching neither clears the pay info and hides both hints.
        when (CacheData.mUserId) {
            roomSig.payerId -> {
                payType = 1
                payMoney = roomSig.payAmount
                incomeTips = roomSig.incomeTips
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE

                // The speed-dating screen keeps its own text, so the earnings line is not
                // overwritten for that call type.
                if (!isSpeedDatingVideo()) {
                    if (!TextUtils.isEmpty(roomSig.payTip)) {
                        findViewById<TextView>(R.id.tv_minute_profit).text = roomSig.payTip
                    } else {
                        findViewById<TextView>(R.id.tv_minute_profit).text = "接通后将收益" + payMoney + "钻石/分钟"
                    }
                }
            }

            roomSig.nonce -> {
                payType = 2
                payMoney = roomSig.otherPayMoney
                incomeTips = roomSig.incomeTips
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
                if (!TextUtils.isEmpty(roomSig.receiveTip)) {
                    findViewById<TextView>(R.id.tv_minute_profit).text = roomSig.receiveTip
                } else {
                    findViewById<TextView>(R.id.tv_minute_profit).text = "接通后将消耗" + payMoney + "金币/分钟"
                }
            }

            else -> {
                payType = 0
                payMoney = 0
                findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
                findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            }
        }
        // Auto-accept for small-window types runs only after the room, level and pay fields are
        // filled, since the accept paths may read them; type 0 waits for the user.
        when (small_window_type) {
            1 -> {
                acceptCall()
            }

            2 -> {
                acceptCall2()
            }
        }
        // Speed-dating calls are answered right away once room data arrives, with no user action.
        if (isSpeedDatingVideo()) {
            answerCall()
        }
    }
}
