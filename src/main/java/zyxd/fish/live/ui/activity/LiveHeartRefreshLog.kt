/*
 * Deferred log action capturing a refresh-live-room HTTP result; invoking it writes the result's
 * string form, prefixed with refreshLiveRoomData, under the fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.refreshLiveRoomData
import com.callenia.baselibrary.utils.LogUtil

internal class LiveHeartRefreshLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<refreshLiveRoomData>
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "refreshLiveRoomData${result}")
    }
}
