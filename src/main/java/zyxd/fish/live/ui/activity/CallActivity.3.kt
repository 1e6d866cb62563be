package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.view.GaoSiImageView
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.imnewlib.gift.IMGiftAgent
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.disconnect.CallDisconnectReporter
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionSnapshot
import zyxd.fish.live.manager.MyDialogManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.showToast

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, CallPageView,
    RechargeVideoFloatHost {

    @JvmField
    val TAG: String

    private var mExtraType: Int = 0

    private var videoType: Int = 0

    /**
     * 免提
     */
    var hftype = false
    private var anchorNick: String? = null
    private var anchorId: Long = 0

    private val RECRIVER_HANGUP: String

    private var closeVideoBgView: LinearLayout? = null
    private var consumeTime: Int = 0
    private var second: Int = 0
    var hangup = false
    var forbidSendGift = false
    private var isBackOut = false
    private var isHangUp = false

    private var pendingRedPacketRainH5Url: String? = null
    private var missedRedPacketRainInFloatWindow: Boolean = false
    private var firstPressedTime: Long = 0

    private var mNewRoomId: String? = null // 新通话roomid
    private var mCallInviteId: String? = null // IM 通话 inviteId
    private var skipDisconnectFallback = false


    /**
     * 免提
     */
    private fun onHandsFreeClick(view: View) {
        // videoType 1 or 3 is treated as an audio call, where hftype toggles the speaker. For
        // every other type the same flag picks the camera passed to switchCamera.
        if (videoType == 1 || videoType == 3) {//音频通话
            if (hftype) {
                hftype = false
                App.sCall().setHandsFree(hftype)
                findViewById<ImageView>(R.id.call_startPreview)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
                showToast(this, this, "声音将从听筒播放")

            } else {
                hftype = true
                App.sCall().setHandsFree(hftype)
                findViewById<ImageView>(R.id.call_startPreview)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
                showToast(this, this, "声音将从扬声器播放")

            }
        } else {
            /**
             * 基于视频通话的切换摄像头预览
             */
            if (hftype) {
                hftype = false
                App.sCall().switchCamera(hftype)
            } else {
                hftype = true
                App.sCall().switchCamera(hftype)
            }
        }
    }

    /**
     * 对方关闭摄像头的打开关闭
     */
    private fun addVideoCloseBgView(friendsVideoView: TXCloudVideoView) {
        logIfEnabled {
            LogUtil.print(
                TAG, "添加关闭摄像头背景2：" + friendsCloseVideo
            )
        }
        friendsVideoView.visibility = View.VISIBLE
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A new overlay is created on each call and added on top of the remote view, which is made
        // visible first so the placeholder shows.
        closeVideoBgView = LinearLayout(this@CallActivity)
        closeVideoBgView?.setBackgroundColor(Color.parseColor("#1B1B2E"))
        closeVideoBgView?.orientation = LinearLayout.VERTICAL
        closeVideoBgView?.layoutParams = params
        closeVideoBgView?.gravity = Gravity.CENTER
        val bgView = AppUtil.getVideoCloseViewBg(this@CallActivity, "对方已关闭摄像头")
        // The placeholder text view may be null, in which case only the plain coloured background
        // is added.
        if (bgView != null) {
            closeVideoBgView?.addView(bgView)
        }
        friendsVideoView.addView(closeVideoBgView)
    }

    override fun sureExitRoom(source: String, fromType: Int) {
        logIfEnabled { LogUtil.d(TAG, "挂断电话哦") }
        VoiceFloatManager.remove()
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程 sureExitRoom")
        }
        // Call and float-window flags are cleared before hanging up, so code run during hangup
        // sees no active call.
        CacheData.iscall = false
        CacheData.iswindow = false
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 1")
        }

        // Order matters: hangup recycles with tag 15, then finishPage recycles with tag 6. Each
        // one has its own one-shot guard.
        hangup(1, source)
        finishPage(1)
    }

    // 只执行一次页面回收
    private fun finishPage(tag: Int) {
        logIfEnabled {
            LogUtil.print(TAG, "video activity call backOut enter:$tag")
        }
        // isBackOut makes sure recycleRes(6) runs only once per activity, even if several exit
        // paths call finishPage.
        if (isBackOut) {
            logIfEnabled {
                LogUtil.print(TAG, "video activity call backOut already executed finish page")
            }
            return
        }
        isBackOut = true
        logIfEnabled {
            LogUtil.print(TAG, "video activity call backOut start")
        }
        recycleRes(6)
    }

    /**
     * Reports a disconnect only when the session snapshot says the call was accepted and
     * skipDisconnectFallback is not set; a missing snapshot reports nothing.
     */
    private fun reportDisconnectIfAccepted(source: String) {
        val snapshot: CallSessionSnapshot? = CallSessionManager.snapshot()
        if (!skipDisconnectFallback &&
            snapshot?.accepted == true
        ) {
            // The room id is taken from the first non-blank source in this order: the helper's
            // current room id, snapshot.roomIdNew, mNewRoomId, then snapshot.roomId. It may end up
            // empty if all four are blank.
            val roomId = VideoChatHelper.getVideoCallRoomId()
                .ifBlank { snapshot.roomIdNew ?: "" }
                .ifBlank { mNewRoomId ?: "" }
                .ifBlank { snapshot.roomId ?: "" }
            CallDisconnectReporter.report(
                VideoCall(CacheData.mUserId, anchorId, mExtraType, snapshot.orderId ?: "", roomId),
                "CallActivity:$source",
                (snapshot.callInviteId ?: "").ifBlank { snapshot.orderId ?: "" }
            )
        }
    }

    fun hangup(hangUpType: Int, source: String) {
        LogUtil.d(TAG, "视频挂断流程 触发")
        // Guards against a second hangup, since sureExitRoom and other paths can both reach here.
        // Without it the server hangup and the disconnect report would run twice.
        if (this.isHangUp) {
            LogUtil.d(TAG, "视频挂断流程 已执行挂断")
            return
        }
        this.isHangUp = true
        LogUtil.d(TAG, "视频挂断流程 正在进行挂断")
        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_挂断5")
            LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity,hangUpType: $hangUpType")
        }
        // When the hangup came from the receiver side, the local server hangup and the disconnect
        // report are skipped. Only the end page and resource recycling still run.
        if (!TextUtils.equals(RECRIVER_HANGUP, source)) {
            App.sCall()
                .hangup(anchorId.toString(), consumeTime, mExtraType, mNewRoomId, mCallInviteId, source)
            reportDisconnectIfAccepted(source)
        }

        // The end page is opened before resources are recycled, and it runs on every first hangup
        // whatever its source.
        gotoVideoEndAt(hangUpType)
        recycleRes(15)
    }

    /**
     * 切换通话布局并设置挂断、送礼按钮
     */
    private fun showUserInfo() {
        if (videoType == 1 || videoType == 3) {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.iv_close_live).setOnClickListener {
            // Taps are ignored within 2000 ms of firstPressedTime. Any other tap opens the
            // retention dialog instead of hanging up at once.
            if ((System.currentTimeMillis() - firstPressedTime) > 2000) {
                LogUtil.reportCallVideo("拨打方用户点击挂断弹出通话挽留弹窗:$anchorId", "CallActivity")

                callPresenter.retentionVideoDialog(
                    this, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
                )
            }
        }

        findViewById<ImageView>(R.id.btn_gift).setOnClickListener {
            // The forbid dialog is shown only when this page has gifts forbidden and the cached
            // global flag does not. Its callback reloads the gift list for the current user.
            if (forbidSendGift && !CacheData.forbidSendGift) {
                MyDialogManager.forbidGift {
                    val mRequest = giftlistReq(CacheData.mUserId, 1)
                    mPresenter.getGiftList(mRequest)
                }
            } else {
                val imGiftAgent = IMGiftAgent()
                imGiftAgent.setGiftCallBack { gold, gift, price ->
                    logIfEnabled { LogUtil.d(TAG, "send gift callback") }
                    // A non-null gold amount goes to sendGiftSuccess2, and a null one goes to the
                    // price-based sendGiftSuccess3.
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
                AppUtil.showGiftOnVideoPage(
                    this,
                    imGiftAgent,
                    AppUtils.longToStr(anchorId),
                    anchorNick
                )
            }
        }
    }

    override fun onDestroy() {
        Constants.videoPageOnFront = false
        findViewById<GaoSiImageView>(R.id.sound_bg).releaseBlurredBitmap()
        releaseCallRenderResources()
        callTransparentWebHelper.release()
        // The presenter is torn down only if the session was accepted. A call that was never
        // accepted skips callPresenter.onDestroy.
        if (CallSessionManager.snapshot()?.accepted == true) {
            callPresenter.onDestroy()
        }
        super.onDestroy()
        logIfEnabled { LogUtil.print(TAG, "video activity call backOut onDestroy") }
        SpeedDatingHelper.isSpeedDating = false
        quicklyGiftHelper.onViewDestroy()
        redEnvelopeRainEntryView.release()
        // Pending red-packet state is reset so that a later page does not carry over a missed rain
        // event.
        pendingRedPacketRainH5Url = null
        missedRedPacketRainInFloatWindow = false
        // Extra types 7 and 8 are the speed-dating cases, which show a call-end dialog after the
        // page is destroyed.
        if (mExtraType == 7 || mExtraType == 8) {
            SpeedDatingHelper.showCallEndDialog()
        }
        LogUtil.reportCallVideo(TAG, 0, anchorNick, anchorId, second.toLong(), "页面销毁onDestroy")
    }

}
