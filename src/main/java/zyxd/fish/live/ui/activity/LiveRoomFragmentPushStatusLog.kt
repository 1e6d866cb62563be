/*
 * Logs the push status enum name when invoked; through the safe call, a null status logs the text
 * null.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.live2.V2TXLiveDef

internal class LiveRoomFragmentPushStatusLog(
    private val fragment: LiveRoomFragment,
    private val status: V2TXLiveDef.V2TXLivePushStatus?,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "onPushStatusUpdate " + status?.name)
    }
}
