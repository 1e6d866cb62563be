/*
 * Sends the two targeted-recommendation requests through executeHttp from BaseRepository and
 * returns its result: one asks the server to trigger a recommendation of a given type, the other
 * confirms that a recommendation was viewed or claimed.
 */
package zyxd.fish.live.manager

import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.bean.ConfirmGoddessRecommendReq
import zyxd.fish.live.bean.TriggerGoddessRecommendReq
import zyxd.fish.live.function.http.FunctionApiService

/**
 * 精准推送 - repository
 */
class TargetedRecommendHelperRepository : BaseRepository() {

    /**
     * The service is fetched once per repository instance, on its first request.
     */
    private val apiService by lazy { RetrofitManager.getApiService(FunctionApiService::class.java) }

    /**
     * 精准推送 - 手动触发推送消息
     */
    suspend fun triggerGoddessRecommend(type: SwitchConfigBean.TriggerConfig.Type) = executeHttp { apiService.triggerGoddessRecommend(TriggerGoddessRecommendReq(type.value)) }

    /**
     * 精准推送 - 查看/领取精准推送消息
     */
    suspend fun confirmGoddessRecommend(req: ConfirmGoddessRecommendReq) = executeHttp { apiService.confirmGoddessRecommend(req) }
}
