/*
 * Function object that, when invoked, writes the send-message HTTP result to the debug log under
 * the fragment's TAG, after a label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.utils.LogUtil

class SendMessageResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<Any>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "sendLiveRoomMessage" + result)
    }
}
