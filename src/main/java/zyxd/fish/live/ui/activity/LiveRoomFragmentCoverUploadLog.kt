/*
 * Logs the cover URL held in the shared Ref when invoked, so it reads element at that moment, and
 * any assignment made before then is what gets logged.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import kotlin.jvm.internal.Ref

internal class LiveRoomFragmentCoverUploadLog(
    private val fragment: LiveRoomFragment,
    private val serverPicUrl: Ref.ObjectRef<String>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.d(
            fragment.TAG,
            "uploadLiveRoomCover" + serverPicUrl.element
        )
    }
}
