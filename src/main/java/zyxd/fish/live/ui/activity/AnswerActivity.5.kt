package zyxd.fish.live.ui.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.round.RoundTextView
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.imsdk.conversation.CallCheckPrice
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.jvm.internal.Ref
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.LoadDialog
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.showToast

class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View,
    ChatEndContract.View, ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {
    private var isanswer2 = false
    private var isAcceptCalling = false
    private var callType = 0
    private var isReject = false
    private var payType = 0
    private var payMoney: Long = 0
    private var discountType = 0
    private var callRecordId: Long = 0
    private var mNewRoomId: String? = null
    private var mIsFromAutoAnswer = false
    private var mExtraType = 0
    private var incomeTips: String? = null
    private var isclosevideo = false
    private var isvideo = false
    private var mCallInviteId: String? = null
    val TAG: String
    private var keyMap: String? = null
    private var userId: String? = null

    private var isBackOut = false
    private var isFrontCamera = false
    private var isSmall = false
    private fun startAcceptCall2() {
        // This is set first so a reject arriving while acceptance is under way is treated as a
        // hangup rather than a cancel.
        isanswer2 = true
        Constants.videoCalling = true
        logIfEnabled { LogUtil.d(TAG, "接听视频 startAcceptCall2---付费方 ID = " + Constants.mPayUserId + "--当前用户 ID = " + CacheData.mUserId) }
        if (callType == 2 || callType == 4) {
            logIfEnabled { LogUtil.print(TAG, "接听视频 startAcceptCall2---video") }
            findViewById<FixedTextureVideoView>(R.id.answer_VideoView).visibility = View.GONE
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"

            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_video_hf)
            findViewById<TextView>(R.id.call_startPreview_text2).text = "摄像头"
            App.sCall().startRemoteView(userId, findViewById<MyTxCloudView>(R.id.default_other_view));
        } else {
            logIfEnabled { LogUtil.print(TAG, "接听视频 startAcceptCall2---audio") }
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)

            findViewById<TextView>(R.id.call_startPreview_text2).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
        }
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        // Beauty processing and the closed-camera placeholder are set up only for video types 2
        // and 4. The local preview starts with the camera-off background until openCamera clears
        // it.
        if(callType == 2 || callType == 4){
            // 启动美颜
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
            findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
            findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)

            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
            ImUtils.sendC2CMsg2("spbrl", "$userId")
        }
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE

        findViewById<LinearLayout>(R.id.btn_accept).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_reject2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_face).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_accept2).visibility = View.GONE
        if (callType == 1 || callType == 3) {
            LoadDialog.startLoadVoice(this)
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_close_live).visibility = View.VISIBLE
            LoadDialog.startLoadVideo(this)
        }
        findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
        // 1 = voice, 2 = video
        val type = if (callType == 3 || callType == 1) 1 else 2

        // Speed-dating calls send their own extra type; others send the derived media type. For
        // example callType 4 outside speed dating sends 2.
        val extraType = if(isSpeedDatingVideo()){
            mExtraType
        }else{
            type
        }

        val curRoomId = VideoChatHelper.getVideoCallRoomId()
        // Only call types 3 and 4 carry CacheData.order_matchid; types 1 and 2 send an empty match
        // id.
        if (callType == 3 || callType == 4) {
            getMPresenter().notifyAccept(
                VideoInfoRequest(CacheData.mUserId,
                    AppUtils.toLong(userId), extraType,
                    CacheData.order_matchid, discountType, YiDunHelper.videoAnswer, curRoomId, mIsFromAutoAnswer)
            )
        } else {
            getMPresenter().notifyAccept(VideoInfoRequest(CacheData.mUserId, AppUtils.toLong(userId), extraType, "", discountType, YiDunHelper.videoAnswer, curRoomId, mIsFromAutoAnswer)
            )
        }
    }

    private fun acceptCall2() {
        // Voice types 1 and 3 do nothing here. Video needs a price check unless it is a
        // speed-dating call, and startAcceptCall2 runs only from the check's callback.
        if (callType == 2 || callType == 4) {
            if (isSpeedDatingVideo()) {
                startAcceptCall2()
            } else {
                CallCheckPrice.callVideo(this, AppUtils.toLong(userId), discountType) { startAcceptCall2() }
            }
        }
    }


    private fun acceptCall() {
        // Same gate as acceptCall2: voice types fall through with no effect. Speed-dating calls
        // stop the ringtone and accept at once, and other calls do so only once CallCheckPrice
        // runs the runnable.
        if (callType == 2 ||
            callType == 4) {
            val runnable = {
                RingToneHelper.getInstance().stop("18")
                startAcceptCall()
            }
            if (isSpeedDatingVideo()) {
                runnable.invoke()
            } else {
                CallCheckPrice.callVideo(this, AppUtils.toLong(userId), discountType, runnable)
            }
        }
    }

    // Click handler of the first preview button: voice calls toggle hands-free, video calls switch camera
    private fun onStartPreviewClick(hftype: Ref.BooleanRef) {
        // hftype is a shared Ref, so the toggle survives across clicks. For video it flips the
        // value and passes the new value to switchCamera. For voice the new value picks hands-free
        // on or off along with the matching icon and toast.
        if (callType != 1 && callType != 3) {
            if (hftype.element) {
                hftype.element = false
                App.sCall().switchCamera(hftype.element)
            } else {
                hftype.element = true
                App.sCall().switchCamera(hftype.element)
            }
        } else if (hftype.element) {
            hftype.element = false
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
            showToast(this, "声音将从听筒播放")
        } else {
            hftype.element = true
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            showToast(this, "声音将从扬声器播放")
        }
    }

    // Click handler of the second preview button: voice calls toggle hands-free, video calls switch camera
    private fun onStartPreview2Click(hftype: Ref.BooleanRef) {
        // Same as onStartPreviewClick but updates the second button's icon. If both buttons share
        // one Ref, their states stay in step.
        if (callType != 1 && callType != 3) {
            if (hftype.element) {
                hftype.element = false
                App.sCall().switchCamera(hftype.element)
            } else {
                hftype.element = true
                App.sCall().switchCamera(hftype.element)
            }
        } else if (hftype.element) {
            hftype.element = false
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf2)
            showToast(this, "声音将从听筒播放")
        } else {
            hftype.element = true
            App.sCall().setHandsFree(hftype.element)
            findViewById<ImageView>(R.id.call_startPreview2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_sound_hf)
            showToast(this, "声音将从扬声器播放")
        }
    }

    private fun closeCamera() {
        ImUtils.sendC2CMsg2("gbsxt", userId)
        App.sCall().closeCamera()
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        // The placeholder depends on whether the local view is in its small layout, so it matches
        // the current window size.
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_video_close_bg)
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_bg_self)
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic2)
        // isclosevideo tracks the camera state. openCamera resets it and clears the placeholder so
        // the live preview shows.
        isclosevideo = true
    }

    private fun openCamera() {
        ImUtils.sendC2CMsg2("dksxt", userId)
        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_close_video_ic1)
        // The camera opens facing the direction given by isFrontCamera.
        App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        isclosevideo = false
        // Passing 0 removes the camera-off background set by closeCamera or startAcceptCall2.
        findViewById<MyTxCloudView>(R.id.myvideo).setBackgroundResource(0)
    }

    private fun answerCall() {
        isAcceptCalling = true
        // The accept flow continues only when updateViewTime(2000) returns true. It then needs
        // camera, microphone and storage permission before acceptCall runs.
        if (AppUtils.updateViewTime(2000)) {
            PermissionXUtil.check(this, { acceptCall() },
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun actionReject(flag: Int, rejectAction: Int = 0) {
        LogUtil.d(TAG, "当前自动挂断的信息入口：$flag")
        // This runs before the isReject guard, so every call, including a repeated one, leaves
        // callType as 1 (voice) or 2 (video), whatever value it held before.
        callType = if (callType == 3 || callType == 1) {
            1
        } else {
            2
        }
        // Reject is one-shot: isReject is set below before any server or SDK call, so a second
        // trigger only logs the entry flag and returns.
        if (isReject) {
            return
        }
        isReject = true
        CallAgent.markInviteTerminal(mCallInviteId, "answer_reject:flag=$flag,action=$rejectAction")
        if (!isvideo) {

            val curRoomId = VideoChatHelper.getVideoCallRoomId()
            val videoCallReject = VideoCallReject(CacheData.mUserId,
                AppUtils.toLong(userId), mExtraType, "", curRoomId, rejectAction)
            getMPresenter2().getrejectCall(videoCallReject)
            if (callType == 3 || callType == 4) {
                // isanswer2 is set only in startAcceptCall2, so a call already answered through
                // that path is hung up, while one still ringing is cancelled.
                if (isanswer2) {
                    hangUp(callType, CacheData.order_matchid, 0, "挂断 flag："+flag)
                } else {
                    cancelCall(callType, "")
                }
            } else {
                if (isanswer2) {
                    hangUp(callType, "", 0, "挂断 flag："+flag)
                } else {
                    cancelCall(callType, "")
                }
            }
            // The SDK reject runs after the server has been told and the local hangup or cancel is
            // done, and only when isvideo is false.
            App.sCall().reject(mNewRoomId)
        }
        // These flags are cleared on every path that passes the guard, even when isvideo skips the
        // server and SDK calls.
        CacheData.isanswer = false
        CacheData.iswindow = false
        back()
    }

    /**
     * recycleRes must run once only; isBackOut stays true, so later reject or close paths that
     * reach back() just log.
     */
    private fun back() {
        logIfEnabled { LogUtil.print(TAG, "video activity answer backOut enter") }
        if (isBackOut) {
            logIfEnabled { LogUtil.print(TAG, "video activity answer backOut already executed finish page") }
        } else {
            isBackOut = true
            logIfEnabled { LogUtil.print(TAG, "video activity answer backOut start") }
            recycleRes()
        }
    }

    override fun connectSuccess(recordId: Long) {
        // The record id is stored before the SDK accept so later steps in this flow can use it.
        callRecordId = recordId
        LogUtil.logLogic("AnswerActivity", "当前来:" + CacheData.mSig + "_" + userId)
        App.sCall().accept(CacheData.mSig, keyMap, userId, this, CacheData.mSex, mExtraType, mNewRoomId)
        // Every connected call starts on the speaker; the preview button toggles it from here.
        App.sCall().setHandsFree(true)
        // payType 1 shows earnings in diamonds per minute, payType 2 shows cost in coins per
        // minute, and any other value hides the reminder. A non-empty incomeTips always takes
        // priority over the built text. For example, a video call with payMoney 30 reads
        // "视频通话收益30钻石/分钟".
        if (payType == 1) {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.VISIBLE
            // Speed-dating calls make the reminder visible but leave its text unchanged.
            if (!isSpeedDatingVideo()) {
                if (!TextUtils.isEmpty(incomeTips)) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = incomeTips
                } else if (callType != 1 && callType != 3) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话收益" + payMoney + "钻石/分钟"
                } else {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "语音通话收益" + payMoney + "钻石/分钟"
                }
            }
        } else if (payType == 2) {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.VISIBLE
            // Same precedence as the payType 1 branch. For example, a voice call with payMoney 10
            // reads "语音话消耗10金币/分钟".
            if (!isSpeedDatingVideo()) {
                if (!TextUtils.isEmpty(incomeTips)) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = incomeTips
                } else if (callType != 1 && callType != 3) {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话消耗" + payMoney + "金币/分钟"
                } else {
                    findViewById<TextView>(R.id.connect_pay_remind).text = "语音话消耗" + payMoney + "金币/分钟"
                }
            }
        } else {
            findViewById<RoundTextView>(R.id.discountVideoTv).gone()
            findViewById<TextView>(R.id.tv_minute_profit).visibility = View.GONE
            findViewById<TextView>(R.id.connect_pay_remind).visibility = View.GONE
        }
    }

}
