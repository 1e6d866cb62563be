/*
 * Decides what happens after a video call hangs up and carries it out, with all call state read
 * and written through the params object. handle works out how long it has been since the last jump
 * and asks VideoCallEndPagePolicy for an action. When a page may open, it stamps the jump time
 * first. The request path then loads the mine-page info, caches limitSecond in CacheData.videoTime
 * and passes it on. jumpToVideoEnd re-checks an active hang-up against that limit before it starts
 * the page and clears the active-hang-up flag.
 */
package zyxd.fish.live.function.video.end_dialog

import com.callenia.baselibrary.bean.UserInfo
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.MFGT

/**
 * @Description 挂断后跳转结束页的协调器：按 [VideoCallEndPagePolicy] 的判定结果
 *              决定不处理、先请求收益时长再跳转，或直接跳转结束页。
 */
object VideoCallEndPageHelper {

    fun handle(params: VideoCallEndPageParams) {
        val now = System.currentTimeMillis()
        // One `now` value feeds both policy calls and the timestamp, so they all see the same
        // interval. For example, a last jump 1500 ms ago is inside the 2000 ms window, so the
        // result is NONE.
        val elapsedSinceLastJumpMs = now - params.lastJumpAt
        when (
            VideoCallEndPagePolicy.resolveAction(
                hangUpType = params.hangUpType,
                gender = params.gender,
                callType = params.callType,
                callLength = params.callLength,
                isActiveHangUp = params.isActiveHangUp,
                incomeLimitSecond = params.incomeLimitSecond,
                isHeartSpeedDating = params.isHeartSpeedDating,
                elapsedSinceLastJumpMs = elapsedSinceLastJumpMs
            )
        ) {
            VideoCallEndPageAction.NONE -> {
                // NONE has several causes. This is true only when the call was eligible, the
                // interval had passed, the limit was known and the active call was too short. That
                // case still uses up the interval and drops the flag.
                val shouldClear = VideoCallEndPagePolicy.shouldClearActiveHangUp(
                    hangUpType = params.hangUpType,
                    gender = params.gender,
                    callType = params.callType,
                    callLength = params.callLength,
                    isActiveHangUp = params.isActiveHangUp,
                    incomeLimitSecond = params.incomeLimitSecond,
                    isHeartSpeedDating = params.isHeartSpeedDating,
                    elapsedSinceLastJumpMs = elapsedSinceLastJumpMs
                )
                if (shouldClear) {
                    params.updateLastJumpAt(now)
                    params.clearActiveHangUp()
                }
            }

            VideoCallEndPageAction.REQUEST_INCOME_LIMIT -> {
                // The time is stamped before the async request, so a second hang-up within 2000 ms
                // gets NONE while the request is still pending.
                params.updateLastJumpAt(now)
                requestIncomeLimitThenJump(params)
            }

            VideoCallEndPageAction.START_PAGE -> {
                params.updateLastJumpAt(now)
                jumpToVideoEnd(params, params.incomeLimitSecond)
            }
        }
    }


    private fun requestIncomeLimitThenJump(params: VideoCallEndPageParams) {
        params.log("主动挂断时间<0请求收益时长")
        // If the request fails or the result is not a UserInfo, nothing is navigated and the
        // active-hang-up flag is left set.
        RequestManager.requestMinePageInfo(null, 0, object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, n: Int) {
                params.log("主动挂断时间<0获取成功--obj= $obj")
                if (obj !is UserInfo) {
                    return
                }
                // The fetched limit replaces the global cached value before it is used as the
                // threshold for this call.
                CacheData.videoTime = obj.limitSecond
                jumpToVideoEnd(params, CacheData.videoTime)
            }

            override fun onFail(msg: String?, code: Int, n: Int) {
                params.log("主动挂断时间<0获取失败--msg= $msg--code= $code")
            }
        })
    }


    /**
     * 跳转结束页前的最终校验：主动挂断时需通话时长达到 [videoTime] 才跳转；
     * 被动挂断直接跳转。无论是否跳转，最后都会清除主动挂断标记。
     */
    internal fun jumpToVideoEnd(params: VideoCallEndPageParams, videoTime: Int) {
        if (params.isActiveHangUp) {
            params.log("挂断--女的主动挂断--")
            // For example, an active hang-up after 30 s against a limit of 60 returns here without
            // opening the page. A limit of 0 lets any length through.
            if (params.callLength < videoTime) {
                // 主动挂断且未达收益门槛：不跳结束页，仅清除标记
                params.clearActiveHangUp()
                return
            }
            params.log("挂断--满足条件跳转结束页--videoTime= $videoTime")
        } else {
            params.log("挂断--女的不主动挂断--")
        }

        startToVideoEnd(params)
        // The flag is cleared only after navigation has been started.
        params.clearActiveHangUp()
    }

    /**
     * 跳转到结束页。
     */
    private fun startToVideoEnd(params: VideoCallEndPageParams) {
        // Both room ids are passed unchanged to the navigation helper.
        MFGT.gotoVideoEndAt(params.activity, params.roomId, params.roomIdNew)
    }

}
