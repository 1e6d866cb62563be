/*
 * Loads the current user's authentication status for the real-person screen. One call starts a
 * coroutine in the view model's scope, asks the repository, and fans the outcome out to the result
 * stream, the error stream and the page status.
 */
package com.daltavia.module_authed.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.H5menuResult
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_authed.repository.AuthedRealPersonRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

/**
 * @Description 真人认证viewModel
 */
class AuthedRealPersonViewModel : BaseViewModel() {

    /**
     * Created on first request, so a view model that never loads builds no repository.
     */
    private val mRepository: AuthedRealPersonRepository by lazy { AuthedRealPersonRepository() }

    /**
     * 认证状态接口
     */
    val mLiveData4HttpResult = MutableResult<Any?>()


    fun requestUserAuthedInfo() {
        viewModelScope.launch {
            val req = H5menuResult(AppUtils.getUserId())
            when(val result = mRepository.getUserAuthInfo(req)){
                is HttpResult.Success -> {
                    mLiveData4HttpResult.postValue(result.data)
                    mLiveData4PageStatus.postValue(PageStatusEnum.SUCCESS)
                }
                is HttpResult.Failure -> {
                    // Posting null on failure overwrites any earlier success payload seen by
                    // observers.
                    mLiveData4HttpResult.postValue(null)
                    mLiveData4DataErrorOrEmpty.postValue(Pair(result.errorCode,result.errorMsg))
                    mLiveData4PageStatus.postValue(PageStatusEnum.ERROR)
                }
            }
        }
    }
}
