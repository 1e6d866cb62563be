/*
 * Receives the IM list of joined groups, logs its size, and joins a room group only when that list
 * is empty; a non-empty list just logs the first group ID. Join results reach the fragment through
 * JoinGroupAsHostCallback or JoinGroupAsViewerCallback, and list errors are only logged.
 */
package zyxd.fish.live.ui.activity

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import zyxd.fish.live.data.CacheData

class LiveHeartGroupListCallback(
    private val fragment: LiveRoomFragment
) : V2TIMValueCallback<List<V2TIMGroupInfo>> {
    override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>?) {
        fragment.logIfEnabled(LiveHeartGroupCountLog(fragment, v2TIMGroupInfos))
        if (v2TIMGroupInfos?.size!! > 0) {
            fragment.logIfEnabled(LiveHeartFirstGroupLog(fragment, v2TIMGroupInfos))
        } else {
            // With userType 1 it joins liveData1?.b using the host callback; any other value, such
            // as 2, joins liveData2?.b using the viewer callback.
            if (fragment.userType == 1) {
                V2TIMManager.getInstance().joinGroup(
                    fragment.liveData1?.b,
                    "" + CacheData.mUserId,
                    JoinGroupAsHostCallback(fragment)
                )
            } else {
                V2TIMManager.getInstance().joinGroup(
                    fragment.liveData2?.b,
                    "" + CacheData.mUserId,
                    JoinGroupAsViewerCallback(fragment)
                )
            }
        }
    }

    override fun onError(code: Int, desc: String) {
        fragment.logIfEnabled(LiveHeartJoinGroupErrorLog(fragment, code, desc))
    }
}
