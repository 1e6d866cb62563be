/*
 * Exposes three suspend calls to the goddess API, each forwarding to the matching
 * GoddessApiService method inside the base class's executeHttp.
 */
package com.daltavia.module_goddess.repository

import com.daltavia.module_goddess.api.GoddessApiService
import com.daltavia.module_goddess.repository.request.GetNewGoddessDataByTabRequest
import com.daltavia.module_goddess.repository.request.SubmitBeautyGoddessReviewRequest
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class HomeGoddessRepository : BaseRepository() {

    /**
     * Built from RetrofitManager on the first call to any method, then reused by all three.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(GoddessApiService::class.java)
    }

    suspend fun getNewGoddessDataByTab(
        request: GetNewGoddessDataByTabRequest
    ) = executeHttp { apiService.getNewGoddessDataByTab(request) }

    suspend fun getBeautyGoddessInfo() = executeHttp {
        // Takes no parameters, so a new empty map is sent on each call.
        apiService.getBeautyGoddessInfo(HashMap<String, Any>())
    }


    suspend fun submitBeautyGoddessReview(
        request: SubmitBeautyGoddessReviewRequest
    ) = executeHttp { apiService.submitBeautyGoddessReview(request) }
}
