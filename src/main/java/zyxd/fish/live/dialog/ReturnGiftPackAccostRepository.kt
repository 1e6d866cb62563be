/*
 * Wraps two hello-recommendation endpoints of ApiService as suspend calls run through
 * BaseRepository's executeHttp. The service is created lazily, on the first request.
 */
package zyxd.fish.live.dialog

import com.callenia.baselibrary.bean.GlobalUserHelloRecommendReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.api.ApiService

/**
 * 回访礼包-搭话仓库类
 * 负责处理搭话推荐相关的网络请求
 */
class ReturnGiftPackAccostRepository : BaseRepository() {
    
    
    private val apiService: ApiService by lazy {
        RetrofitManager.getApiService(ApiService::class.java)
    }
    
    /**
     * 触发搭话推荐
     */
    suspend fun triggerUserHelloRecommend() =
        executeHttp { apiService.triggerUserHelloRecommend(Any()) }
    
    /**
     * 向指定用户发起全局搭话推荐
     */
    suspend fun globalUserHelloRecommend(userIds: List<String>) =
        executeHttp { apiService.globalUserHelloRecommend(GlobalUserHelloRecommendReq(userIds)) }
}
