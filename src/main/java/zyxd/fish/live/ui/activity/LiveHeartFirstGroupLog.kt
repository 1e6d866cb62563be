/*
 * Deferred log action that writes the first group's ID; the list must be non-null and non-empty,
 * which LiveHeartGroupListCallback checks before building it.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMGroupInfo

internal class LiveHeartFirstGroupLog(
    private val fragment: LiveRoomFragment,
    private val v2TIMGroupInfos: List<V2TIMGroupInfo>?
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "" + (v2TIMGroupInfos!![0]?.groupID))
    }
}
