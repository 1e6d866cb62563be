/*
 * Declares this module's HTTP calls for Retrofit. Each method is a suspend POST whose @Body object
 * is serialised by the converter the Retrofit instance was built with. Its reply is parsed into a
 * BaseResponse wrapping the typed payload, so callers must run inside a coroutine, and a transport
 * or HTTP failure is thrown from the call itself. Endpoints with no payload the app uses are typed
 * BaseResponse<Any>; the real-name submit uses Unit. Being internal, the interface can only be
 * built and called from this module.
 */
package zyxd.fish.live.function.http

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.bean.SpeedDatingJoinPoolRequest
import com.callenia.baselibrary.bean.SpeedDatingResultBean
import com.callenia.baselibrary.bean.SpeedDatingStopReq
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoReq
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserIdReq
import com.callenia.baselibrary.bean.VideoCall
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST
import zyxd.fish.live.bean.ArtificialSubmitAuthReq
import zyxd.fish.live.bean.ConfirmGoddessRecommendReq
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.bean.TriggerGoddessRecommendReq
import zyxd.fish.live.bean.TriggerGoddessRecommendResp
import zyxd.fish.live.bean.UserSignReq
import zyxd.fish.live.bean.UserSignResp
import zyxd.fish.live.function.video.end_dialog.CallEndEvaluationRequest
import zyxd.fish.live.function.video.end_dialog.CallEndPageInfo
import zyxd.fish.live.function.video.end_dialog.CallEndPageRequest

/**
 * The suspend API of the function packages (speed dating, sign-in, call price, call end page,
 * entertainment tab, real-name and targeted recommend). Calls that ApiService already has keep
 * its paths; the others are named after their method.
 */
internal interface FunctionApiService {

    // 速配
    @POST("core/callToUser")
    suspend fun callToUser(@Body request: VideoInfoRequest): BaseResponse<RoomConfig>

    /**
     * A speed-dating timeout is posted to core/cancelCall with the VideoCall it concerns, so to
     * the server it is a cancelled call.
     */
    @POST("core/cancelCall")
    suspend fun speedDatingTimeout(@Body call: VideoCall): BaseResponse<Any>

    /**
     * A refused match is sent as an ordinary call rejection carrying a VideoCallReject.
     */
    @POST("core/rejectCall")
    suspend fun speedDatingReject(@Body reject: VideoCallReject): BaseResponse<Any>

    /**
     * Init and start both send only the user id; init returns SpeedDatingInitBean and start
     * returns the match result.
     */
    @POST("core/speedDatingInit")
    suspend fun speedDatingInit(@Body req: UserIdReq): BaseResponse<SpeedDatingInitBean>

    @POST("core/speedDatingStart")
    suspend fun speedDatingStart(@Body req: UserIdReq): BaseResponse<SpeedDatingResultBean>

    /**
     * Joining and quitting the pool send the same request type, so one built request can serve
     * both calls.
     */
    @POST("core/speedDatingJoinPool")
    suspend fun speedDatingJoinPool(@Body request: SpeedDatingJoinPoolRequest): BaseResponse<Any>

    @POST("core/speedDatingQuitPool")
    suspend fun speedDatingQuitPool(@Body request: SpeedDatingJoinPoolRequest): BaseResponse<Any>

    @POST("core/speedDatingStop")
    suspend fun speedDatingStop(@Body req: SpeedDatingStopReq): BaseResponse<Any>

    @POST("core/speedDatingRoomUserInfo")
    suspend fun speedDatingRoomUserInfo(@Body req: SpeedDatingVideoUserInfoReq): BaseResponse<SpeedDatingVideoUserInfoBean>

    /**
     * Follow and unfollow take different bodies, and only follow returns a result (FollowResult).
     */
    @POST("core/follow")
    suspend fun speedDatingFollow(@Body follow: Follow): BaseResponse<FollowResult>

    @POST("core/unFollow")
    suspend fun speedDatingUnFollow(@Body follow: CancelFollow): BaseResponse<Any>

    // 签到
    @POST("core/getUserSignData")
    suspend fun getUserSignData(@Body params: Any): BaseResponse<GetUserSignDataResp>

    /**
     * Signing in returns a list of UserSignResp entries, not a single object.
     */
    @POST("core/userSign")
    suspend fun userSign(@Body params: UserSignReq): BaseResponse<List<UserSignResp>>

    // 视频/语音价格
    @POST("core/videoInfo")
    suspend fun getVisualConfigInfo(@Body userId: UserId): BaseResponse<VideoConfigInfo>

    /**
     * Writes the price setting as a VideoConfig; getVisualConfigInfo reads it back as
     * VideoConfigInfo, keyed by UserId.
     */
    @POST("core/videoConfig")
    suspend fun setVisualConfig(@Body request: VideoConfig): BaseResponse<Any>

    // 通话结束页
    @POST("core/callEndPage")
    suspend fun callEndPage(@Body request: CallEndPageRequest): BaseResponse<CallEndPageInfo>

    /**
     * Sends the user's evaluation of the ended call; the reply's payload is typed Any and carries
     * nothing the app uses.
     */
    @POST("core/callEvaluation")
    suspend fun callEvaluation(@Body request: CallEndEvaluationRequest): BaseResponse<Any>

    // 娱乐 tab
    @POST("login/changeTab")
    suspend fun switchHomeTabTag(@Body bean: HomeTabSwitchBean): BaseResponse<Any>

    // 人工实名认证
    @POST("core/artificialSubmitAuth")
    suspend fun artificialSubmitAuth(@Body request: ArtificialSubmitAuthReq): BaseResponse<Unit>

    // 精准推送
    @POST("core/triggerGoddessRecommend")
    suspend fun triggerGoddessRecommend(@Body request: TriggerGoddessRecommendReq): BaseResponse<TriggerGoddessRecommendResp>

    /**
     * The body carries the recommendation's uuid and a status; the reply's payload is typed Any.
     */
    @POST("core/confirmGoddessRecommend")
    suspend fun confirmGoddessRecommend(@Body request: ConfirmGoddessRecommendReq): BaseResponse<Any>
}
