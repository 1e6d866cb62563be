/*
 * Captures a fragment and a throwable; invoking it logs the cover-upload failure text plus the
 * throwable's message under the fragment's TAG, and a null message appends the text null.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentCoverFailLog(
    private val fragment: LiveRoomFragment,
    private val throwable: Throwable,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(
            fragment.TAG,
            "uploadLiveRoomCover 失败" + throwable.message
        )
    }
}
