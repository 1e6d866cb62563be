package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

class GotoVideoEndLogAction(
    private val activity: AnswerActivity,
    private val msg: String
) : () -> Unit {
    /**
     * Logs msg under the activity's TAG, so the entry groups with that activity's other logs.
     */
    override fun invoke() {
        LogUtil.d(activity.TAG, msg)
    }
}
