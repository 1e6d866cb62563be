/*
 * Fetches the family home page through MineRepository on viewModelScope and publishes the outcome
 * in mLiveData4HttpResult: observers get the response data on success and null on failure.
 */
package com.daltavia.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.module_mine.repository.MineRepository
import com.daltavia.module_mine.repository.request.FamilyHomeReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    /**
     * 数据仓库
     */
    private val mRepository: MineRepository by lazy {
        MineRepository()
    }

    /**
     * 网络数据结果
     */
    val mLiveData4HttpResult = MutableLiveData<Any?>()

    /**
     * 请求数据
     */
    fun requestData() {
        viewModelScope.launch {
            // 以下为测试案例
            val req = FamilyHomeReq(332537, "family_118")
            val result = mRepository.requestFamilyHomePage(req)
            // Any result other than Success or Failure is ignored, so the LiveData keeps its
            // previous value.
            when (result) {
                is HttpResult.Success -> mLiveData4HttpResult.postValue(result.data)
                is HttpResult.Failure -> mLiveData4HttpResult.postValue(null)
                else -> {}
            }
        }
    }
}
