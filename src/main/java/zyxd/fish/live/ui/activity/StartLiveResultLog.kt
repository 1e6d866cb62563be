/*
 * Function object that, when invoked, writes the start-live HTTP result to the debug log under the
 * fragment's TAG, after a fixed label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.utils.LogUtil

class StartLiveResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<startliveData>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "startlive_log" + result)
    }
}
