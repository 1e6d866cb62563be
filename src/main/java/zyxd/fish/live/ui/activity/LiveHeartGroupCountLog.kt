/*
 * Deferred log action that writes the size of the captured group list, or the text null when the
 * list itself is null.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMGroupInfo

internal class LiveHeartGroupCountLog(
    private val fragment: LiveRoomFragment,
    private val v2TIMGroupInfos: List<V2TIMGroupInfo>?
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "" + (v2TIMGroupInfos?.size))
    }
}
