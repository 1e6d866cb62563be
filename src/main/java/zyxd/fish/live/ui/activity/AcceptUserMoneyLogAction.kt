/*
 * Logs the current coin balance together with textPri under the call activity's tag each time it
 * is invoked.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class AcceptUserMoneyLogAction(
    private val activity: CallActivity,
    private val myMoney: Long,
    private val textPri: Long
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(activity.TAG, "当前拥有金币：$myMoney textPri:$textPri")
    }
}
