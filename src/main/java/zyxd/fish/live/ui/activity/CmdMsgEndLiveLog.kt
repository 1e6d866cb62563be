/*
 * Deferred log action that, when invoked, writes the captured end-live HTTP result through its
 * string template under the fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.endLiveData
import com.callenia.baselibrary.utils.LogUtil

internal class CmdMsgEndLiveLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<endLiveData>
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "endLive${result}")
    }
}
