package zyxd.fish.live.function.video.end_dialog

import android.app.Activity
import com.callenia.baselibrary.utils.Constants

/**
 * What a call page hands [VideoCallEndPageHelper] on hang-up: the room, who hung up, the call's
 * length and type, the income time limit, and the page's own last-jump time and log.
 */
class VideoCallEndPageParams(
    val activity: Activity,
    val roomId: String,
    playRoomId: String,
    val hangUpType: Int,
    mSex: Int,
    videoType: Int,
    val callLength: Int,
    isHangUp: Boolean,
    myVideoTime: Int,
    fromSpeedDate: Boolean,
    toEndAtTime: Long,
    private val setToEndAtTime: (Long) -> Unit,
    val finishPage: () -> Unit,
    val log: (String) -> Unit
) {
    val roomIdNew = playRoomId
    val gender = mSex
    val callType = videoType
    var isActiveHangUp = isHangUp
        private set
    val incomeLimitSecond = myVideoTime
    val isHeartSpeedDating = fromSpeedDate
    val lastJumpAt = toEndAtTime

    fun updateLastJumpAt(time: Long) = setToEndAtTime(time)

    // 清除主动挂断标记
    fun clearActiveHangUp() {
        isActiveHangUp = false
        Constants.isHangUp = false
    }
}
