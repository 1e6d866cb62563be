/*
 * Fetches the live-detection photo data for the current user with a caller-supplied token. Each
 * request runs in the view model's coroutine scope; a success posts the payload and a SUCCESS
 * status, while a failure posts null, the error code and message, and an ERROR status.
 */
package com.daltavia.module_authed.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_authed.repository.LiveDetectRepository
import com.daltavia.module_authed.repository.request.LiveDetectReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

/**
 * @Description 认证后实景考察viewModel
 */
class LiveDetectViewModel : BaseViewModel() {

    //认证后实景数据仓库
    private val mRepository: LiveDetectRepository by lazy {
        // Lazy, so the repository is built only when the first request runs.
        LiveDetectRepository()
    }

    /**
     * 认证状态接口
     */
    val mLiveData4HttpResult = MutableResult<Any?>()


    /**
     * 请求自拍照认证页面数据
     */
    fun requestUserLiveDetectPhoto(token: String) {
        viewModelScope.launch {
            // The user id comes from AppUtils at request time, not when the view model is made,
            // and is paired with the token passed in.
            val req = LiveDetectReq(AppUtils.getUserId(), token)
            val result = mRepository.requestUserLiveDetectPhoto(req)
            when (result) {
                is HttpResult.Success -> {
                    mLiveData4HttpResult.postValue(result.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }

                is HttpResult.Failure -> {
                    mLiveData4HttpResult.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(
                        Pair(
                            result.errorCode,
                            result.errorMsg
                        )
                    )
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                }
            }
        }

    }

}
