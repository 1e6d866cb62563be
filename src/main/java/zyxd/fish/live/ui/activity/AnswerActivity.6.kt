package zyxd.fish.live.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.callenia.baselibrary.bean.CheckFaceMsgBean
import com.callenia.baselibrary.bean.GiftInfoBean
import com.callenia.baselibrary.bean.IdT2
import com.callenia.baselibrary.bean.VideoCall2
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.SendGiftBean
import com.tencent.imsdk.conversation.IMAgent
import java.util.UUID
import kotlinx.android.synthetic.main.activity_video_answer.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.check_face.AnswerFacePromptController
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.ReceiveHeart
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.GiftUtils

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
        ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {

    private val TAG = "AnswerActivity"

    private var callType = Constants.callRandom
    private var mExtraType = Constants.JPYQVideo
    private var isStopVideo = false
    private var isHangUp = false
    private var isvideo = false
    private var mNewRoomId: String? = null
    private var pendingRedPacketRainH5Url: String? = null
    private var missedRedPacketRainInFloatWindow = false

    var forbidSendGift = false
    var userId = ""


    private var JPvideo_time: Int = Constants.TRTCCheckFaceDelayTimeMs
    private var discountType = 0

    private val mGiftUtils: GiftUtils by lazy { GiftUtils(this) }


    private val timeout: CountDownTimer = object : CountDownTimer(45000, 1000) {
        override fun onTick(l: Long) {

        }


        // After 45 seconds the call is rejected only if this page is still on top and a call is
        // still flagged as active; with the withdraw page on top, no top activity, or another page
        // on top, the timer ends silently.
        override fun onFinish() {
            if (App.getTopActivity() is rxdt_withdrawActivity) {
                return
            }
            if (App.getTopActivity() == null) {
                return
            }
            if (!(App.getTopActivity() is AnswerActivity)) {
                return
            }
            if (Constants.isCall > 0 && Constants.videoCalling) {
                actionReject(6, 2)
            }
        }
    }

    override fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        if (userInfo.b) {
            //去掉大图
            lin_bg.visibility = View.GONE
            // A positive server value in seconds replaces the default delay in milliseconds, so a
            // = 5 gives 5000; zero or a negative value keeps the previous value.
            if (userInfo.a > 0) {
                JPvideo_time = userInfo.a * 1000
            }
        } else {
            //没有大图
            lin_bg.visibility = View.VISIBLE
        }
        logIfEnabled { LogUtil.d(TAG, "截屏成功" + userInfo.b) }
    }

    @SuppressLint("CheckResult")
    private fun checkUserPermission() {
        PermissionAgent.checkRequest(
            this@AnswerActivity,
            { t ->
                Log.e("gotoLiveActivity", "" + t)
                // A result of 1 accepts the call; any other permission result rejects it with the
                // same code as the timeout, but with a second argument of 1 instead of 2.
                if (t == 1) acceptCall() else actionReject(6, 1)
            },
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }


    private val answerFacePromptControllerDelegate = lazy {
        AnswerFacePromptController(
            scope = this,
            getOtherUserId = { userId },
            shouldPollCheckFaceResult = { isSpeedDatingVideo() },
            shouldWaitUntilCallAccepted = { true },
            isTopPage = { App.getTopActivity() is AnswerActivity },
            isForegroundAnswerPage = { Constants.answerFront }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        getMPresenter3().sendImMessageV2(
            sendImMessageRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                UUID.randomUUID().toString(), sendInput.text.toString(), 1, ""
            )
        )
    }

    override fun onDestroy() {
        reportCallChain("activity", "on_destroy_enter")
        Constants.answerFront = false
        sound_bg.releaseBlurredBitmap()
        getCallTransparentWebHelper().release()
        // Checking isInitialized first keeps release from creating the face prompt controller just
        // to release it when the page never touched it.
        if (answerFacePromptControllerDelegate.isInitialized()) {
            getAnswerFacePromptController().release()
        }
        // The answer presenter is torn down here only when the session snapshot shows this user as
        // the answerer of an accepted call; a declined or never-accepted call leaves it alone.
        if (CallSessionManager.snapshot()?.let { it.accepted && it.role == CallSessionRole.ANSWERER } == true) {
            getAnswerPresenter().onDestroy()
        }
        // The base class is destroyed before the helpers below are released, so those helpers must
        // not depend on state the base class has already cleared.
        super.onDestroy()

        logIfEnabled { LogUtil.print(TAG, "video activity answer backOut onDestroy") }
        SpeedDatingHelper.speedDating = false
        getQuicklyGiftHelper().onViewDestroy()
        getRedEnvelopeRainEntryView().release()

        pendingRedPacketRainH5Url = null
        missedRedPacketRainInFloatWindow = false

        // Extra types 7 and 8 show the speed-dating end dialog once the page is destroyed.
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
    }

    override fun start() {
        discountType = intent.getIntExtra("discountType", 0)
        logIfEnabled { LogUtil.d(TAG, "是否特惠视频= $discountType") }
        // Call types 1 and 3 map to video type 1 and all others to 2; speed-dating video sends
        // mExtraType instead.
        val videoType = if (callType == 3 || callType == 1) {
            1
        } else {
            2
        }
        val type = if (isSpeedDatingVideo()) {
            mExtraType
        } else {
            videoType
        }
        // Only call types 3 and 4 send the cached match id; all other types send an empty string.
        if (callType == 3 || callType == 4) {
            getMPresenter().getCallInfo(VideoCall2(CacheData.mUserId, AppUtils.toLong(userId), type, CacheData.order_matchid, discountType))
        } else {
            getMPresenter().getCallInfo(VideoCall2(CacheData.mUserId, AppUtils.toLong(userId), type, "", discountType))
        }
    }

    override fun connectSuccess2(data: IdT2) {
        Constants.userVersion = data.d
        getAnswerPresenter().setUserVersion(data.d)
        getAnswerFacePromptController().handle(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckFaceResult(event: CheckFaceMsgBean) {
        val checkResult = event.checkResult ?: return
        val callRoomId = event.callRoomId
        // Check-face results are applied only when both room ids are non-blank and equal, so a
        // result from an earlier or different call room is dropped instead of changing the prompt
        // for the current call.
        if (callRoomId.isNullOrBlank() || mNewRoomId.isNullOrBlank() || callRoomId != mNewRoomId) return
        getAnswerFacePromptController().handleCheckResult(checkResult)
    }

    fun recycleRes() {
        reportDisconnectIfAccepted("recycleRes")
        scheduleCallEndDialog()
        Constants.isHangUp = false
        App.sCall().exitRoom2(userId)
        YiDunHelper.resetVideoAnswer()
        CallAgent.mInvitedId = ""
        CallAgent.mInvitedIdFromMsg = ""
        CallAgent.recycle()
        AppUtils.updateHangUpInfo(null)
        getAnswerPresenter().onDestroy()
        ZyBaseAgent.clearVideoPage()
        getVideoRemindHelper().onDestroy(this)
        ReceiveHeart.stop()
        getGiftAnimationQueue().release()
        isStopVideo = true
        logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 销毁接听页面") }
        CacheData.callInfo = ""
        Constants.isVideoIng = false
        Constants.videoCalling = false
        Constants.isOnCalling = false
        Constants.answerFinish = true
        Constants.isCommunication=false

        // answerFinish stays true for 1200 ms after teardown and is then reset, leaving a short
        // window in which other code can see that the answer page just ended.
        postDelay(1200) { Constants.answerFinish = false }

        // The timer, ringtone and blurred bitmap are stopped inside try/catch so a failure there
        // does not skip the global state reset below.
        try {
            timeout.cancel()
            RingToneHelper.getInstance().stop("45")
            if (sound_bg != null) {
                sound_bg.releaseBlurredBitmap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheData.isVideoIng = false
        Constants.mPayUserId = 0
        IMAgent.callingType = 0
        Constants.isCommunication = false
        IMAgent.isCalling = false
        Constants.answerFront = false
        Constants.answerUserId = ""
        // The session is cleared only after the disconnect report at the start of this method,
        // which reads whether the call was accepted.
        CallSessionManager.clear()
        Constants.isCall = 0
        // Each view and SDK release step sits in one try block; an exception stops the rest of
        // this block, but the notify check and finish below still run.
        try {
            //动画
            if (animationView2 != null) {
                animationView2.pauseAnimation()
                animationView2.stopAnimation(true)
            }
            RingToneHelper.getInstance().stop("46")
            RingToneHelper.getInstance().stop("19")
            hideLoadingDialog()
            forbidSendGift = false
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            App.sCall().stopRemoteView(userId)
            App.sCall().clearBeauty()
            App.sCall().destroy()
            isvideo = false
            CacheData.iswindow = false
            CacheData.isanswer = false
            default_other_view.removeVideoView()
            default_mine_view.removeVideoView()
            mSoftManager.hideKeyboard(etInput)
            mGiftUtils.clearContext()
            getAnswerPresenter().mDialogHelper.dismiss()
            (getAnswerPresenter().mDialogHelper.dialog)?.hide()
            if (gift_content != null) {
                gift_content.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When the page was opened from a notification, the home page is started and this method
        // returns before finish is called here.
        if (AppUtils.isFromNotify(intent)) {
            AppUtil.startHomeFromNotify(this, true)
            return
        }
        logIfEnabled {
            LogUtil.print(TAG, "video activity answer backOut recycle finish")
            LogUtil.print(TAG, "校验重启通话界面 销毁接听页面 2_" + CacheData.isVideoIng)
        }
        finish()
    }

    private fun dealGiftMsg(giftData: String, tag: Int) {
        val bean: GiftInfoBean? = AppUtil.parseGift(giftData)
        if (bean != null) {
            val senderUid = AppUtils.toLong(bean.senderId)
            // A gift is shown only if it was sent by the other party of this call or by the
            // current user; gifts from any other sender are ignored.
            if (senderUid != AppUtil.toLong(userId) && senderUid != CacheData.mUserId) {
                return
            }

            // The asset path is giftUrl + giftId + extension: type 2 gives ".svga", type 3 gives
            // ".mp4", any other type ".png". For example, type 3 with giftId 12 gives giftUrl +
            // "12.mp4".
            val giftImg = if (bean.giftType == 2){
                bean.giftUrl+bean.giftId+".svga"
            }else if(bean.giftType == 3){
                bean.giftUrl+bean.giftId+".mp4"
            }else{
                bean.giftUrl+bean.giftId+".png"
            }

            // A count of zero is shown as one gift, so the message never reads " x0".
            if (bean.giftNum == 0) {
                bean.giftNum = 1
            }
            logIfEnabled { LogUtil.d(TAG, "收到礼物 haha giftImg = $tag") }

            updateLocalGiftMessage(
                bean.senderLog,
                bean.senderName,
                bean.senderId.toLong(),
                bean.userLv,
                bean.userAvatarLv,
                bean.userInLiveType,
                bean.giftName,
                giftImg,  //giftImg由giftId拼接而来
                bean.giftId,
                bean.giftNum,
                bean.key
            )
        }
    }

    // giftImg由giftId拼接而来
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
        // 3000 is passed as a fixed value, and the sender name fills both name slots.
        val giftItem = SendGiftBean(
            senderAvatar, senderUId, giftId, senderName, giftName, giftImg,
            3000, giftKey, userInLiveType, senderName
        )
        val messageBean = MessageBean(
            senderUId.toString(),
            senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + giftName + " x" + giftNum,
            userLv, userAvatarLv,
            true, userInLiveType, false, 2, System.currentTimeMillis()
        )
        // The count is set on the queue item after construction, so the animation queue sees the
        // real number of gifts.
        giftItem.theSendGiftSize = giftNum

        receiveMsgSuccess(messageBean)
        // 加入到播放队列
        receiveGiftMsgSuccess(giftItem)
    }



}
