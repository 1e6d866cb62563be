/*
 * Invoking it logs uploadLiveRoomCover followed by the result's string form under the fragment's
 * TAG; building it logs nothing.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.utils.LogUtil

internal class LiveRoomFragmentCoverSuccessLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<Any>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "uploadLiveRoomCover$result")
    }
}
