/*
 * Function object that, when invoked, writes the admin-list HTTP result to the debug log under the
 * fragment's TAG, with the result's string form placed directly after the label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.utils.LogUtil

class AdminListResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<getLiveRoomAdminListData>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "getLiveRoomAdminList" + result)
    }
}
