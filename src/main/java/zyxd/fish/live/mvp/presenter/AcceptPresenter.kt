/*
 * Runs four AcceptModel requests for an AcceptContract view: call info, gift list, follow and
 * accept notification. Each method adds RetryWithDelay, subscribes, and keeps the subscription
 * through addSubscription. Results reach the view only while mView is non-null. A non-zero
 * HttpResult code goes to the view as an error and code 0 goes to a success callback, while thrown
 * errors become showError with code 0 and the message text. getCallInfo also writes
 * Constants.roomId and Constants.incomeUserId for other code to read.
 */
package zyxd.fish.live.mvp.presenter

import android.text.TextUtils
import android.util.Log
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.VideoCall2
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.trakerpoint.TrackerPointUtil
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter2
import zyxd.fish.live.manager.VipCenterManager
import zyxd.fish.live.mvp.contract.AcceptContract
import zyxd.fish.live.mvp.model.AcceptModel

class AcceptPresenter : BasePresenter2<AcceptContract.View>() {
    private val model by lazy { AcceptModel() }
    fun getCallInfo(videoCall: VideoCall2) {
        // Closed again in the success or error handler, in both cases only inside mView?.let.
        MyLoadViewManager.show(ZyBaseAgent.getActivity())

        Log.i("getRoomSig", videoCall.toString())

        // Reset before the request so a failed or non-zero-code response leaves both at 0 rather
        // than values from an earlier call.
        Constants.roomId = 0
        Constants.incomeUserId = 0

        // Because retryWhen comes before subscribe, the error handler sees an error only after the
        // retry logic passes it on.
        addSubscription(model.getCallInfo(videoCall).retryWhen(RetryWithDelay())
            .subscribe({
                    httpResult->
                mView?.let {
                    Log.i("getRoomSig", httpResult.toString())
                    if (httpResult.code != 0)
                    {
                        it.showError(httpResult.code, httpResult.msgCode, httpResult.msg)
                    }else{
                        // With code 0 and null data, both Constants stay 0 and getCallInfoSuccess
                        // still runs, receiving null.
                        if(httpResult.data != null){
                            Constants.incomeUserId = httpResult.data!!.n
                            Constants.roomId = httpResult.data!!.p
                        }
                        it.getCallInfoSuccess(httpResult.data)
                    }

                    MyLoadViewManager.close()
                }
            },
                { e ->
                    mView?.let {
                        MyLoadViewManager.close()
                        it.showError(0,0,""+e.message)

                        // Besides the view error, the failure is recorded with the endpoint path,
                        // a fixed description and the exception message.
                        TrackerPointUtil.setCustomExceptionNoResult(
                            ZyBaseAgent.getApplication(),
                            "core/getCallInfo",
                            "获取进入视频通话配置信息失败",
                            "" + e.message.toString(),
                            0
                        )
                    }
                }))
    }

    /**
     * Needs no loading view or Constants. A non-zero code goes to showError, and otherwise data,
     * possibly null, goes to getGiftListSuccess.
     */
    fun getGiftList(user: giftlistReq) {
        addSubscription(model.getGiftList(user).retryWhen(RetryWithDelay())
            .subscribe({
                    httpResult->
                mView?.let {
                    it.run {
                        Log.i("获取礼物接口", httpResult.toString())
                        if (httpResult.code != 0)
                        {
                            it.showError(httpResult.code, httpResult.msgCode, httpResult.msg)
                        }else{
                            it.getGiftListSuccess(httpResult.data)
                        }
                    }
                }
            },
                { e ->
                    mView?.let {
                        it.showError(0,0,""+e.message)
                    }
                }))
    }


    fun followUser(follow: Follow) {
        addSubscription(model.follow(follow).retryWhen(RetryWithDelay())
            .subscribe({
                    httpResult->
                mView?.let {
                    if (httpResult.code != 0)
                    {
                        it.showError(httpResult.code, httpResult.msgCode, httpResult.msg)
                    }else{
                        it.followSuccess()
                        // followSuccess runs first. The dialog follows only when data has a
                        // non-empty c, which is then passed with the current activity.
                        if (!TextUtils.isEmpty((httpResult.data)?.c)) {
                            var vipCenterManager = VipCenterManager()
                            vipCenterManager.showCancelHideDialog(ZyBaseAgent.getActivity()
                                ,httpResult.data?.c!!)
                        }
                    }
                }
            },
                { e ->
                    mView?.let {
                        it.showError(0,0,""+e.message)
                    }
                }))
    }

    fun notifyAccept(videoCall: VideoInfoRequest)
    {
        addSubscription(model.notifyAccept(videoCall).retryWhen(RetryWithDelay())
            .subscribe({
                    httpResult->
                mView?.let {
                    Log.i("notifyAccept", httpResult.toString())
                    if (httpResult.code != 0)
                    {
                        // Only msgCode 5 changes the first argument. Code 1 with msgCode 5 gives
                        // showError2(5, msg), while code 1 with msgCode 2 gives showError2(1,
                        // msg).
                        if (httpResult.msgCode == 5)
                        {
                            it.showError2(httpResult.msgCode, httpResult.msg)
                        }else{
                            it.showError2(httpResult.code, httpResult.msg)
                        }

                    }else{
                        // Requires non-null data on code 0. The view receives field a through
                        // connectSuccess, then the whole object through connectSuccess2, in that
                        // order.
                        it.connectSuccess(httpResult.data!!.a)
                        it.connectSuccess2(httpResult.data!!)
                    }
                }
            },
                { e ->
                    mView?.let {
                        Log.i("notifyAccept", "失败了")
                        it.showError(0,0,""+e.message)

                        // Recorded under core/connectCall, matching the failure report in
                        // getCallInfo.
                        TrackerPointUtil.setCustomExceptionNoResult(
                            ZyBaseAgent.getApplication(),
                            "core/connectCall",
                            "获取同意通话邀请失败",
                            "" + e.message.toString(),
                            0
                        )
                    }
                }))
    }
}
