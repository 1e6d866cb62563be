/*
 * Wraps the speed-dating server endpoints as suspend calls for callers such as view models. Each
 * method hands its request to one shared Retrofit service and runs that call inside executeHttp,
 * inherited from BaseRepository, which shapes the returned result. The methods share no state
 * beyond that service, and this class enforces no order among them.
 */
package zyxd.fish.live.function.speed_dating.repository

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.SpeedDatingJoinPoolRequest
import com.callenia.baselibrary.bean.SpeedDatingStopReq
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoReq
import com.callenia.baselibrary.bean.UserIdReq
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.function.http.FunctionApiService

class SpeedDatingRepository : BaseRepository() {

    /**
     * Built on first use by any request method and then reused by all later calls on this
     * repository instance.
     */
    private val apiService: FunctionApiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    suspend fun requestCallToUser(request: VideoInfoRequest) = executeHttp {
        apiService.callToUser(request)
    }

    suspend fun requestSpeedDatingTimeout(call: VideoCall) = executeHttp {
        apiService.speedDatingTimeout(call)
    }
    suspend fun requestSpeedDatingReject(reject: VideoCallReject) = executeHttp {
        apiService.speedDatingReject(reject)
    }

    suspend fun requestSpeedDatingInit(req: UserIdReq) = executeHttp {
        apiService.speedDatingInit(req)
    }

    suspend fun requestSpeedDatingStart(req: UserIdReq) = executeHttp {
        apiService.speedDatingStart(req)
    }
    suspend fun requestSpeedDatingJoinPool(request: SpeedDatingJoinPoolRequest) = executeHttp {
        apiService.speedDatingJoinPool(request)
    }

    /**
     * Leaving the pool takes the same request type as joining it.
     */
    suspend fun requestSpeedDatingQuitPool(request: SpeedDatingJoinPoolRequest) = executeHttp {
        apiService.speedDatingQuitPool(request)
    }

    /**
     * Needs no caller input: a fresh default SpeedDatingStopReq is built inside the block on every
     * call.
     */
    suspend fun requestSpeedDatingStop() = executeHttp {
        var req = SpeedDatingStopReq()
        apiService.speedDatingStop(req)
    }

    suspend fun requestSpeedDatingGetCallInfo(req: SpeedDatingVideoUserInfoReq) = executeHttp {
        apiService.speedDatingRoomUserInfo(req)
    }

    suspend fun requestSpeedDatingFollowUser(follow: Follow) = executeHttp {
        apiService.speedDatingFollow(follow)
    }

    /**
     * Takes CancelFollow rather than the Follow used by the follow call above.
     */
    suspend fun requestSpeedDatingUnFollowUser(follow: CancelFollow) = executeHttp {
        apiService.speedDatingUnFollow(follow)
    }


}
