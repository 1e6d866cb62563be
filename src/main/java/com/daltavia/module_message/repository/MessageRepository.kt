/*
 * Exposes the message API's flowGoOnRec request wrapped in the base repository's executeHttp.
 */
package com.daltavia.module_message.repository

import com.daltavia.module_message.api.MessageApiService
import com.daltavia.module_message.repository.request.FlowGoOnRecReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

/**
 * 消息模块数据仓库
 */
class MessageRepository : BaseRepository() {

    /**
     * The Retrofit service is created on first use, not when the repository is constructed.
     */
    private val apiService by lazy { RetrofitManager.getApiService(MessageApiService::class.java) }

    suspend fun flowGoOnRec(data: FlowGoOnRecReq) =
        executeHttp { apiService.flowGoOnRec(data) }
}
