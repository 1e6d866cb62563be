package zyxd.fish.live.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.showToast

class CallActivity : BaseActivity(), CallContract.View,
    ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView, RechargeVideoFloatHost {

    private var type: Int = 0

    private var anchorId: Long = 0

    private var callRecordId: Long = 0

    private var videoType = 0

    private var mNewRoomId: String = ""

    private var mCallInviteId: String = ""

    private var consumeTime: Int = 0
    val TAG = CallActivity::class.java.simpleName
    private var second: Int = 0
    private var mAvatarLv: Int = 0
    private var mLv: Int = 0
    private var l: Int = 0
    private var t: Int = 0
    private var messageAdapter: MsgAdapter? = null
    private var anchorNick: String = ""
    private var messageData = mutableListOf<MessageBean>()
    private var giftItem: GiftItem? = null
    private var giftCount = 0 // 礼物数量
    private var hangup = false

    //是否结束页面，避免重复回调导致页面异常退出
    private var isFinish = false
    private var showFloat = false
    private var isWaitingForOverlayPermission = false // 是否等待悬浮窗权限结果回调

    //是否关闭视频
    private var isCloseVideo = false
    //好友是否关闭视频
    private var friendsCloseVideo = false

    private var isCloseVideoInit = 0

    private fun receiveGiftMsgSuccess(group: SendGiftBean) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "展示礼物" + group.giftImg
            )
        }
        // Any URL containing ".png" is static and goes straight to the reward list; anything else
        // is queued as an animation first.
        if (group.giftImg.indexOf(".png") != -1) { //静态图礼物
            findViewById<RewardLayout>(R.id.gift_content).put(group)
        } else {
            callPresenter.giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = group.giftImg,
                    type = GiftAnimationType.AUTO,
                    duration = 10,
                    pageKey = AppUtils.getPageName(this)
                )
            )
            // 列表中展示静态图
            if (group.giftImg.contains(".mp4")) {
                // The list shows a static preview, so the animated extension is swapped for "png".
                // replace acts on every match, so a URL holding "mp4" or "svga" elsewhere in the
                // path would change there too.
                group.giftImg = group.giftImg.replace("mp4", "png")
            } else {
                group.giftImg = group.giftImg.replace("svga", "png")
            }
            findViewById<RewardLayout>(R.id.gift_content).put(group)
        }
    }


    private fun updateLocalGiftMessage(
        senderAvatar: String,
        senderName: String,
        senderUId: Long,
        userLv: Int,
        userAvatarLv: Int,
        userInLiveType: Int,
        giftName: String,
        giftImg: String,
        giftId: Int,
        giftNum: Int,
        giftKey: String
    ) {

        //礼物动画展示
        val group = SendGiftBean(
            senderAvatar,
            senderUId,
            giftId,
            senderName,
            giftName,
            giftImg,
            3000L,
            giftKey,
            userInLiveType,
            senderName
        )
         val msg = MessageBean(
            senderUId.toString(),
             senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + giftName + " x" + giftNum,
             userLv,
            userAvatarLv,
            true,
            userInLiveType,
            false,
             2,
            System.currentTimeMillis()
        )
        group.theSendGiftSize = giftNum
        receiveMsgSuccess(msg)
        receiveGiftMsgSuccess(group)
    }

    private fun receiveMsgSuccess(group: MessageBean) {
        messageData.add(group)
        messageAdapter?.notifyDataSetChanged()
        // Scrolls to the newly added last item; the list is never empty here because an item was
        // just added.
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)//显示最后一条
    }

    /**
     * 打赏接口返回
     */
    override fun sendGiftSuccess(gold: Gold) {
        CacheData.mUserLv = gold.b
        CacheData.mUserAvatarLv = gold.c
        mAvatarLv = gold.c
        mLv = gold.b
        // giftItem must be set before the gift request returns, otherwise the !! throws.
        val giftId = giftItem!!.a
        val msgSize = giftCount // 礼物个数

        val giftMsg = GiftMsg(
            giftId,
            giftItem!!.c,
            msgSize,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            giftItem!!.e,
            giftItem!!.f,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            giftItem!!.g,
            0,
            1,
            gold.e.toString(),
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            giftItem!!.i
        )
        val msg = Msg(3, giftMsg)
        val giftMsgJson = Gson().toJson(msg)
        App.sCall().sendGift(anchorId.toString(), giftMsgJson)
        // The gift is shown locally with source 3 right after sending, because the sender does not
        // get its own message back as an event.
        dealGiftMsg(giftMsgJson, 3)
        // Gifts of kind 2 close the gift dialog once sent; other kinds leave it open for repeated
        // sends.
        if (giftItem!!.e == 2) {
            callPresenter.mDialogHelper.dialog?.dismiss()
        }
        // A non-empty gold.g is added to the message list as a system-style line, but no adapter
        // refresh is triggered here.
        if (gold.g != null && gold.g != "") {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.g,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }

    fun uploadHeartSuccess(code: Int, idT: IdT?, msgCode: Int, msg: String) {
        if (code == 1) {
            if (!isFinish) {
                // Types 2 and 4 are video calls and use the video float; every other type uses the
                // voice float, which is removed only if a window is shown.
                if (videoType == 2 || videoType == 4) {
                    VideoFloatManager.remove()
                } else {
                    if (CacheData.iswindow) {
                        VoiceFloatManager.remove()
                    }
                }
                logIfEnabled {
                    LogUtil.d(
                        TAG,
                        "视频通话流程_挂断6"
                    )
                    LogUtil.d(
                        TAG,
                        "视频通话流程_IM初始化流程_callActivity 2"
                    )
                }
                // The hangup is sent before the float windows are cleared and the page finished,
                // so the server call is made even if the page goes away straight after.
                App.sCall()
                    .hangup(
                        anchorId.toString(),
                        consumeTime,
                        videoType,
                        mNewRoomId,
                        mCallInviteId,
                        "uploadHeartSuccess"
                    )

                // msgCode 5 means the balance ran out. Only the paying user, whose id equals
                // Constants.mPayUserId, is sent to the recharge page; the other side just sees the
                // server message.
                if (msgCode == 5) {
                    // 余额不足
                    val userId = CacheData.mUserId
                    val payUserId = Constants.mPayUserId
                    if (payUserId != null && userId == payUserId) {
                        logIfEnabled {
                            LogUtil.d(
                                TAG,
                                "付费方ID= " + Constants.mPayUserId + "--code= " + code + "--心跳数据= " + idT
                            )
                        }
                        MFGT.gotoEtcActivity("拨打方：通话中余额不足")
                        showToast(this, this, "余额不足，请充值后再续缘分")
                    } else {
                        showToast(this, this, msg)
                    }
                } else {
                    showToast(this, this, msg)
                }


                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(4)
            }
        } else {
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "heartbeat${idT?.c}"
                )
            }
            // On a non-terminal heartbeat a non-zero idT.a replaces the call record id; when it is
            // 0, idT.b is taken as the new balance instead.
            if (idT != null) {
                if (idT.a != 0L) {
                    callRecordId = idT.a
                } else {
                    CacheData.mUserBalance =
                        idT.b
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is handled only during video calls, where a retention dialog is shown; for voice
        // calls back press does nothing at all.
        if (videoType == 2 || videoType == 4) {
            LogUtil.reportCallVideo("拨打方用户点击返回弹出通话挽留弹窗：$anchorId", "CallActivity")
            callPresenter.retentionVideoDialog(
                this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
            )
        }
    }

    private fun showFloatView() {
        // Both branches set iswindow and showFloat before showing the window, so the finish logic
        // knows a float is active.
        if (videoType == 2 || videoType == 4) {
            CacheData.iswindow = true
            showFloat = true
            VideoFloatManager.show(this, this, videoType, anchorId, friendsCloseVideo, true)
        } else {
            CacheData.iswindow = true
            showFloat = true
            VoiceFloatManager.show(this, second, true)
        }
    }

    /**
     * Only video calls (types 2 and 4) count as active for the recharge float host.
     */
    override fun isRechargeVideoCallActive(): Boolean {
        return videoType == 2
                || videoType == 4
    }

    override fun showRechargeVideoFloatWindow() {
        showFloatView()
    }

    fun requestOverlayPermission(): Boolean {
        // Returns true whenever permission is missing and the settings page was requested, even if
        // opening it failed; false means overlays are already allowed.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            // Set before launching so the result callback for request 122 can tell it is awaited;
            // reset if the settings page cannot be opened.
            isWaitingForOverlayPermission = true
            try {
                startActivityForResult(intent, 122)
            } catch (e: RuntimeException) {
                // 无法打开权限设置页，不再等待结果
                isWaitingForOverlayPermission = false
            }
            return true
        }

        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "视频通话流程_" + event.userId + "_" + event.isFinish
            )
            LogUtil.d(
                TAG,
                "新消息接收 接收到对方消息动态:isDestroyed= " + isFinish + " " + event.isFinish
            )
        }
        LogUtil.reportCallVideo("视频通话日志上报 接收到VideoStart信息,userId：${event.userId}_code:${event.isFinish}_source:${event.source}",TAG)
        Log.i(TAG, "isDestroyed= " + isFinish + " " + event.isFinish)

        // Once any finish path has set isFinish, later VideoStart events are dropped, so a
        // repeated hangup or timeout event cannot close the page a second time.
        if (isFinish) return

        // A finish code of 5 ends the page before the ringtone stop below runs; every other code
        // first stops the ringtone, then is handled by the chain that follows.
        if (event.isFinish == 5) {
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(5)
            return
        } else if (event.isFinish == 0) { //对方接受了请求
            dealAcceptCall()
        }

        RingToneHelper.getInstance().stop("23")
        // Code 0 only shows the peer's info when userId is non-empty; dealAcceptCall above has
        // already run for code 0 either way.
        if (!TextUtils.isEmpty(event.userId) && event.isFinish == 0) { //对方接受了请求
            showAcceptUserInfo()
        } else if (event.isFinish == 1) {
            callPresenter.mEndPlayer.start()// 播放
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(6)
        } else if (event.isFinish == 2) { // 自己挂断了电话
            // 隐藏悬浮窗
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            callPresenter.mEndPlayer.start()// 播放
            logIfEnabled {
                LogUtil.d(
                    TAG,
                    "你自己挂断了电话"
                )
            }
            showToast(this, this, "通话结束")
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(7)

            // The end page is opened after finishPage(7) and only when this side hung up itself;
            // the peer-hangup, busy and timeout paths skip it.
            gotoVideoEndAt(1)

        } else if (event.isFinish == 3) { // 对方繁忙
            isFinish = true
            callPresenter.mEndPlayer.start()// 播放
            showToast(this, this, "对方正在手机电话中，请稍后再试")
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(8)

        } else if (event.isFinish == 4) { // 超时
            isFinish = true
            showToast(this, this, "请求通话超时")
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(9)

        } else if (event.isFinish == 100) { // 礼物消息
            // For code 100 the userId field carries the gift message JSON, not a user id.
            dealGiftMsg(event.userId, 1)
        } else if (event.isFinish == 6) { // 接收到关闭摄像头消息
            friendsCloseVideo = true
            Constants.isCloseVideo = true
            isCloseVideoInit = 1
            updateCloseViewBgView(6)
        } else if (event.isFinish == 101) { //接收游戏消息
            // For code 101 the userId field carries the game message value, converted to an Int
            // here.
            CallGame.receivedGameMsg(
                messageAdapter,
                messageData,
                findViewById(R.id.lv_message),
                AppUtil.toInt(event.userId),
                anchorId
            )
        }
    }
}
