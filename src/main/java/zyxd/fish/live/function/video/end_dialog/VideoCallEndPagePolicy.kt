/*
 * Holds the stateless rules that decide, from values passed in, whether the video end page should
 * open after a hang-up. resolveAction applies a base eligibility filter, then a 2000 ms debounce,
 * then the active-versus-passive split and the income threshold. shouldClearActiveHangUp repeats
 * every check of that last comparison except the call length. The helper only asks it after a
 * NONE, so together they mark a known-limit active call that was too short.
 */
package zyxd.fish.live.function.video.end_dialog

object VideoCallEndPagePolicy {

    fun resolveAction(
        hangUpType: Int,
        gender: Int,
        callType: Int,
        callLength: Int,
        isActiveHangUp: Boolean,
        incomeLimitSecond: Int,
        isHeartSpeedDating: Boolean,
        elapsedSinceLastJumpMs: Long
    ): VideoCallEndPageAction {
        if (!isBaseEligible(hangUpType, gender, callType, callLength, isHeartSpeedDating)) {
            return VideoCallEndPageAction.NONE
        }
        // Uses <=, so exactly 2000 ms since the last jump is still blocked.
        if (elapsedSinceLastJumpMs <= MIN_JUMP_INTERVAL_MS) {
            return VideoCallEndPageAction.NONE
        }
        if (!isActiveHangUp) {
            return VideoCallEndPageAction.START_PAGE
        }
        // A limit of zero or below is treated as unknown and must be fetched.
        if (incomeLimitSecond <= 0) {
            return VideoCallEndPageAction.REQUEST_INCOME_LIMIT
        }
        // With a limit of 60, a 60 s call opens the page and a 59 s call does not.
        return if (callLength >= incomeLimitSecond) {
            VideoCallEndPageAction.START_PAGE
        } else {
            VideoCallEndPageAction.NONE
        }
    }

    fun shouldClearActiveHangUp(
        hangUpType: Int,
        gender: Int,
        callType: Int,
        callLength: Int,
        isActiveHangUp: Boolean,
        incomeLimitSecond: Int,
        isHeartSpeedDating: Boolean,
        elapsedSinceLastJumpMs: Long
    ): Boolean {
        return isActiveHangUp &&
            incomeLimitSecond > 0 &&
            elapsedSinceLastJumpMs > MIN_JUMP_INTERVAL_MS &&
            isBaseEligible(hangUpType, gender, callType, callLength, isHeartSpeedDating)
    }

    private fun isBaseEligible(
        hangUpType: Int,
        gender: Int,
        callType: Int,
        callLength: Int,
        isHeartSpeedDating: Boolean
    ): Boolean {
        // A call lasting zero seconds never qualifies.
        return hangUpType == 1 &&
            gender == 0 &&
            callType in VIDEO_CALL_TYPES &&
            callLength > 0 &&
            !isHeartSpeedDating
    }

    private const val MIN_JUMP_INTERVAL_MS = 2000L
    private val VIDEO_CALL_TYPES = setOf(2, 4)
}
