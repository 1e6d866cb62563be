/*
 * Submits a manual real-name verification request through a Retrofit service, with the inherited
 * executeHttp wrapping the call into an HttpResult that carries no body.
 */
package zyxd.fish.live.ui.activity

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.bean.ArtificialSubmitAuthReq
import zyxd.fish.live.function.http.FunctionApiService

class RealNameHmtRepository: BaseRepository() {

    /**
     * The service is built on first use and reused for every later submission.
     */
    private val apiService: FunctionApiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    suspend fun artificialSubmitAuth(request: ArtificialSubmitAuthReq): HttpResult<Unit> {
        return executeHttp {
            apiService.artificialSubmitAuth(request)
        }
    }
}
