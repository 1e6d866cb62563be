package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.RewardLayout
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.event.chat_send
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.ImUtils

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView, RechargeVideoFloatHost {
    fun recycleRes(flag: Int) {
        reportDisconnectIfAccepted("recycleRes:$flag")
        scheduleCallEndDialog()
        Constants.isHangUp = false
        logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_recycleRes:$flag") }
        App.sCall().exitRoom2(anchorId.toString())
        releaseCallRenderResources()
        SpeedDatingHelper.saveRoomInfo(null)
        YiDunHelper.resetVideoCall()
        AppUtils.updateHangUpInfo(null)
        callPresenter.onDestroy()
        ZyBaseAgent.clearVideoPage()

        // 清理 VideoRemindHelper
        callPresenter.videoRemindHelper.onDestroy(this)

        // 清理礼物动画队列
        callPresenter.giftAnimationQueue.release()

        Constants.isVideoIng = false
        isStopVideo = true
        CacheData.videoIng = false

        // callingType is set to 0 here and again below; both writes leave it at 0.
        IMAgent.callingType = 0
        Constants.callType = 0
        Constants.isCommunication = false

        // A second reset runs 1200 ms later, so a write to isCommunication landing after teardown
        // starts is cleared again.
        postDelay(1200) { Constants.isCommunication = false }
        Constants.isOnCalling = false
        Constants.mPayUserId = 0
        IMAgent.callingType = 0
        IMAgent.isCalling = false
        Constants.videoCalling = false
        Constants.answerUserId = ""
        CallSessionManager.clear()
        logIfEnabled { LogUtil.d(TAG, "视频通话流程 onDestroy") }
        isAccept = false
        Constants.isCall = 0
        // Floating windows and the ringtone are cleared inside a try so a failure there does not
        // block the flag resets that follow.
        try {
            forbidSendGift = false
            VideoFloatManager.remove()
            VoiceFloatManager.remove()
            VideoFloatManager.recycle()
            RingToneHelper.getInstance().stop("22")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheData.iswindow = false
        CacheData.iscall = false

        try {
            // 释放 mEndPlayer
            if (callPresenter.mEndPlayer != null) {
                if (callPresenter.mEndPlayer.isPlaying()) {
                    callPresenter.mEndPlayer.stop()
                }
                callPresenter.mEndPlayer.reset()
                callPresenter.mEndPlayer.release()
            }
            // 释放 GiftUtils
           mGiftUtils?.clearContext()

            // 隐藏键盘
            callPresenter.mSoftManager?.hideKeyboard(findViewById(R.id.etInput))

            // 释放礼物动画控件
            findViewById<RewardLayout>(R.id.gift_content)?.onDestroy()

            // 关闭对话框
            callPresenter.mDialogHelper.dismiss()
            callPresenter.mDialogHelper.getDialog()?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut recycle finish") }
        // finish() comes last, after globals, floats, players and dialogs are reset, so the next
        // call starts from cleared state.
        finish()
    }

    private fun releaseCallRenderResources() {
        // The gate wraps the SDK destroy and view unbinding; whether a repeated call reruns them
        // depends on CallRenderReleaseGate.
        renderReleaseGate.release {
            try {
                // Each release step has its own try, so a failing SDK destroy still lets both
                // video views be unbound.
                App.sCall().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val myTxCloudView: TXCloudVideoView = findViewById(R.id.default_mine_view)
                myTxCloudView.removeVideoView()
                val otherTxCloudView: MyTxCloudView = findViewById(R.id.default_other_view)
                otherTxCloudView.removeVideoView()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatsend(event: chat_send) {
        val content: String = findViewById<TextView>(R.id.sendInput).text.toString()
        // 使用 UUID 作为消息 ID
        val randomId = UUID.randomUUID().toString()
        mPresenter3.sendImMessageV2(sendImMessageRequest(CacheData.mUserId, anchorId,
            randomId, content, 1, ""))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterroom(event: EnterRoom) {
        // For targeted-recommend calls the camera follows isCloseVideo, which
        // initTargetedRecommendCameraState sets to true; other non-speed-dating calls always open
        // the camera.
        if (isTargetedRecommendVideo()) {
            if (isCloseVideo) {
                closeCamera()
            } else {
                openCamera()
            }
        } else if (isSpeedDatingVideo() && AppUtils.getMyGender() == 1) {
            // The stored flag defaults to true when unset, so the camera starts closed on first
            // use.
            val isVideoFace = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true)
            isCloseVideo = isVideoFace
            // The global flag is the inverse of the local one here.
            Constants.isCloseVideo = !isVideoFace
            if (isVideoFace) {
                closeCamera()
            } else {
                openCamera()
            }
        } else {
            App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        }
    }

    private fun isSpeedDatingVideo(): Boolean =
        mExtraType == 7 || mExtraType == 8

    private fun initTargetedRecommendCameraState() {
        // Only targeted-recommend calls start with the camera marked closed.
        if (!isTargetedRecommendVideo()) {
            return
        }
        isCloseVideo = true
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)
    }

    /**
     * Matched by exact string, and null never matches.
     */
    private fun isTargetedRecommendVideo(): Boolean = source == "定向推荐"

    private fun closeCamera() {
        val tag = AppUtils.longToStr(anchorId)
        // The peer is sent "gbsxt" before the local camera closes, with anchorId converted to text
        // as the target.
        ImUtils.sendC2CMsg2("gbsxt", tag)

        App.sCall().closeCamera()

        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        // The background for the closed camera differs between small-window and full-screen modes.
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)

        isCloseVideo = true
    }

    private fun openCamera() {
        val tag = AppUtils.longToStr(anchorId)
        // The peer is sent "dksxt" first, then the camera opens into default_mine_view.
        ImUtils.sendC2CMsg2("dksxt", tag)

        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)

        App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        isCloseVideo = false

        // Resource 0 clears the closed-camera background.
        findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(0)
    }

    private var isHangUp: Boolean = false  //视频挂断
    private var isStopVideo: Boolean = false //停止视频

    /**
     * 对方关闭摄像头时添加背景
     */
    private fun updateCloseViewBgView(tag: Int) {
        // The floating window gets the peer's camera state even when it is open; the background
        // view here is added only when the peer has closed it.
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled {
            LogUtil.print(TAG,
                "添加关闭摄像头背景：${friendsCloseVideo} 标签：${tag}")
        }
        if (friendsCloseVideo) {
            addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
        }
    }

    private fun acceptView() {
        var n: Int = this.second
        // Only runs while second is 10 or less, and switches the layout when it is divisible by 3,
        // so at 0, 3, 6 and 9.
        if (n > 10) return
        if (n % 3 == 0) {
            findViewById<RelativeLayout>(R.id.lin_call2).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.lin_call).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.btn_hang).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.btn_hang2).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btn_gift).setVisibility(View.VISIBLE)
            // Video types 2 and 4 show the timer and both video views; other types hide the
            // nickname, timer and camera switch.
            if (videoType == 2 || videoType == 4) {
                findViewById<RelativeLayout>(R.id.layout_time).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.call_xfk_ic).setVisibility(View.VISIBLE)
                findViewById<TXCloudVideoView>(R.id.default_mine_view).setVisibility(View.VISIBLE)
                findViewById<MyTxCloudView>(R.id.default_other_view).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.tv_anchor_nick).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.call_xfk_ic).setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.layout_time).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.btn_change_camera).setVisibility(View.GONE)
            }
            findViewById<RelativeLayout>(R.id.layout_accept).setVisibility(View.VISIBLE)
        }
    }

    private val renderReleaseGate = CallRenderReleaseGate()
    val TAG = ""
    private var mExtraType = 0

    private var videoType = 0

    //来源
    private var source: String? = null

    /*** 是否小窗模式 */
    private var isSmall = false

    /*** 切换摄像头 */
    private var isFrontCamera: Boolean = false //false 后置摄像头

    private var anchorId: Long = 0

    private var isAccept: Boolean = false

    private var forbidSendGift: Boolean = false

    private var isCloseVideo: Boolean = false

    var l: Int = 0
    var r: Int = 0
    var t: Int = 0
    var b: Int = 0

    //剩余可充值时间
    var BalanceTime: Int = 0

    private var second: Int = 0

    var friendsCloseVideo = false
}
