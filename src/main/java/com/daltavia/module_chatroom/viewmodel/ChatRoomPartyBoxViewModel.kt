/*
 * Keeps a chat room's party boxes in step with the server clock. calculateBoxStatus takes the
 * server time and the box list, and marks each box as expired, ready or still counting down. Each
 * box that is still counting down gets its own coroutine. That coroutine ticks once a second,
 * publishes the remaining time, and makes the box receivable when the time reaches zero.
 * requestReceiveBox claims a box, clears its flag, recounts, and publishes the awarded gifts.
 * Every count is taken from the list currently held in mLiveData4PartyBoxList, so it acts as
 * shared state.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxGiftBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxBean
import com.daltavia.module_chatroom.repository.ChatRoomPartyBoxRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomReceivePartyBoxReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatRoomPartyBoxViewModel : BaseViewModel() {

    private val mRepository: ChatRoomPartyBoxRepository by lazy { ChatRoomPartyBoxRepository() }

    val mLiveData4PartyBoxReceiveStatus: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Percentage of the countdown still remaining; only the first box updates it.
     */
    val mLiveData4PartyBoxEffectTimeProgress: MutableLiveData<Int> by lazy { MutableLiveData() }
    val giftListLiveData: MutableResult<List<ChatRoomPartyBoxGiftBean>> by lazy { MutableResult() }
    val mLiveData4PartyBoxList: MutableResult<List<ChatRoomPartyBoxBean>> by lazy { MutableResult() }
    /**
     * Box id paired with its remaining milliseconds, clamped at 0.
     */
    val mLiveData4BoxLeftTime: MutableResult<Pair<String, Long>> by lazy { MutableResult() }
    val mLiveDataCanReceiveNum: MutableResult<Int> by lazy { MutableResult() }

    /**
     * One countdown job per boxId; a cancelled job stays in the map until a new one replaces it.
     */
    private val countdownJobMap: HashMap<String, Job> by lazy { HashMap() }

    private fun updateEffectiveTime(timeProgress: Int) {
        mLiveData4PartyBoxEffectTimeProgress.postValue(timeProgress)
    }

    fun requestReceiveBox(roomId: Long, boxId: String) {
        viewModelScope.launch {
            val req = ChatRoomReceivePartyBoxReq(
                userId = AppAccountHelper.getUserId(),
                roomId = roomId,
                boxId = boxId
            )
            val result = mRepository.receivePartyBox(req)
            // The claimed box is cleared before the gifts are posted, and null data posts an empty
            // list. Result types other than Success and Failure post nothing.
            if (result is HttpResult.Success) {
                handleBoxReceiveSuccess(boxId)
                giftListLiveData.postValue(result.data?.awardResultVoList ?: listOf())
            } else if (result is HttpResult.Failure) {
                // An empty list is posted so that gift observers still get a result when the claim
                // fails.
                giftListLiveData.postValue(emptyList())
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    // 通过当前服务器的时间戳和当前宝箱数据列表，计算宝箱状态
    fun calculateBoxStatus(nowTime: Long, partyBoxList: List<ChatRoomPartyBoxBean>) {
        // 宝箱数据更新 && 存在宝箱数据
        if (nowTime > 0 && partyBoxList.isNotEmpty()) {
            // A zero time or an empty list skips all timing, and any running timers keep going.
            partyBoxList.indices.forEach { index ->
                val isFirstBox = index == 0
                val box = partyBoxList[index]
                handleBoxCountdown(
                    nowTime,
                    isFirstBox,
                    box
                )
            }
        }
        // The list is assigned only after every box has been processed. The recounts inside
        // handleBoxCountdown therefore read the previously published list, and only the recount
        // below reflects the new flags.
        mLiveData4PartyBoxList.value = partyBoxList
        // 处理宝箱可领取数量
        handleBoxCanReceiveNum()
    }

    private fun handleBoxCountdown(
        nowTime: Long,
        isFirstBox: Boolean,
        box: ChatRoomPartyBoxBean
    ) {
        // 超过宝箱过期时间
        if (box.expireTimestamp in 1..nowTime) {
            box.canReceive = false
            // 「宝箱数据」中第一个宝箱
            if (isFirstBox) {
                mLiveData4PartyBoxReceiveStatus.value = false
            }
            return
        }
        // 宝箱时间有效
        val canReceive = if (box.endTimestamp > 0) {
            // 当前时间与宝箱结束时间的差值
            val boxEffectTime = nowTime - box.endTimestamp
            if (boxEffectTime > 0) {
                // 宝箱生效时间为正
                if (isFirstBox) {
                    mLiveData4PartyBoxEffectTimeProgress.value = 0
                }
            } else {
                startPartyBoxCountdown(box, isFirstBox, nowTime)
            }
            boxEffectTime > 0
        } else {
            // 取消计时器
            cancelBoxCountdownJob(box.boxId)
            if (isFirstBox) {
                updateEffectiveTime(0)
            }
            false
        }
        // 根据是否能领取宝箱，设置宝箱「canReceive」和「LiveData」
        box.canReceive = canReceive
        if (isFirstBox) {
            mLiveData4PartyBoxReceiveStatus.value = canReceive
        }
        // 更新可领取宝箱数量
        handleBoxCanReceiveNum()
    }

    private fun startPartyBoxCountdown(
        box: ChatRoomPartyBoxBean,
        isFirstBox: Boolean,
        nowTime: Long
    ) {
        // 总时间
        val duration = box.endTimestamp - box.startTimestamp
        // 剩余倒计时
        var leftTime = box.endTimestamp - nowTime

        // 取消计时器
        cancelBoxCountdownJob(box.boxId)
        // 设置倒计时监听
        val countdownJob = viewModelScope.launch {
            var isActive: Boolean = this.isActive
            // 开启计时器
            while (isActive) {
                // A duration of zero or less exits without ticking, so the box stays not
                // receivable.
                if (duration <= 0) {
                    break
                }
                delay(1000)
                // 1s = 1000ms
                leftTime -= 1000
                var percent: Long = 0
                if (duration > 0) {
                    percent = (leftTime * 100) / duration
                }

                if (isFirstBox) {
                    updateEffectiveTime(percent.toInt())
                }
                if (leftTime <= 0) {
                    // Cancel takes effect only at the next suspension point, so the rest of this
                    // tick still runs. The isActive check further down then ends the loop.
                    this.cancel()
                    handleBoxCountdownComplete(box)
                    if (isFirstBox) {
                        mLiveData4PartyBoxReceiveStatus.value = true
                    }
                }

                var statusLeftTime = leftTime
                // A start of 500 ms left becomes -500 after one tick and is published as 0.
                if (leftTime < 0) {
                    statusLeftTime = 0L
                }
                box.leftTimestamp = statusLeftTime
                mLiveData4BoxLeftTime.value = Pair(box.boxId, statusLeftTime)
                // 判断是否需要关闭计时器
                isActive = this.isActive
                // 如果该计时器关闭，或者 duration <= 0，不再循环
                if (!isActive) {
                    break
                } else if (duration <= 0) {
                    break
                }
            }
        }
        countdownJobMap[box.boxId] = countdownJob
    }

    private fun handleBoxCountdownComplete(box: ChatRoomPartyBoxBean) {
        // 宝箱可领取
        box.canReceive = true
        // 更新流程
        handleBoxCanReceiveNum()
    }

    private fun cancelBoxCountdownJob(boxId: String) {
        val job = countdownJobMap[boxId]
        job?.cancel()
    }

    /**
     * Counts only the published list, not the list passed to calculateBoxStatus.
     */
    private fun handleBoxCanReceiveNum() {
        var num = 0
        // 可领取宝箱数量
        mLiveData4PartyBoxList.value?.forEach {
            if (it.canReceive) {
                num++
            }
        }
        mLiveDataCanReceiveNum.value = num
    }

    private fun handleBoxReceiveSuccess(boxId: String) {
        mLiveData4PartyBoxList.value?.forEach {
            if (boxId == it.boxId) {
                // 已领取的宝箱标记为不可领取
                it.canReceive = false
            }
        }
        handleBoxCanReceiveNum()
        // With an empty list, the first-box status is left unchanged.
        mLiveData4PartyBoxList.value?.firstOrNull()?.let {
            mLiveData4PartyBoxReceiveStatus.value = it.canReceive
        }
    }
}
