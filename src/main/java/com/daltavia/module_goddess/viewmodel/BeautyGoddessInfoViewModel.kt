/*
 * View model for the beauty-goddess certification screen that loads the current certification info
 * and submits review requests through the repository. Each request runs in viewModelScope, so it
 * is cancelled when the view model is cleared. On success the result goes to the matching result
 * holder. On failure that holder gets null or false, and the error code and message pair goes to
 * the error holder from the base class.
 */
package com.daltavia.module_goddess.viewmodel

import androidx.lifecycle.viewModelScope

import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_goddess.bean.GetBeautyGoddessInfoResponse
import com.daltavia.module_goddess.repository.HomeGoddessRepository
import com.daltavia.module_goddess.repository.request.SubmitBeautyGoddessReviewRequest
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel

import kotlinx.coroutines.launch

class BeautyGoddessInfoViewModel : BaseViewModel() {
    private val repository by lazy { HomeGoddessRepository() }
    /**
     * Set before the request starts, so a failed load is also not repeated unless isForce is true.
     */
    private var hasRequested = false

    /**
     * 美女认证信息
     */
    val mLiveData4BeautyGoddessInfo = MutableResult<GetBeautyGoddessInfoResponse>()

    /**
     * 提交审核结果
     */
    val mLiveData4SubmitBeautyGoddessReview = MutableResult<Boolean>()

    fun requestBeautyGoddessInfo(isForce: Boolean = false) {
        if (hasRequested && !isForce) return
        hasRequested = true
        viewModelScope.launch {
            when (val result = repository.getBeautyGoddessInfo()) {
                is HttpResult.Success -> {
                    mLiveData4BeautyGoddessInfo.postValue(result.data)
                }

                is HttpResult.Failure -> {
                    // Null is posted so observers of the info still receive a value when loading
                    // fails.
                    mLiveData4BeautyGoddessInfo.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(result.errorCode to result.errorMsg)
                }
            }
        }
    }

    /**
     * Has no duplicate guard, so each call sends a new submission.
     */
    fun submitBeautyGoddessReview(request: SubmitBeautyGoddessReviewRequest) {
        viewModelScope.launch {
            when (val result = repository.submitBeautyGoddessReview(request)) {
                is HttpResult.Success -> {
                    mLiveData4SubmitBeautyGoddessReview.postValue(true)
                }

                is HttpResult.Failure -> {
                    mLiveData4SubmitBeautyGoddessReview.postValue(false)
                    mLiveData4DataErrorOrEmpty.postValue(result.errorCode to result.errorMsg)
                }
            }
        }
    }
}
