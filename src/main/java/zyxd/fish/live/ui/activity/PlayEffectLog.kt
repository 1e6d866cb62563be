/*
 * Deferred log action that writes the fragment's isplay flag, read at invocation time, after a
 * fixed prefix.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class PlayEffectLog(
    private val fragment: LiveRoomFragment
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "播放动效" + fragment.isplay)
    }
}
