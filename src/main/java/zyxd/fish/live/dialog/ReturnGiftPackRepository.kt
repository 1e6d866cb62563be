/*
 * Wraps the two gift pack endpoints in suspend functions that go through BaseRepository's
 * executeHttp. The ApiService is built lazily through RetrofitManager on first use.
 */
package zyxd.fish.live.dialog

import com.callenia.baselibrary.bean.GetUserGiftPackageRewardReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.api.ApiService

class ReturnGiftPackRepository : BaseRepository() {
    private val apiService: ApiService by lazy { RetrofitManager.getApiService(ApiService::class.java) }

    // 触发回流礼包
    suspend fun triggerUserGiftPackage() = executeHttp {
        // The trigger endpoint is sent an empty Any() body, because it takes no parameters.
        apiService.triggerUserGiftPackage(Any())

    }
    // 获取玩家回流礼包奖励
    suspend fun getUserGiftPackageReward(rewardId: String) = executeHttp {
        apiService.getUserGiftPackageReward(GetUserGiftPackageRewardReq(rewardId))
    }

}
