/*
 * Fetches the relation list and removes blacklist and intimacy entries as suspend calls. Each call
 * passes its request unchanged to one MinePinsApiService method inside the inherited executeHttp
 * and returns that result as is.
 */
package com.daltavia.pins_mine.repository

import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_mine.api.MinePinsApiService
import com.daltavia.pins_mine.repository.request.RelationReq
import com.daltavia.pins_mine.repository.request.RemoveBlackReq
import com.daltavia.pins_mine.repository.request.RemoveIntimacyReq

class RelationRepository : BaseRepository() {

    /**
     * Kotlin's default lazy is synchronized, so the service is built once, on first use, even
     * under concurrent first calls.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(MinePinsApiService::class.java)
    }

    /**
     * 获取关系列表
     */
    suspend fun requestRelationList(req: RelationReq) =
        executeHttp {
            apiService.getRelationList(req)
        }

    /**
     * 移除黑名单
     */
    suspend fun removeBlackList(req: RemoveBlackReq) =
        executeHttp {
            apiService.uploadBlackList(req)
        }

    /**
     * 移除亲密关系
     */
    suspend fun removeIntimacyList(req: RemoveIntimacyReq) =
        executeHttp {
            apiService.uploadIntimacyBlacklist(req)
        }
}
