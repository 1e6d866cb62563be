package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

/**
 * Logs a fixed message under the activity's TAG when invoked.
 */
internal class GotoVideoEndLogAction(
    private val activity: CallActivity,
    private val msg: String
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(activity.TAG, msg)
    }
}
