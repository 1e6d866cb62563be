/*
 * Wraps the two sign-in API calls in executeHttp so callers get an HttpResult instead of a raw
 * response. The API service is created lazily on first use.
 */
package zyxd.fish.live.function.signIn

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.bean.UserSignReq
import zyxd.fish.live.bean.UserSignResp
import zyxd.fish.live.function.http.FunctionApiService

class SignInRepository : BaseRepository() {

    private val apiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    suspend fun getUserSignData(): HttpResult<GetUserSignDataResp> {
        return executeHttp {
            // The query takes no real parameters, so an empty Any object is sent.
            apiService.getUserSignData(
                params = Any()
            )
        }
    }

    /**
     * A single sign-in request returns a list of reward entries.
     */
    suspend fun userSign(): HttpResult<List<UserSignResp>> {
        return executeHttp {
            apiService.userSign(
                params = UserSignReq()
            )
        }
    }

}
