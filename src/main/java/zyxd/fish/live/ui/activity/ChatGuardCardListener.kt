/*
 * Logs the value from a TaskUpdateListener update for one chat message. It deletes that message
 * only when the value is 1; any other value is only logged.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMMessage
import zyxd.fish.live.callback.TaskUpdateListener

internal class ChatGuardCardListener(private val activity: ChatActivity,
                                     private val timMessage: V2TIMMessage) : TaskUpdateListener {
    override fun onUpdate(value: Int) {
        LogUtil.logWendy("chat点击--守护拒绝--$value")
        if (value == 1)
            activity.deleteImMessage(timMessage)
    }
}
