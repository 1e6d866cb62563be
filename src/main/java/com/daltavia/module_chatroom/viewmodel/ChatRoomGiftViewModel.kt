/*
 * Sends chat-room gifts through a repository and keeps a combo streak for repeated sends. sendGift
 * builds a request and passes it to requestSendGift, and continueSendGift resends the last stored
 * request. After each successful send, handleSendSendGiftTimes updates the combo count and the
 * stored request, then a countdown coroutine publishes the remaining 60-second window as a
 * percentage. When the window runs out, resetGiftDeliverCountdown clears both the count and the
 * stored request. A failed send either opens a recharge dialog or shows a toast, and is reported
 * to tracking.
 */
package com.daltavia.module_chatroom.viewmodel

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.therouter.TheRouter
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomSendGiftResultBean
import com.daltavia.module_chatroom.repository.ChatRoomGiftRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomSendGiftReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.tracker.ChatRoomTrackUtils
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatRoomGiftViewModel : BaseViewModel() {

    private val mRepository by lazy { ChatRoomGiftRepository() }
    /**
     * Only one countdown should run at a time. requestSendGift cancels this job before it starts a
     * new one.
     */
    private var mJob4GiftDeliverCountdown: Job? = null
    /**
     * Holds the last successful request. It is compared against later sends to build the combo,
     * and continueSendGift replays it.
     */
    private var mTempSendGiftReq: ChatRoomSendGiftReq? = null
    /**
     * The combo window length in milliseconds (60000). mCurrTime counts down from this value in
     * 1000 ms steps.
     */
    private val mTotalTime = 60 * 1000
    private var mCurrTime = mTotalTime

    // 赠送礼物结果响应数据 bean
    val mLiveData4SendGiftResult: MutableResult<ChatRoomSendGiftResultBean> by lazy { MutableResult() }

    // 赠送礼物连击配置数据 bean
    val mLiveData4SendGiftConfigPair: MutableResult<Pair<GiftItemInfoBean?, Int>> by lazy { MutableResult() }

    // 赠送礼物有效时间进度数据
    val mLiveData4SendGiftEffectTimeProgress: MutableLiveData<Int> by lazy { MutableLiveData() }

    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }

    /**
     * Scales the view from 1x to 2x around its centre in 200 ms, then reverses once, so it pops
     * and returns over 400 ms. One instance is shared by every view passed in.
     */
    private val mGiftDeliverScaleAnim by lazy {
        val anim = ScaleAnimation(
            1f,
            2F,
            1F,
            2F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = 200
        anim.fillAfter = true
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = 1
        anim
    }

    /**
     * 赠送礼物
     */
    private fun requestSendGift(giftInfo: GiftItemInfoBean, sendGiftReq: ChatRoomSendGiftReq) {
        mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)
        viewModelScope.launch {
            when (val result = mRepository.requestSendGift(sendGiftReq)) {
                is HttpResult.Success -> {
                    // Cancelling first stops the old loop from posting stale progress or resetting
                    // the new streak partway through.
                    cancelGiftDeliverCountdown()
                    handleSendSendGiftTimes(giftInfo, sendGiftReq)
                    startGiftDeliverCountdown()
                    val resultBean = result.data
                    if (resultBean != null) {
                        TUIToastUtil.toastShortCenterMessage(resultBean.toastMsg)
                        resultBean.sendGiftId = giftInfo.giftId
                        // This runs on viewModelScope's main dispatcher, so the value is set
                        // directly rather than posted.
                        mLiveData4SendGiftResult.value = resultBean
                    }
                }

                is HttpResult.Failure -> {
                    when (result.errorCode) {
                        // 金币不足
                        5 -> {
                            appModuleRouter?.showRechargeDialog("语聊房发送礼物")
                        }

                        else -> {
                            if (result.errorMsg.isNoEmpty()) {
                                ToastUtil.showToast(result.errorMsg)
                            }
                        }
                    }
                    trackSendFailedEvent(result.errorCode)
                }

                else -> {
                }
            }
        }

    }

    fun playGiftDeliverScaleAnim(view: View) {
        view.startAnimation(mGiftDeliverScaleAnim)
    }

    fun sendGift(
        roomId: Long,
        targetUserIds: List<Long>,
        roomLogTag: String,
        giftInfo: GiftItemInfoBean,
        count: Int
    ) {
        val sentGiftForm =
            ChatRoomSendGiftReq(
                AppAccountHelper.getUserId(),
                roomId,
                roomLogTag,
                giftInfo.giftId,
                count,
                0,
                targetUserIds
            )
        requestSendGift(giftInfo, sentGiftForm)
    }

    /**
     * The count grows only when both the gift id and the target list (compared with Kotlin list
     * equality) match the previous request. For example, sending gift A to [1, 2] twice gives 1
     * then 2, and then gift B gives 1. The previous count is read from the current LiveData value,
     * with 1 assumed when it is empty.
     */
    private fun handleSendSendGiftTimes(giftInfo: GiftItemInfoBean, sendGiftReq: ChatRoomSendGiftReq) {
        val countReq = mTempSendGiftReq
        if (null != countReq) {
            val count = mLiveData4SendGiftConfigPair.value?.second ?: 1
            when {
                giftInfo.giftId != countReq.giftId -> updateSendGiftTimes(giftInfo, 1)
                sendGiftReq.targetIdList != countReq.targetIdList -> updateSendGiftTimes(giftInfo, 1)
                else -> updateSendGiftTimes(giftInfo, count + 1)
            }
            mTempSendGiftReq = sendGiftReq
        } else {
            mTempSendGiftReq = sendGiftReq
            updateSendGiftTimes(giftInfo, 1)
        }
    }

    /**
     * Resends using the gift from the combo pair and the stored request. If either is missing, the
     * streak is cleared instead.
     */
    fun continueSendGift() {
        val giftInfo = mLiveData4SendGiftConfigPair.value?.first
        if (null != giftInfo) {
            val sendGiftReq = mTempSendGiftReq
            if (null != sendGiftReq) {
                requestSendGift(giftInfo, sendGiftReq)
            } else {
                resetGiftDeliverCountdown()
            }
        } else {
            resetGiftDeliverCountdown()
        }
    }

    private fun startGiftDeliverCountdown() {
        mCurrTime = mTotalTime
        updateEffectiveTime(100)
        mJob4GiftDeliverCountdown = viewModelScope.launch {
            while (isActive && mCurrTime > 0) {
                delay(1000)
                mCurrTime -= 1000
                // Integer division truncates the percentage. After one tick it is 100 * 59000 /
                // 60000 = 98, and after 60 ticks it is 0.
                val progress = (100 * mCurrTime / mTotalTime)
                updateEffectiveTime(progress)
                if (mCurrTime == 0) {
                    // Once the time reaches 0, the loop condition fails after this call, so the
                    // reset happens exactly once when the window expires.
                    resetGiftDeliverCountdown()
                }
            }
        }
    }

    private fun cancelGiftDeliverCountdown() {
        mJob4GiftDeliverCountdown?.cancel()
    }

    private fun resetGiftDeliverCountdown() {
        cancelGiftDeliverCountdown()
        // Publishing (null, 0) tells observers the streak has ended. Clearing the stored request
        // makes the next send start again at 1.
        updateSendGiftTimes(null, 0)
        mTempSendGiftReq = null
    }

    private fun updateEffectiveTime(progress: Int) {
        mLiveData4SendGiftEffectTimeProgress.postValue(progress)
    }

    private fun updateSendGiftTimes(giftInfo: GiftItemInfoBean?, count: Int) {
        mLiveData4SendGiftConfigPair.postValue(Pair(giftInfo, count))
    }

    /**
     * Maps an error code to a tracking reason string. Any code other than 5 or 1004 falls into the
     * catch-all reason.
     */
    private fun trackSendFailedEvent(errorCode: Int) {
        val reason = when (errorCode) {
            5 -> "金币不足"
            1004 -> "网络异常"
            else -> "其他"
        }
        ChatRoomTrackUtils.trackSendGiftFailedEvent(reason)
    }
}
