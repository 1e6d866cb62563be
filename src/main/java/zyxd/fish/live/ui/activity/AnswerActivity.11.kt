package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.event.EventVideoInfo
import com.callenia.baselibrary.event.NoGoldEve
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.RechargeVideoFloatHost
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.AnswerPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack

// Answering side of a call: heartbeat and hang-up messages, camera open/close state,
// gift and game messages, and red packet rain H5 pages.
class AnswerActivity : BaseActivity(), AnswerPageView, AcceptContract.View, ChatEndContract.View,
    ChatContract.View, GiftClickCallBack, RechargeVideoFloatHost {
    private val TAG = "AnswerActivity"

    private var userId: String? = null
    private var mNewRoomId: String? = null

    private var friendsCloseVideo  //好友的摄像头是否关闭
            = false
    private var closeVideoBgView: LinearLayout? = null //关闭摄像头时 的背景布局
    private var BalanceTime = 0
    private var isclosePay = false

    private var mExtraType = 0

    //消息面板返回的数据
    private var messageData: MutableList<MessageBean?>? = null
    private var messageAdapter: MsgAdapter? = null
    private var str_roomid: String? = null

    //是否接听过接通状态
    private var isAcceptCalling = false

    private fun receiverHeart(msg: V2TIMMessage) {
        val customData = msg.cloudCustomData
        LogUtil.reportCallVideo("接听方接收到拨打方心跳信息,name:${msg.nickName}_userId:${msg.userID}_customData:$customData", "AnswerActivity")
        try {
            var heartInfo: MsgCustomInfoBean
            if (!TextUtils.isEmpty(customData)) {
                heartInfo = Gson().fromJson(customData, MsgCustomInfoBean::class.java)
                val hangupVideoUserId = heartInfo.hangupVideoUserId
                val hangupVideoTimeStamp = heartInfo.hangupVideoTimeStamp
                val remoteVideoStartTime = heartInfo.startVideoTime
                LogUtil.reportCallVideo("接听方接收到拨打方心跳信息,name:${msg.nickName}_hangupUserId:${hangupVideoUserId}_hangupTime:${hangupVideoTimeStamp}_remoteVideoStartTime:$remoteVideoStartTime", "AnswerActivity")
                // A non-zero hangupVideoUserId with a roomIdNew equal to mNewRoomId ends the call
                // at once, with no check of user id or start time. This path is tried before the
                // older timestamp-based check below.
                if (hangupVideoUserId != 0L && TextUtils.equals(heartInfo.roomIdNew,mNewRoomId)) {//3.5.50新版本挂断方式
                    LogUtil.reportCallVideo("接听方接收到拨打方心跳信息，挂断通话【3.5.50】,HangupUserId:${heartInfo.hangupVideoUserId}_hangupReason:${heartInfo.hangupReason}", "AnswerActivity")
                    //拨打方已挂断，结束本方通话
                    handleCallerHangup()
                    return
                }
                if (hangupVideoUserId != 0L && hangupVideoTimeStamp != 0L) {
                    if (TextUtils.equals(AppUtils.longToStr(hangupVideoUserId), userId)) {
                        val localVideoStartTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0L)
                        // The older hang-up path only ends the call when the hang-up names this
                        // user and both sides agree on the same non-zero video start time. A
                        // heartbeat left over from an earlier call carries a different start time,
                        // so it cannot end the current one.
                        if (localVideoStartTime != 0L && localVideoStartTime == remoteVideoStartTime) {
                            LogUtil.reportCallVideo("接听方接收到拨打方心跳信息，挂断通话,HangupUserId:${heartInfo.hangupVideoUserId}_hangupReason:${heartInfo.hangupReason}", "AnswerActivity")
                            // Local clock plus the stored server offset gives an estimate of
                            // server time. For example, a local 1000 ms with an offset of 250 ms
                            // gives 1250 ms. The difference is only logged and does not gate the
                            // hang-up.
                            val serverTimestamp: Long = System.currentTimeMillis() + SpUtils2.getLong(SpKey.KEY_SERVER_TIME_INTERVAL, 0L)
                            val differenceSecond: Long = Math.abs(serverTimestamp - hangupVideoTimeStamp)
                            logIfEnabled { LogUtil.print("receiverHeart，differenceSecond：$differenceSecond") }
                            //拨打方已挂断，结束本方通话
                            handleCallerHangup()
                            return
                        }
                    }
                }
                // The caller's start time is stored so the next heartbeat's hang-up check has
                // something to compare against. A zero value never overwrites it.
                if (remoteVideoStartTime != 0L) {
                    SpUtils2.putLong(SpKey.KEY_START_VIDEO_TIME, remoteVideoStartTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when parsing fails or customData is empty, so any heartbeat that is not a
        // hang-up keeps the call alive and restarts the heartbeat.
        logIfEnabled { LogUtil.print(TAG, "receiverHeart，group：$customData") }
        //再次接通视频
        getAnswerPresenter().setAcceptState(isAcceptCalling)
        getAnswerPresenter().receiveCallHeart()
        getAnswerPresenter().startHeart(this, AppUtils.toLong(userId), mExtraType, str_roomid, mNewRoomId)
    }

    /**
     * 更新对方摄像头的开关状态，并重新绑定对方视频画面
     */
    private fun updateVideoState2(close: Boolean) {
        Constants.isCloseVideo = close
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$close") }
        // If closeVideoBgView is null, the close background is created on demand, but only when
        // closing. Opening the camera needs no background.
        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：null") }
            //画面没初始化时，手动创建
            if (close) {
                addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
            }
        }
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$close") }
        friendsCloseVideo = close
        // The view is hidden while the remote stream is rebound and shown again afterwards. The
        // rebinding itself only happens when this page is in front, so in the float window only
        // the visibility is toggled.
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
        //刷新重新绑定对方视频
        if (PageManager.isPageOnFront("AnswerActivity")) {
            App.sCall().stopRemoteView(userId)
            App.sCall()
                .startRemoteView(userId, findViewById<MyTxCloudView>(R.id.default_other_view))
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }
        updateCloseViewBgView(4)
    }

    //使用EventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverVideoEvent(event: EventVideoInfo) {
        var info = event.getInfo()
        LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,info:$info", "AnswerActivity")
        // A null or empty info, or a missing message, drops the event before any branch runs.
        if (TextUtils.isEmpty(info) || info == null) {
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,info null", "AnswerActivity")
            return
        }
        if (event.getMsg() == null) {
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,msg null", "AnswerActivity")
            return
        }
        LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus receiverVideoEvent,name:${event.getMsg()?.nickName}_id:${event.getMsg()?.userID}", "AnswerActivity")
        // Branches are matched by substring in the order written, so a payload containing several
        // keys is handled by the first match only.
        if (info?.contains("answerHeart") == true) {
            val msg = event.getMsg()
            if (msg != null) {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus answerHeart", "AnswerActivity")
                receiverHeart(msg)
            }
        } else if (info?.contains("gbsxt") == true || info?.contains("dksxt") == true) {
            // The camera flag is set on the call object before updateVideoState2 rebinds the
            // remote view.
            if (info.contains("gbsxt")) {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 关闭把摄像头", "AnswerActivity")
                friendsCloseVideo = true
                App.sCall().setisclosevideo(true)
                updateCloseViewBgView(5)
                updateVideoState2(true)
            } else {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 打开摄像头", "AnswerActivity")
                friendsCloseVideo = false
                updateCloseViewBgView(6)
                App.sCall().setisclosevideo(false)
                updateVideoState2(false)
            }
        } else if (info?.contains("chatGift") == true) { //视频礼物消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 视频礼物", "AnswerActivity")
            dealGiftMsg(AppUtils.getJsonValue(info, "videoGift"), 2)
        } else if (info?.contains("businessID\":\"GIFT", true) == true) { //快捷礼物消息
            try {
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 快捷礼物", "AnswerActivity")
                val gift =
                    Gson().fromJson<CommonNewCustomImMsgBean<GiftMsg>>(info, object :
                        TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {}.type)
                val giftMsg = gift.body as GiftMsg?
                if (giftMsg != null) {
                    //显示礼物动画
                    addGiftAnimTask(giftMsg.showUrl, giftMsg.giftType)
                    val msg = event.getMsg()
                    if (msg != null) {
                        //更新消息列表
                        updateLocalGiftMessage(
                            msg.faceUrl,
                            msg.nickName,
                            msg.userID.toLong(),
                            giftMsg.getUserLv(),
                            giftMsg.getUserAvatarLv(),
                            giftMsg.getUserInLiveType(),
                            giftMsg.getGiftName(),
                            giftMsg.getGiftUrl(),
                            giftMsg.getGiftId(),
                            if (giftMsg.getGiftNum() < 1) 1 else giftMsg.getGiftNum(),
                            giftMsg.getKey() ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (info?.contains("gameGifType") == true) { //小游戏消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 小游戏", "AnswerActivity")
            // If gameType is missing, optInt returns 0. JSONObject itself throws on malformed
            // info, and this branch has no catch.
            val type = JSONObject(info).optInt("gameType")
            CallGame.receivedGameMsg(
                messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message),
                type, AppUtil.toLong(userId)
            )
            LogUtil.logLogic(TAG, "接收到自定义的消息,游戏类型：")
        } else if (info?.contains("InsufficientBalance") == true) { //接收到的倒计时消息
            LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 倒计时消息", "AnswerActivity")
            val jsonObject = JSONObject(info)
            val bodyObject = jsonObject.optJSONObject("body")
            // getInt throws if countdown is missing. The countdown is only forwarded as NoGoldEve
            // while the chat page is open and the call is in the float window.
            BalanceTime = bodyObject.getInt("countdown")
            logIfEnabled { LogUtil.d(TAG, BalanceTime.toString() + "") }
            if (Constants.isOnChatActivity && CacheData.iswindow) {
                logIfEnabled { LogUtil.d(TAG, "我在聊天页面") }
                isclosePay = true
                LogUtil.reportCallVideo("接听方接收到系统消息传来的eventBus 发送到私聊页", "AnswerActivity")
                EventBus.getDefault().post(NoGoldEve(BalanceTime))
            }
        }
        LogUtil.logLogic(TAG, "接收到自定义的消息：$info")
    }

    /**
     * 等待回到通话页后展示的红包雨H5地址
     */
    private var pendingRedPacketRainH5Url: String? = null

    /** 小窗口期间错过的红包雨，回到通话页后不再补展示 */
    private var missedRedPacketRainInFloatWindow = false

    /**
     * Off-page behaviour depends on the float window. In the float window the rain is discarded
     * and marked as missed. Otherwise the url is kept and shown when the page returns. Only the
     * latest pending url is kept.
     */
    override fun showCallTransparentWeb(jumpUrl: String) {
        LogUtil.reportRedPacketRain("showCallTransparentWeb url=$jumpUrl")
        //不在当前页面，不弹窗
        if (!PageManager.isPageOnFront("AnswerActivity")) {
            //AnswerActivity 处于小窗模式里的
            if (CacheData.iswindow) {
                //直接丢弃，并记下小窗期间错过了
                this.pendingRedPacketRainH5Url = null
                this.missedRedPacketRainInFloatWindow = true
                LogUtil.reportRedPacketRain("跳过红包雨H5，因为 AnswerActivity 正在小窗口中")
            } else {
                //AnswerActivity，正常非小窗，则等待回到页面后展示
                this.pendingRedPacketRainH5Url = jumpUrl
                LogUtil.reportRedPacketRain("打开红包雨H5,因为 AnswerActivity 非小窗")
            }
            return
        }
        getCallTransparentWebHelper().show(jumpUrl)
    }

    /**
     * A miss during the float window wins over any pending url. Both flags are cleared so that a
     * later rain can show normally.
     */
    private fun showPendingRedPacketRainH5() {
        //小窗期间错过的红包雨直接丢弃
        if (missedRedPacketRainInFloatWindow) {
            this.pendingRedPacketRainH5Url = null
            this.missedRedPacketRainInFloatWindow = false
            LogUtil.reportRedPacketRain("跳过待处理的红包雨H5，因为在小窗口中错过了")
            return
        }
        // The pending url is cleared before showing, so each rain is opened at most once.
        val url = this.pendingRedPacketRainH5Url ?: return
        this.pendingRedPacketRainH5Url = null
        LogUtil.reportRedPacketRain("打开红包雨H5 url=$url")
        getCallTransparentWebHelper().show(url)
    }

    /**
     * 将红包雨容器、充值图标和余额栏置于上层；红包雨显示时余额栏在最上层
     */
    internal fun ensureCallBalanceTop() {
        // When the red packet container is visible, the order from bottom to top is container
        // (1000), pay icon (1100), balance bar (1200), so the balance bar always stays on top.
        // When it is hidden, the container drops to 900 and the icon and bar share 1000. Their
        // draw order then follows bringToFront.
        if (getCallRedPacketH5Container().visibility == View.VISIBLE) {
            getCallRedPacketH5Container().bringToFront()
            getCallPayIcon().bringToFront()
            getCallBalanceLin().bringToFront()
            getCallRedPacketH5Container().elevation = 1000f
            getCallRedPacketH5Container().translationZ = 1000f
            getCallPayIcon().elevation = 1100f
            getCallPayIcon().translationZ = 1100f
            getCallBalanceLin().elevation = 1200f
            getCallBalanceLin().translationZ = 1200f
        } else {
            getCallPayIcon().bringToFront()
            getCallBalanceLin().bringToFront()

            getCallRedPacketH5Container().elevation = 900f
            getCallRedPacketH5Container().translationZ = 900f
            getCallPayIcon().elevation = 1000f
            getCallPayIcon().translationZ = 1000f
            getCallBalanceLin().elevation = 1000f
            getCallBalanceLin().translationZ = 1000f
        }
    }

    //仅在开启日志时执行
    fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) {
            block()
        }
    }
}
