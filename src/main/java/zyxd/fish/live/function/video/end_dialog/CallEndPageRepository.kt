/*
 * Groups the call-end page's three network calls: loading page data for a room, following the
 * other user, and submitting an evaluation. Each is a suspend function that runs its request
 * through executeHttp and returns an HttpResult, and all share one Retrofit service.
 */
package zyxd.fish.live.function.video.end_dialog

import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.function.http.FunctionApiService

class CallEndPageRepository : BaseRepository() {

    /**
     * The service is created on first use, so no service is built until a request runs.
     */
    private val apiService: FunctionApiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    /**
     * 获取结束页面信息
     */
    suspend fun load(
        roomId: String
    ): HttpResult<CallEndPageInfo> = executeHttp {
        apiService.callEndPage(CallEndPageRequest(roomId = roomId))
    }

    /**
     * 关注
     */
    suspend fun follow(targetUserId: Long): HttpResult<FollowResult> {
        // The follow request pairs the signed-in user's id with a one-element list holding the
        // target id.
        val request = Follow(AppAccountHelper.getUserId(), mutableListOf(targetUserId))
        return executeHttp {
            apiService.speedDatingFollow(request)
        }
    }


    /**
     * 提交评价
     */
    suspend fun submitEvaluation(
        roomId: String,
        evaluation: String
    ): HttpResult<Any> = executeHttp {
        apiService.callEvaluation(
            CallEndEvaluationRequest(
                roomId = roomId,
                evaluation = evaluation
            )
        )
    }
}
