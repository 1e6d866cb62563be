/*
 * When invoked, logs the received customData under the ConnectionRequest tag, then a fixed marker
 * line under the call activity's tag.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class AnswerHeartAction(
    private val customData: String,
    private val activity: CallActivity
) : () -> Unit {
    override fun invoke() {
        LogUtil.d("ConnectionRequest", "ConnectionRequest customData:$customData")
        LogUtil.d(activity.TAG, "AnswerHeartHelper_answerHeart")
    }
}
