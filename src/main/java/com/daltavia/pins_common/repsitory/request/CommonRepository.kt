/*
 * Wraps the common API calls: each suspend method runs one CommonService call through
 * BaseRepository's executeHttp. The service is built from RetrofitManager lazily, on first use.
 */
package com.daltavia.pins_common.repsitory.request

import com.daltavia.pins_common.api.CommonService
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import com.daltavia.pins_common.http.RetrofitManager

class CommonRepository : BaseRepository() {
    private val apiService: CommonService by lazy {
        RetrofitManager.getApiService(CommonService::class.java)
    }

    suspend fun requestServerTime(req: UserIdReq) = executeHttp { apiService.requestServerTime(req) }

    suspend fun requestRecommendRoom(reqBean: ChatRoomRecommendReq)= executeHttp { apiService.requestRecommendRoom(reqBean) }
}
