/*
 * Callback that logs a stored message under a stored tag; the secondary constructors take that tag
 * from the given activity's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

class GotoVideoEndLogAction(
    private val tag: String,
    private val msg: String
) : () -> Unit {
    constructor(activity: AnswerActivity, msg: String) : this(activity.TAG, msg)
    internal constructor(activity: CallActivity, msg: String) : this(activity.TAG, msg)

    override fun invoke() {
        LogUtil.d(tag, msg)
    }
}
