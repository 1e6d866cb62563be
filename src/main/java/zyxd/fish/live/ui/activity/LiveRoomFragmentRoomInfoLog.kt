/*
 * Invoking it logs getLiveRoomInfo, a space, then the room info result's string form under the
 * fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentRoomInfoLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<getLiveRoomInfoData>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "getLiveRoomInfo $result")
    }
}
