/*
 * Deferred log action that writes a fixed prefix followed by the captured code and desc, joined
 * with no separator.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveHeartJoinGroupErrorLog(
    private val fragment: LiveRoomFragment,
    private val code: Int,
    private val desc: String
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "获取已加入的群组列表失败${code}${desc}")
    }
}
