/*
 * Runs the getUserAuthInfo endpoint call inside the inherited executeHttp helper and returns that
 * helper's result.
 */
package com.daltavia.module_authed.repository

import com.callenia.baselibrary.bean.H5menuResult
import com.daltavia.module_authed.api.AuthedApiService
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class AuthedRealPersonRepository: BaseRepository(){

    /**
     * Lazy, so the Retrofit service is only created on the first request.
     */
    private val apiService: AuthedApiService by lazy {
        RetrofitManager.getApiService(AuthedApiService::class.java)
    }

    suspend fun getUserAuthInfo(request: H5menuResult) = executeHttp { apiService.getUserAuthInfo(request) }
}
