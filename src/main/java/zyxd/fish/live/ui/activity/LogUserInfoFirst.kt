package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.utils.LogUtil

/**
 * Function object that, when invoked, writes the user-info HTTP result's toString to the debug log
 * under the fragment's TAG, with no label.
 */
class LogUserInfoFirst(private val fragment: LiveRoomFragment, private val result: HttpResult<getLiveRoomUserInfoData>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, result.toString())
    }
}
