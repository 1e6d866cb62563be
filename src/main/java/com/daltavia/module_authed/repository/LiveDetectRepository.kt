/*
 * Runs the live-photo recheck POST inside the inherited executeHttp helper, so callers get that
 * helper's result.
 */
package com.daltavia.module_authed.repository

import com.daltavia.module_authed.api.AuthedApiService
import com.daltavia.module_authed.repository.request.LiveDetectReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class LiveDetectRepository: BaseRepository() {

    /**
     * Created on first use; Kotlin's default lazy mode makes that initialization synchronized.
     */
    private val apiService: AuthedApiService by lazy {
        RetrofitManager.getApiService(AuthedApiService::class.java)
    }

    suspend fun requestUserLiveDetectPhoto(req: LiveDetectReq) = executeHttp { apiService.requestUserLiveDetectPhoto(req) }

}
