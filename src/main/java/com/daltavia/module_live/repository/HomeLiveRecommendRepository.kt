/*
 * Fetches the live room list over HTTP. A lazily created LiveApiService sends the request, and the
 * call runs inside the inherited executeHttp wrapper.
 */
package com.daltavia.module_live.repository

import com.daltavia.module_live.api.LiveApiService
import com.daltavia.module_live.repository.request.GetLiveRoomListReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class HomeLiveRecommendRepository : BaseRepository() {

    /**
     * Built from RetrofitManager on first use, then reused for every later call.
     */
    private val apiService : LiveApiService by lazy { RetrofitManager.getApiService(LiveApiService::class.java) }

    suspend fun getLiveRoomList(req : GetLiveRoomListReq) = executeHttp { apiService.getLiveRoomList(req) }
}
