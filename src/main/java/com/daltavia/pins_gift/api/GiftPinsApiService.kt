/*
 * Declares a Retrofit service with two suspending POST calls. Each sends a request object as the
 * JSON body and returns a BaseResponse that wraps a gift bean.
 */
package com.daltavia.pins_gift.api

import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_gift.bean.GiftDetailInfoBean
import com.daltavia.pins_gift.bean.GiftListInfoBean
import com.daltavia.pins_gift.repository.request.GiftDetailInfoReq
import com.daltavia.pins_gift.repository.request.GiftInfoReq
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftPinsApiService {
    @POST("group/voiceRoom/getGiftInfo")
    suspend fun requestGiftDetailInfo(@Body request: GiftDetailInfoReq): BaseResponse<GiftDetailInfoBean>

    /**
     * Despite the method name, this call hits the giftList path and returns the list bean.
     */
    @POST("group/voiceRoom/giftList")
    suspend fun requestGiftInfo(@Body request: GiftInfoReq): BaseResponse<GiftListInfoBean>
}
