/*
 * Invoking it logs startLivePage joined to the start-page result's string form under the
 * fragment's TAG, with no separator.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentStartLivePageLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<startlivepageData>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "startLivePage$result")
    }
}
