/*
 * Logs a fixed line about the other side's message under the call activity's tag when invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class PeerHangUpLogAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() {
        LogUtil.d(activity.TAG, "接收到对方消息动态：挂断电话")
    }
}
