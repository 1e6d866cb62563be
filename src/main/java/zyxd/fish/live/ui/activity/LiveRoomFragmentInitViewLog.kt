/*
 * Invoking it logs initview and the fragment's otherid under its TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentInitViewLog(private val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "initview " + fragment.otherid)
    }
}
