/*
 * Fetches the gift list and one gift's detail through a lazily created API service, running each
 * call inside the inherited executeHttp wrapper; the view model reads the returned values as
 * HttpResult.
 */
package com.daltavia.pins_gift.repository

import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_gift.api.GiftPinsApiService
import com.daltavia.pins_gift.repository.request.GiftDetailInfoReq
import com.daltavia.pins_gift.repository.request.GiftInfoReq

class GiftPinsRepository : BaseRepository() {
    private val apiService: GiftPinsApiService by lazy {
        RetrofitManager.getApiService(GiftPinsApiService::class.java)
    }

    suspend fun requestGiftInfo(req: GiftInfoReq) = executeHttp {
        apiService.requestGiftInfo(req)
    }


    suspend fun requestGiftDetailInfo(req: GiftDetailInfoReq) = executeHttp {
        apiService.requestGiftDetailInfo(req)
    }
}
