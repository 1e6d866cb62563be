package zyxd.fish.live.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.event.EventCallTime
import com.callenia.baselibrary.event.EventRestartVideoPage
import com.callenia.baselibrary.eventbus.EventVideoRemind
import com.callenia.baselibrary.eventbus.EventVideoWarring
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View,
        ChatContract.View, GiftClickCallBack, CallPageView, RechargeVideoFloatHost {
    private lateinit var str_roomId: String
    private var second: Int = 0    //通话秒数
    private var soundnum: Long = 0
    private var videoType = -1
    private var anchorNick: String? = null
    private var anchorId: Long = 0
    private var messageAdapter: MsgAdapter? = null
    private lateinit var messageData: MutableList<MessageBean>
    private var isStopVideo = false //是否暂停视频
    private var isclosePay = false//是否关闭计费标识
    private var BalanceTime  = 0//倒计时秒数
    private var showFloat = false //显示悬浮窗
    private var consumeTime = 0 // 通话时长
    private var payType = 0 // 付费类型 1=收益方 2=付费方
    private var callStatus = 0 //与对方通话状态
    private var hangup = false
    private val TAG = javaClass.simpleName
    private var callDuration = 0
    private var payMoney : Long = 0
    private var mExtraType = 0

    private var mNewRoomId: String? = null

    private fun dealGiftMsg2(giftData: String, tag: Int) {
        val gift = AppUtil.parseGift(giftData) ?: return
        val receiverId = AppUtils.toLong(gift.senderId)
        //如果返回过来的送礼者id 跟请求来的的anchorId不相同则视为无效，过滤
        if (receiverId != anchorId && receiverId != CacheData.mUserId) return
        val url = gift.giftUrl
        // Type 2 is svga, type 3 is mp4, and every other type falls back to a png built from the
        // same base url and gift id.
        val img = when (gift.giftType) {
            2 -> {
                "$url${gift.giftId}.svga"
            }
            3 -> {
                "$url${gift.giftId}.mp4"
            }
            else -> {
                "$url${gift.giftId}.png"
            }
        }
        Log.i("收到礼物", "拨打方收到礼物giftImg = $tag")
        val bean = SendGiftBean(
            gift.senderLog,
            gift.senderId.toLong(),
            gift.giftId,
            gift.senderName,
            gift.giftName,
            img,
            3000,
            gift.key,
            gift.userInLiveType,
            anchorNick
        )
        // A gift count of 0 is treated as 1, so the message and the combo size never show "x0".
        if (gift.giftNum == 0) gift.giftNum = 1
        val msg = MessageBean(
            CacheData.mUserId.toString(),
            gift.senderName,
            AppUtils.getString(com.zenvivik.jml.R.string.tv_sended_gift) + gift.giftName + " x" + gift.giftNum,
            gift.userLv,
            gift.userAvatarLv,
            true,
            0,
            false,
            2,
            System.currentTimeMillis()
        )
        // The received count is set directly instead of being accumulated.
        bean.theSendGiftSize = gift.giftNum // 收到礼物直接赋值
        findViewById<RewardLayout>(R.id.gift_content).put(bean) //礼物页面展示相应的礼物出现
        receiveMsgSuccess(msg)
    }

    /**
     * 视频通话中的警告提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        if (null != pageHelper) pageHelper.remindWarringOnVideo(event.warring)
    }

    /**
     * 接收通话心跳，更新红包雨与计费提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callHeartbeatEvent(event: CallHeartbeatEvent) {
        val heartbeat =event.idT ?: return
        logIfEnabled {
            LogUtil.print(TAG, "拨打心跳数据= "+heartbeat+"_付费类型= "+getPayType())
        }
        redEnvelopeRainEntryView.updateRain(heartbeat.redPacketRain)
        // Speed-dating calls only show server tips and skip the per-minute price text.
        if (isSpeedDatingVideo()) {
            if (!TextUtils.isEmpty(heartbeat.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.tips
                findViewById<TextView>(R.id.call_remind_pay).bringToFront()
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
            }
            return
        }
        // Payout and spend read their server text from different fields, tips and d. Other pay
        // types leave the hint unchanged.
        if (payType == 1) {//收益
            if (!TextUtils.isEmpty(heartbeat.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.tips
            } else {
                // A heartbeat without a positive e keeps the last known rate, so the text never
                // drops to a zero price after a sparse heartbeat.
                if (heartbeat.e > 0) {
                    payMoney = heartbeat.e
                }
                findViewById<TextView>(R.id.call_remind_pay).text = "视频通话收益${payMoney}钻石/分钟"
            }
        } else if (payType == 2) {//消耗
            if (!TextUtils.isEmpty(heartbeat.d)) {
                findViewById<TextView>(R.id.call_remind_pay).text = heartbeat.d
            } else {
                if (heartbeat.e > 0) {
                    soundnum = heartbeat.e
                }
                findViewById<TextView>(R.id.call_remind_pay).text = "视频通话消耗${soundnum}金币/分钟"
            }
        }
    }

    //视频提醒通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        callPresenter.videoRemindHelper.receive(event.userName)
        val bean = MessageBean()
        bean.msgtype = 5
        bean.nick = event.userName
        // The reminder is added to the data even when the adapter isn't ready yet, so it appears
        // on the first later refresh.
        messageData.add(bean)
        if (messageAdapter == null) return
        messageAdapter?.notifyDataSetChanged()
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(
            messageData.size - 1
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        startActivity(Intent(this, CallActivity::class.java))
    }

    private fun addGiftAnimTask(effectUrl: String, type: Int) {
        // Only type 2 and type 3 effects go to the animation queue, and static gifts are ignored.
        if (type == 2 || type == 3) {
            callPresenter.giftAnimationQueue.enqueue(
                GiftAnimationTask(
                    url = effectUrl,
                    type = GiftAnimationType.AUTO,
                    pageName = AppUtils.getPageName(this),
                    priority = 1
                )
            )
        }
    }

    /**
     * 接收计时逻辑处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallTime(event: EventCallTime) {
        logIfEnabled {
            LogUtil.d(TAG, "receiveCallTime xxxx")
        }
        // If the page is already finishing, the tick releases resources and clears the call flags
        // before hanging up, and it stops there. Timers and UI are not updated for a dead page.
        if (AppUtils.isPageFinish(this)) {
            logIfEnabled {
                LogUtil.d(TAG, "CallHeartHelper_mTimerTask recycle activity")
            }
            recycleRes(7)
            VoiceFloatManager.remove()
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程 sureExitRoom")
            }
            CacheData.iscall = false
            CacheData.iswindow = false
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity hangup 2")
            }
            hangup(1, "拨打页面检测到拨打页面已消失挂断电话 【心跳通知结束通话】")
            return
        }
        acceptView()
        VideoFloatManager.checkBgToFront(this,1)
        // BalanceTime counts down once per tick and is shown after the decrement, so 3 displays
        // "2s". At 0 both the balance and pay hints are hidden.
        if (BalanceTime > 0) {
            --BalanceTime
            if (isclosePay) {
                callPayIcon.visibility = View.VISIBLE
                callBalanceLin.visibility = View.GONE
                callPayIconTime.text =  BalanceTime.toString() + "s"
            } else {
                callBalanceLin.visibility = View.VISIBLE
                callPayIcon.visibility = View.GONE
                callBalanceTime.text = BalanceTime.toString() + "s"
                AppUtils.trackEvent(this,"pop_bzyfztk_InVedioCall")
            }
        } else {
            callBalanceLin.visibility = View.GONE
            callPayIcon.visibility = View.GONE
        }
        ensureCallBalanceTop()
        // The second counter advances only after the finish check, so callLength and the session
        // manager never count a tick on a finishing page.
        ++second
        Constants.callLength = second
        // 计时同步到 CallSessionManager
        CallSessionManager.updateElapsedSeconds(second)
        //视频已停止时清除通话中状态
        if (isStopVideo) {
            logIfEnabled {
                LogUtil.print(TAG, "校验重启通话界面 停止通话")
            }
            CacheData.videoIng = false
            Constants.isCommunication = false
        } else {
            // videoIng is set to true only on the switch into communication, not on every tick.
            if (!Constants.isCommunication) {
                CacheData.videoIng = true
                logIfEnabled {
                    LogUtil.print(TAG, "校验重启通话界面 通话中 daltavia002")
                }
            }
            Constants.isCommunication = true
        }
        consumeTime = second
        val soundTime = consumeTime
        //语音时间展示
        if (1 == videoType || 3 == videoType) {
            //显示悬浮窗
            if (showFloat) {
                VoiceFloatManager.updateTime(soundTime)
            }
            findViewById<TextView>(R.id.tv_sound_time).text = mGiftUtils.formatTime(second)
        } else {
            findViewById<TextView>(R.id.tv_time).text = mGiftUtils.formatTime(second)

        }
    }

    /**
     * Heartbeats from any user other than the current anchorId are reported and dropped, so
     * another user's message can never hang up or restart this call.
     */
    private fun receiverHeart(msg: V2TIMMessage) {
        val eventUserId = AppUtils.toLong(msg.userID)
        if (eventUserId != anchorId) {
            LogUtil.reportCallVideo(
                "拨打页面触发拨打心跳，receiverHeart:不是自己",
                "CallActivity"
            )
            return
        }

        val customData = msg.cloudCustomData
        LogUtil.reportCallVideo(
            "拨打页面触发拨打心跳，receiverHeart:${msg.nickName}_${msg.userID}_customData:$customData",
            "CallActivity"
        )
        try {
            if (!TextUtils.isEmpty(customData)) {
                val customInfoBean: MsgCustomInfoBean = Gson().fromJson(
                    customData,
                    MsgCustomInfoBean::class.java
                )
                val hangupVideoUserId = customInfoBean.hangupVideoUserId
                val timeHangupVideo = customInfoBean.hangupVideoTimeStamp
                val startVideoTime = customInfoBean.startVideoTime
                // The first hang-up path needs a nonzero hangupVideoUserId and a roomIdNew equal
                // to mNewRoomId. It doesn't check who hung up, because the room id alone ties the
                // message to this call.
                if (hangupVideoUserId != 0L
                    && TextUtils.equals(customInfoBean.roomIdNew, mNewRoomId)
                ) {

                    LogUtil.reportCallVideo(
                        "拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话 3.5.50】${msg.nickName}_${msg.userID}_customData:$customData",
                        "CallActivity"
                    )
                    handleReceiverHangup()
                    return

                }
                // 挂断方为当前主播且开播视频时间与缓存相同，视为接听方通知结束通话
                else if (hangupVideoUserId != 0L
                    && timeHangupVideo != 0L
                    && TextUtils.equals(
                        AppUtils.longToStr(hangupVideoUserId),
                        AppUtils.longToStr(anchorId)
                    )
                ) {
                    val startVideoTimeCache =
                        SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0L)
                    // A cached value of 0 means no start time was ever stored, so that case never
                    // counts as a match.
                    if (startVideoTimeCache != 0L
                        && startVideoTimeCache == startVideoTime
                    ) {
                        val intervalTime =
                            SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0L)
                        // The local clock is shifted by the stored server offset before comparing.
                        // For example, now 1000, offset 50 and hang-up stamp 1030 give a
                        // difference of 20. The difference is only logged and does not gate the
                        // hang-up.
                        val timeDiff =
                            abs(System.currentTimeMillis() + intervalTime - timeHangupVideo)
                        logIfEnabled {
                            LogUtil.print(
                                TAG,
                                "拨打方接收到接听方心跳告知结束通话 心跳通知结束通话 ，时间戳差值: $timeDiff"
                            )
                        }

                        LogUtil.reportCallVideo(
                            "拨打方接收到接听方心跳告知结束通话，【心跳通知结束通话】${msg.nickName}_${msg.userID}_customData:$customData",
                            "CallActivity"
                        )

                        handleReceiverHangup()
                        return

                    }
                }
                // 拨打方存储接听方开播视频时间
                if (startVideoTime != 0L) {
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, startVideoTime)
                }
            }
        } catch (e: Exception) {
            // A malformed customData is logged and skipped, so the heartbeat below still marks the
            // call accepted.
            e.printStackTrace()
        }
        logIfEnabled {
            LogUtil.print(TAG, "拨打方页面接收到eventBus消息，触发拨打心跳 $customData $this")
        }
        LogUtil.reportCallVideo(
            "拨打方页面接收到eventBus消息，触发拨打心跳:${msg.nickName}_${msg.userID}_customData:$customData",
            "CallActivity"
        )
        // 将接收方那边传过来的心跳，再附加一个接受状态为true
        callPresenter.let {
            it.setAcceptState(true)
            it.receiveAnswerHeart()
            it.startHeart(
                this,
                anchorId,
                mExtraType,
                str_roomId,
                mNewRoomId,
                "接收到接听方传来的心跳"
            )
        }
    }

}
