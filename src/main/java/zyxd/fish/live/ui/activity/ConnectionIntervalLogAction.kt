/*
 * When invoked, writes two ConnectionRequest debug lines: the first carries the interval value,
 * the second is a fixed line.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class ConnectionIntervalLogAction(private val interval: Long) : () -> Unit {
    override fun invoke() {
        LogUtil.d("ConnectionRequest", "ConnectionRequest 挂断方id ：$interval")
        LogUtil.d(
            "ConnectionRequest",
            "ConnectionRequest 挂断方id 挂断"
        )
    }
}
