/*
 * Declares the recharge endpoints as Retrofit POST calls. Each is a suspend function that sends
 * its request object as the JSON body and returns a BaseResponse wrapper, so it must be called
 * from a coroutine. payPreCheck and payOrder take the same OrderPayReq type, so one request can
 * serve both. getRechargeInfo and payOrder declare nullable payloads, so callers must handle
 * missing data.
 */
package com.daltavia.module_riches.api

import com.callenia.baselibrary.bean.OrderResponds
import com.callenia.baselibrary.bean.UserId
import com.daltavia.module_riches.bean.RechargeInfoBean
import com.daltavia.module_riches.bean.RechargePreCheckBean
import com.daltavia.module_riches.bean.RechargeUnPaidOrderBean
import com.daltavia.module_riches.repository.request.OrderPayReq
import com.daltavia.module_riches.repository.request.RechargeDataReq
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime, and each path without a
 * leading slash resolves against the base URL.
 */
interface RichesApiService {

    /**
     * 获取充值档位
     */
    @POST("pay/getGoodsListV2")
    suspend fun getRechargeInfo(@Body request: RechargeDataReq) : BaseResponse<RechargeInfoBean?>


    /**
     * 充值预校验
     */
    @POST("pay/payPreCheck")
    suspend fun payPreCheck(@Body request : OrderPayReq) : BaseResponse<RechargePreCheckBean>


    /**
     * 创建订单
     */
    @POST("pay/payOrder")
    suspend fun payOrder(@Body request : OrderPayReq) : BaseResponse<OrderResponds?>


    /**
     * 查询未支付的订单
     */
    @POST("pay/queryUnPaidOrder")
    suspend fun queryUnPaidOrderData(@Body request : UserId) : BaseResponse<RechargeUnPaidOrderBean>


}
