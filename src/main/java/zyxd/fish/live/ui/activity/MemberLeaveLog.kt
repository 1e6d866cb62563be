/*
 * Deferred log action that writes the captured groupID followed by a fixed suffix under the
 * fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class MemberLeaveLog(
    private val fragment: LiveRoomFragment,
    private val groupID: String
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "LiveRoomListener群被解散了 ${groupID}  退群了")
    }
}
