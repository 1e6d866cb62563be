/*
 * Function object that, when invoked, writes the throwable's message to the debug log under the
 * fragment's TAG, after a fixed label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

class AdminListErrorLog(private val fragment: LiveRoomFragment, private val t: Throwable) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "getGiftList" + t.message)
    }
}
