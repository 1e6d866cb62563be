/*
 * Fetches the profile-completion popup content through a lazily created Retrofit ApiService, with
 * the call wrapped in BaseRepository's executeHttp.
 */
package zyxd.fish.live.dialog

import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

import zyxd.fish.live.api.ApiService

/**
 * 完善资料引导弹窗数据层
 */
internal class CompleteProfileDialogRepository : BaseRepository() {

    private val apiService: ApiService by lazy {
        RetrofitManager.getApiService(ApiService::class.java)
    }

    suspend fun getProfilePercentagePopup() = executeHttp {
        apiService.getProfilePercentagePopup(Any())
    }
}
