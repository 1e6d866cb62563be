/*
 * Callback that writes two ConnectionRequest debug lines, the first one embedding the captured
 * Long value.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

class ReceiverHeartIntervalAction(private val interval: Long) : () -> Unit {
    override fun invoke() {
        LogUtil.d("ConnectionRequest", "ConnectionRequest 挂断方id ：$interval")
        LogUtil.d("ConnectionRequest", "ConnectionRequest 挂断方id 挂断")
    }
}
