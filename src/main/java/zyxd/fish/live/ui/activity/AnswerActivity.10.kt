package zyxd.fish.live.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.event.AnswerHeartbeatEvent
import com.callenia.baselibrary.event.EventAnswerTime
import com.callenia.baselibrary.event.EventRestartVideoPage
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.eventbus.EventVideoRemind
import com.callenia.baselibrary.eventbus.EventVideoWarring
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.end_dialog.CallEndDialogPolicy
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogHelper
import zyxd.fish.live.function.video.end_dialog.VideoCallEndDialogPayload
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallVideoRemindHelper
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack

class AnswerActivity : BaseActivity(), AnswerPageView,
    AcceptContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack,
    RechargeVideoFloatHost {

    private val TAG = this::class.java.simpleName

    private var mLv = 0
    private var mAvatarLv = 0

    private var mExtraType = 0
    private var userId: String = ""
    private var userNick: String? = null
    private var callType = 0
    private var room_id: String = ""
    private var str_roomid: String = ""
    private var mNewRoomId: String? = null
    private var second = 0

    private var isStopVideo = false
    private var friendsCloseVideo = false

    private var consumeTime = 0

    private var isAcceptCalling = false

    private var isclosePay = false
    private var showFloat = false
    private var BalanceTime = 0
    private var payType = 0
    private var payMoney = 0L

    private var messageAdapter: MsgAdapter? = null
    private var messageData: MutableList<MessageBean> = ArrayList()

    private val videoRemindHelper: CallVideoRemindHelper by lazy { CallVideoRemindHelper(this) }

    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        val myLv: Int = gold.b
        val myAvatarLv: Int = gold.c
        CacheData.mUserLv = myLv
        CacheData.mUserAvatarLv = myAvatarLv
        mAvatarLv = myAvatarLv
        mLv = myLv
        val theMsg = GiftMsg(
            gift.a,
            gift.c,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            userId.toString(),
            "0",
            CacheData.mNick,
            gift.e,
            gift.f,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.g,
            0,
            1,
            gold.e.toString(),
            userNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.l1
        )
        val s = Gson().toJson(Msg(3, theMsg))
        //给UI展示数据
        dealGiftMsg2(s, 3)

        // A chat line is added only when gold.g holds non-empty text. The adapter is not refreshed
        // here.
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

    fun sendGiftSuccess3(price: String, gift: Gift) {
        val theMsg = GiftMsg(
            gift.a,
            gift.c,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            userId.toString(),
            "0",
            CacheData.mNick,
            gift.e,
            gift.f,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.g,
            0,
            1,
            price,
            userNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.l1
        )
        val s = Gson().toJson(Msg(3, theMsg))
        dealGiftMsg2(s, 3)
    }

    private fun dealGiftMsg2(msg: String, msgType: Int) {
        val theGiftBean = AppUtil.parseGift(msg)
        if (theGiftBean != null) {
            val su = AppUtils.toLong(theGiftBean.senderId)
            // Only gifts sent by this user or by the call peer (userId) are shown; any other
            // sender id is dropped here, before any UI work.
            if (su != AppUtils.toLong(userId) && su != CacheData.mUserId) {
                // 我(mUserId)或者对方(userId)才能接收并显示自己发送的礼物
                return
            }

            var giftImg = theGiftBean.giftUrl
            // The file extension comes from giftType: 2 gives an .svga animation, 3 an .mp4, and
            // any other type a .png. For example, giftUrl "…/g/" with giftId 12 and type 2 gives
            // "…/g/12.svga".
            giftImg = when (theGiftBean.giftType) {
                2 -> giftImg + theGiftBean.giftId + ".svga"
                3 -> giftImg + theGiftBean.giftId + ".mp4"
                else -> giftImg + theGiftBean.giftId + ".png"
            }
            logIfEnabled { LogUtil.d(TAG, "拨打方收到礼物giftImg = $msgType") }

            val sendGiftBean = SendGiftBean(
                theGiftBean.senderLog,
                theGiftBean.senderId.toLong(),
                theGiftBean.giftId,
                theGiftBean.senderName,
                theGiftBean.giftName,
                giftImg,
                3000L,
                theGiftBean.key,
                theGiftBean.userInLiveType,
                userNick
            )
            // A giftNum of 0 is counted as one gift, so the size and the "x N" text never show
            // zero.
            if (theGiftBean.giftNum == 0) {
                theGiftBean.giftNum = 1
            }
            sendGiftBean.theSendGiftSize = theGiftBean.giftNum
            val content = StringBuilder()
                .append(CacheData.mUserId)
                .append("")
                .toString()
            val nick = theGiftBean.senderName
            val gift = AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + theGiftBean.giftName + " x" + theGiftBean.giftNum
            val current = MessageBean(
                content,
                nick,
                gift,
                theGiftBean.userLv,
                theGiftBean.userAvatarLv,
                true,
                0,
                false,
                2,
                System.currentTimeMillis()
            )
            findViewById<RewardLayout>(R.id.gift_content).put(sendGiftBean)

            receiveMsgSuccess(current)
        }
    }

    /**
     * 警告提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        logIfEnabled { LogUtil.d(TAG, "警告提示信息 11") }
        if (null != pageHelper) {
            logIfEnabled { LogUtil.d(TAG, "警告提示信息 22") }
            pageHelper.remindWarringOnVideo(event.warring)
        }
    }

    /**
     * 接听心跳数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun answerHeartbeatEvent(event: AnswerHeartbeatEvent) {
        logIfEnabled { LogUtil.print(TAG, "AnswerHeartHelper_event receive:" + event.data) }
        // A null payload is ignored. The red-envelope rain and the pay text are then left as they
        // were.
        if (event.data == null) {
            return
        }

        val answerHeartRsp = event.data ?: return
        getRedEnvelopeRainEntryView().updateRain(answerHeartRsp.redPacketRain)

        // A speed-dating video only shows the tips text when it is present, and none of the
        // per-minute pay logic below runs for it.
        if (isSpeedDatingVideo()) {
            if (!TextUtils.isEmpty(answerHeartRsp.tips)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.tips
            }
            return
        }

        // 非速配
        logIfEnabled { LogUtil.print(TAG, "接听心跳数据= " + answerHeartRsp + "_付费类型= " + payType) }
        // payType 1 shows diamonds earned per minute from tips. payType 2 shows gold spent per
        // minute from field b. Any other payType leaves the text as it is.
        if (payType == 1) {
            // 主播
            if (!TextUtils.isEmpty(answerHeartRsp.tips)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.tips
            } else {
                // A non-positive c keeps the last known payMoney, so a missing rate does not turn
                // the displayed rate into zero.
                if (answerHeartRsp.c > 0) {
                    payMoney = answerHeartRsp.c
                }
                findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话收益" + payMoney + "钻石/分钟"
            }
        } else if (payType == 2) {
            // 用户
            if (!TextUtils.isEmpty(answerHeartRsp.b)) {
                findViewById<TextView>(R.id.connect_pay_remind).text = answerHeartRsp.b
            } else {
                if (answerHeartRsp.c > 0) {
                    payMoney = answerHeartRsp.c
                }
                findViewById<TextView>(R.id.connect_pay_remind).text = "视频通话消耗" + payMoney + "金币/分钟"
            }
        }
    }

    /*
    * 视频互撩状态
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        videoRemindHelper.receive(event.userName)
        val messageBean = MessageBean()
        messageBean.msgtype = 5
        messageBean.nick = event.userName
        messageData.add(messageBean)
        // The bean is added even before the adapter exists, so it will still appear once the list
        // is bound. Without an adapter there is nothing to refresh.
        messageAdapter ?: return
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallState(event: EventCallVideoState) {
        when (event.code) {
            // Code 1 is the call being connected. It marks the session accepted and starts the
            // heartbeat with the current room ids. Code 0 stops the presenter.
            1 -> {
                // 通话中
                CallSessionManager.markAccepted()
                friendsCloseVideo = Constants.isCloseVideo
                VideoFloatManager.updateCloseBg(friendsCloseVideo)
                answerPresenter.setAcceptState(isAcceptCalling)
                answerPresenter.startHeart(
                    this,
                    AppUtils.toLong(userId),
                    mExtraType,
                    str_roomid,
                    mNewRoomId
                )
            }

            0 -> {
                // 挂断通话
                answerPresenter.onDestroy()
            }
        }
    }

    /**
     * 延迟弹结束弹窗（仅对真实时长通话生效）。
     */
    private fun scheduleCallEndDialog() {
        // A call length of zero or less means no timed call took place, so no end dialog is
        // scheduled.
        if (Constants.callLength <= 0) return
        // The room id falls back in order: the video call room id, then mNewRoomId, then room_id.
        // The first one that isn't blank wins, and if all are blank the result is an empty string.
        val rid = VideoChatHelper.getVideoCallRoomId().ifBlank {
            mNewRoomId ?: ""
        }.ifBlank {
            room_id
        }
        // Extra types 7 and 8 are treated as quick calls when the end-dialog policy decides.
        val isQuick = mExtraType == 8
            || mExtraType == 7
        if (!CallEndDialogPolicy.shouldSchedule(
                rid, callType, isQuick
            )
        ) return
        VideoCallEndDialogHelper.schedule(
            VideoCallEndDialogPayload(
                rid,
                AppUtils.getMyGender(),
                AppUtils.toLong(userId)
            )
        )
    }

    /**
     * 重新打开接听页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        var intent = Intent(this, AnswerActivity::class.java)
        startActivity(intent)
    }

    private fun addGiftAnimTask(imgUrl: String, giftType: Int) {
        // Only animated gift types (2 for svga, 3 for mp4) go into the animation queue. Static
        // images are skipped.
        if (giftType == 2 || giftType == 3) {
            giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    giftUrl = imgUrl,
                    animationType = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this@AnswerActivity),
                    priority = 1
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventAnswerTime) {
        logIfEnabled { LogUtil.d(TAG, "receiveCallTime xxxx EventAnswerTime") }
        // This tick can still arrive after the page has finished. The call is then torn down and
        // the room is left, and the counters below are never touched.
        if (AppUtils.isPageFinish(this)) {
            logIfEnabled { LogUtil.d(TAG, "CallHeartHelper_mTimerTask recycle activity") }
            recycleRes()
            VoiceFloatManager.remove()
            LogUtil.logLogic(TAG, "视频通话流程 sureExitRoom")
            CacheData.iscall = false
            CacheData.iswindow = false
            sureExitRoom("接听页面在接听心跳中检测到接听页面已销毁 【心跳通知结束通话】")
            return
        }
        // One EventAnswerTime is one elapsed second. The displayed time and Constants.callLength
        // both come from this counter.
        second++
        CallSessionManager.updateElapsedSeconds(second)

        // BalanceTime counts down once per tick and stops at zero. While it is above zero, only
        // one of two views is shown: the pay icon when isclosePay is set, otherwise the
        // low-balance bar. At zero both are hidden.
        if (BalanceTime > 0) {
            BalanceTime -= 1
            if (isclosePay) {
                getCallPayIcon().visibility = View.VISIBLE
                getCallBalanceLin().visibility = View.GONE
                getCallPayIconTime().text = BalanceTime.toString() + "s"
            } else {
                getCallBalanceLin().visibility = View.VISIBLE
                getCallPayIcon().visibility = View.GONE
                getCallBalanceTime().text = BalanceTime.toString() + "s"

                AppUtils.trackEvent(this@AnswerActivity, "pop_bzyfztk_InVedioCall")
            }
        } else {
            getCallBalanceLin().visibility = View.GONE
            getCallPayIcon().visibility = View.GONE
        }
        ensureCallBalanceTop()


        VideoFloatManager.checkBgToFront(this@AnswerActivity, 2)

        LogUtil.logLogic(TAG, "正在通话中：$second" + "_" + PageManager.isAppFront())

        //校验并重置置通话状态
        if (isStopVideo) {
            logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 停止通话") }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled { LogUtil.print(TAG, "校验重启通话界面 通话中 answer") }
            }
            Constants.isCommunication = true
        }

        consumeTime = second
        Constants.callLength = consumeTime

        // callType 1 and 3 are voice calls and update the sound timer. Any other callType is
        // treated as a video call.
        if (callType != 1 && callType != 3) {
            //视频通话
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)
        } else {
            //语音通话
            if (showFloat) {
                VoiceFloatManager.updateTime(second)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        }
    }
}
