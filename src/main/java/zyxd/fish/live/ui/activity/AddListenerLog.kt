/*
 * Deferred log action that writes the size of the fragment's viplist under the fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class AddListenerLog(
    private val fragment: LiveRoomFragment
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "添加消息监听 " + fragment.viplist.size)
    }
}
