/*
 * Fetches and saves a user's visual call configuration through the function API, wrapping each
 * call in the base repository's executeHttp. The Retrofit service is created lazily on first use.
 */
package zyxd.fish.live.function.visual_setting

import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.VideoConfig
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.function.http.FunctionApiService

class VisualCallPriceSettingRepository : BaseRepository() {
    private val apiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    suspend fun getVisualConfigInfo(userId: Long) = executeHttp {
        apiService.getVisualConfigInfo(UserId(userId))
    }

    suspend fun setVisualConfig(request: VideoConfig) = executeHttp {
        apiService.setVisualConfig(request)
    }
}
