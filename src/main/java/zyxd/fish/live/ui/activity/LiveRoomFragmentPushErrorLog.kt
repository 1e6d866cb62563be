/*
 * Invoking it logs the push error code given at construction under the fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentPushErrorLog(
    private val fragment: LiveRoomFragment,
    private val code: Int,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "onPushStatusUpdate 错误code $code")
    }
}
