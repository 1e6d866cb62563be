/*
 * Invoking it logs only the user info result's string form under the fragment's TAG, with no
 * prefix label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentUserInfoLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<getLiveRoomUserInfoData>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, result.toString())
    }
}
