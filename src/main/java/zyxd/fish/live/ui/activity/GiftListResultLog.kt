/*
 * Function object that, when invoked, writes the gift-list HTTP result to the debug log under the
 * fragment's TAG, after a fixed label.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.utils.LogUtil

class GiftListResultLog(private val fragment: LiveRoomFragment, private val result: HttpResult<GiftList>) : () -> Unit {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "getGiftList" + result)
    }
}
