package zyxd.fish.live.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.eventbus.EventCalling
import com.callenia.baselibrary.eventbus.EventSex
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.end_dialog.CallEndDialogPolicy
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogPayload
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndPageParams
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.GiftClickCallBack

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack,
    CallPageView, RechargeVideoFloatHost {
    val TAG: String = ""
    private var anchorId: Long = 0
    private var anchorNick: String? = null

    private var isAccept = false
    private var isOpenSex = false
    var toEndAtTime: Long = 0
    private var sexBgView1: View? = null
    private var mExtraType = 0
    private var videoType = 0
    private var payMoney: Long = 0
    private var isHangUp = false
    private var isCloseVideo = false
    private var friendsCloseVideo = false
    private var closeVideoBgView: LinearLayout? = null
    private lateinit var messageData: MutableList<MessageBean>
    private var messageAdapter: MsgAdapter? = null
    private var mLv = 0
    private var mAvatarLv = 0
    private var str_roomId: String? = null
    private var payType = -1
    private var soundnum: Long = 0
    private var isCloseVideoInit = -1


    /**
     * Runs on every accept notice. isAccept is set only at the end, so the pay hint is filled only
     * on the first pass, and the camera-off flags are reset only on later passes.
     */
    private fun dealAcceptCall() {
        LogUtil.d(TAG, "视频速配信息加载 3")
        if (isAccept) {
            friendsCloseVideo = false
            Constants.isCloseVideo = false
        }
        VideoFloatManager.updateCloseBg(false)
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE
        if (closeVideoBgView != null) {
            acceptView()
            if (closeVideoBgView != null) {
                closeVideoBgView!!.visibility = View.GONE
            }
        }

        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE

         App.sCall().startRemoteView(
         anchorId.toString(),
         findViewById<MyTxCloudView?>(R.id.default_other_view)
         )
        // isCloseVideoInit is -1 until the camera state has been handled once. On the first repeat
        // accept this marks the other side's camera as off and shows cover state 5, and it never
        // does so again.
        if (isAccept && isCloseVideoInit == -1) {
            isCloseVideoInit = 1
            friendsCloseVideo = true
            updateCloseViewBgView(5)
        }
        // payType 0 hides both hints. 1 shows earnings in diamonds per minute and 2 shows cost in
        // gold per minute. For example, payType 1 with payMoney 20 on a voice call reads
        // "语音通话收益20钻石/分钟".
        if (!isAccept) {
            if (payType == 0) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.GONE
            } else if (payType == 1) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.VISIBLE
                // Speed-dating calls keep whatever text the hint already holds.
                if (!isSpeedDatingVideo()) {
                    // videoType 1 and 3 use the voice wording. All other values use the video
                    // wording.
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "语音通话收益" + payMoney + "钻石/分钟"
                    } else {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "视频通话收益" + payMoney + "钻石/分钟"
                    }
                }
            } else if (payType == 2) {
                findViewById<TextView?>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView?>(R.id.call_remind_pay).visibility = View.VISIBLE
                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "语音通话消耗" + soundnum + "金币/分钟"
                    } else {
                        findViewById<TextView?>(R.id.call_remind_pay).text =
                            "视频通话消耗" + soundnum + "金币/分钟"
                    }
                }
            }
        }
        // Set last so the checks above can tell a first accept from a repeat one.
        isAccept = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(event: EventSex) {
        val isOpen = event.isOpen
        val from = event.fromUserId
        isOpenSex = isOpen
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收：" + from + "_" + anchorId + " isOpen:" + isOpen) }
        // Only react to the setting of the user on the other end of this call
        if (from != anchorId) return
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收Girl：" + from + "_" + anchorId + " isOpen:" + isOpen) }
        VideoFloatManager.updateSex(this, isOpen)
        if (isOpenSex) {
            // The overlay is inflated once and reused for later on and off switches.
            if (sexBgView1 == null) {
                sexBgView1 = LayoutInflater.from(this)
                    .inflate(com.zenvivik.jml.R.layout.threexdjy_sex_remind_layout, null)
            }
            // A view that already has a parent cannot be added again, so it is removed first. This
            // keeps one overlay even when the same event arrives twice.
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView1)
        } else {
            if (sexBgView1 != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            }
        }

        // A non-empty violation tip is shown in the chat list as a message from the local user.
        if (event.getViolationTips() != null && event.getViolationTips() != "") {
            val ems = MessageBean(
                CacheData.mUserId.toString(), "",
                event.getViolationTips(), CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System
                    .currentTimeMillis()
            )
            messageData.add(ems)
            messageAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Writes the global camera flag before anything else. The remote view is hidden, rebound and
     * shown again, so it picks up the new state.
     */
    private fun updateVideoState2(isCloseVideo: Boolean) {
        Constants.isCloseVideo = isCloseVideo
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$isCloseVideo") }
        // The cover is only added when none exists yet and the camera is off. Otherwise the
        // existing cover is left to updateCloseViewBgView.
        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：null") }
            if (isCloseVideo) {
                val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
                addVideoCloseBgView(friendsVideoView)
            }
        }
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$isCloseVideo") }
        isCloseVideoInit = 1
        friendsCloseVideo = isCloseVideo
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.GONE
        // The remote stream is only restarted while this page is in front. In the background only
        // the flags and visibility change.
        if (PageManager.isPageOnFront("CallActivity")) {
            App.sCall().stopRemoteView(anchorId.toString())
            App.sCall().startRemoteView(
                anchorId.toString(),
                findViewById<MyTxCloudView?>(R.id.default_other_view)
            )
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility =
            View.VISIBLE
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }
        updateCloseViewBgView(4)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(event: EventCalling) {
        logIfEnabled {
            LogUtil.d(
                TAG,
                "来电消息处理 电话操作类型 接收通话消息002" + event.actionType
            )
        }
        // Action 13 maps to recycleRes(10) and 14 to recycleRes(11). Other action types are
        // ignored here.
        when (event.actionType) {
            13 -> recycleRes(10)
            14 -> recycleRes(11)
        }
    }

    fun gotoVideoEndAt(hangUpType: Int) {
        LogUtil.d(
            TAG,
            "挂断类型= " + hangUpType + "--性别= " + CacheData.mSex + "--通话时长= " + Constants
                .callLength + "--房间ID= " + str_roomId
        )
        // Only hang-up type 1 can schedule the end dialog, and it is scheduled before the end page
        // is handled.
        if (hangUpType == 1) {
            scheduleCallEndDialog()
        }
        VideoCallEndPageHelper.handle(
            VideoCallEndPageParams(
                activity = this,
                roomId = str_roomId,
                playRoomId = VideoChatHelper.videoCallRoomId.takeIf { it.isNotBlank() }
                    ?: str_roomId,
                hangUpType = hangUpType,
                mSex = CacheData.mSex,
                videoType = videoType,
                callLength = Constants.callLength,
                isHangUp = Constants.isHangUp,
                myVideoTime = CacheData.videoTime,
                fromSpeedDate = (mExtraType == 8),
                toEndAtTime = toEndAtTime,
                setToEndAtTime = { toEndAtTime = it },
                finishPage = { },
                log = { msg -> logIfEnabled { LogUtil.d(TAG, msg) } }
            )
        )
    }

    private fun scheduleCallEndDialog() {
        // A call with no recorded length never gets an end dialog.
        if (Constants.callLength <= 0) return
        val dialogRoomId = VideoChatHelper.videoCallRoomId.takeIf { it.isNotBlank() }
            ?: str_roomId
        val shouldSchedule = CallEndDialogPolicy.shouldSchedule(
            roomId = dialogRoomId,
            videoType = videoType,
            isInternationalVide = (mExtraType == 8 || mExtraType == 7)
        )
        if (!shouldSchedule) return

        VideoCallEndDialogHelper.schedule(VideoCallEndDialogPayload(dialogRoomId, AppUtils.getMyGender(), anchorId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVideoState(event: EventCallVideoState) {
        updateCloseVideoBg()
    }

    /**
     * Shows the cover over the remote view when the other side has turned the camera off.
     */
    private fun updateCloseVideoBg() {
        logIfEnabled { LogUtil.d(TAG, "更新视频开关状态：" + Constants.isCloseVideo) }
        // Reads the global flag, which updateVideoState2 and dealAcceptCall write.
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        if (friendsCloseVideo) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(friendsVideoView)
        }
    }

    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        // The returned gold amount is stored as the user level. Both the cache and this page's
        // copies are updated before building the message, so the gift message carries the new
        // levels.
        CacheData.mUserLv = gold.amount
        CacheData.mUserAvatarLv = gold.avatarLv
        mAvatarLv = gold.avatarLv
        mLv = gold.amount
        val data1 = GiftMsg(
            gift.type,
            gift.id,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            gift.icon,
            gift.cost,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.value,
            0,
            1,
            gold.giftId.toString(),
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        // Type 3 wraps the gift payload. It goes through the same path as received gift messages.
        dealGiftMsg2(Gson().toJson(Msg(3, data1)), 3)
        // An empty or null message adds nothing.
        if (gold.message != null && gold.message != "") {
            val ems = MessageBean(
                CacheData.mUserId.toString(), "",
                gold.message, CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System
                    .currentTimeMillis()
            )
            messageData.add(ems)
        }

    }

    /**
     * Same payload as sendGiftSuccess2, but the given price fills the slot that sendGiftSuccess2
     * fills with gold.giftId. Cached levels are used unchanged.
     */
    fun sendGiftSuccess3(price: String, gift: Gift) {
        val data1 = GiftMsg(
            gift.type,
            gift.id,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            gift.icon,
            gift.cost,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.value,
            0,
            1,
            price,
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.notice
        )
        dealGiftMsg2(Gson().toJson(Msg(3, data1)), 3)
    }
}
