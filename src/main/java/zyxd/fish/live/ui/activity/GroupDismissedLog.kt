/*
 * Deferred log action that writes the captured groupID and fragment.liveData2?.b; a null liveData2
 * prints as null.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil

internal class GroupDismissedLog(
    private val fragment: LiveRoomFragment,
    private val groupID: String
) : (() -> Unit) {
    override fun invoke() {
        LogUtil.d(fragment.TAG, "LiveRoomListener群被解散了 ${groupID}  ${fragment.liveData2?.b}")
    }
}
