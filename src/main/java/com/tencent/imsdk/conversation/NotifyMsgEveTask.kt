/*
 * Posts a greeting-message event on the default EventBus when invoked.
 */
package com.tencent.imsdk.conversation

import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.event.accostMsgEve

internal object NotifyMsgEveTask : Function0<Unit> {
    override fun invoke() {
        //发送打招呼消息事件
        EventBus.getDefault().post(accostMsgEve())
    }

}
