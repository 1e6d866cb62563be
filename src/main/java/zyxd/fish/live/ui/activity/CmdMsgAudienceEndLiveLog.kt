/*
 * Deferred log action holding an audience end-live-page HTTP result; invoking it writes that
 * result's string form under the fragment's TAG.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.audienceEndLivePageData
import com.callenia.baselibrary.utils.LogUtil

internal class CmdMsgAudienceEndLiveLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<audienceEndLivePageData>
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "audienceEndLivePage${result}")
    }
}
