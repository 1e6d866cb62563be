/*
 * Handles the chat page's server requests through ChatModel: loading page info, sending gifts and
 * sending IM messages. Each request is wrapped in retryWhen(RetryWithDelay()), delivers its result
 * to the view only when mView is non-null, and is registered through addSubscription. The methods
 * share no state with each other; their side effects go to global helpers such as CallGame,
 * VipCenterManager, SettingUtil and the LogUtil reports.
 */
package zyxd.fish.live.mvp.presenter

import android.text.TextUtils
import android.util.Log
import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.sendImMessageRequest
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.hjq.gson.factory.GsonFactory
import zyxd.fish.live.base.BasePresenter2
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.VipCenterManager
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.model.ChatModel
import zyxd.fish.live.utils.SettingUtil

class ChatPresenter : BasePresenter2<ChatContract.View?>() {

    private val model by lazy { ChatModel() }

    fun getImPageInfo(
        videoCall: QuickTipsRequest
    ) {
        // A flag of 2 turns on LogUtil.reportCallVideo reports for the request and for both server
        // outcomes; with any other flag the same request is sent without reports.
        if (videoCall.flag == 2) {
            LogUtil.reportCallVideo(
                "调起接听页面之后请求用户信息request:$videoCall",
                "ChatPresenter"
            )
        }
        val disposable = model.getImPageInfo(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.let {
                    // A non-zero code is not passed to the view as an error; apart from the
                    // optional report, the only visible effect is hiding the loader.
                    if (result.code != 0) {
                        if (videoCall.flag == 2) {
                            LogUtil.reportCallVideo(
                                "调起接听页面之后请求用户信息异常code:${result.code}_msg:${result.msg}_data:${result.data}",
                                "ChatPresenter"
                            )
                        }

                    } else {
                        // The version is stored only when data exists, but getImPageInfoSuccess is
                        // called even with null data.
                        if (result.data != null) {
                            CallGame.setFriendAppVer(result.data?.tagVersion)
                        }
                        if (videoCall.flag == 2) {
                            LogUtil.reportCallVideo(
                                "调起接听页面之后请求用户信息成功:${result.code}_msg:${result.msg}_data:${result.data}",
                                "ChatPresenter"
                            )
                        }
                        it.getImPageInfoSuccess(result.data)
                    }
                    // Loading is hidden on both code paths; a network error also hides it and is
                    // reported to the view.
                    it.hideLoading()
                }
            }, { error ->
                mView?.let {
                    it.hideLoading()
                    it.showError(0, 0, "" + error.message)
                }

            })
        addSubscription(disposable)

    }

    /**
     * 赠送礼物接口
     */
    fun sendGift(sendGift: SendGift) {
        Log.i("sendGift", sendGift.toString())
        val disposable = model.sendGift(sendGift)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                val s = GsonFactory.getSingletonGson().toJson(result)
                LogUtil.reportSendGiftSuccess(s)
                mView?.let {
                    if (result.code != 0) {
                        // Unlike CallPresenter.sendGift, server errors here go to showError2
                        // without msgCode; the success report, the view callback and the desc
                        // dialog follow the same steps.
                        it.showError2(result.code, result.msg)
                    } else {
                        it.sendGiftSuccess(result.data)
                        if (!TextUtils.isEmpty(result.data?.desc)) {
                            val vipCenterManager = VipCenterManager()
                            vipCenterManager.showCancelHideDialog(
                                (ZyBaseAgent.getActivity()),
                                (result.data?.desc)!!
                            )
                        }
                    }
                }
            }, { error ->
                LogUtil.reportSendGiftFail(error.message)
                mView?.let { it.showError(0, 0, "" + error.message) }
            })
        addSubscription(disposable)
    }

    /**
     * 发送IM消息
     */
    fun sendImMessageV2(userVideoInfo: sendImMessageRequest) {
        val disposable = model.sendImMessageV2(userVideoInfo)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.apply {
                    // Non-zero codes split three ways: code 2 goes to showError with msgCode, code
                    // 33 goes to SettingUtil.errorCode with the current activity, and any other
                    // code calls showError2 with msgCode, not code, as its first argument; for
                    // example code 7 with msgCode 1001 becomes showError2(1001, msg).
                    if (result.code != 0) {
                        if (result.code == 2) {
                            showError(result.code, result.msgCode, result.msg)
                        } else if (result.code == 33) {
                            SettingUtil.errorCode(result.code, ZyBaseAgent.getActivity(), result.msg, false)
                        } else {
                            showError2(result.msgCode, result.msg)
                        }
                    } else {
                        sendImMessageV2Success(result.data)
                    }
                }
            }, { error ->
                mView?.apply {
                    // A null error message reaches the view as the text "null" because of the
                    // string concatenation.
                    showError(0, 0, "" + error.message)
                }
            })
        addSubscription(disposable)
    }

}
