/*
 * Deferred log action that writes the captured throwable's message; a null message is logged as
 * the text null.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveHeartErrorLog(
    private val fragment: LiveRoomFragment,
    private val throwable: Throwable
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "" + throwable.message)
    }
}
