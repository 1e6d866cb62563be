/*
 * Deferred log action that writes viplist's size at invocation time after its own fixed prefix.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class StartPlayLog(
    private val fragment: LiveRoomFragment
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "开始播放" + fragment.viplist.size)
    }
}
