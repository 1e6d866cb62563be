/*
 * Invoking it logs keyBoardHide followed by the fragment's ismore value as read at invoke time.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentKeyBoardHideLog(private val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        LogUtil.d(
            fragment.TAG, "keyBoardHide"
                    + fragment.ismore
        )
    }
}
