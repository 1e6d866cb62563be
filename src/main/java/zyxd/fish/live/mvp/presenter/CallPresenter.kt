/*
 * Drives the call screen's network actions through CallModel: fetching the room config before a
 * call, loading and sending gifts, and following a user. Each method subscribes to a model request
 * wrapped in retryWhen(RetryWithDelay()), sends the outcome to the view only when mView is
 * non-null, and registers the disposable with addSubscription. getRoomId and handleGetRoomSuccess
 * share state through the global Constants.roomId and Constants.incomeUserId, which are zeroed
 * when a room request starts and filled only on success. Success responses that carry a non-empty
 * text pass it to a newly created VipCenterManager dialog.
 */
package zyxd.fish.live.mvp.presenter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.trakerpoint.TrackerPointUtil
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.hjq.gson.factory.GsonFactory
import zyxd.fish.live.base.BasePresenter2
import zyxd.fish.live.manager.VipCenterManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.model.CallModel

class CallPresenter() : Parcelable, BasePresenter2<CallContract.View>() {

    private val TAG = "CallPresenter_"
    /**
     * Created on first use, so a presenter that never sends a request never builds a CallModel.
     */
    private val model: CallModel by lazy { CallModel() }

    /**
     * CREATOR uses this constructor; it reads nothing from the parcel, so the result matches a
     * newly constructed presenter.
     */
    constructor(parcel: Parcel) : this() {

    }

    /**
     * 获取房间号
     */
    fun getRoomId(
        videoCall: VideoInfoRequest
    ) {
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        // Zeroed before the request so that a failed or empty response leaves 0 rather than the
        // previous call's values; only handleGetRoomSuccess writes them again.
        Constants.roomId = 0
        Constants.incomeUserId = 0
        LogUtil.logLogic(TAG, "CallActivity_拨打进房参数：$videoCall")
        // Errors first go to retryWhen, so the error callback below runs only after RetryWithDelay
        // stops resubscribing.
        val disposable = model.getRoomId(videoCall)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.let {
                    LogUtil.logLogic(TAG, "CallActivity_拨打进房结果$result")
                    Log.e("yuebuzu", result.toString())
                    // A non-zero code goes to showError2 with code and msg; a code of 0 with null
                    // data reaches no view callback at all, though the loader is still closed.
                    if (result.code != 0) {
                        it.showError2(result.code, result.msg)
                    } else {
                        val results = result.data
                        if (results != null) {
                            handleGetRoomSuccess(results, result.msgCode)
                        }
                    }
                    MyLoadViewManager.close()
                }
            }, { error ->
                mView?.let {
                    MyLoadViewManager.close()
                    // Kotlin string concatenation turns a null message into the text "null", so
                    // the view always receives a non-null string.
                    it.showError(0, 0, "" + error.message)
                    TrackerPointUtil.setCustomExceptionNoResult(
                        ZyBaseAgent.getApplication(),
                        "core/callToUser",
                        "请求视频通话配置信息失败",
                        error.message.toString(),
                        0
                    )
                }
            })
        addSubscription(disposable)
    }

    /**
     * Does nothing when mView is null. The view is notified before the two Constants fields are
     * set, so anything it reads from Constants inside getRoomIdSuccess is still the 0 written by
     * getRoomId.
     */
    fun handleGetRoomSuccess(
        results: RoomConfig,
        msgCode: Int
    ) {
        mView?.let {
            it.getRoomIdSuccess(results, msgCode)
            Constants.incomeUserId = results.l
            Constants.roomId = results.n
            // TextUtils.isEmpty treats null as empty, so the !! below is reached only with a
            // non-empty value.
            if (!TextUtils.isEmpty(results.o)) {
                val vipCenterManager = VipCenterManager()
                vipCenterManager.showCancelHideDialog(
                    (ZyBaseAgent.getActivity()),
                    results.o!!
                )
            }
        }
    }

    /**
     * 礼物列表
     */
    fun getGiftList(user: giftlistReq) {
        val disposable = model.getGiftList(user)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.let {
                    Log.i("获取礼物接口", result.toString())

                    if (result.code != 0) {
                        // Unlike getRoomId, server errors here go through the three-argument
                        // showError and include msgCode.
                        it.showError(result.code, result.msgCode, result.msg)
                    } else {
                        it.getGiftListSuccess(result.data)
                    }
                }
            }, { error ->
                mView?.let { it.showError(0, 0, "" + error.message) }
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
                        it.showError(result.code, result.msgCode, result.msg)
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
     * 关注
     */
    fun followUser(follow: Follow) {
        val disposable = model.follow(follow)
            .retryWhen(RetryWithDelay())
            .subscribe({ result ->
                mView?.let {
                    if (result.code != 0) {
                        it.showError(result.code, result.msgCode, result.msg)
                    } else {
                        it.followSuccess()
                        // Same non-empty check as in sendGift, here applied to data.c before the
                        // dialog is shown.
                        if (!TextUtils.isEmpty(result.data?.c)) {
                            val vipCenterManager = VipCenterManager()
                            vipCenterManager.showCancelHideDialog(
                                ZyBaseAgent.getActivity(),
                                result.data?.c!!
                            )
                        }
                    }
                }
            }, { error ->
                mView?.let { it.showError(0, 0, "" + error.message) }
            })
        addSubscription(disposable)

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Android finds this creator through the static CREATOR field when unparceling; each presenter
     * it returns comes from the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<CallPresenter> {
        override fun createFromParcel(parcel: Parcel): CallPresenter {
            return CallPresenter(parcel)
        }

        override fun newArray(size: Int): Array<CallPresenter?> {
            return arrayOfNulls(size)
        }
    }
}
