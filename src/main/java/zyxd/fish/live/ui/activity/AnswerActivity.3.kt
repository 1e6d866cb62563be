package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.utils.trtc.RingToneType
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.qgame.animplayer.AnimView
import org.jetbrains.anko.backgroundResource
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.AnswerRingtonePolicy
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.manager.LoadDialog
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.GiftClickCallBack

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, RechargeVideoFloatHost {

    lateinit var TAG: String
    private var isanswer2 = false
    private var isAcceptCalling = false
    private var friendsCloseVideo = false

    private var showFloat = false

    private var userId: String? = null
    private var isclosevideo = false
    private var defaultLocalwidth = 0
    private var defaultLocalHeight = 0
    private var callType = 0

    private var closeVideoBgView: LinearLayout? = null
    private var sexBgView1: View? = null


    private var discountType = 0

    private var mExtraType = 0

    private var isOpenSex = false

    private var mNewRoomId = ""
    private var str_roomid = ""
    private var mIsFromAutoAnswer = false
    private var isFrontCamera = true
    private var isRestoringActiveCall = false
    private var hasRestoredActiveCallUi = false

    private val callBalanceTime: TextView by lazy { findViewById(R.id.call_balance_time) }
    private val callBalancePay: View by lazy { findViewById(R.id.call_balance_pay) }
    private val callBalanceClose: View by lazy { findViewById(R.id.call_balance_close) }

    private fun startAcceptCall() {
        isanswer2 = true
        Constants.videoCalling = true
        logIfEnabled {
            LogUtil.d(TAG,
                "接听视频 startAcceptCall---" + "付费方 ID = " + Constants.mPayUserId + "--当前用户 ID = " + CacheData.mUserId)
        }
        // Types 2 and 4 are video calls and bind the remote renderer. Other types are voice calls,
        // so the same buttons are relabelled as speaker controls.
        if (callType == 2 || callType == 4) {
            logIfEnabled {
                LogUtil.d(TAG, "to start other view:$userId")
            }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"

            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text2).text = "摄像头"
            App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
        } else {
            logIfEnabled {
                LogUtil.d(TAG, "to startRemoteView other view:$userId")
            }
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)

            findViewById<TextView>(R.id.call_startPreview_text2).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
        }

        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        quicklyGiftHelper.requestQuicklyGiftConfig()
        if (callType == 2 || callType == 4) {
            Constants.isCloseVideo = false
            App.sCall().setLocalVideoProcessListener(
                CacheData.beauty1,
                CacheData.beauty2,
                CacheData.beauty3,
                CacheData.beauty4,
                CacheData.beauty5,
                CacheData.beauty6,
                CacheData.beauty7,
                CacheData.beauty8,
                CacheData.beauty9,
                CacheData.beauty10,
                CacheData.beauty11,
                CacheData.beauty12
            )
            findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
            findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)
            // The local preview starts as the small top-right window at the default size, with a
            // 20px top margin. The zoom methods use 30px.
            var params = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.topMargin = 20
            findViewById<MyTxCloudView>(R.id.myvideo).layoutParams = params
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
        }

        // In speed-dating video the local camera is closed again right after being opened when the
        // own gender is 1, as the existing comment notes.
        if (isSpeedDatingVideo()) {
            if (AppUtils.getMyGender() == 1) { //自己是男性 关闭摄像头
                closeCamera()
            }
        }

        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE

        if (callType != 1 && callType != 3) {
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
            LoadDialog.startLoadVideo(this)
        } else {
            LoadDialog.startLoadVoice(this)
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
        }

        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE

        // The billing type is 1 for voice calls (1, 3) and 2 for video calls (2, 4). Speed-dating
        // calls (mExtraType 7 or 8) send mExtraType instead, so for example a type-2 speed-dating
        // call with mExtraType 8 reports 8.
        var extraType = if (callType == 3 || callType == 1) 1 else 2
        if (isSpeedDatingVideo()) {
            extraType = mExtraType
        }

        val roomId = VideoChatHelper.videoCallRoomId
        // Only call types 3 and 4 carry CacheData.order_matchid. Types 1 and 2 send an empty match
        // id, and the rest of the request is identical.
        if (callType == 3 || callType == 4) {
            var request = VideoInfoRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                extraType,
                CacheData.order_matchid,
                discountType,
                YiDunHelper.videoAnswer,roomId,mIsFromAutoAnswer
            )
            mPresenter.notifyAccept(request)
        } else {
            var request = VideoInfoRequest(
                CacheData.mUserId,
                AppUtils.toLong(userId),
                extraType,
                "",
                discountType,
                YiDunHelper.videoAnswer,roomId,mIsFromAutoAnswer
            )
            mPresenter.notifyAccept(request)
        }
    }

    private var state = 0

    /**
     * Makes the local view full screen and the remote view the small corner window; sets state = 2
     * and isSmall = false, the reverse of zoomOpera2.
     */
    private fun zoomOpera(myVideoView: MyTxCloudView, friendVideoView: MyTxCloudView) {
        this.isSmall = false
        this.state = 2
        myVideoView.setBigView(true)
        friendVideoView.setBigView(false)

        // Both views are removed and re-added rather than just resized, because add order sets
        // drawing order. The full-screen view goes in first so the small window added after it is
        // drawn on top.
        val videoTxView: RelativeLayout = myVideoView.parent as RelativeLayout
        videoTxView.removeView(friendVideoView)
        videoTxView.removeView(myVideoView)
        myVideoView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val lp2 = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        lp2.topMargin = 30
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        friendVideoView.layoutParams = lp2
        videoTxView.addView(myVideoView)
        videoTxView.addView(friendVideoView)
        // 确保按钮和表情在最上层
        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<SVGAImageView>(R.id.animationView2).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        if (isclosevideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self
        }
    }

    /**
     * Mirror of zoomOpera: the remote view becomes full screen, the local view becomes the small
     * window, and state is 1 with isSmall true. Note the parameter order here is (friend, my).
     */
    private fun zoomOpera2(friendVideoView: MyTxCloudView, myVideoView: MyTxCloudView) {
        this.state = 1
        this.isSmall = true
        myVideoView.setBigView(false)
        friendVideoView.setBigView(true)
        friendVideoView.visibility = View.VISIBLE

        // Any close-camera background attached to the remote view is dropped, and the reference is
        // nulled so the background is not removed twice.
        if (closeVideoBgView != null) {
            friendVideoView.removeView(closeVideoBgView)
            closeVideoBgView = null
        }

        friendVideoView.visibility = View.VISIBLE

        val videoTxView = friendVideoView.parent as RelativeLayout
        videoTxView.removeView(myVideoView)
        videoTxView.removeView(friendVideoView)
        friendVideoView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val lp2 = RelativeLayout.LayoutParams(defaultLocalwidth, defaultLocalHeight)
        lp2.topMargin = 30
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        myVideoView.layoutParams = lp2
        videoTxView.addView(friendVideoView)
        videoTxView.addView(myVideoView)

        findViewById<LinearLayout>(R.id.btn_hang2).bringToFront()
        findViewById<ImageView>(R.id.btn_gift).bringToFront()
        findViewById<LinearLayout>(R.id.llRightAction).bringToFront()
        findViewById<RelativeLayout>(R.id.layout_accept).bringToFront()
        findViewById<ImageView>(R.id.call_xfk_ic).bringToFront()
        callBalanceLin.bringToFront()
        findViewById<SVGAImageView>(R.id.animationView2).bringToFront()
        findViewById<AnimView>(R.id.video_animview).bringToFront()
        ensureCallBalanceTop()
        if (isclosevideo) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg
        }
    }

    private var isSmall = false
    var small_window_type = 0

    var isWaitingForOverlayPermission = false
        private set
    override fun onResume() {
        super.onResume()
        // Any resume ends a wait for the overlay permission, whether or not it was granted.
        isWaitingForOverlayPermission = false
        reportCallChain("activity", "on_resume")
        Constants.isOnCalling = true
        Constants.hasOpenCallActivity = true
        VideoFloatManager.hideFloat()
        IMAgent.callingType = 1
        IMAgent.isCalling = true
        // Constants.callType is 0 while this page is in front and 2 after onStop.
        Constants.callType = 0
        restoreActiveCallUiIfNeeded()
        if (Constants.isVideoToRechargeDialog) {
            mPresenter3.getImPageInfo(
                QuickTipsRequest(
                    CacheData.mUserId,
                    Constants.userCallId
                )
            )
        }
        // The incoming ringtone plays only while the call is still ringing: not returning from the
        // float window, not already accepted, and not already communicating. It also depends on
        // the policy check, is skipped if the calling tone is already playing, and never plays for
        // speed-dating calls.
        if (shouldPlayIncomingRingtone() &&
            !showFloat && !isAcceptCalling && !Constants.isCommunication
        ) {
            if (RingToneHelper.getInstance().ringToneType != RingToneType.CALLING) {
                if (!isSpeedDatingVideo()) {
                    RingToneHelper.getInstance().playCalling()
                }
            }
        }
        Constants.answerFinish = false
        Constants.answerFront = true
        LogUtil.logLogic(TAG, " onResume")
        // showFloat is cleared so the float-return rebinding below happens once per return.
        if (showFloat) {
            CacheData.setIswindow(false)
            showFloat = false
            // 从小窗回来时重新绑定渲染视图
            if (callType == 2 || callType == 4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
                // 先停止渲染视图，再重新启动渲染视图
                App.sCall().stopRemoteView(userId)
                App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
                if (isOpenSex) {
                    // The close-camera background and sexBgView1 are applied after a 500 ms delay
                    // so they land on top of the just-restarted remote view.
                    ZyBaseAgent.HANDLER.postDelayed({
                        updateCloseViewBgView(4)
                        if (sexBgView1 != null) {
                            sexBgView1!!.bringToFront()
                        }
                    }, 500)
                }
            }
        }

        Constants.isShowFloatVideo = false
        showPendingRedPacketRainH5()
    }

    private fun restoreActiveCallUiIfNeeded() {
        // Runs at most once per activity instance and only when restoring a live call. A later
        // onResume returns here without rebinding views or restarting timers.
        if (!isRestoringActiveCall || hasRestoredActiveCallUi) {
            return
        }
        // With no surviving session there is nothing to restore, so the page closes instead of
        // showing an empty call.
        val snapshot = CallSessionManager.snapshot() ?: run {
            finish()
            return
        }
        // Only an accepted session in which this user is the answerer and the peer id is positive
        // can be resumed. Anything else also finishes the page.
        if (!snapshot.accepted || snapshot.role != CallSessionRole.ANSWERER || snapshot.userId <= 0L) {
            finish()
            return
        }
        // The flag is set before any UI work, so a second resume cannot run the restore again even
        // if something below throws.
        hasRestoredActiveCallUi = true
        isAcceptCalling = true
        isanswer2 = true
        Constants.isCommunication = true
        Constants.isVideoIng = true
        CacheData.setVideoIng(true)
        Constants.videoCalling = true
        // The remote camera state is taken from the global flag so the float window background and
        // the full-screen view agree.
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)

        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE

        if (callType == 2 || callType == 4) {
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            App.sCall().startRemoteView(userId, findViewById(R.id.default_other_view))
            // The local camera is reopened only if it was not turned off during the call.
            if (!Constants.isCloseVideo) {
                App.sCall().openCamera(isFrontCamera, findViewById(R.id.default_mine_view))
            }
        }
        // Accept state, timer and heartbeat are restarted here because the normal accept path in
        // startAcceptCall is skipped when restoring.
        answerPresenter.setAcceptState(true)
        answerPresenter.startTimer()
        answerPresenter.startHeart(
            this,
            AppUtils.toLong(userId),
            mExtraType,
            str_roomid,
            mNewRoomId
        )
        LogUtil.reportCallVideo("接听通话页面已从存活会话恢复并重新绑定音视频视图", TAG)
    }

    override fun onPause() {
        reportCallChain("activity", "on_pause")
        super.onPause()
        LogUtil.logLogic(TAG, " onPause")
    }

    override fun onStop() {
        reportCallChain("activity", "on_stop")
        super.onStop()
        Constants.answerFront = false
        Constants.callType = 2
        LogUtil.logLogic(TAG, " onStop")
    }

    private fun handleRejectCallback(type: Int) {
        // Only type 1 rejects the call. Other types are ignored, and the reject itself is further
        // gated by AppUtils.updateViewTime(2000).
        if (type == 1) {
            IMAgent.callingType = 0
            Constants.isRefuseCall = 1
            if (AppUtils.updateViewTime(2000)) {
                actionReject(2, 2)
            }
        }

    }

    /**
     * Extra types 7 and 8 mark a speed-dating video call.
     */
    private fun isSpeedDatingVideo(): Boolean {
        return mExtraType == 7 || mExtraType == 8
    }

    private fun shouldPlayIncomingRingtone(): Boolean {
        return AnswerRingtonePolicy.shouldPlay(
            smallWindowType = small_window_type,
            isSpeedDatingVideo = isSpeedDatingVideo(),
            isRestoringActiveCall = isRestoringActiveCall
        )
    }

    private fun updateCloseViewBgView(tag: Int) {
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled { LogUtil.print(TAG, "添加关闭摄像头背景：$friendsCloseVideo 标签：$tag") }
        // A background is added only when the remote side has its camera off. The float window is
        // updated with the flag either way.
        if (friendsCloseVideo) {
            val bgView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(bgView)
        }
    }
}
