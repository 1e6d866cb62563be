/*
 * Loads the gift list for a user and room, merges play entries into its hot gift list, and tracks
 * the selected gift and its detail. A selection either builds the detail locally or requests it,
 * and cancels any earlier request so only the latest one can publish. Errors and page status use
 * separate observables.
 */
package com.daltavia.pins_gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_gift.bean.GiftDetailInfoBean
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.bean.GiftListInfoBean
import com.daltavia.pins_gift.repository.GiftPinsRepository
import com.daltavia.pins_gift.repository.request.GiftDetailInfoReq
import com.daltavia.pins_gift.repository.request.GiftInfoReq
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftPinsViewModel : BaseViewModel() {
    /**
     * Holds the latest detail request, which is cancelled at the start of each selection so a slow
     * earlier response cannot overwrite a newer gift's detail.
     */
    private var giftDetailJob: Job? = null
    private val mRepository: GiftPinsRepository by lazy { GiftPinsRepository() }

    val mLiveData4GiftInfo = MutableResult<GiftListInfoBean>()
    var selectedGiftInfo: GiftItemInfoBean? = null
        private set
    val mLiveData4GiftDetailInfo = MutableLiveData<GiftDetailInfoBean>()


    fun onGiftSelected(userId: Long, roomId: Long, selectedGiftInfo: GiftItemInfoBean?) {
        giftDetailJob?.cancel()
        // Detail is cleared only when the gift id changes or the selection is removed; selecting
        // gift 5 again keeps the current detail, while switching to gift 7 blanks it.
        if (this.selectedGiftInfo?.giftId != selectedGiftInfo?.giftId || selectedGiftInfo == null) {
            mLiveData4GiftDetailInfo.value = null
        }

        this.selectedGiftInfo = selectedGiftInfo
        if (selectedGiftInfo == null) return

        // Gifts of any type other than 1 need no request: a non-blank descCardImg becomes the
        // background URL, and a null or blank one leaves the detail null.
        if (selectedGiftInfo.giftType != 1) {
            mLiveData4GiftDetailInfo.value =
                selectedGiftInfo.descCardImg?.takeIf { it.isNotBlank() }
                    ?.let { GiftDetailInfoBean(bgUrl = it) }
        } else {
            giftDetailJob = viewModelScope.launch {
                val result =
                    mRepository.requestGiftDetailInfo(
                        GiftDetailInfoReq(
                            userId,
                            roomId,
                            selectedGiftInfo.giftId
                        )
                    )
                // Any result other than success publishes null, so observers see no detail rather
                // than the previous gift's.
                mLiveData4GiftDetailInfo.value =
                    if (result is HttpResult.Success) result.data else null
            }
        }
    }

    fun requestGiftInfo(userId: Long, roomId: Long) {
        mLiveData4PageStatus.postValue(PageStatusEnum.LOADING)
        viewModelScope.launch {
            val req = GiftInfoReq(userId, roomId)
            val result = mRepository.requestGiftInfo(req)
            when (result) {
                is HttpResult.Success -> {
                    val playSortMap = result.data?.playSortMap
                    val hotGiftList = result.data?.hotGiftList
                    // Merging runs only when both parts are present; otherwise the data is posted
                    // unchanged.
                    if (playSortMap != null && hotGiftList != null) {
                        // Insert play entries into the hot gift list at their sort positions
                        for (entry in playSortMap) {
                            val pos = entry.key
                            val fakeItemInfoBean = GiftItemInfoBean(
                                0,
                                entry.value.playName,
                                0L,
                                entry.value.playIcon,
                                "",
                                0L,
                                "",
                                "",
                                4,
                                entry.value,
                                0,
                                null,
                                checkState = false
                            )
                            if (pos < hotGiftList.size) {
                                hotGiftList.add(pos, fakeItemInfoBean)
                            } else {
                                hotGiftList.add(fakeItemInfoBean)
                            }
                        }
                        result.data?.hotGiftList = hotGiftList
                    }
                    mLiveData4GiftInfo.postValue(result.data)
                }

                is HttpResult.Failure -> {
                    mLiveData4GiftInfo.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(result.errorCode to result.errorMsg)
                }

                else -> {}
            }
        }
    }
}
