/*
 * Exposes four suspend calls for the recharge center: recharge info, unpaid orders, order payment
 * and a pre-payment check. Each forwards its request object to the matching RichesApiService
 * method inside the inherited executeHttp wrapper.
 */
package com.daltavia.module_riches.repository

import com.callenia.baselibrary.bean.UserId
import com.daltavia.module_riches.api.RichesApiService
import com.daltavia.module_riches.repository.request.OrderPayReq
import com.daltavia.module_riches.repository.request.RechargeDataReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class RechargeCenterRepository: BaseRepository() {

    /**
     * Built on first use by any request, so constructing the repository makes no Retrofit call.
     */
    private val apiService: RichesApiService by lazy {
        RetrofitManager.getApiService(RichesApiService::class.java)
    }

    suspend fun requestRechargeInfo(data: RechargeDataReq) = executeHttp {
        apiService.getRechargeInfo(data)
    }

    suspend fun requestUnPaidOrderData(data: UserId) = executeHttp {
        apiService.queryUnPaidOrderData(data)
    }

    suspend fun requestPayOrder(data: OrderPayReq) = executeHttp {
        apiService.payOrder(data)
    }

    suspend fun requestPreCheckOrderData(data: OrderPayReq) = executeHttp {
        apiService.payPreCheck(data)
    }
}
