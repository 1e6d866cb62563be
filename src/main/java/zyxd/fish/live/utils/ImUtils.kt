/*
 * Sends one-to-one custom messages through the Tencent IM SDK for chat, video-call heartbeats and
 * hang-up notices, and builds call-signalling JSON. Each send function turns the given text into
 * the bytes of a custom message and may attach JSON cloud custom data, such as the video start
 * time saved in SpUtils2. It then builds offline push info from the current account id and the
 * receiver id, and passes the message to the SDK message manager with a callback that only logs.
 * The send functions return nothing, so callers learn of success or failure only through logs or
 * call-video reports.
 */
package zyxd.fish.live.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.imlib.base.CallModel

object ImUtils {

    private const val TAG = "ImUtils"

    /**
     * The lambda is only invoked when ConfigValue.openLog() is true, so the string templates
     * inside it are never built while logging is off.
     */
    private fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) {
            block()
        }
    }

    /**
     * im登录
     */
    fun loginIm(userId: String, sig: String, avatar: String, nick: String) {
    }

    /**
     * 给对方私信
     */
    fun sendC2CMsg2(msgContent: String, userId: String) {
        logIfEnabled { LogUtil.d(TAG, "sendC2CMsg2_chat消息_msgContent参数_$msgContent") }
        // toByteArray() encodes as UTF-8, so the custom message body is the raw text; for example
        // "answerHeart" becomes 11 bytes.
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent.toByteArray())
        val msgInfo = MsgCustomInfoBean()
        // A stored value of 0 means no video start time was saved, and in that case the message
        // carries no cloudCustomData at all.
        val starTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
        if (starTime != 0L) {
            msgInfo.startVideoTime = starTime
            v2TIMMessage.cloudCustomData = Gson().toJson(msgInfo)
        }
        // The sender is the current account id from AppAccountHelper and the receiver is userId;
        // the push info is created from a fresh V2TIMOfflinePushInfo each time.
        val offlineInfoBean = IMSendMsgOfflineInfoBean(AppAccountHelper.getUserId().toString(), null, userId)
        val offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(V2TIMOfflinePushInfo(), offlineInfoBean)
        // The arguments are: receiver userId, an empty group id so the message goes one-to-one,
        // priority 0, and onlineUserOnly set to true. With that setting the SDK delivers the
        // message only to a receiver who is online at that moment and does not keep it for later.
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage, userId, "",
            0, true, offlinePushInfo, object : V2TIMSendCallback<V2TIMMessage?> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                logIfEnabled { LogUtil.d(TAG, "sendMessage == onSuccess  ${v2TIMMessage?.msgID}") }
            }

            override fun onError(code: Int, desc: String?) {
                logIfEnabled { LogUtil.d(TAG, "sendMessage == onError $code" + "_$desc") }
            }

            override fun onProgress(progress: Int) {

            }
        })

    }

    /**
     * 给对方私信
     */
    fun sendC2CMsg3(msgContent: String, userId: String) {
        logIfEnabled { LogUtil.d(TAG, "sendC2CMsg3_chat消息_msgContent参数_$msgContent") }
        // Unlike sendC2CMsg2, no start time is attached, and the send below passes false for
        // onlineUserOnly. The message is therefore stored like a normal message and can reach a
        // receiver who comes online later.
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent.toByteArray())
        val offlineInfoBean = IMSendMsgOfflineInfoBean(AppAccountHelper.getUserId().toString(), null, userId)
        val offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(V2TIMOfflinePushInfo(), offlineInfoBean)
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            userId,
            "",
            0,
            false,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    logIfEnabled { LogUtil.d(TAG, "sendMessage == onSuccess  ${v2TIMMessage?.msgID}") }
                }

                override fun onError(code: Int, desc: String?) {
                    logIfEnabled { LogUtil.d(TAG, "sendMessage == onError $code" + "_$desc") }
                }

                override fun onProgress(progress: Int) {

                }
            })

    }

    /* 生成通话信令消息的json */
    fun getMsgCallModel2(requestUser: String, businessID: String, action: Int): String {
        // Gson serialises only what the CallModel holds. Only requestUser, businessID and action
        // are set here; every other field keeps its default value.
        val data = CallModel()
        data.requestUser = requestUser
        data.businessID = businessID
        data.action = action
        return Gson().toJson(data)
    }

    /*
    接听方发起心跳
     */
    fun sendVideoHeartAnswer(msgContent: String, userId: String) {
        // Builds the message the same way as sendC2CMsg2, including the optional start time, but
        // reports through LogUtil.reportCallVideo without checking the log switch.
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent.toByteArray())
        val msgInfo = MsgCustomInfoBean()
        val starTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
        if (starTime != 0L) {
            msgInfo.startVideoTime = starTime
            v2TIMMessage.cloudCustomData = Gson().toJson(msgInfo)
        }
        val offlineInfoBean = IMSendMsgOfflineInfoBean(AppAccountHelper.getUserId().toString(), null, userId)
        val offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(V2TIMOfflinePushInfo(), offlineInfoBean)
        // This report is made before sending. It records starTime as 0 when no start time is
        // stored, so the report shows whether the heartbeat carried a start time.
        LogUtil.reportCallVideo("接听方通过im发送视频心跳,userId："
                + userId + "_" + msgContent + "_videoStart:" + starTime,
            TAG
        )
        // onlineUserOnly is true, so a heartbeat is not kept for a receiver who is offline.
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            userId,
            "",
            0,
            true,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    // Runs in the SDK send callback. The first report is always made; the detailed
                    // one is only made when the SDK passes back a non-null message.
                    LogUtil.reportCallVideo("接听方通过im发送视频心跳成功", TAG)
                    if (v2TIMMessage!=null){
                        LogUtil.reportCallVideo("接听方通过im发送视频心跳成功_msgId:" + v2TIMMessage.nickName + "_userId:" + v2TIMMessage.userID, TAG)

                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.reportCallVideo("接听方通过im发送视频心跳失败,code:$code" + "_msg:$desc", TAG)
                }

                override fun onProgress(progress: Int) {
                }
            })

    }

    /*
    拨打方发起心跳
     */
    fun sendVideoHeartCall(msgContent: String, userId: String) {
        // Mirrors sendVideoHeartAnswer step for step; only the report texts differ, and they name
        // the calling side instead of the answering side.
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent.toByteArray())
        val msgInfo = MsgCustomInfoBean()
        val starTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
        if (starTime != 0L) {
            msgInfo.startVideoTime = starTime
            v2TIMMessage.cloudCustomData = Gson().toJson(msgInfo)
        }
        val offlineInfoBean = IMSendMsgOfflineInfoBean(AppAccountHelper.getUserId().toString(), null, userId)
        val offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(V2TIMOfflinePushInfo(), offlineInfoBean)
        LogUtil.reportCallVideo("拨打方通过im发送视频心跳,userId："
                + userId + "_" + msgContent + "_videoStart:" + starTime,
            TAG
        )
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            userId,
            "",
            0,
            true,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    LogUtil.reportCallVideo("拨打方通过im发送视频心跳成功", TAG)
                    if (v2TIMMessage!=null){
                        LogUtil.reportCallVideo("拨打方通过im发送视频心跳成功_msgId:" + v2TIMMessage.nickName + "_userId:" + v2TIMMessage.userID, TAG)

                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.reportCallVideo("拨打方通过im发送视频心跳失败,code:$code" + "_msg:$desc", TAG)
                }

                override fun onProgress(progress: Int) {
                }
            })

    }

    /**
     * 挂断通话：把挂断信息发送给对方
     */
    fun sendHangupVideo(userId: String?, reason: String?, roomIdNew: String?) {
        // A null or empty userId ends the call here, so no timestamp is taken and nothing is sent.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        // Taken once, before the message is built, so the timestamp in the payload marks when this
        // hang-up was prepared.
        val mHangupVideoTimeStamp = ServerTimeUtil.now()
        // The body text is fixed; the hang-up details travel only in cloudCustomData, which is set
        // below.
        val msgContent = "answerHeart"
        logIfEnabled { LogUtil.d(TAG, "sendC2CMsg2_chat消息_msgContent参数_$msgContent") }
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent.toByteArray())
        val hangupVideoBean = MsgCustomInfoBean()
        // 挂断视频方的userId
        hangupVideoBean.setHangupVideoUserId(CacheData.mUserId)
        // 挂断信息时间戳
        hangupVideoBean.setHangupVideoTimeStamp(mHangupVideoTimeStamp)
        // roomIdNew is set even when it is null. The reason is only set when it is non-empty, and
        // the start time only when it is non-zero.
        hangupVideoBean.setRoomIdNew(roomIdNew)
        if (!TextUtils.isEmpty(reason)) {
            hangupVideoBean.setHangupReason(reason)
        }
        val starTime = SpUtils2.getLong(SpKey.KEY_START_VIDEO_TIME, 0)
        if (starTime != 0L) {
            hangupVideoBean.setStartVideoTime(starTime)
        }
        // Uses the shared Gson instance from GsonFactory instead of creating a new Gson, as the
        // other send functions do.
        val cloudCustomData = GsonFactory.getSingletonGson().toJson(hangupVideoBean)
        v2TIMMessage.cloudCustomData = cloudCustomData
        val offlineInfoBean = IMSendMsgOfflineInfoBean(AppAccountHelper.getUserId().toString(), null, userId)
        val offlinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(V2TIMOfflinePushInfo(), offlineInfoBean)
        // As with the heartbeats, onlineUserOnly is true, so the hang-up notice only reaches a
        // receiver who is currently online.
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            userId,
            "",
            0,
            true,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                // On success the log includes the cloudCustomData the SDK returns, which shows the
                // hang-up JSON that was actually sent.
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG, "ConnectionRequest sendMessage == onSuccess  "
                                + v2TIMMessage?.msgID + "_" + v2TIMMessage?.cloudCustomData
                        )
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG, "sendMessage == onError $code" + "_$desc"
                        )
                    }
                }

                override fun onProgress(progress: Int) {

                }
            })
    }
}
