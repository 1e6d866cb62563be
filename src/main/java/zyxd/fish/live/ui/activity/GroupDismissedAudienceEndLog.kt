/*
 * Deferred log action capturing an audience end-live-page HTTP result; invoking it writes the same
 * text that CmdMsgAudienceEndLiveLog writes.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.audienceEndLivePageData
import com.callenia.baselibrary.utils.LogUtil

internal class GroupDismissedAudienceEndLog(
    private val fragment: LiveRoomFragment,
    private val result: HttpResult<audienceEndLivePageData>
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "audienceEndLivePage${result}")
    }
}
