/*
 * Logs a fixed gift-report status line under the call activity's tag each time it is invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class GiftReportLogAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() {
        LogUtil.d(activity.TAG, "上报礼物状态：成功5")
    }
}
