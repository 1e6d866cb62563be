/*
 * Function object that, when invoked, writes the follow request's HTTP result to the debug log
 * under the fragment's TAG, after a fixed label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.FollowResult
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.utils.LogUtil

class FollowResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<FollowResult>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "follow" + result)
    }
}
