/*
 * Deferred log action that writes the size of fragment.messageData as it is when invoked, not when
 * the action is built.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class MessageCountLog(
    private val fragment: LiveRoomFragment
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "" + fragment.messageData.size)
    }
}
