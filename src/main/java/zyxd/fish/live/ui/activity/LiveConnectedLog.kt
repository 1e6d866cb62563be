/*
 * Deferred log action that writes a fixed live_status_log playback message under the fragment's
 * TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveConnectedLog(
    private val fragment: LiveRoomFragment
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "live_status_log 播放成功")
    }
}
