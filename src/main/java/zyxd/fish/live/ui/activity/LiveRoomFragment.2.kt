package zyxd.fish.live.ui.activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.bean.refreshLiveRoomBean
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.beauty.helper.BeautyHelper
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveGuestAdapter
import zyxd.fish.live.adapter.LiveManageAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.function.video.incomingbanner.IncomingCallLiveRoomExitCoordinator
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.KeyboardUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    var liveData1: startliveData? = null
    var liveData2: getLiveRoomInfoData? = null
    var liveData3: startlivepageData? = null
    var userType: Int = 0
    var otherid: Long = 0               // 主播id
    var old_userid: Long = 0            // 上个主播id
    var mLivePusher: V2TXLivePusherImpl? = null
    var mLivePlayr: V2TXLivePlayerImpl? = null
    val TAG = javaClass.simpleName
    var textureheight = 0

    var iswechat = false
    var iswechatfriend = false

    var simpleMsgListener: V2TIMSimpleMsgListener? = null
    var groupListener: V2TIMGroupListener? = null

    private var incomingCallBannerManager: IncomingCallBannerManager? = null

    private var guestData: MutableList<refreshLiveRoomBean>? = null
    private val guestAdapter: LiveGuestAdapter by lazy { LiveGuestAdapter() }

    private val manageAdapter1: LiveManageAdapter by lazy { LiveManageAdapter() }
    private val manageAdapter2: LiveManageAdapter by lazy { LiveManageAdapter() }

    private val mGiftUtils by lazy { GiftUtils() }
    private val mTimer: Timer by lazy { Timer() }

    private val apiService: ApiService by lazy { ApiService() }
    private val beautyHelper: BeautyHelper by lazy { BeautyHelper() }

    var heart_time = 0
    private val mTimerTask: TimerTask by lazy {
        object : TimerTask() {
            override fun run() {
            }
        }
    }

    override fun initView() {
        com.callenia.baselibrary.utils.CacheData.setLive(0)
        Constants.isOnLiveRoom = true
        // The previous anchor id is captured before otherid is overwritten from the arguments, so
        // the log below can show both the old and the new room.
        old_userid = otherid

        userType = activity?.intent!!.getIntExtra("userType", 0)

        // The "userId" argument is required. A fragment created without it throws here, before any
        // listener is attached.
        otherid = arguments?.getLong("userId")!!
        initLiveRoomRightDownBanner()

        // 保存当前主播ID
        CacheData.anchorId = otherid
        incomingCallBannerManager = IncomingCallBannerManager(object : IncomingCallBannerManager.HostCallback {
            // An incoming-call banner is suppressed when the current user is the anchor of this
            // room, so anchors never get a call prompt for their own room.
            override fun canShowIncomingCall(anchorId: Long): Boolean = CacheData.mUserId != anchorId

            override fun onCallerChanged(callerId: Long) {
                // The caller id is kept in callUserId so that the refuse button below can reject
                // the right caller.
                callUserId = callerId
            }

            override fun onBeforeAnswer(launchAnswer: () -> Unit): Boolean {
                // With no host activity there is nothing to finish afterwards, so false is
                // returned and the answer is not launched through this path.
                val activity = activity ?: return false
                // isnext is set before the answer starts, the same as in the refuse handler, so
                // later code can tell the room is being left on purpose.
                isnext = true
                // The room is shut down and an anchor refresh event is posted first. Then the
                // answer is launched and the activity is finished. The coordinator is given all
                // three steps so it decides their order.
                IncomingCallLiveRoomExitCoordinator.answerThenExit(
                    {
                        ToastUtil.showToast("？")
                        finishLiveRoomAll()
                        EventBus.getDefault().post(AnchorRefreshEvent(true))
                    },
                    { activity.finish() },
                    launchAnswer,
                )
                // Returning true tells the banner manager that this host took over the answer
                // flow.
                return true
            }
        }).also { it.bind(requireView()) }
        logIfEnabled { LogUtil.d(TAG, "initView" + otherid + "  " + old_userid) }
        if (userType == 2) {
            setEvepd(false)
        }
        permissionInit()

        //主播编辑直播房间名称
        requireView().findViewById<ImageView>(R.id.live_edit_icon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
            requireView().findViewById<EditText>(R.id.live_edit_roomname).requestFocus()
            KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit_roomname), activity)
        }

        requireView().findViewById<EditText>(R.id.live_edit_roomname).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
                }
                return false
            }
        })


        guestAdapter.setOnItemChildClickListener { _, view, position ->

            val dat = guestData?.getOrNull(position) ?: return@setOnItemChildClickListener
            // Positions 0 to 2 each have their own placeholder background. It is shown only when
            // that slot's roomId is 0, which marks an empty seat. Any other position leaves the
            // background unchanged.
            when (position) {
                0 -> {
                    if (guestData != null && guestData?.size!! > 0) {
                        if (guestData!![0].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg1)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }

                }

                1 -> {

                    if (guestData != null && guestData?.size!! > 1) {
                        if (guestData!![1].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg2)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }


                }

                2 -> {

                    if (guestData != null && guestData?.size!! > 2) {
                        if (guestData!![2].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg3)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }


                }
            }
            // Only an occupied seat (roomId not 0) asks the server for its user info. An empty
            // seat only toggles the placeholder above.
            if (dat.roomId != 0L) {
                hideSoftKeyboard()
                apiService.getLiveRoomUserInfo(
                        getLiveRoomUserInfoReq(
                                CacheData.mUserId,
                                otherid,
                                dat.roomId
                        )
                ).compose(SchedulerUtils.ioToMain())
                        .retryWhen(
                                RetryWithDelay()
                        )
                        .subscribe({ data ->

                            if (data.code == 0) {
                                val userInfo = data.data
                                // A loveId of 0 sends the flow to the join and payment checks. Any
                                // other loveId goes straight to the chat dial in the outer else.
                                if (userInfo?.loveId == 0L) {  //代表用户没有加入这个主播房间
                                    // The coin balance is non-null-asserted, so coinData must be
                                    // loaded before a guest seat is tapped.
                                    if (CacheData.coinData?.lcoin!! > 0) {
                                        // The price is compared as the literal string "0.0". A
                                        // free room formatted any other way, such as "0", is
                                        // treated as paid.
                                        if (userInfo?.price!! != "0.0") {
                                            val unlockDialog = IntimacyLockDialog(
                                                    activity,
                                                    CacheData.coinData?.lcoin!!
                                                            .toInt(), userInfo?.loveId.toString(),
                                                    object :
                                                            IntimacyLockDialog.DialogListener {
                                                        override fun onUnLock() {
                                                            CustomDialog.show(
                                                                    activity,
                                                                    "付费解锁",
                                                                    "确认支付亲密度${userInfo.energy}进入聊天",
                                                                    "去赚取", R.mipmap.threexdjy_live_room_anim_5, true,
                                                                    object : CustomDialog.OnPositiveListener {
                                                                        override fun onClick(v: View?) {
                                                                            val dialog = CustomDialog.mDialog
                                                                                    ?: return
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                            }
                                                                            // The join is sent only after the confirm dialog is
                                                                            // dismissed, so a slow or failing request never
                                                                            // leaves that dialog open.
                                                                            apiService.chatJoin(
                                                                                    chatJoinReq(
                                                                                            CacheData.mUserId,
                                                                                            otherid,
                                                                                            userInfo.loveId,
                                                                                            IMUtil.CHAT_REQ_SIGN
                                                                                    )
                                                                            ).compose(SchedulerUtils.ioToMain())
                                                                                    .retryWhen(
                                                                                            RetryWithDelay()
                                                                                    )
                                                                                    .subscribe({ jsonData ->

                                                                                        if (jsonData.code == 0) {

                                                                                            // The anchor is marked as loved locally only after
                                                                                            // the server accepts the join. Later taps can then
                                                                                            // read Constants.userLove without another request.
                                                                                            Constants.userLove.put(
                                                                                                    otherid.toString(),
                                                                                                    true
                                                                                            )


                                                                                            startChatDial(
                                                                                                    userInfo.loveId, userInfo.userId,
                                                                                                    userInfo.nickname,
                                                                                                    userInfo.photoUrl,
                                                                                                    userInfo.age,
                                                                                                    userInfo.intimacy.toString()
                                                                                            )

                                                                                            // The unlock dialog is closed only when the join
                                                                                            // succeeds. On failure it stays open so the user can
                                                                                            // try again.
                                                                                            val dialog = unlockDialog
                                                                                                    ?: return@subscribe
                                                                                            if (dialog.isShowing) {
                                                                                                dialog.dismiss()
                                                                                            }

                                                                                        }
                                                                                    }, {

                                                                                    })
                                                                        }
                                                                    },
                                                                    object : CustomDialog.OnNegativeListener {
                                                                        override fun onClick(v: View?) {
                                                                            val dialog =
                                                                                CustomDialog.mDialog
                                                                                        ?: return
                                                                            // The intimacy page opens only if the dialog was
                                                                            // still showing, so a second tap on a dismissed
                                                                            // dialog does nothing.
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                                SHelper.startActivity(
                                                                                    Intent(
                                                                                        requireActivity(),
                                                                                        IntimacyLoveActivity::class.java
                                                                                    )
                                                                                )
                                                                            }
                                                                        }
                                                                    })
                                                        }
                                                    })
                                            unlockDialog?.show()
                                        } else {
                                            startChatDial(
                                                Constants.userLove.get(data?.data?.userId.toString()),
                                                data?.data?.userId,
                                                data?.data?.nickname,
                                                data?.data?.photoUrl,
                                                data?.data?.age,
                                                data?.data?.intimacy.toString()
                                            )

                                        }

                                    } else {

                                        // This branch handles a user with no coins. A free room
                                        // still opens the chat, and a paid one shows the
                                        // not-enough-money dialog.
                                        if (userInfo?.price!! == "0.0") {
                                            startChatDial(
                                                Constants.userLove.get(data?.data?.userId.toString()),
                                                data?.data?.userId,
                                                data?.data?.nickname,
                                                data?.data?.photoUrl,
                                                data?.data?.age,
                                                data?.data?.intimacy.toString()
                                            )
                                        } else {

                                            val limitDialog = LiveNoEnoughMoneyDialog(activity) {
                                                SHelper.startActivity(
                                                    Intent(requireActivity(), IntimacyLoveActivity::class.java)
                                                )
                                            }

                                            limitDialog.show()

                                        }


                                    }
                                } else {

                                    startChatDial(
                                        Constants.userLove.get(data?.data?.userId.toString()),
                                        data?.data?.userId,
                                        data?.data?.nickname,
                                        data?.data?.photoUrl,
                                        data?.data?.age,
                                        data?.data?.intimacy.toString()
                                    )

                                }


                            }


                        }, {
                        })

            }

        }

        requireView().findViewById<RelativeLayout>(R.id.live_starlight_re).setOnClickListener {
            // This is a 1000 ms debounce on the shared LiveGlobal.fctime1 stamp. Two taps 400 ms
            // apart open only one dialog.
            if (System.currentTimeMillis() - LiveGlobal.fctime1 > 1000) {
                LiveGlobal.fctime1 = System.currentTimeMillis()
                val tokenKey = CacheData.roomData?.tokenKey
                StarLightDialog(
                    this@LiveRoomFragment.requireContext(), tokenKey,
                    liveData3?.liveId, CacheData.callUserId
                ).show()
            }

        }
        requireView().findViewById<ImageView>(R.id.live_guest_bg).setOnClickListener {
            val invitationDialog = IntimacyInvitationDialog(activity, object : IntimacyInvitationDialog.ChatListener {
                override fun onDaShan() {

                    CustomDialog.show(activity, "大闪", "确定发出语聊邀请吗？", "再想想", R.mipmap.threexdjy_live_room_anim_4, false, object : CustomDialog.OnPositiveListener {
                                override fun onClick(v: View?) {
                                    if (CustomDialog.mDialog == null) {
                                        return
                                    }
                                    // The room is looked up by otherid narrowed to Int. An id
                                    // above Int.MAX_VALUE wraps to a different value.
                                    apiService.getLiveInfoRoom(getRoomInfoRequest(otherid.toInt())).compose(SchedulerUtils.ioToMain())
                                        .retryWhen(
                                            RetryWithDelay()
                                        )
                                        .subscribe({ data ->
                                            guestData?.removeIf { it -> it.roomId == data.data?.roomId }


                                            InVitationDialog(requireContext(), 1).show()


                                            // Call type 3 is used for this invitation. The voice
                                            // path below sends type 1 through the same request.
                                            apiService.chatRequest(
                                                getChatJoinRequest(
                                                    CacheData.mUserId,
                                                    otherid,
                                                    3,
                                                    data.data?.roomId
                                                )
                                            )
                                                .compose(SchedulerUtils.ioToMain())
                                                .retryWhen(RetryWithDelay())
                                                .subscribe({ data1 ->

                                                    if (data1.code == 0) {

                                                        // recordId and join are non-null-asserted. A success
                                                        // response missing either throws inside the
                                                        // subscriber, before the call state is set.
                                                        CacheData.dialogId = data1.data?.recordId!!
                                                        CacheData.tokenJoin = data1.data?.join!!
                                                        CacheData.anchorId = otherid
                                                        // Call state is set in one go: the dialog id, the
                                                        // join token and the anchor. withTime and
                                                        // startConnectTime are zeroed so the call timer
                                                        // starts from 0.
                                                        CacheData.isCallStatus = true
                                                        CacheData.withTime = 0
                                                        startConnectTime = 0

                                                        // chatJoinTime runs on the IO dispatcher, and the
                                                        // launch waits for it to finish before the 1000 ms
                                                        // pause.
                                                        GlobalScope.launch {
                                                            val chatJoinTimeStart =
                                                                async(Dispatchers.IO) {
                                                                    chatJoinTime()
                                                                }
                                                            chatJoinTimeStart.await()
                                                            delay(1000)

                                                            if (chatJoinTimeStart.isCancelled) {
                                                                chatJoinTimeStart.cancel()
                                                                return@launch
                                                            }
                                                        }

                                                    }

                                                }, {
                                                    ToastUtil.showToast("稍后重试")
                                                })


                                        }) {
                                            ToastUtil.showToast("稍后重试")
                                        }
                                }
                            },
                                object :
                                    CustomDialog.OnNegativeListener {
                                    override fun onClick(v: View?) {
                                        CustomDialog.mDialog?.let {
                                            it.dismiss()
                                        }
                                    }
                                })
                }

                override fun onVoice() {

                    // Non-VIP users are stopped before the confirm dialog and get the VIP offer
                    // instead. No request is sent for them.
                    if(!CacheData.isVip()){//非会员直接拦截
                        zyxd.fish.live.mvp.ui.dialog.VipFreeGiftCallDialog.show(
                            activity,
                            zyxd.fish.live.mvp.ui.dialog.VipFreeGiftCallDialog.TYPE_BLIND_CALL
                        )
                        return
                    }

                    // The dialog text says voice is billed in 30 s units. With a 120 s maximum,
                    // that is at most 4 units per call.
                    CustomDialog.show(activity, "盲呼", "语音通话以30s为单位，梦幻岛一般最大容纳120s通话，没有对应时间通话余额呼叫将被拦截哦", "再等等", R.mipmap.threex_ic_live_room_anim_chat_voice, false, object : CustomDialog.OnPositiveListener {
                                override fun onClick(v: View?) {
                                    if (CustomDialog.mDialog == null) {
                                        return
                                    }
                                    apiService.getLiveInfoRoom(getRoomInfoRequest(otherid.toInt())).compose(SchedulerUtils.ioToMain())
                                        .retryWhen(
                                            RetryWithDelay()
                                        )
                                        .subscribe({ data ->
                                            guestData?.removeIf { it -> it.roomId == data.data?.roomId }

                                            InVitationDialog(requireContext(), 1).show()

                                            apiService.chatRequest(getChatJoinRequest(CacheData.mUserId, otherid, 1, data.data?.roomId))
                                                .compose(SchedulerUtils.ioToMain())
                                                .retryWhen(RetryWithDelay())
                                                .subscribe({ data1 ->

                                                    if (data1.code == 0) {

                                                        // These are the same required fields and state reset
                                                        // as the invitation path above. Keep both paths in
                                                        // step when either changes.
                                                        CacheData.dialogId = data1.data?.recordId!!
                                                        CacheData.tokenJoin = data1.data?.join!!
                                                        CacheData.anchorId = otherid
                                                        CacheData.withTime = 0
                                                        CacheData.isCallStatus = true
                                                        startConnectTime = 0

                                                        GlobalScope.launch {
                                                            val chatJoinTimeStart =
                                                                async(Dispatchers.IO) {
                                                                    chatJoinTime()
                                                                }
                                                            chatJoinTimeStart.await()
                                                            delay(1000)

                                                            if (chatJoinTimeStart.isCancelled) {
                                                                chatJoinTimeStart.cancel()
                                                                return@launch
                                                            }
                                                        }

                                                    }

                                                }, {
                                                    ToastUtil.showToast("稍后重试")
                                                })


                                        }) {
                                            ToastUtil.showToast("稍后重试")
                                        }
                                }

                            },
                                object :
                                    CustomDialog.OnNegativeListener {
                                    override fun onClick(v: View?) {
                                        CustomDialog.mDialog?.let {
                                            it.dismiss()
                                        }
                                    }
                                })

                }

            }, guestData, 1, otherid)

            invitationDialog.show()

        }
        requireView().findViewById<ImageView>(R.id.live_friend_share).setOnClickListener {
            // The flag stops a second share for about 1000 ms. A background thread clears it in
            // finally, so it resets even if the sleep is interrupted.
            if (iswechatfriend == false) {
                iswechatfriend = true
                shareRoom(1, otherid, 1)

                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000);
                        } catch (e: Exception) {
                            e.printStackTrace();
                        } finally {
                            iswechatfriend = false
                        }
                    }
                }.start();
            }
        }
        requireView().findViewById<ImageView>(R.id.live_wechat_share).setOnClickListener {
            // This is the same 1000 ms guard as the friend share, with a separate flag, so the two
            // share buttons don't block each other.
            if (iswechat == false) {
                iswechat = true
                shareRoom(1, otherid, 0)

                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000);
                        } catch (e: Exception) {
                            e.printStackTrace();
                        } finally {
                            iswechat = false
                        }
                    }
                }.start();
            }

        }

        requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setOnClickListener {
            // Follow-by-kiss is disabled during a PK.
            if (isPk()) {
                return@setOnClickListener
            }
            // This is a 500 ms debounce on its own stamp, fctime2.
            if (System.currentTimeMillis() - LiveGlobal.fctime2 > 500) {
                LiveGlobal.fctime2 = System.currentTimeMillis()
                // The animation view is hidden before the new file is loaded and then shown again,
                // so the kiss restarts from its first frame.
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).setAnimation("gift_sent_kiss.json")
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.VISIBLE
                // A new end listener is added on every tap, and each one hides the view when the
                // animation ends.
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: android.animation.Animator?) {

                        }

                        override fun onAnimationEnd(animation: android.animation.Animator?) {

                            requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.GONE

                        }

                        override fun onAnimationCancel(animation: android.animation.Animator?) {
                        }

                        override fun onAnimationRepeat(animation: android.animation.Animator?) {
                        }

                    })


                apiService.addInteractType(CacheData.mUserId, otherid, "1")
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(
                        RetryWithDelay()
                    )
                    .subscribe({ data ->

                        if (data.code == 0) {
                            // The follow message is sent only after the server confirms the
                            // follow, and the UI is then locked into the followed state. The same
                            // follow code appears in the live_follow handler.
                            sendMsg(IMUtil.attltype_value, otherid.toString())

                            CacheData.userData?.attentionType = 1
                            requireView().findViewById<TextView>(R.id.live_follow).text = "已关注"
                            requireView().findViewById<TextView>(R.id.live_follow).setTextColor(resources.getColor(R.color.grey))
                            requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setEnabled(false)
                            requireView().findViewById<ImageView>(R.id.live_join_anim).visibility = View.GONE

                            // The tip message is sent at most once per sendMessageAtt session. The
                            // flag is set only in the send callback, so a failed send can be tried
                            // again.
                            if (!sendMessageAtt) {

                                val openid = SPUtil.getString(CacheData.FILE_NAME, CacheData.KEY_OPENID)
                                val textmsg = "嘗試跟" + CacheData.userData?.nickname + "聊天……\n違反開黑條款的聊天和內容\n都有可能被判為詐騙喔\n開黑提醒提防網路詐騙\n小心個資外洩"
                                // The tip is a comma-joined string of a marker, sender id, openid
                                // and text. The text itself contains no commas.
                                val msgTip = "@msg_show," + CacheData.mUserId + "," + openid + "," + textmsg
                                val msgFrom = CacheData.mUserId.toString()
                                sendMsgTip(msgTip, msgFrom, otherid.toString()) {
                                    sendMessageAtt = true
                                }

                            }
                        }

                    }, {

                    })

            }
        }

        requireView().findViewById<RelativeLayout>(R.id.live_anchor_info_lin).setOnClickListener {
            // Only userType 2 can open the anchor card. Other user types get no response to the
            // tap.
            if (userType == 2) {

                apiService.anchorJoin(CacheData.mUserId, otherid, 2).compose(SchedulerUtils.ioToMain())
                    .retryWhen(
                        RetryWithDelay()
                    )
                    .subscribe({ data ->

                        if (data.code == 0) {

                            daKaiDialog = AnchorDialog(requireActivity(), data.data?.userId, data.data?.userId, data.data?.nickname, data.data?.photoUrl, data.data?.age.toString(), valueAnimator)


                            daKaiDialog?.show()


                        }

                    }, {

                    })
            }
        }

        // The send button's tag works as an enabled flag: 1 when the input has text, 0 when it is
        // empty. It starts at 0 to match the empty field.
        requireView().findViewById<TextView>(R.id.live_send).setTag(0)
        requireView().findViewById<TextView>(R.id.live_send).setOnClickListener {

            val text3 = requireView().findViewById<EditText>(R.id.live_edit).text?.toString()!!.trim()


            // A message is sent only when interval is above 5, the tag is 1, and the trimmed text
            // passes levelTest.
            if (interval > 5) {
                if (text3.isNotEmpty() && (requireView().findViewById<TextView>(R.id.live_send).tag as Int == 1)) {
                    val text2 = text3
                    var content = true
                    // text2 is already trimmed and non-empty at this point, so levelTest always
                    // runs.
                    if (text2 != "") {
                        content = levelTest(text3)
                    }
                    if (content) {
                        apiService.groupLeave(CacheData.mUserId, otherid, "", DateUtils.getTime(), text3)
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(
                                RetryWithDelay()
                            )
                            .subscribe({ data ->
                                requireView().findViewById<EditText>(R.id.live_edit).setText("")
                            }, {
                            })


                    }
                }
            }

        }
        requireView().findViewById<EditText>(R.id.live_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The tag and background follow the raw length, so text made only of spaces still
                // enables the button. The trim in the send handler then stops the send.
                if (s?.length!! > 0) {
                    requireView().findViewById<TextView>(R.id.live_send).setTag(1)
                    requireView().findViewById<TextView>(R.id.live_send)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_ff005a_bg)
                } else {
                    requireView().findViewById<TextView>(R.id.live_send).setTag(0)
                    requireView().findViewById<TextView>(R.id.live_send)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_live_send)
                }
            }

        })
        requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setOnClickListener {

        }

        requireView().findViewById<TextView>(R.id.live_edit_view).setOnClickListener {

            requireView().findViewById<EditText>(R.id.live_edit).requestFocus()
            KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit), activity)

        }



        requireView().findViewById<ImageView>(R.id.live_manage).setOnClickListener {

            apiService.isOwnerOrAdmin(
                isOwnerOrAdminRequest(
                    CacheData.mUserId,
                    otherid
                )
            ).compose(SchedulerUtils.ioToMain())
                .retryWhen(
                    RetryWithDelay()
                )
                .subscribe({ data ->


                    if (data.code == 0) {

                        // A status of "1" hides tv_che and skips the room user lists. Any other
                        // status shows tv_che and loads both lists right after the dialog opens.
                        if (data.data?.status == "1") {
                            val llTou = requireView().findViewById<ConstraintLayout>(R.id.cl_tou)
                            requireView().findViewById<TextView>(R.id.tv_che).visibility =
                                View.GONE
                            val bottomSheetDialog =
                                ManageDialog(
                                    activity,
                                    requireActivity().getSharedPreferences(
                                        CacheData.FILE_NAME,
                                        Context.MODE_PRIVATE
                                    ),
                                    OnCancelListener(),
                                    llEdi,
                                    llTou,
                                    requireView().findViewById<TextView>(R.id.tv_che),
                                    null,
                                    manageAdapter1,
                                    manageAdapter2,
                                    otherid,
                                    userType
                                )
                            bottomSheetDialog.show()

                        } else {
                            val llTou = requireView().findViewById<ConstraintLayout>(R.id.cl_tou)
                            requireView().findViewById<TextView>(R.id.tv_che).visibility =
                                View.VISIBLE
                            val bottomSheetDialog =
                                ManageDialog(
                                    activity,
                                    requireActivity().getSharedPreferences(
                                        CacheData.FILE_NAME,
                                        Context.MODE_PRIVATE
                                    ),
                                    OnCancelListener(),
                                    llEdi,
                                    llTou,
                                    requireView().findViewById<TextView>(R.id.tv_che),
                                    null,
                                    manageAdapter1,
                                    manageAdapter2,
                                    otherid,
                                    userType
                                )
                            bottomSheetDialog.show()
                            bottomSheetDialog.getRoomUserList1(otherid)
                            bottomSheetDialog.getRoomUserList2(otherid)

                        }

                    }

                }, {

                })


        }


        requireView().findViewById<ImageView>(R.id.live_share).setOnClickListener {

            shareWechat(otherid, liveData1?.content, liveData2?.startTime)

        }


        requireView().findViewById<ImageView>(R.id.live_gift).setOnClickListener {
            // The gift list is debounced for 1000 ms on LiveGlobal.fctime, the same stamp the
            // follow button uses. A tap on one blocks the other for that second.
            if (System.currentTimeMillis() - LiveGlobal.fctime > 1000 * 1) {
                LiveGlobal.fctime = System.currentTimeMillis()

                mGiftUtils.setGiftListShow(activity, otherid, 1, object :
                    GiftUtils.OnDialogClickListener {
                    override fun onClick(id: String?, position: Int) {

                        if (id != null) {
                            // An id of "0" leaves CacheData.callUserId unchanged. Any other id, or
                            // null, points the gift target at this anchor.
                            if (id == "0") {
                                return
                            }
                        }

                        CacheData.callUserId = otherid
                    }
                })
            }


        }

        requireView().findViewById<ImageView>(R.id.live_cover_img).setOnClickListener {


            // The report dialog opens only after reportInfo succeeds. A failed request opens
            // nothing.
            apiService.reportInfo(CacheData.mUserId, otherid, "2", "1", "0", "")
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(
                    RetryWithDelay()
                )
                .subscribe({ data ->

                    ReportDialog(requireContext(), otherid, "2").show()


                }, {

                })


        }


        requireView().findViewById<TextView>(R.id.live_follow).setOnClickListener {


            // A follow request is sent only while attentionType is 0. Once it is set to 1, further
            // taps do nothing.
            if (CacheData.userData?.attentionType == 0) {
                if (System.currentTimeMillis() - LiveGlobal.fctime > 1000) {
                    LiveGlobal.fctime = System.currentTimeMillis()

                    apiService.addInteractType(CacheData.mUserId, otherid, "1")
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(
                            RetryWithDelay()
                        )
                        .subscribe({ data ->

                            if (data.code == 0) {


                                sendMsg(IMUtil.attltype_value, otherid.toString())

                                CacheData.userData?.attentionType = 1
                                requireView().findViewById<TextView>(R.id.live_follow).text = "已关注"
                                requireView().findViewById<TextView>(R.id.live_follow).setTextColor(resources.getColor(R.color.grey))
                                requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setEnabled(false)
                                requireView().findViewById<ImageView>(R.id.live_join_anim).visibility = View.GONE

                                if (!sendMessageAtt) {

                                    val openid = SPUtil.getString(CacheData.FILE_NAME, CacheData.KEY_OPENID)

                                    val textmsg = "嘗試跟" + CacheData.userData?.nickname + "聊天……\n違反開黑條款的聊天和內容\n都有可能被判為詐騙喔\n開黑提醒提防網路詐騙\n小心個資外洩"

                                    val msgTip = "@msg_show," + CacheData.mUserId + "," + openid + "," + textmsg
                                    val msgFrom = CacheData.mUserId.toString()
                                    sendMsgTip(
                                        msgTip,
                                        msgFrom,
                                        otherid.toString()
                                    ) {
                                        sendMessageAtt = true

                                    }


                                }


                            }


                        }, {

                        })

                }

            }

        }

        val locationSwitch = requireView().findViewById<ImageView>(R.id.live_location_switch)
        locationSwitch.setOnClickListener {
            // A locationSwitch of 0 means the switch is open. A tap flips it, updates the icon,
            // and saves the new value under CDTwo so it lasts across launches.
            if (Constants.locationSwitch == 0) {
                locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                Constants.locationSwitch = 1
                SPUtil.putInt(
                    CacheData.FILE_NAME,
                    CDTwo,
                    Constants.locationSwitch
                )
            } else {
                locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                Constants.locationSwitch = 0
                SPUtil.putInt(
                    CacheData.FILE_NAME,
                    CDTwo,
                    Constants.locationSwitch
                )
            }
        }
        // The icon starts from the saved value, using the same mapping as the click handler.
        if (Constants.locationSwitch == 0) {
            locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
        requireView().findViewById<EditText>(R.id.live_edit_roomname).setOnClickListener {

        }
        requireView().findViewById<TextView>(R.id.start_live).setOnClickListener {

            // Starting a live stream is blocked during a PK.
            if (isPk()) {

                return@setOnClickListener
            }

            getRtmpToken(CacheData.mUserId)

        }
        requireView().findViewById<ImageView>(R.id.start_live_close).setOnClickListener {
            requireActivity().finish()

        }
        requireView().findViewById<ImageView>(R.id.live_close).setOnClickListener {
            closeLive()
        }
        // The beauty button is hidden from the start. Its listener only matters if something shows
        // it again.
        requireView().findViewById<ImageView>(R.id.live_set_beauty).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.live_set_beauty).setOnClickListener {


            val bottomSheetDialog =
                SetBeautyDialog(
                    requireActivity(),
                    requireActivity().getSharedPreferences(
                        CacheData.FILE_NAME,
                        Context.MODE_PRIVATE
                    ),
                    OnCancelListener(),
                    beautyHelper
                )
            bottomSheetDialog.show()

        }
        requireView().findViewById<LinearLayout>(R.id.live_agreement_lin).setOnClickListener {
            // The rules page is shown to every user type except 0.
            if (userType != 0) {

                SHelper.startActivity(
                    Intent(requireActivity(), WebView2Activity::class.java)
                        .putExtra("url", CacheData.commonCfgData?.apiAddr + "/h5/live_rules_fl?ptId=" + CacheData.ptid)
                        .putExtra("title", "直播规则"))

            }

        }

        requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Touching the preview as userType 2 in an anchor's room switches the live
                    // flag to 1 before it is read below. That user always gets the watching
                    // layout.
                    if (otherid != 0L && userType == 2) {
                        com.callenia.baselibrary.utils.CacheData.setLive(1)
                    }
                    // Flag 1 means the watching layout: bottom bar on, start-live controls and
                    // input off. Flag 0 means the pre-live layout set up at init by setLive(0).
                    if (com.callenia.baselibrary.utils.CacheData.isLive() == 1) {
                        ismore = true
                        requireView().findViewById<LinearLayout>(R.id.live_bottom_lin).setVisibility(
                            View.VISIBLE
                        )
                        requireView().findViewById<LinearLayout>(R.id.live_startlive_bottom_lin)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setVisibility(
                            View.GONE
                        )
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)

                    } else {
                        requireView().findViewById<LinearLayout>(R.id.live_agreement_lin)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.live_startlive_bottom_lin)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.beauty_lin).setVisibility(View.GONE)
                        requireView().findViewById<EditText>(R.id.live_edit_roomname)
                            .setCursorVisible(false)
                    }
                    hideSoftKeyboard()
                }


                // Returning false lets the video view's own touch handling run after this layout
                // switch.
                return false
            }
        })

        requireView().findViewById<ImageView>(R.id.live_call_refuse).setOnClickListener {

            // The refuse button is debounced for 1000 ms on LiveGlobal.dashan.
            if (System.currentTimeMillis() - LiveGlobal.dashan > 1000 * 1) {
                LiveGlobal.dashan = System.currentTimeMillis()
                isnext = true
                // The refusal is sent for callUserId, which the banner manager set when the caller
                // changed.
                apiService.chatRefuse(callUserId, otherid).compose(SchedulerUtils.ioToMain())
                        .retryWhen(
                                RetryWithDelay()
                        )
                        .subscribe({ data ->


                            CacheData.dialogId = 0
                            CacheData.tokenJoin = ""
                            CacheData.anchorId = 0
                            CacheData.withTime = -6
                            CacheData.isCallStatus = false
                            startConnectTime = 0
                            // The pending offer count drops by one and the banner is refreshed, so
                            // the next caller can be shown.
                            sendOfferCount--
                            incomingCallBannerManager?.refresh(requireView())

                        }, {

                        })
            }


        }


    }

}
