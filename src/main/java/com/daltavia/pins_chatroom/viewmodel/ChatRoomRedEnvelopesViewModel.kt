/*
 * Loads and posts chat-room red envelope data: recommended room, red envelope room, title
 * categories, user coins, envelope info and details, plus sending and receiving envelopes. Each
 * public request method starts a coroutine in viewModelScope, calls the shared repository, and on
 * HttpResult.Success posts the non-null payload to its own MutableResult for the UI to observe. On
 * HttpResult.Failure most methods only show a toast; nothing is posted. Receiving an envelope is
 * the one flow that changes caller-owned objects (the envelope bean and the IM message) before
 * posting them, so observers see the updated state.
 */
package com.daltavia.pins_chatroom.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.ChatRoomTitleInfo
import com.callenia.baselibrary.bean.PackageRes
import com.callenia.baselibrary.bean.UserMoney
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.therouter.TheRouter
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesDetailBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesRoomBean
import com.daltavia.pins_chatroom.repository.ChatRoomRedEnvelopesRepository
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesDetailReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReceiveReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomSendRedEnvelopesReq
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.ChatRoomRecommendBean
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import com.daltavia.pins_common.router.service.IAppService
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Methods do not depend on each other, so they can be called in any order; results reach observers
 * only through postValue, so observers get them on the main thread after the coroutine finishes.
 */
class ChatRoomRedEnvelopesViewModel : BaseViewModel() {

    /**
     * One repository instance serves every request made by this view model.
     */
    private val mRepository = ChatRoomRedEnvelopesRepository();

    /**
     * 发送红包结果
     */
    val sendRedEnvelopesResult: MutableResult<Boolean> by lazy {
        MutableResult()
    }

    /**
     * 领取红包信息
     */
    val receiveRedEnvelopesResult: MutableResult<Pair<Int, V2TIMMessage?>> by lazy {
        MutableResult()
    }

    /**
     * 请求红包房间详情结果
     */
    val redEnvelopesInfoResult: MutableResult<ChatRoomRedEnvelopesBean> by lazy {
        MutableResult()
    }

    /**
     * 点击领取红包请求结果
     */
    val receiveRedEnvelopesDetailResult: MutableResult<ChatRoomRedEnvelopesDetailBean> by lazy {
        MutableResult()
    }

    /**
     * Filled by getUserCoin with the coins field of the UserMoney response.
     */
    val userCoinResult: MutableResult<Long> by lazy {
        MutableResult()
    }

    /**
     * Unlike the lazy results around it, this one is created together with the view model.
     */
    val mChatRoomTabResult = MutableResult<ChatRoomTitleInfo>()
    val mRecommendRoomInfoResult: MutableResult<ChatRoomRecommendBean.ChatRoomRecInfoOfIndex> by lazy { MutableResult() }

    /**
     * 天空红包
     */
    val skyRedEnvelopesResult: MutableResult<Any> by lazy {
        MutableResult()
    }
    /**
     * 更新红包公屏或者底部icon的信息
     */
    val refreshRedEnvelopesIconResult: MutableResult<ChatMsgRedEnvelopesBean> by lazy {
        MutableResult()
    }

    /**
     *更新天空红包倒计时时间
     */
    private val skyRedEnvelopesCountDownTime: MutableResult<Any> by lazy { MutableResult() }

    /**
     * Resolved on first use; every call through it uses ?. so a missing service just skips the
     * toast or dialog.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    /**
     * The bean posted here carries the fromType of the request that produced it.
     */
    val redEnvelopesRoomIdResult: MutableResult<ChatRoomRedEnvelopesRoomBean> by lazy {
        MutableResult()
    }

    fun getRecommendRoomInfo() {
        viewModelScope.launch {
            val req = ChatRoomRecommendReq(AppAccountHelper.getUserId(), 1)
            val result = mRepository.requestRecommendRoom(req)
            if (result is HttpResult.Success) {
                val data: ChatRoomRecommendBean? = result.data
                data?.let {
                    val list = it.recInfoOfIndex
                    // Only the first entry is posted; a null or empty list posts nothing and shows
                    // no toast.
                    if (!list.isNullOrEmpty()) {
                        mRecommendRoomInfoResult.postValue(list[0])
                    }
                } ?: run {
                    if (!TextUtils.isEmpty(result.tipsMsg)) {
                        ToastUtil.showToast(result.tipsMsg)
                    }
                }
            }
        }
    }

    fun getRedEnvelopesRoom(userId: Long, fromType: Int) {
        viewModelScope.launch {
            val req = ChatRoomRedEnvelopesRoomReq(userId, fromType)
            val result = mRepository.getRedEnvelopesRoom(req)
            if (result is HttpResult.Success) {
                val data: ChatRoomRedEnvelopesRoomBean? = result.data
                data?.let {
                    // Stamping the request's fromType onto the bean lets one observer tell the
                    // callers of this shared result apart.
                    it.fromType = fromType
                    redEnvelopesRoomIdResult.postValue(it)
                }
            } else if (result is HttpResult.Failure) {
                // Failures raise a toast only when fromType is 1; for any other value they pass
                // silently.
                if (fromType == 1) {
                    ToastUtil.showToast(result.errorMsg)
                }
            }
        }
    }

    fun getRoomTitle() {
        viewModelScope.launch {
            // The request body is an empty JSON object.
            val jsonObject = JSONObject()
            val result = mRepository.requestRoomTitleCategory(jsonObject)
            if (result is HttpResult.Success) {
                val data: ChatRoomTitleInfo? = result.data
                data?.let {
                    mChatRoomTabResult.postValue(it)
                } ?: run {
                    if (!TextUtils.isEmpty(result.tipsMsg)) {
                        ToastUtil.showToast(result.tipsMsg)
                    }
                }
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * 获取用户的红包金币数
     */
    fun getUserCoin() {
        viewModelScope.launch {
            // The user id comes from CacheData here, not from AppAccountHelper as in the other
            // requests.
            val res = PackageRes(CacheData.mUserId)
            val result = mRepository.getUserCoin(res)
            if (result is HttpResult.Success) {
                val data: UserMoney? = result.data
                data?.let {
                    userCoinResult.postValue(it.coins)
                }
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * 领取红包
     */
    fun receiveRedEnvelopes(
        roomId: Long,
        userId: Long,
        redPacketUUID: String,
        msgUUID: String?,
        type: Int,
        position: Int,
        message: V2TIMMessage?,
        redEnvelopesInfo: ChatMsgRedEnvelopesBean
    ) {
        // On success, or on error codes 28, 29 or 30, the caller's redEnvelopesInfo (and message,
        // when given) is mutated in place and both refreshRedEnvelopesIconResult and
        // receiveRedEnvelopesResult are posted, in that order.
        viewModelScope.launch {
            val req = ChatRoomRedEnvelopesReceiveReq(
                roomId,
                userId,
                redPacketUUID,
                msgUUID,
                type
            )
            if (ConfigValue.isOpenLog) LogUtil.d(TAG, "领取红包信息状态：参数：$req")
            val result = mRepository.receiveRedEnvelopes(req)
            if (result is HttpResult.Success) {
                if (ConfigValue.isOpenLog) LogUtil.d(TAG, "领取红包信息状态：结果：$result")
                // -1 marks a successful receive; the message gets the same -1 in localCustomInt
                // below.
                redEnvelopesInfo.receiveCode = -1
                //更新红包公屏或者底部icon的信息
                refreshRedEnvelopesIconResult.postValue(redEnvelopesInfo)
                if (message != null) {
                    // The message's local custom fields hold the receive outcome: a fixed success
                    // text here, or the server's error text on failure.
                    message.localCustomData = "领取红包成功"
                    message.localCustomInt = -1
                    receiveRedEnvelopesResult.postValue(Pair(position, message))
                } else {
                    receiveRedEnvelopesResult.postValue(Pair(position, null))
                }
            } else if (result is HttpResult.Failure) {
                // Logged even when ConfigValue.isOpenLog is off, unlike the success logs above.
                LogUtil.d(TAG, "领取红包信息状态：失败：${result.errorMsg}_${result.errorCode}")
                ToastUtil.showToast(result.errorMsg)
                // Any other error code only shows the toast; no state changes and nothing is
                // posted. Example: errorCode 29 sets receiveCode and localCustomInt to 29,
                // localCustomData to errorMsg, then posts both results.
                when (result.errorCode) {
                    28, 29, 30 -> {
                        redEnvelopesInfo.receiveCode = result.errorCode
                        //更新红包公屏或者底部icon的信息
                        refreshRedEnvelopesIconResult.postValue(redEnvelopesInfo)
                        if (message != null) {
                            message.localCustomInt = result.errorCode
                            message.localCustomData = result.errorMsg
                            receiveRedEnvelopesResult.postValue(Pair(position, message))
                        } else {
                            receiveRedEnvelopesResult.postValue(Pair(position, null))
                        }
                    }
                }
            }
        }
    }

    /**
     * 领取红包的详情
     */
    fun requestRedEnvelopesDetail(roomId: Long, redPacketUUID: String) {
        viewModelScope.launch {
            // The detail is always requested for the currently signed-in user.
            val req = ChatRoomRedEnvelopesDetailReq(
                roomId,
                AppAccountHelper.getUserId(),
                redPacketUUID
            )
            val result = mRepository.requestRedEnvelopesDetail(req)
            if (result is HttpResult.Success) {
                val data: ChatRoomRedEnvelopesDetailBean? = result.data
                data?.let {
                    receiveRedEnvelopesDetailResult.postValue(it)
                }
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    fun requestRedEnvelopesInfo(roomId: Long) {
        viewModelScope.launch {
            val req = ChatRoomRedEnvelopesReq(
                roomId,
                AppAccountHelper.getUserId(),
                1
            )
            // Failure shows a toast and leaves redEnvelopesInfoResult unchanged.
            val result = mRepository.requestRedEnvelopes(req)
            if (result is HttpResult.Success) {
                val data: ChatRoomRedEnvelopesBean? = result.data
                data?.let {
                    redEnvelopesInfoResult.postValue(it)
                }
            } else if (result is HttpResult.Failure) {
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * 发送红包数据
     */
    fun sendRedEnvelopes(
        roomId: Long,
        userId: Long,
        type: Int,
        totalGoldNum: Int,
        totalNum: Int,
        title: String,
        countdown: Int
    ) {
        viewModelScope.launch {
            // The parameters are forwarded to the request in the same order they are declared.
            val req = ChatRoomSendRedEnvelopesReq(
                roomId,
                userId,
                type,
                totalGoldNum,
                totalNum,
                title,
                countdown
            )

            LogUtil.d(TAG, "发送红包成功数据信息,request：$req")
            val result = mRepository.sendRedEnvelopes(req)
            if (result is HttpResult.Success) {
                // 发送成功
                val data: Any? = result.data
                LogUtil.d(TAG, "发送红包成功数据信息：$data")
                // Only true is ever posted; a failure posts nothing here, so observers must not
                // wait for false.
                sendRedEnvelopesResult.postValue(true)
                val tipsMsg = result.tipsMsg
                if (!TextUtils.isEmpty(tipsMsg)) {
                    // The server's tips text is shown only when it is non-empty and the app
                    // service resolved.
                    appModuleRouter?.showSuccessToast(tipsMsg, true)
                }
            } else if (result is HttpResult.Failure) {
                // The error dialog needs an Activity, so it is shown on the current top activity
                // only when AppUtils.isPageFinish reports that page as not finishing.
                val activity: Activity? = ActivityUtils.getTopActivity()
                if (!AppUtils.isPageFinish(activity)) {
                    appModuleRouter?.showErrorCodeDialog(result.errorCode, activity!!, result.errorMsg)
                }
            }
        }
    }
}
