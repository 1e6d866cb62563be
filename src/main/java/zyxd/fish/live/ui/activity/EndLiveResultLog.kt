/*
 * Function object that, when invoked, writes the end-live HTTP result to the debug log under the
 * fragment's TAG, after a fixed label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.endLiveData
import com.callenia.baselibrary.utils.LogUtil

class EndLiveResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<endLiveData>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "endLive" + result)
    }
}
