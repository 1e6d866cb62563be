/*
 * Requests the family home page through a Retrofit service, with the call passed through the base
 * class's executeHttp.
 */
package com.daltavia.module_mine.repository

import com.daltavia.module_mine.api.MineApiService
import com.daltavia.module_mine.repository.request.FamilyHomeReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class MineRepository : BaseRepository() {
    /**
     * Built on first request, then reused by this repository.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(MineApiService::class.java)
    }

    suspend fun requestFamilyHomePage(req: FamilyHomeReq) = executeHttp {
        apiService.requestFamilyHomePage(req)
    }
}
