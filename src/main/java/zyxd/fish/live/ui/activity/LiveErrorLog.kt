/*
 * Deferred log action that writes a live_status_log line with the captured message and code, for
 * example "msg timeout code 3".
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveErrorLog(
    private val fragment: LiveRoomFragment,
    private val msg: String,
    private val code: Int
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "live_status_log msg $msg code $code")
    }
}
